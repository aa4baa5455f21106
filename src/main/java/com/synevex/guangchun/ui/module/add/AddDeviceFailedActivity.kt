/*
 * Shows the failure screen after adding a device. The "reset" extra set by jump chooses the error
 * texts and what the right button does. Both the button and back call
 * ActiveManager.finishAllWithoutMain.
 */
package com.synevex.guangchun.ui.module.add

import android.app.Activity
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.config.ActiveManager
import com.synevex.guangchun.databinding.ActivityAddDeviceFailedBinding
import com.synevex.guangchun.ui.module.add.config.NetConfigWifiTipsActivity
import com.velleno.httplib.base.SysConfig

class AddDeviceFailedActivity :BaseKtActivity(){
    val binding by lazy {
        ActivityAddDeviceFailedBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so the intent is read on first use; when SysConfig.isHide113 is true the extra is
     * ignored and reset mode stays off.
     */
    private val isReSet by lazy { if(SysConfig.isHide113) false else intent.getBooleanExtra("reset", false) }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.tvRightBtn.click {
            // In reset mode the finish call runs first and then NetConfigWifiTipsActivity.jump
            // with true; otherwise only the finish call runs.
            if (isReSet) {
                ActiveManager.finishAllWithoutMain()
                NetConfigWifiTipsActivity.jump(this,true)
            } else {
                ActiveManager.finishAllWithoutMain()
            }
        }
    }

    override fun setUpView() {
        // Without reset the texts from the layout are left as they are.
        if (isReSet) {
            binding.tv1.setText(R.string.tips_add_error_pw_1)
            binding.tv2.setText(R.string.tips_add_error_pw_2)
            binding.tv3.setText(R.string.tips_add_error_pw_3)

        }

    }

    companion object {
        /**
         * reset defaults to false, so callers that omit it get the plain failure texts.
         */
        fun jump(activity: Activity, reset: Boolean = false) {
            activity.startActivity(Intent(activity, AddDeviceFailedActivity::class.java).putExtra("reset", reset))
        }
    }

    override fun onBackPressed() {
        ActiveManager.finishAllWithoutMain()
    }


}
