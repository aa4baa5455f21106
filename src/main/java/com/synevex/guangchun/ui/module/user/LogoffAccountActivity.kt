/*
 * Drives account deletion: the user gets a verification code, then submits it to delete the
 * account. Usernames that match the phone regex need an image code first and get an SMS. Other
 * usernames get a mail instead. Assigning uuid fetches a new image code, and the loaded bitmap is
 * shown in ivCode. The view model's LiveData states then show toasts, run the resend countdown
 * and, once deletion succeeds, clear local state and return to login.
 */
package com.synevex.guangchun.ui.module.user

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseViewModelActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.ActiveManager
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.MsgManager
import com.synevex.guangchun.config.SimManager
import com.synevex.guangchun.databinding.ActivityLogoffAccountBinding
import com.synevex.guangchun.ui.module.login.LoginActivity
import com.synevex.guangchun.ui.viewmodel.UserViewModel
import com.synevex.guangchun.utils.MacAddressUtil
import com.synevex.guangchun.utils.RegexUtil
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.CapManager
import com.velleno.httplib.LoginSpUtil
import kotlin.properties.Delegates

class LogoffAccountActivity : BaseViewModelActivity<UserViewModel>() {

    /**
     * Built lazily on first access; getLayoutView hands its root to the base class as the content
     * view.
     */
    val binding by lazy {
        ActivityLogoffAccountBinding.inflate(layoutInflater)
    }
    /**
     * Read once and reused by isPhone, the send calls and the label in initData.
     */
    val username by lazy {
        LoginSpUtil.getUsername()
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        // Tapping the image assigns a fresh uuid, and the uuid observer then requests a new image
        // code.
        binding.ivCode.click {
            uuid = MacAddressUtil.getUUID()
        }
        binding.tvGetCode.click {
            // Only phone usernames send the typed image code with the uuid; any other username
            // goes straight to the mail request.
            if (isPhone()) {
                val code = binding.etCode.text.toString()
                if (TextUtils.isEmpty(code)) showCenterToast(R.string.input_image_code) else {
                    showLoadingDialog()
                    viewModel.sendSms(
                        "+86",
                        username,
                        code,
                        7,
                        uuid
                    )
                }
            } else {
                showLoadingDialog()
                viewModel.sendMail(username, 7)
            }
        }
        binding.tvApply.click {
            val code = binding.etVerifyCode.text.toString()
            if (code.isEmpty())showCenterToast(R.string.please_enter_the_verification_code) else {
                showLoadingDialog()
                viewModel.logoffAccount(code)
            }
        }
    }

    private fun isPhone(): Boolean {
        // The regex must match the whole username, not just part of it.
        return Regex(RegexUtil.REGEX_PHONE).matches(username)
    }

    override fun initData() {
        // the image code is only shown for phone accounts
        UIUtil.setVisibility(binding.clImageCode, isPhone())
        binding.tvVerifySendNumber.text = username

        // This assignment fires the uuid observer, so the first image code is requested only for
        // phone accounts.
        if (isPhone()) uuid = MacAddressUtil.getUUID()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun appObserver() {
        viewModel.logoffState.observe(this) { type ->
            hideLoadingDialog()
            // The handler clears the cached managers and closes all tracked activities before
            // opening login, and removes the stored account last.
            handleReposType(type, {
                CameraManager.clear()
                CapManager.clear()
                MsgManager.clear()
                SimManager.clear()
                showCenterToast(R.string.logoff_success)
                ActiveManager.finishAll()
                LoginActivity.jump(this@LogoffAccountActivity)
                LoginSpUtil.removeAccount()
            })
        }

        viewModel.imageCodeState.observe(this) { type ->
            handleReposType(type, {
                // Once the image code request returns, the bitmap is loaded and delivered through
                // imgBitmapData.
                viewModel.loadBitmap()
            })
        }

        viewModel.imgBitmapData.observe(this) { bitmap ->
            binding.ivCode.setImageBitmap(bitmap)
        }
        viewModel.codeState.observe(this) { type ->
            hideLoadingDialog()
            handleReposType(type, {
                showCenterToast(R.string.get_verify_code_suc)
                // The button stays disabled until downIndex reaches 0.
                binding.tvGetCode.isEnabled = false
                viewModel.downCount()
            })
        }
        // A value of 60 shows "60s"; at 0 the original label returns and the button is enabled
        // again.
        viewModel.downIndex.observe(this) {
            if (it == 0) {
                binding.tvGetCode.setText(R.string.get_verify_code)
                binding.tvGetCode.isEnabled = true
            } else {
                binding.tvGetCode.text = "${it}s"
            }
        }
    }


    /**
     * Starts as "" without firing the callback; every assignment, even to the same value, calls
     * getImageCode with the new value.
     */
    private var uuid: String by Delegates.observable(""){_,_,newUuid->
        viewModel.getImageCode(newUuid)
    }

    override fun providerVMClass(): Class<UserViewModel> = UserViewModel::class.java

    companion object {
        fun jump(activity: Activity) {
            activity.startActivity(Intent(activity, LogoffAccountActivity::class.java))
        }
    }
}
