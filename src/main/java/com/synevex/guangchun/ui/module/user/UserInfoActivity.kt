/*
 * Account screen where the back button closes it, two entries open account deletion and password
 * change, and the quit entry asks for confirmation before logging out.
 */
package com.synevex.guangchun.ui.module.user

import android.app.Activity
import android.content.Intent
import android.view.View
import com.welteren.gcd10000.core.global.DevicesManage
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.config.ActiveManager
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.MsgManager
import com.synevex.guangchun.config.SimManager
import com.synevex.guangchun.databinding.ActivityUserInfoBinding
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.module.login.LoginActivity
import com.velleno.cmd902lib.CapManager
import com.velleno.httplib.LoginSpUtil
import kotlinx.coroutines.runBlocking

class UserInfoActivity : BaseKtActivity() {

    companion object {
        fun jump(activity: Activity?){
            activity?.run {
                startActivity(Intent(this,UserInfoActivity::class.java))
            }
        }
    }

    private val binding by lazy {
        ActivityUserInfoBinding.inflate(layoutInflater)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
        // jumpClick is used for the two navigation entries, while back and quit use click.
        binding.tvLogOff.jumpClick {
            LogoffActivity.jump(this)
        }
        binding.tvModifyPwd.jumpClick {
            ModifyPwdActivity.jump(this)
        }
        binding.tvQuit.click {
            showQuitDialog()
        }
    }

    /**
     * On confirmation, disconnects every device whose did comes from CameraManager, then clears
     * CameraManager, CapManager, MsgManager and SimManager. It then removes the saved password and
     * token, finishes all activities and opens the login screen.
     */
    private fun showQuitDialog() {
        TipsCenterTwoDialog(this, getString(R.string.confirm_logout)) {
            //退出登录
            CameraManager.getCameraAllDid().forEach { did ->
                runBlocking {
                    // runBlocking makes each disconnect finish before the next starts, blocking
                    // the calling thread for every device in turn.
                    DevicesManage.getInstance().disconnectDevice(did)
                }
            }
            CameraManager.clear()
            CapManager.clear()
            MsgManager.clear()
            SimManager.clear()

            // Credentials are removed only after the device caches are cleared and before the
            // activity stack is closed.
            LoginSpUtil.clearPwdToken()
            ActiveManager.finishAll()
            LoginActivity.jump(this)
        }.show()
    }
}
