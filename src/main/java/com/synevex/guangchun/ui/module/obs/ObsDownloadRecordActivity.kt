/*
 * Lists the cloud-stored recordings of one device for a time range and lets the user download one
 * to the gallery or return its start time to the caller. setUpData builds a whole-day range from
 * the "time" extra and calls refreshList. refreshList asks the playback helper for the records,
 * parses the JSON with parseObsFileList, and shows either the sorted list or the empty view. The
 * search screen sends back a new range through searchLauncher, which reloads the list. Tapping an
 * item opens a dialog that either starts a download with a progress dialog or finishes with a
 * result, and isDownloading gates the progress callbacks.
 */
package com.synevex.guangchun.ui.module.obs

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver
import com.welteren.gcd10000.core.P2PInterface.obs.ObsNetCallback
import com.welteren.gcd10000.core.global.DevicesManage
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.closeLoad
import com.synevex.guangchun.base.openRefresh
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.databinding.ActivityDownloadRecordBinding
import com.synevex.guangchun.net.data.ObsFile
import com.synevex.guangchun.permissions.VideoImageWritePermission
import com.synevex.guangchun.ui.adapter.DownloadRecordAdapter
import com.synevex.guangchun.ui.dialog.DownloadRecordDialog
import com.synevex.guangchun.ui.dialog.TipsDownloadRecordDialog
import com.synevex.guangchun.ui.dialog.TipsTitleCenterOneDialog
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DIDUtils
import com.velleno.cmd902lib.helper.playback.ObsPlaybackHelper
import com.velleno.cmd902lib.util.TimeUtils
import com.velleno.httplib.LoginSpUtil
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.util.Calendar

/**
 * 使用obs云存储-专用回放-录像下载
 */
