/*
 * Shows the pushed alarm messages of one device for a chosen day and event type, and plays the
 * recording behind a selected message. initData connects to the device, then loads the list and
 * the event codes. The msgList observer fills the adapter and shows the first message's snapshot.
 * Tapping a row or the play button goes through runPushBean: it marks the message read, highlights
 * it and asks msgFunc to play. Success starts the progress bar, and the progressState observer
 * ends playback when the bar is full. Failure asks msgFunc for the disk state so the tip can say
 * why there is no video. The filter state lives in type and time, and msgFunc.runBean tells
 * whether a message is currently loaded for playback.
 */
package com.synevex.guangchun.ui.module.msg

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.BaseKtFragment
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.closeLoad
import com.synevex.guangchun.base.closeRefresh
import com.synevex.guangchun.base.dp2px
import com.synevex.guangchun.base.openRefresh
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.config.MyApp
import com.synevex.guangchun.config.SubManager
import com.synevex.guangchun.databinding.ActivityMsgDetailBinding
import com.synevex.guangchun.helper.UnSubHelper
import com.synevex.guangchun.room.push.PushBean
import com.synevex.guangchun.ui.adapter.MsgDetailAdapter
import com.synevex.guangchun.ui.dialog.MsgEventSelectDialog
import com.synevex.guangchun.ui.dialog.SelectDateDialog
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.viewmodel.MsgViewModel
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.disk.DiskBean
import com.velleno.cmd902lib.helper.alarm.push.PushHelper
import com.velleno.cmd902lib.util.DeviceUtils
import com.velleno.cmd902lib.util.TimeUtils
import com.torbemex.ReceiverMessageThread
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File

class MsgDetailActivity : BaseConnViewModelActivity<MsgViewModel>() {

    val binding by lazy { ActivityMsgDetailBinding.inflate(layoutInflater) }
    /**
     * Built lazily with did and the binding; its runBean is non-null while a message is loaded,
     * and loadData and the play button both test it.
     */
    private val msgFunc by lazy { MsgFunc(this, did, binding) }
    private val screenFunc by lazy { ScreenFunc(binding) }
    private val pushHelper by lazy { PushHelper(this, did) }
    internal val unSubHelper by lazy { UnSubHelper(this, did) }
    /**
     * The first lambda runs on a row tap: it checks the playback permission from the camera
     * attributes, then shows the row's snapshot and starts playing it. The second lambda opens the
     * large image view.
     */
    val adapter by lazy {
        MsgDetailAdapter({
            if (DeviceUtils.havPlayback(camera.attr3, camera.attr2)) {
                setPicture(it)
                runPushBean(it)
            } else {
                showCenterToast(this, R.string.permission_no_access)
            }
        }, { title, msg, urlPath ->
            MsgBigImageActivity.jump(this, title, msg, urlPath)
        })
    }
    /**
     * Event codes offered by the event dialog; the leading empty string stands for all events.
     * Filled by getPushList.
     */
    private val list = mutableListOf<String>()
    /**
     * An empty string means all events; passed unchanged to getMsgList.
     */
    var type = ""
    /**
     * The day being listed; setDate drops its first five characters, so a "yyyy-MM-dd" value is
     * shown as "MM-dd".
     */
    var time = TimeUtils.getDualDate(System.currentTimeMillis())

    override fun getLayoutView(): View = binding.root

    /**
     * Helpers are released before super so their work ends while the activity is still valid.
     */
    override fun onDestroy() {
        pushHelper.release()
        msgFunc.release()
        unSubHelper.release()
        super.onDestroy()
    }

