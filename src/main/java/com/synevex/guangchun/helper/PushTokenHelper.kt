/*
 * Fetches this device's push registration id from the first matching client and saves it through
 * SubSpUtil. The checks run in the order isMIUI, isOppo, isVivo; on other devices nothing is read
 * or saved.
 */
package com.synevex.guangchun.helper

import com.heytap.msp.push.HeytapPushManager
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.utils.SystemUtils
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.vivo.push.PushClient
import com.vivo.push.listener.IPushQueryActionListener
import com.xiaomi.mipush.sdk.MiPushClient

/**
 * 保存本机厂商推送通道的 token，供厂商推送订阅使用
 */
class PushTokenHelper(private val activity: BaseKtActivity) {

    fun initPushToken() {
        when {
            // A null id is skipped, so no save call is made.
            SystemUtils.isMIUI() -> MiPushClient.getRegId(activity)?.let { SubSpUtil.saveMiToken(it) }
            SystemUtils.isOppo() -> HeytapPushManager.getRegisterID()?.let { SubSpUtil.saveOppoToken(it) }
            // This branch is asynchronous: the save happens in onSuccess, and only for a non-null
            // id, while onFail discards the code.
            SystemUtils.isVivo() -> PushClient.getInstance(activity).getRegId(object : IPushQueryActionListener {
                override fun onSuccess(s: String?) {
                    s?.let { SubSpUtil.saveVivoToken(it) }
                }

                override fun onFail(code: Int?) {}
            })
        }
    }
}