class ObsDownloadRecordActivity : BaseKtActivity() {
    companion object {
        /**
         * Starts this screen through a result launcher, so the caller gets RESULT_OK with the
         * "time" extra when the user picks "return" in the item dialog.
         */
        fun jump(activity: BaseKtActivity, did: String, deviceId: String, time: Long, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, ObsDownloadRecordActivity::class.java)
                .putExtra("did", did)
                .putExtra("deviceId", deviceId)
                .putExtra("time", time)
            launcher.launch(intent)
        }
    }

    /**
     * Both bounds are lateinit and must be set by initTime before the first refreshList. The
     * format is a four-digit year, two-digit month and day, a space, then six digits for hour,
     * minute and second.
     */
    private lateinit var mStartTime: String //开始时间
    private lateinit var mEndTime: String   //结束时间

    /**
     * It is lazy so that did is read from the intent only after the activity exists, and it is
     * released in onDestroy.
     */
    private val obsPlaybackHelper by lazy {
        ObsPlaybackHelper(this, did)
    }

    val binding: ActivityDownloadRecordBinding by lazy {
        ActivityDownloadRecordBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * Fails with !! if the extra is missing, but jump always puts it.
     */
    val did by lazy {
        intent.getStringExtra("did")!!
    }
    val deviceId by lazy {
        intent.getStringExtra("deviceId")!!
    }

    /**
     * Each row click hands the tapped ObsFile to showDownloadDialog.
     */
    private val adapter by lazy {
        DownloadRecordAdapter {
            showDownloadDialog(it)
        }
    }

    //通过OBS获取云录像回放===================================================================
    private val searchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showLoadingDialog()
            // A bound is replaced only if the result carries it, so a missing extra keeps the
            // previous value.
            result.data?.let {
                it.getStringExtra("startTime")?.let { it1 -> mStartTime = it1 }
                it.getStringExtra("endTime")?.let { it2 -> mEndTime = it2 }
            }
            // Builds the label as the interval string, a colon, then start-end.
            binding.tvTime.text = getString(R.string.date_interval)
            binding.tvTime.append(":")
            binding.tvTime.append(mStartTime)
            binding.tvTime.append("-")
            binding.tvTime.append(mEndTime);
            showLoadingDialog()
            refreshList()
        }
    }
    //======================================================================================

    override fun setUpListeners() {
        //返回
        binding.ivBack.click {
            finish()
        }
        //刷新
        binding.srl.closeLoad()
        binding.srl.openRefresh {
            refreshList()
        }

        //搜索，需要重新设置参数
        binding.ivSearch.click {
            // The new range comes back through searchLauncher.
            ObsDownloadSearchActivity.jump(this, searchLauncher)
        }
    }

    override fun setUpData() {
        //设置列表
        binding.rv.layoutManager = GridLayoutManager(this, 1)
        binding.rv.adapter = adapter

        // Hidden again by showData or showNoData, whichever the query ends in.
        showLoadingDialog()

        //刷新列表
        initTime()
        // initTime has already set the lateinit bounds, and the helper gets its deviceId before
        // the first query.
        obsPlaybackHelper.deviceId = deviceId
        refreshList()
    }

    private fun refreshList() {
        // Any failure code ends in the empty view. showData and showNoData move UI work onto
        // runOnUiThread.
        obsPlaybackHelper.getObsRecordByDay(mStartTime, mEndTime, LoginSpUtil.getUserId(), object : ObsNetCallback {
            override fun onFail(p0: Int) {
                AppLog.log("ObsRecord", "getObsRecordByDay onFail")
                showNoData()
            }

            override fun onSuccess(data: Response?) {
                AppLog.log("ObsRecord", "getObsRecordByDay onSuccess")
                try {
                    // body.string() can throw IOException, which the catch below turns into the
                    // empty view. A null body also shows no data.
                    val result = data?.body?.string()
                    if (result == null) {
                        AppLog.log("ObsRecord", "getObsRecordByDay result is null")
                        showNoData()
                        return
                    }
                    val obsFileList = parseObsFileList(result)
                    // Null means the server code was not "200". An empty list means there were no
                    // entries, or a JSONException came before the first one.
                    if (obsFileList.isNullOrEmpty()) {
                        showNoData()
                        return
                    }

                    showData(obsFileList)
                } catch (e: IOException) {
                    showNoData()
                    e.printStackTrace()
                }
            }

        })
    }

    private fun showData(list: List<ObsFile>) {
        binding.srl.finishRefresh()
        runOnUiThread {
            hideLoadingDialog()
            binding.llNoData.visibility = View.GONE
            // sorted() uses ObsFile's natural ordering. The adapter gets a fresh mutable copy and
            // replaces its data.
            adapter.setNewInstance(list.sorted().toMutableList())
        }
    }

    private fun showNoData() {
        binding.srl.finishRefresh()
        runOnUiThread {
            hideLoadingDialog()
            binding.llNoData.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // The launcher is unregistered and the helper released before super.onDestroy.
        searchLauncher.unregister()
        obsPlaybackHelper.release()
        super.onDestroy()
    }


    private fun initTime() {
        val calendar: Calendar = Calendar.getInstance();
        // Falls back to the current time when the extra is absent. Calendar.MONTH counts from
        // zero, so January's 0 becomes 1.
        calendar.timeInMillis = intent.getLongExtra("time", System.currentTimeMillis())
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        //根据指定时间进行修改
        mStartTime = String.format(
            "%04d%02d%02d %02d%02d%02d",
            year, month, day,
            0, 0, 0
        )
        // Ends at 23:59:59, so the range covers the whole calendar day in the default time zone.
        mEndTime = String.format(
            "%04d%02d%02d %02d%02d%02d",
            year, month, day,
            23, 59, 59
        )

    }

    /**
     * Set true when a download starts. It is cleared on failure, on a save error, or when progress
     * reaches 100, and after that onProgress ignores updates.
     */
    private var isDownloading: Boolean = false //是否正在下载

    /**
     * obs平台回放视频列表解析json
     */
    fun parseObsFileList(jsonData: String): List<ObsFile>? {
        // Entries parsed before a JSONException are kept, so a broken response can return a
        // partial or empty list rather than null.
        val list: MutableList<ObsFile> = ArrayList()
        try {
            val jsonObject = JSONObject(jsonData)
            val code = jsonObject.optString("code")
            if ("200" == code) {
                // "data" and "entries" are read as strings and parsed again as JSON.
                val data = jsonObject.optString("data")
                val jsonObjectData = JSONObject(data)
                val entries = JSONArray(jsonObjectData.optString("entries"))
                val length = entries.length()
                for (i in 0 until length) {
                    val jsonObject1 = entries.optJSONObject(i)
                    val obsResultBean = ObsFile()
                    // Missing numeric fields default to 0, and missing strings come back as empty
                    // strings from optString.
                    obsResultBean.duration = jsonObject1.optInt("duration", 0)
                    obsResultBean.size = jsonObject1.optLong("size", 0L)
                    obsResultBean.indexes = jsonObject1.optString("indexes")
                    obsResultBean.endtime = jsonObject1.optLong("endtime")
                    obsResultBean.fileUrl = jsonObject1.optString("fileUrl")
                    obsResultBean.beginTime = jsonObject1.optLong("beginTime")
                    obsResultBean.dueTime = jsonObject1.optString("dueTime")
                    obsResultBean.type = jsonObject1.optString("type")
                    obsResultBean.pos = jsonObject1.optLong("pos", 0L)
                    obsResultBean.i = jsonObject1.optLong("i")
                    obsResultBean.time = jsonObject1.optLong("time")
                    list.add(obsResultBean)
                }
            } else {
                return null
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    private fun showDownloadDialog(bean: ObsFile) {
        val beginTime = TimeUtils.long2String(bean.beginTime)
        val endTime = TimeUtils.long2String(bean.endtime)

        // Relies on long2String returning a date and a time joined by a space. A begin of "D
        // 10:00:00" and an end of "D 10:05:00" give "D 10:00:00-10:05:00". Without a space, index
        // 1 throws.
        val time = beginTime.split(" ")[0] + " " + beginTime.split(" ")[1] + "-" + endTime.split(" ")[1];

        // true means download. false returns the record's beginTime to the caller and closes this
        // screen.
        TipsDownloadRecordDialog(this, time) {
            //下载
            if (it) {
                //申请权限 写入SD卡
                val write = VideoImageWritePermission(this)
                // The progress dialog opens only when permission is granted, and a denial does
                // nothing.
                write.requestVideoImage(R.string.permission_down_content) {
                    if (it) {
                        showProgressDialog(bean)
                    }
                }
            } else {
                //返回
                val intent = Intent()
                intent.putExtra("time", bean.beginTime)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }.show()
    }


    /**
     * 显示进度弹窗
     */
    fun showProgressDialog(bean: ObsFile) {
        isDownloading = true
        val cameraInfo = CameraManager.getCameraInfo(did)
        // With no stored alias, it uses the second dash-separated part of did, so "AB-123456-XY"
        // gives "123456". A did without a dash throws here.
        var alias = cameraInfo?.alias
        if (alias == null){
            alias = (did.split("-")[1])
        }

        // recordName is the target used by both the download and the later conversion.
        val recordName = FileManager.recordPrepareProtocol(this, did, 1, alias)
        // Converts bytes to MiB with two decimals, so 5242880 shows "5.00".
        val size = bean.size.toDouble() / 1024 / 1024
        val df = DecimalFormat("0.00")//格式化小数
        val num: String = df.format(size)// 返回的是String类型
        val dialog = DownloadRecordDialog(this, num)
        dialog.setProgress(0)
        dialog.show()

        // Two stages: progress 100 triggers obsConvertDownload on recordName, and onSuccess
        // delivers the path of the finished file.
        DevicesManage.getInstance().obsDownloadFile(bean.fileUrl, recordName, DIDUtils.getDidMiddleNumber(did),
            object : OnMp4ConvertOver {
                override fun onFail() {
                    runOnUiThread {
                        showCenterToast(this@ObsDownloadRecordActivity, R.string.save_failed)
                        dialog.dismiss()
                        isDownloading = false
                    }
                }

                override fun onSuccess(s: String) {
                    runOnUiThread {
                        try {
                            FileManager.saveVideo(this@ObsDownloadRecordActivity, s)
                            // The file is copied into the gallery by saveVideo and then deleted
                            // from its temporary path.
                            File(s).delete()
                            dialog.dismiss()
                            showSuccessDialog()
                        } catch (e: Exception) {
                            showCenterToast(this@ObsDownloadRecordActivity, R.string.save_failed)
                            dialog.dismiss()
                            isDownloading = false
                        }
                    }
                }

                override fun onProgress(progress: Int) {
                    runOnUiThread {
                        // Drops progress that arrives after the dialog closed or the flag cleared.
                        // Because the flag is cleared at 100, the conversion is requested only
                        // once per download.
                        if (isDownloading && dialog.isShowing) {
                            dialog.setProgress(progress)
                            if (100 == progress) {
                                isDownloading = false
                                DevicesManage.getInstance().obsConvertDownload(recordName)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Shown only after the video was saved.
     */
    private fun showSuccessDialog() {
        val title = getString(R.string.record_download_success)
        val content = getString(R.string.record_download_success_content)
        TipsTitleCenterOneDialog(this, title, content).show()
    }
}
