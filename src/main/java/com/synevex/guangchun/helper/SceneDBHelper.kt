/*
 * Turns SceneViewModel's LiveData results into per-request callbacks for one did. init must run
 * before any request so results reach the callbacks, and release detaches them. Each request
 * method stores its callback in one slot, then asks the view model to do the work.
 */
package com.synevex.guangchun.helper

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.synevex.guangchun.room.scene.SceneBean
import com.synevex.guangchun.ui.viewmodel.SceneViewModel
import com.synevex.guangchun.ui.views.monitor.MonitorView

/**
 * 预置点本地数据(截图、数据库),回调式包装 SceneViewModel
 */
class SceneDBHelper(val activity: AppCompatActivity, val did: String) {
    private val viewModel by lazy { ViewModelProvider(activity)[SceneViewModel::class.java] }
    /**
     * There is one slot per result type. A second request made before the first answers replaces
     * the callback, so both results reach the newer one. The default empty lambdas ignore results.
     */
    private var posCallback: (List<SceneBean?>) -> Unit = {}
    private var imageCallback: (String?) -> Unit = {}
    private var saveCallback: (SceneBean?) -> Unit = {}
    private var delCallback: (Boolean) -> Unit = {}

    fun init() {
        viewModel.posDbNullData.observe(activity) { posCallback(it) }
        viewModel.imageData.observe(activity) { imageCallback(it) }
        viewModel.savePresetDataState.observe(activity) { saveCallback(it) }
        viewModel.delDbData.observe(activity) { delCallback(it) }
    }

    /**
     * removeObservers(activity) drops every observer that activity owns on these four LiveData,
     * not only the ones init added.
     */
    fun release() {
        viewModel.posDbNullData.removeObservers(activity)
        viewModel.imageData.removeObservers(activity)
        viewModel.savePresetDataState.removeObservers(activity)
        viewModel.delDbData.removeObservers(activity)
    }

    fun getPosData(callback: (List<SceneBean?>) -> Unit) {
        posCallback = callback
        viewModel.getPosData(activity, did)
    }

    fun saveBitmap(monitorView: MonitorView, callback: (String?) -> Unit) {
        imageCallback = callback
        viewModel.saveBitmap(activity, monitorView)
    }

    fun savePos(imageData: String, pos: Int, callback: (SceneBean?) -> Unit) {
        saveCallback = callback
        viewModel.savePresetToDb(activity, did, pos, imageData)
    }

    /**
     * Only each entry's pos is passed on; an empty list passes on an empty list.
     */
    fun delPreset(list: List<SceneBean>, callback: (Boolean) -> Unit) {
        delCallback = callback
        viewModel.delPreset(activity, did, list.map { it.pos })
    }
}
