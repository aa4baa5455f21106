/*
 * Decides whether a device can zoom and drives zoom in and out through inherited PTZ actions.
 */
package com.velleno.cmd902lib.helper.ptz

import androidx.appcompat.app.AppCompatActivity

class PtzZoomHelper(activity: AppCompatActivity, did: String) : PtzHelper(activity, did) {

    fun isSupportZoom(callback: (Boolean) -> Unit) {
        // Shaking-head devices answer false without querying capabilities; otherwise only a zoom
        // support of exactly true counts.
        isShakingHead {
            if (it) {
                callback(false)
            } else {
                getDevicePtzCap { cap ->
                    callback(cap?.zoom?.support == true)
                }
            }
        }
    }

    fun zoomPlusStart(){
        startAction("zoomin"){}
    }

    fun zoomPlusStop(){
        stopAction()
    }

    fun zoomReduceStart(){
        startAction("zoomout"){}
    }

    fun zoomReduceStop(){
        stopAction()
    }
}
