package com.synevex.guangchun.ui.module.setting.sleep

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.helper.sleep.SleepHelper

/**
 * 休眠设置：立即休眠，定时休眠（设备支持 AwakeSchedule 时）
 */
class SleepSettingActivity : BaseConnectActivity() {
    private val root by lazy { layoutInflater.inflate(R.layout.activity_sleep_setting, null) }
    private val scSleepNow by lazy { root.findViewById<SwitchCompat>(R.id.sc_sleep_now)!! }
    private val scSleepTime by lazy { root.findViewById<SwitchCompat>(R.id.sc_sleep_time)!! }
    private val sleepHelper by lazy { SleepHelper(this, did) }

    override fun getLayoutView(): View = root

    override fun setUpListeners() {
        root.findViewById<View>(R.id.iv_back)!!.click { finish() }
    }

    override fun setUpData() {
        sleepHelper.isSupportSleep { UIUtil.setVisibility(scSleepTime, it) }
        showLoadingDialog()
        sleepHelper.getSleepState { state, info ->
            showGetConnectToast(state, info) { bean ->
                hideLoadingDialog()
                // SleepStatus 0：休眠中（同 SleepControl）
                scSleepNow.isChecked = bean.sleepStatus == 0
                scSleepTime.isChecked = bean.enable == true
                scSleepNow.checkedChange { sleep ->
                    showLoadingDialog()
                    sleepHelper.putSleep(sleep) {
                        hideLoadingDialog()
                        showSettingStateToast(it)
                    }
                }
                scSleepTime.checkedChange {
                    showLoadingDialog()
                    bean.enable = it
                    sleepHelper.putTime(bean) { code ->
                        hideLoadingDialog()
                        showSettingStateToast(code)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        sleepHelper.release()
        super.onDestroy()
    }

    companion object {
        fun jump(activity: Activity, did: String) {
            activity.startActivity(Intent(activity, SleepSettingActivity::class.java).putExtra("did", did))
        }
    }
}
