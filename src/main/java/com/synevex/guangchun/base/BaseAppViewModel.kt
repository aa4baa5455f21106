/*
 * Supplies the app's shared view-model layer on top of GsonViewModel. It turns server result codes
 * into string resources and fills the two re-login hooks with the app's own login calls.
 * Subclasses inherit the noData LiveData, which is created on first access, for empty-result
 * messages. BaseCompatFragment and BaseConnViewModelActivity create instances of its subclasses
 * and register them as lifecycle observers.
 */
package com.synevex.guangchun.base

import androidx.lifecycle.MutableLiveData
import com.synevex.guangchun.R
import com.synevex.guangchun.net.http.ObsReLoginUtil
import com.synevex.guangchun.net.model.UserModel
import com.velleno.httplib.GsonViewModel
import com.velleno.httplib.LoginBean

/**
 * @Description: 基础appViewModel
 */
open class BaseAppViewModel : GsonViewModel() {
    /**
     * 空数据提示
     */
    val noData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Maps a server result code to a string resource id with a flat lookup. For example, 2011
     * yields R.string.user_pwd_error. Several codes share one message: 2003 and 2013, 1009 and
     * 2305, and 2019 and 2007. Each code appears once, so the order of the branches has no effect.
     */
    override fun getErrorInfo(code: Int): Int {
        return when (code) {
            1006 -> R.string.easy_vms_user_not_exist
            2001 -> R.string.param_error
            1009 -> R.string.check_error
            2002 -> R.string.error_code_sent
            2019 -> R.string.email_fmt_error
            2003 -> R.string.phone_verification_code_expired
            2005 -> R.string.error_sms_failed
            2008 -> R.string.phone_form_error
            2009 -> R.string.pwd_different
            2010 -> R.string.error_sms_out_of_size
            2011 -> R.string.user_pwd_error
            2012 -> R.string.firmware_no_update
            2013 -> R.string.phone_verification_code_expired
            2015 -> R.string.sending_quantity_exceeds_limit
            2017 -> R.string.send_frequently
            2018 -> R.string.share_code_prompt
            2020 -> R.string.dev_cloud_no_data
            2021 -> R.string.image_verify_code_expired
            2024 -> R.string.email_verification_code_expired
            2102 -> R.string.forget_password_user_not_exist
            2103 -> R.string.error_user_registered
            2104 -> R.string.the_guest_user_does_not_exist
            2105 -> R.string.share_visitor
            2201 -> R.string.tips_no_device
            2203 -> R.string.share_device_not_master
            2205 -> R.string.only_transfer_once
            2204 -> R.string.enable_transfer_to_oneself
            2206 -> R.string.transfer_timeout_error
            2208 -> R.string.share_support_16
            2209 -> R.string.device_match_server_error
            2202 -> R.string.tips_have_add_device
            2210 -> R.string.sharing_timeout_error
            2211 -> R.string.not_device_info_error
            2212 -> R.string.guest_device_error
            2213 -> R.string.qrcode_connect_tip8
            // The resource name continues on the next line, and the two lines form one expression.
            2214 -> R.string.
                    device_value_exist_error
            2215 -> R.string.device_value_not_exist_error
            2101 -> R.string.no_account_info
            2301 -> R.string.qrcode_connect_tip3
            2302 -> R.string.setting_communication_error
            2303 -> R.string.decryption_error
            2304 -> R.string.another_used_error
            2305 -> R.string.check_error
            2306 -> R.string.systemMaintenance
            2312 -> R.string.download_app
            3155 -> R.string.device_type_not_in_ai
            2311 -> R.string.face_set_error_3
            2022 -> R.string.image_verification_code_failed
            2025 -> R.string.email_verification_code_error
            2014 -> R.string.sms_code_failed
            2004 -> R.string.sms_verification_code_failed
            2006 -> R.string.sms_verification_code_valid
            2023 -> R.string.email_verification_code_failed
            2313 -> R.string.share_permission_fail
            2016 -> R.string.share_email_code_error
            3002 -> R.string.verify_code_not_matched
            // 3000 returns 0, the same result as an unlisted code, so a caller cannot tell the two
            // apart from the return value alone.
            3000 -> 0
            2007 -> R.string.email_fmt_error

            2309 -> R.string.token_timeout_error
            2315 -> R.string.transfer_error_tips2
            2314 -> R.string.transfer_error_tips1
            2310 -> R.string.token_failed_error
            2308 -> R.string.token_null_error
            2307 -> R.string.call_failed_error
            2207 -> R.string.sharing_own_error
            2318 -> R.string.invalid_cal
            else -> {
                0
            }
        }

    }

    /**
     * Re-login hook that delegates to UserModel.loginByPwd with the given credentials and passes
     * its LoginBean, or null, straight back.
     */
    override suspend fun reLogin(
        username: String,
        password: String
    ): LoginBean? {
        return UserModel.loginByPwd(username,password)
    }

    /**
     * Both arguments go unused here, because a fresh ObsReLoginUtil renews the token through
     * reLoginObsToken by itself.
     */
    override suspend fun reObsLogin(username: String, password: String) {
        ObsReLoginUtil().reLoginObsToken()
    }

}
