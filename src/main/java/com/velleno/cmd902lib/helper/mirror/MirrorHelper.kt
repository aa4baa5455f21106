/*
 * Reads and sets a device's mirror mode and works out whether the device supports it. Each request
 * first stores its callback in a field and then calls the view model. The observers set up in
 * appObserver invoke whatever callback is stored when the matching LiveData changes. A second
 * request made before the first is answered therefore replaces the earlier callback.
 */
package com.velleno.cmd902lib.helper.mirror

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.helper.cap.CapHelper

class MirrorHelper(context: AppCompatActivity, did: String) : CapHelper<MirrorHelperModel>(context, did) {
    private var changeMirrorCallback: (code: Int) -> Unit = {}
    private var getMirrorCallback: (mirror: String?) -> Unit = {}

    /**
     * Adds the two mirror-mode reply actions to the ones the base class already listens for.
     */
    override fun getAction(): Array<String> {
        return super.getAction() + arrayOf(
            "com.welteren.gcd10000.RET_GET_MIRROR_MODE",
            "com.welteren.gcd10000.RET_SET_MIRROR_MODE"
        )
    }

    override fun appObserver() {
        super.appObserver()
        viewModel.mirrorState.observe(context as LifecycleOwner) {
            getMirrorCallback.invoke(it?.data)
        }
        viewModel.setMirrorState.observe(context as LifecycleOwner) {
            changeMirrorCallback.invoke(it)
        }
    }

    fun setMirror(mirror: String, callback: (code: Int) -> Unit) {
        changeMirrorCallback = callback
        viewModel.setMirror(did, mirror)
    }

    fun getMirror(callback: (mirror: String?) -> Unit) {
        getMirrorCallback = callback
        viewModel.getMirror(did)
    }

    /**
     * 摇头机，或设备功能列表的 AppUI 中带翻转开关时，支持镜像
     */
    fun isSupportMirror(callback: (Boolean) -> Unit) {
        getDeviceCap {
            var support = false
            // A shaking-head device is supported outright; the flip switch is checked only when
            // that is false, and null capabilities give false.
            support = it?.functionList?.shakingHead == true
            if (!support) {
                support = it?.functionList?.appUI?.flipSwitch == true
            }
            callback(support)
        }
    }

    override fun providerVMClass(): Class<MirrorHelperModel> {
        return MirrorHelperModel::class.java
    }
}