    override fun initListener() {
        // In landscape, the back icon returns to portrait instead of closing the screen.
        binding.ivLandBack.click {
            setPortraitStyle()
        }
        binding.ivBack.click {
            finish()
        }
        binding.ivLandscape.click {
            setLandscapeStyle()
        }
        binding.srl.openRefresh {
            loadData()
        }
        binding.ivPlay.click {
            if (DeviceUtils.havPlayback(camera.attr3, camera.attr2).not()) {
                showCenterToast(this, R.string.permission_no_access)
                return@click
            }
            // With nothing loaded, this starts the first listed message. Otherwise it toggles play
            // and pause: progressPause follows the new state so the bar stops with the video, and
            // a null result only closes the loading dialog.
            msgFunc.let {
                if (it.runBean == null) {
                    if (adapter.data.isNotEmpty()) {
                        runPushBean(adapter.data[0])
                    }
                } else {
                    it.playAndPause() { isPlay ->
                        if (isPlay != null) {
                            binding.ivPlay.isSelected = isPlay
                            viewModel.progressPause = !isPlay
                        } else {
                            hideLoadingDialog()
                        }
                    }
                }
            }
        }
        binding.tvDate.click {
            // Month and day are zero-padded to match the stored day format, e.g. year Y, month 3,
            // day 7 gives "Y-03-07". The list reloads only when the day actually changes.
            SelectDateDialog(this, TimeUtils.getCurDay()) { year, month, day ->
                val sMonth = if (month < 10) "0$month" else "$month"
                val sDay = if (day < 10) "0$day" else "$day"
                val sTime = "$year-$sMonth-$sDay"
                if (time != sTime) {
                    time = sTime
                    setDate()
                    loadData()
                }
            }.show()
        }
        binding.tvEvent.click {
            if (list.isNotEmpty()) {
                // When the codes have not arrived yet, the tap only fetches them, so the user must
                // tap again to get the dialog.
                MsgEventSelectDialog(this, list, type) {
                    if (it != type) {
                        // The empty code shows the "all events" label; any other code is turned
                        // into a readable name.
                        if (it == "") {
                            binding.tvEvent.setText(R.string.all_event)
                        } else {
                            binding.tvEvent.text = ReceiverMessageThread.getEventName(this, it)
                        }
                        type = it
                        log("type:$type")
                        loadData()
                    }
                }.show()
            } else {
                getPushList()
            }
        }
        binding.tvAllRead.click {
            if (adapter.data.isEmpty()) return@click
            TipsCenterTwoDialog(this, getString(R.string.all_messages_has_read_tips)) {
                // each listed message by its own time and event (the query compares whole time strings)
                adapter.data.forEach { viewModel.readAllBean(this, did, it.time, it.event) }
            }.show()
        }
        binding.ivSetting.click {
            // Playback is stopped before asking. On confirm, the unsubscribe runs first, and only
            // its callback removes the subscription, refreshes the camera state and closes the
            // screen.
            finishPlay()
            TipsCenterTwoDialog(this, getString(R.string.confirm_not_receiver_msg)) {
                showLoadingDialog()
                unSubHelper.startUnSub {
                    SubManager.removeSubBean(did)
                    CameraManager.changeState()
                    hideLoadingDialog()
                    finish()
                }
            }.show()
        }
    }

    override fun initData() {
        setPortraitStyle()
        binding.tvTitle.text = camera.alias
        // A span count of 1 gives a single-column list.
        binding.rv.layoutManager = GridLayoutManager(this, 1)
        binding.rv.adapter = adapter
        //进度设置最大300
        binding.pb.max = 300
        setDate()
        // Loading waits for the device connection, because both the message list and the event
        // codes come through it.
        connectDevice {
            hideLoadingDialog()
            loadData()
            getPushList()
        }
    }

    private fun getPushList() {
        // A non-empty result replaces the codes after an "all" entry. An empty result appends
        // "all" plus two default codes without clearing the list first.
        pushHelper.getPushList() {
            if (it.isNotEmpty()) {
                list.clear()
                list.add("")
                list.addAll(it)
            } else {
                list.add("")
                list.add("100")
                list.add("204")
            }
        }
    }

    internal fun setDate() {
        binding.tvDate.text = time.substring(5)
    }

