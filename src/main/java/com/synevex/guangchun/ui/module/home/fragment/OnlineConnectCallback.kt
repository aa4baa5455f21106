/*
 * Applies the outcome of a connection check to one camera. It stamps the authentication time and
 * copies any returned token onto the camera bean. It then publishes the state through
 * CameraManager unless an offline result should be ignored.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.data.cgi.ConnectBean

    internal class OnlineConnectCallback(
        private val did: String,
        private val isServerOff: Int,
        private val camera: DeviceInfoBean
    ) : (ConnectBean) -> Unit {
        override fun invoke(conn: ConnectBean) {
            // connect is set to the current time in milliseconds only when the device is online
            // and none of the wrong-password, already-bound, too-many-users or status-code flags
            // is set. Otherwise it is 0.
            conn.connect =
                if (conn.online && !conn.wrongPwd && !conn.hasBind && !conn.tooMany && !conn.sCodeError) System.currentTimeMillis() else 0
            // A null token keeps the token the camera already has.
            if (conn.token != null) camera.token = conn.token
            AppLog.log("checkDevice",
                "连接完成:" + did + " 在线：" + conn.online + " 鉴权：" + conn.connect + " 密码:" + conn.wrongPwd
                        + " 绑卡:" + conn.hasBind + " 人数满:" + conn.tooMany + " 错误码:" + conn.sCodeError)

            // 离线鉴权少于2次且设备不在线时只记录日志，不更新状态
            if (isServerOff < 2 && !conn.online) {
                AppLog.log("checkDevice",
                    "设备" + did + "不在线-离线 鉴权" + isServerOff + " 次")
                // With isServerOff at 0 or 1 and an offline result, the state is left unchanged.
                // From 2 on, offline results also reach CameraManager.
                return
            }
            CameraManager.setCameraState(conn)
        }
    }
