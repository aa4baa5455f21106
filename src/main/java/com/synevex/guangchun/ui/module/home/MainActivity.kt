/*
 * Hosts the home screen: a bottom bar of three tabs (camera, messages, user) over one content
 * container, plus routing into a live-view screen when a device id arrives in an intent. Every tab
 * change goes through the observable fragmentIndex, which launches changeTab; changeTab shows
 * cached fragments from the fragments map or builds them with createTabs. The camera and message
 * tabs each have an empty-state fragment and a populated one, and changeTab swaps them when
 * CameraManager or MsgManager data no longer matches. Two broadcast receivers registered in
 * setUpData and setUpListeners are unregistered in onDestroy, and onResume also checks the
 * clipboard for share codes.
 */
package com.synevex.guangchun.ui.module.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ClipboardManager
import android.os.Build
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.torbemex.DpsService
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.BaseKtFragment
import com.synevex.guangchun.base.showToast
import com.synevex.guangchun.base.tabClick
import com.synevex.guangchun.config.ActiveManager
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.MsgManager
import com.synevex.guangchun.databinding.ActivityMainBinding
import com.synevex.guangchun.room.attr5.Attr5DeviceChannelData
import com.synevex.guangchun.room.attr5.Attr5DeviceInfo902Data
import com.synevex.guangchun.room.attr5.Attr5DeviceInfoP2PData
import com.synevex.guangchun.ui.module.home.fragment.CameraListFragment
import com.synevex.guangchun.ui.module.home.fragment.MsgFragment
import com.synevex.guangchun.ui.module.home.fragment.NoCameraFragment
import com.synevex.guangchun.ui.module.home.fragment.NoMsgFragment
import com.synevex.guangchun.ui.module.home.fragment.UserFragment
import com.synevex.guangchun.ui.module.home.share.ReceiverShareActivity
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DeviceBroadUtil
import com.synevex.guangchun.utils.RegexUtil
import com.synevex.guangchun.utils.coding.Md5Util
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.velleno.cmd902lib.CapManager
import com.velleno.httplib.LoginSpUtil
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import me.leolin.shortcutbadger.ShortcutBadger

class MainActivity : BaseKtActivity() {
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * Each view's index here must match its TAB_ constant and its own tag, because the click
     * handler parses the tag into fragmentIndex and changeTab indexes this array with it.
     */
    private val tabs by lazy {
        arrayOf(binding.tabHome, binding.tabMsg, binding.tabMy)
    }

    /**
     * Keyed by tab index; a null or missing value means the tab's fragment must be built again by
     * createTabs on its next visit.
     */
    private val fragments: HashMap<Int, BaseKtFragment?> by lazy {
        HashMap()
    }