    override fun appObserver() {
        // Any emission marks every row in the adapter as read.
        viewModel.readAllState.observe(this) {
            adapter.setAllRead()
        }
        // Reaching the maximum (300 of 300) ends playback through finishPlay, which also resets
        // the bar to 0.
        viewModel.progressState.observe(this) {
            binding.pb.progress = it
            if (binding.pb.progress == binding.pb.max) {
                finishPlay()
            }
        }
        // A null list counts as 0 in the total label. An empty result clears the adapter, hides
        // the player controls and turns pull-to-refresh off. A non-empty result turns
        // pull-to-refresh back on, shows the controls and previews the first message.
        viewModel.msgList.observe(this) {
            hideLoadingDialog()
            binding.srl.finishRefresh()
            binding.tvAllData.text = String.format(getString(R.string.format_number), it?.size ?: 0)
            if (it.isNullOrEmpty()) {
                binding.ivLiveSrc.visibility = View.GONE
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                binding.llNoData.visibility = View.VISIBLE
                binding.srl.closeLoad()
                binding.srl.closeRefresh()
                binding.tvTips.visibility = View.VISIBLE
                binding.ivPlay.visibility = View.GONE
                binding.pb.visibility = View.GONE
                binding.ivLandscape.visibility = View.GONE
            } else {
                binding.srl.openRefresh {
                    loadData()
                }
                binding.ivPlay.visibility = View.VISIBLE
                binding.pb.visibility = View.VISIBLE
                binding.ivLandscape.visibility = View.VISIBLE
                binding.llNoData.visibility = View.GONE
                binding.tvTips.visibility = View.GONE
                adapter.setNewData(it)
                setPicture(it[0])
            }
        }
    }

    /**
     * Resets every piece of player state: playId -1 clears the row highlight, the snapshot and
     * play button reappear, the progress timer stops and the bar goes back to 0.
     */
    private fun finishPlay() {
        adapter.setPlayId(-1)
        adapter.notifyDataSetChanged()
        binding.ivLiveSrc.visibility = View.VISIBLE
        binding.ivPlay.visibility = View.VISIBLE
        viewModel.stopProgress()
        binding.pb.progress = 0
        msgFunc.closePlay()
        binding.ivPlay.isSelected = false
    }

    /**
     * Prefers the locally saved alarm image and falls back to the remote url, with 8dp rounded
     * corners and camera_default on load error. A message with no url shows default_img.
     */
    internal fun setPicture(pushBean: PushBean) {
        val options = RequestOptions()
            .error(R.mipmap.camera_default)
        if (!pushBean.url.isNullOrEmpty()) {
            val path = getPath(pushBean)
            if (path.exists()) {
                Glide.with(this).load(path)
                    .transform(RoundedCornersTransformation(dp2px(this, 8f), 0))
                    .apply(options).into(binding.ivLiveSrc)
            } else {
                Glide.with(this).load(pushBean.url).transform(RoundedCornersTransformation(dp2px(this, 8f), 0))
                    .apply(options).into(binding.ivLiveSrc)
            }
        } else {
            binding.ivLiveSrc.setImageResource(R.mipmap.default_img)
        }
        binding.ivLiveSrc.visibility = View.VISIBLE
    }

    private fun getPath(item: PushBean): File {
        // A message without an id maps to the folder for id -1.
        val fileFolder = FileManager.getAlarmImageDirFile(this, item.did, item.id ?: -1)
        return File(fileFolder)
    }

