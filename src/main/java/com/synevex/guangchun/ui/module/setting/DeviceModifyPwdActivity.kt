/*
 * Lets the user change a device's password, validating the new password locally before sending it
 * to the device through a DeviceHelper built for the device id. On start, a capability query
 * decides whether the old-password row is shown. On apply, the same query picks between a
 * token-based change and a username plus old-password change. Only when the device reports success
 * is the view model asked to save the new password, and its observed result closes the loading
 * dialog and shows a toast. The helper is released when the activity is destroyed.
 */
package com.synevex.guangchun.ui.module.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityDeviceModifyPwdBinding
import com.synevex.guangchun.ui.viewmodel.DeviceEditViewModel
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.helper.device.DeviceHelper
import com.velleno.httplib.LoginSpUtil

class DeviceModifyPwdActivity : BaseConnViewModelActivity<DeviceEditViewModel>() {

    companion object {
        /**
         * Passes the device id as the "did" extra.
         */
        fun jump(ctx: Context, did: String) {
            ctx.startActivity(Intent(ctx, DeviceModifyPwdActivity::class.java).putExtra("did", did))
        }
    }

    val binding by lazy { ActivityDeviceModifyPwdBinding.inflate(layoutInflater) }
    /**
     * Created on first use and released in onDestroy, so it must not be touched after destruction.
     */
    private val helper by lazy { DeviceHelper(this@DeviceModifyPwdActivity, did) }

    override fun getLayoutView(): View = binding.root

    override fun onDestroy() {
        helper.release()
        super.onDestroy()
    }

    /**
     * Queries capability anew on every call. A null capability falls back to the dtype check
     * alone, so dtype "12" still counts as AIOT.
     */
    private fun isAiotDevice(callback: (Boolean) -> Unit) {
        helper.getDeviceCap {
            val device = it
            val isAiot = device?.functionList?.appUI?.getAIOTConfigV1() == true
            callback.invoke(isAiot || camera.dtype == "11" || camera.dtype == "12" || camera.dtype == "13")
        }
    }

    override fun appObserver() {
        // Fires only after editDevicePwd; it closes the loading dialog that the apply click
        // opened.
        viewModel.editPwdState.observe(this) {
            hideLoadingDialog()
            handleReposType(it, R.string.set_failed) {
                showCenterToast(this, R.string.set_success)
            }
        }
    }

    override fun initData() {
        // AIOT devices change the password by token, so no old password is needed.
        isAiotDevice {
            UIUtil.setVisibility(binding.llOldPwd, !it)
        }
    }

    override fun initListener() {
        binding.tvApply.click {

            val oldPwd = binding.edtOldPwd.text.toString()
            val newPwd = binding.edtNewPwd.text.toString()
            val newPwdRe = binding.edtPwdRe.text.toString()
            if (newPwd.isEmpty()) {
                showCenterToast(this, R.string.hint_set_new_pwd)
                return@click
            }
            if (newPwdRe.isEmpty()) {
                showCenterToast(this, R.string.input_pwd_again)
                return@click
            }
            if (newPwd != newPwdRe) {
                showCenterToast(this, R.string.pwd_inconsistent)
                return@click
            }
            // Requires 8 to 16 letters or digits with at least one uppercase: "Abcdefgh" passes,
            // "abcdefgh" fails, and any symbol fails.
            if (!"^(?=.*?[A-Z])[0-9a-zA-Z]{8,16}\$".toRegex().matches(newPwd)) {
                showCenterToast(this, R.string.register_pwd_error)
                return@click
            }
            showLoadingDialog()

            // On failure the observer never fires, so the dialog must be closed here.
            val pwdCallback: (Int) -> Unit = { i: Int ->
                if (i == CmdConstant.Result.SUCCESS) {
                    viewModel.editDevicePwd(camera, newPwd)
                } else {
                    hideLoadingDialog()
                    showSettingStateToast(i)
                }
            }

            // The capability is fetched again rather than reusing the result from initData.
            isAiotDevice {
                if (it) {
                    helper.modifyPwdByToken(newPwd, camera.token, pwdCallback)
                } else {
                    helper.modifyPwd(
                        LoginSpUtil.getUsername(),
                        oldPwd, newPwd, pwdCallback
                    )
                }
            }
        }
        binding.ivBack.click { finish() }
        binding.imgNewEye.click {
            UIUtil.setEye(binding.edtNewPwd, binding.imgNewEye)
        }
        binding.imgEyeRe.click {
            UIUtil.setEye(binding.edtPwdRe, binding.imgEyeRe)
        }
    }

    override fun providerVMClass(): Class<DeviceEditViewModel> {
        return DeviceEditViewModel::class.java
    }

}