    /**
     * Fires on every assignment, even of the same value, and -1 means no tab has been shown yet.
     * changeTab runs in a coroutine on lifecycleScope, so it happens after the assignment returns,
     * and any exception it throws is only printed.
     */
    private var fragmentIndex: Int by Delegates.observable(-1) { property, oldValue, newValue ->
        lifecycleScope.launch {
            try {
                log("home: fragmentIndex  :$oldValue  new:$newValue")
                changeTab(oldValue, newValue)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means the first press always shows
     * the toast.
     */
    private var lastTime: Long = 0L

    /**
     * When a tab's fragment type no longer fits the data, that fragment is removed and its map
     * entry nulled first. Example: on the message tab (old=1), a camera change sets index 0 while
     * the camera tab holds NoCameraFragment; the stale fragment is removed, index is set back to
     * 1, and the second pass (0 to 1) just shows the message fragment, so the camera fragment is
     * rebuilt on the next visit.
     */
    private fun changeTab(oldValue: Int, newValue: Int) {
        val old = oldValue
        val i = newValue
        if (isChangeCameraPage()) {
            log("frags isChangeCameraPage  ")
            val frags = fragments[TAB_CAMERA]
            frags?.apply {
                supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
            fragments[TAB_CAMERA] = null
            // Assigning old back starts another changeTab pass from i to old, so the visible tab
            // ends up as old; the stale check is false in that pass because the entry is now null.
            if (old != i) {
                fragmentIndex = old
                return
            }
        } else if (isChangeMsgPage()) {
            // Makes the bottom bar visible before the message fragment is swapped.
            showBar()
            val frags = fragments[TAB_MSG]
            frags?.apply {
                supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
            fragments[TAB_MSG] = null
            if (old != i) {
                fragmentIndex = old
                return
            }
        } else if (old == i) {
            return
        }

        log("frags isChangeCameraPage $old $i ")

        // One transaction hides the old fragment and adds or shows the new one;
        // commitAllowingStateLoss avoids an exception if the state has already been saved.
        val transaction = supportFragmentManager.beginTransaction()
        if (old != -1) {
            tabs[old].isSelected = false
            fragments[old]?.let { transaction.hide(it) }
        }

        tabs[i].isSelected = true

        // A null entry here means either a first visit or a stale fragment removed above, so a
        // fragment of the right type is built from current data.
        if (fragments[i] == null) {
            log("frags create tab  $old $i ")
            fragments[i] = createTabs(i)
            fragments[i]?.let {
                // The tab index as a string is the fragment tag inside fl_content.
                transaction.add(R.id.fl_content, it, i.toString())
            }

        } else {
            fragments[i]?.let { transaction.show(it) }
        }
        transaction.commitAllowingStateLoss()

    }

    /**
     * 切换 空状态fragment和正常fragment
     */
    private fun isChangeCameraPage(): Boolean {
        // True only when the stored fragment type mismatches the data: cameras exist but the empty
        // page is shown, or none exist but the list is shown. A null entry never matches, so it
        // yields false.
        if (CameraManager.isNotEmpty() && fragments[TAB_CAMERA] is NoCameraFragment) {
            return true
        }
        return CameraManager.isEmpty() && fragments[TAB_CAMERA] is CameraListFragment
    }

    private fun createTabs(pos: Int): BaseKtFragment? {
        log("frags create tab：$pos")
        // Chooses the empty-state or populated fragment from the data at creation time; an unknown
        // index returns null and nothing is added.
        return when (pos) {
            TAB_CAMERA -> if (CameraManager.isEmpty()) NoCameraFragment() else CameraListFragment()
            TAB_MSG -> if (MsgManager.getMsgCountList().isEmpty()) NoMsgFragment() else MsgFragment()
            TAB_USER -> UserFragment()
            else -> null
        }
    }

    /**
     * Same mismatch test as isChangeCameraPage, for the message list and its two fragments.
     */
    private fun isChangeMsgPage(): Boolean {
        if (MsgManager.getMsgCountList().isNotEmpty() && fragments[TAB_MSG] is NoMsgFragment) {
            return true
        }
        return MsgManager.getMsgCountList().isEmpty() && fragments[TAB_MSG] is MsgFragment
    }


    override fun onResume() {
        super.onResume()
        // Delays the clipboard check by 1000 ms, posted on the root view; it runs again on every
        // resume.
        binding.root.postDelayed({
            receiverClipboardDevice()

        }, 1000)

        AppLog.log("subHelper", "首页启动显示dps")
        try {
            // DpsService is started on every resume while a token is stored.
            if (!SubSpUtil.getDpsToken().isNullOrEmpty()) {
                val intent = Intent(this, DpsService::class.java)
                startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // An "Update_Finish" broadcast without a DID extra is ignored.
            val did = intent?.getStringExtra("DID")
            did?.let {
                CameraManager.removeP2PInfo(it)
            }
        }
    }

    private val notifyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            AppLog.log("subHelper", "DPS订阅消息存储发送广播")
            // Any "update_push" broadcast makes CameraManager change its state; the intent
            // contents are not read.
            CameraManager.changeState()
        }
    }


    override fun onDestroy() {
        // These unregister calls match the registrations in setUpData and setUpListeners, so both
        // must have run before the activity is destroyed.
        unregisterReceiver(updateReceiver)
        unregisterReceiver(notifyReceiver)
        CameraManager.unRegisterCameraChangeObserver(TAG)
        super.onDestroy()
    }


    /**
     * Decodes the first clipboard item with RegexUtil and, for a share code from another account,
     * opens ReceiverShareActivity.
     */
    private fun receiverClipboardDevice() {
        var cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var clip = cm.primaryClip
        AppLog.log(
            msg = "clip:" + (clip == null) + " " + clip?.itemCount + " " + clip?.getItemAt(0)
        )
        if (clip != null && clip.getItemAt(0)?.text != null) {
            //获取剪贴板内容
            val str = clip.getItemAt(0).text.toString()

            RegexUtil.decode(str, object : RegexUtil.OnQrCodeCallback() {
                override fun onV5(
                    qrCode: String?, account: String?, inviteCode: String?,
                    did: String?,
                    appName: String?,
                    appKind: String?, share: String?
                ) {
                    AppLog.log(msg = "clip: $qrCode $appName ")
                    // A code whose account equals the MD5 of the logged-in username came from this
                    // user, so it is skipped.
                    var myUser = Md5Util.md5Decode32(LoginSpUtil.getUsername())
                    if (myUser == account) {
                        return
                    }
                    if ("9" == appName) {
                        ReceiverShareActivity.jump(this@MainActivity, str)
                        // The clipboard is emptied after opening the share screen so the same code
                        // is not handled again on the next resume; clearPrimaryClip exists only
                        // from API 28, so older versions set the text to null instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            cm.clearPrimaryClip()
                        } else {
                            try {
                                cm.setPrimaryClip(clip)
                                cm.setText(null)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }

                }
            })

        }
    }

    override fun setUpData() {
        // Opens on the camera tab.
        fragmentIndex = TAB_CAMERA
        val intentFilter = IntentFilter()
        intentFilter.addAction("Update_Finish")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 an export flag can be passed; this receiver is registered as not
            // exported.
            registerReceiver(updateReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(updateReceiver, intentFilter)
        }
    }


    override fun setUpListeners() {
        val intentFilter = IntentFilter("update_push")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Unlike updateReceiver, this one is registered as exported, so broadcasts from other
            // apps are also delivered.
            registerReceiver(notifyReceiver, intentFilter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(notifyReceiver, intentFilter)
        }
        tabs.forEach { view ->
            view.tabClick {
                // The tag must parse as an Int that indexes tabs, or toInt or changeTab throws.
                view.tag.toString().toInt().let {
                    fragmentIndex = it
                }
            }
        }
    }


    override fun setUpView() {
        super.setUpView()
        // A did extra is acted on here only when cameras are already loaded; otherwise the camera
        // observer below retries it.
        if (CameraManager.isNotEmpty()) {
            val did = intent.getStringExtra("did")
            notifyJump(did)
        }
        AppLog.log("notifyJump", "跳转注册监听")
        // Each camera change first corrects the camera fragment type, then retries the jump with
        // the intent's did. notifyJump removes the extra once it routes, so later changes do not
        // reopen the same device.
        CameraManager.registerCameraChangeObserver(TAG) {
            if (isChangeCameraPage()) {
                fragmentIndex = TAB_CAMERA
            }
            AppLog.log("notifyJump", "刷新：：：" + CameraManager.getCameraAllDid())
            AppLog.log("notifyJump", "跳转后：：：" + intent.getStringExtra("did"))
            notifyJump(intent.getStringExtra("did"))
        }
        MsgManager.registerMsgChangeObserver(TAG) { msgNum: Int ->
            AppLog.log("subHelper", "msg信息改变:$msgNum")
            if (isChangeMsgPage()) {
                fragmentIndex = TAB_MSG
            }
            // Badges are set only on API 25 and above; older versions just get the tab swap.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1)
                return@registerMsgChangeObserver
            // 设置应用角标
            try {
                updateShortcut(msgNum)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateShortcut(msgNum: Int) {
        // A zero or negative count removes the badge.
        if (msgNum > 0) {
            ShortcutBadger.applyCount(this, msgNum)
        } else {
            ShortcutBadger.removeCount(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val did = intent?.getStringExtra("did")
        AppLog.log("notifyJump", "onNewIntent：did:" + did)
        notifyJump(did)
    }

    private fun notifyJump(did: String?) {
        log("登录跳转 did:$did")
        // Ids that CameraManager does not know are ignored.
        if (did != null && CameraManager.havDevice(did)) {
            showLoadingDialog()
            // Cached and database reads run off the main thread, and routing happens back on the
            // UI thread.
            Thread {
                var cameraInfoP2P = CameraManager.getCameraInfoP2P(did)
                var camera902 = CameraManager.getCameraInfo902(did)
                var attr5DeviceChannelData = Attr5DeviceChannelData(this).getDeviceChannel(did)
                var infoP2PDb = Attr5DeviceInfoP2PData(this).getDeviceP2PInfo(did)
                var info902Db = Attr5DeviceInfo902Data(this).getDeviceInfo902Info(did)

                runOnUiThread {
                    hideLoadingDialog()

                    // A stored channel value of "3" goes to TripleActivity, and so does a
                    // capability flag splitting channel 1 into 2. Otherwise the cached P2P channel
                    // decides: "1" or an X26N/X27N board opens SingleActivity, and "2" opens
                    // DualActivity.
                    if (attr5DeviceChannelData == "3") {
                        TripleActivity.jump(this, did)
                        this.intent.removeExtra("did")
                        return@runOnUiThread
                    }
                    val cameraCap = CapManager.getCameraCap(did)
                    if (cameraCap != null && cameraCap.functionList?.multiLens?.splitCh1To2 == true) {
                        TripleActivity.jump(this, did)
                        this.intent.removeExtra("did")
                    } else {
                        if (cameraInfoP2P?.channel == "1" || DeviceBroadUtil.isX26NOrX27N(
                                camera902?.boardType
                            )
                        ) {
                            SingleActivity.jump(this, did)
                            this.intent.removeExtra("did")
                        } else if (cameraInfoP2P?.channel == "2") {
                            DualActivity.jump(this, did)
                            this.intent.removeExtra("did")
                        } else {
                            // With no usable cached value, the database records are copied into
                            // CameraManager and the same test is repeated on them, ending in
                            // TripleActivity. Example: no cached P2P info and a database channel
                            // of "2" opens DualActivity.
                            info902Db?.let {
                                CameraManager.setCameraInfo902(did, it)
                            }
                            infoP2PDb?.let {
                                CameraManager.setCameraInfoP2P(did, it)
                            }
                            if (infoP2PDb?.channel == "1" || DeviceBroadUtil.isX26NOrX27N(info902Db?.boardType)) {
                                SingleActivity.jump(this, did)
                                this.intent.removeExtra("did")
                            } else if (infoP2PDb?.channel == "2") {
                                DualActivity.jump(this, did)
                                this.intent.removeExtra("did")
                            } else {
                                TripleActivity.jump(this, did)
                                this.intent.removeExtra("did")
                            }

                        }

                    }
                }

            }.start()
        }
    }

    override fun onBackPressed() {
        // Two presses within 2000 ms are needed to exit; the first only shows a toast and records
        // the time.
        if (System.currentTimeMillis() - lastTime > 2000) {
            showToast("再按一次退出")
            lastTime = System.currentTimeMillis()
        } else {
            ActiveManager.finishAll()
        }

    }


    /**
     * Public so other code can hide or show the bottom tab bar.
     */
    fun hideBar() {
        binding.tabBottom.visibility = View.GONE
    }

    fun showBar() {
        binding.tabBottom.visibility = View.VISIBLE
    }

    companion object {
        private const val TAG = "MainActivity"
        /**
         * These values are both fragment map keys and indexes into tabs.
         */
        const val TAB_CAMERA = 0
        const val TAB_MSG = 1
        const val TAB_USER = 2
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }

        /**
         * The did extra is read by setUpView and onNewIntent; a null did is ignored by notifyJump.
         */
        fun jump(activity: Activity, did: String?) {
            activity.startActivity(
                Intent(
                    activity,
                    MainActivity::class.java
                ).putExtra("did", did)
            )
        }
    }
}