    /**
     * Order matters: progress is paused and zeroed, and the row is marked read and highlighted,
     * before msgFunc is asked to play, so the UI already reflects the choice while loading.
     */
    internal fun runPushBean(bean: PushBean) {
        viewModel.progressPause = true
        binding.pb.progress = 0
        showLoadingDialog()
        hideNoData()
        readData(bean)
        adapter.setPlayId(bean.id ?: -1)
        adapter.notifyDataSetChanged()
        msgFunc.runPushBean(bean) {
            // 30000 starts the progress display; any other result shows why there is no video
            AppLog.log("MsgDetail", "播放结果:$it")
            when (it) {
                CmdConstant.Result.SUCCESS -> {
                    // The one-second delay keeps the snapshot and loading dialog up briefly before
                    // progress timing starts from the current time.
                    binding.ivLiveSrc.postDelayed({
                        hideLoadingDialog()
                        binding.ivLiveSrc.visibility = View.GONE
                        binding.ivPlay.isSelected = true
                        hideNoData()
                        viewModel.progressPause = false
                        viewModel.startProgress(System.currentTimeMillis())
                    }, 1000)
                }
                else -> {
                    // On failure the play button returns to idle and the disk state is queried to
                    // explain why there is no video.
                    binding.ivPlay.isSelected = false
                    hideLoadingDialog()
                    getDisk()
                }
            }
        }
    }

    private fun getDisk() {
        // The row highlight is cleared first, because nothing is playing.
        adapter.setPlayId(-1)
        adapter.notifyDataSetChanged()
        msgFunc.getDiskState {
            showNoData(it)
        }
    }

    override fun onBackPressed() {
        // While landscape, back only returns to portrait.
        if (screenFunc.isLand) {
            setPortraitStyle()
        } else {
            super.onBackPressed()
        }
    }

    private fun setPortraitStyle() {
        MyApp.instance.showOrHideFullScreen(this, false)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun setLandscapeStyle() {
        MyApp.instance.showOrHideFullScreen(this, true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun hideNoData() {
        binding.tvTips.visibility = View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // isLand follows the actual orientation, so back-press handling stays correct after
        // rotations from any source.
        screenFunc.isLand = newConfig.orientation == ORIENTATION_LANDSCAPE
    }

    private fun readData(pushBean: PushBean) {
        // Only unread messages are written back, so replaying a message does not repeat the store
        // update.
        if (pushBean.isRead.not()) {
            pushBean.isRead = true
            viewModel.readBean(this, pushBean)
            adapter.notifyDataSetChanged()
        }
    }

    internal fun loadData() {
        // The current playback is stopped first, because the list it belongs to is about to be
        // replaced.
        if (msgFunc.runBean != null) {
            finishPlay()
        }
        viewModel.getMsgList(this, did, type, time)
    }

    private fun showNoData(it: DiskBean?) {
        binding.ivPlay.visibility = View.GONE
        binding.ivLiveSrc.visibility = View.GONE
        binding.tvTips.visibility = View.VISIBLE
        // The default stays "no video data" when the disk bean is null or the attribute is not one
        // of those listed below.
        var noData = R.string.no_video_data
        val disk = it?.disk
        when {
            !disk.isNullOrEmpty() -> {
                // Only the first disk is checked. For example, "unformatted" shows the no-card
                // tip, and "diskerror" shows the format tip.
                when (disk[0].diskStorageAttribute) {
                    "nodisk", "unformatted" -> noData = R.string.sd_state_no_sdcard
                    "diskerror", "diskexception", "format failure", "umount failure", "device is busy", "formatfailedneedreboot", "exceptionneedformat", "exceptionneedChangeDisk" -> noData = R.string.sd_state_format
                }
            }
            it != null -> {
                // disk list missing or empty
                noData = R.string.sd_state_no_sdcard
            }
        }
        binding.tvTips.setText(noData)
    }

    override fun providerVMClass(): Class<MsgViewModel> = MsgViewModel::class.java

    companion object {
        /**
         * The device id travels as the "did" extra. Nothing starts if the fragment has no
         * activity.
         */
        fun jump(fragment: BaseKtFragment, did: String) {
            fragment.activity?.startActivity(Intent(fragment.activity, MsgDetailActivity::class.java).putExtra("did", did))
        }

        fun jump(fragment: BaseKtFragment, did: String, launcher: ActivityResultLauncher<Intent>) {
            // Same extra as above, but launched through the caller's launcher so the caller can
            // receive a result.
            launcher.launch(Intent(fragment.activity, MsgDetailActivity::class.java).putExtra("did", did))
        }
    }
}
