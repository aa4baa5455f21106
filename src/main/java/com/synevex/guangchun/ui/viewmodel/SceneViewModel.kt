/*
 * Saves, reads and deletes device presets in the Room scene table, and saves monitor snapshots to
 * disk. Each method launches in viewModelScope, so its work stops when the ViewModel is cleared.
 * The work runs on the IO dispatcher, and the outcome reaches observers later through postValue on
 * a LiveData field. Presets are keyed by device id, the fixed value 1 and a preset number.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welteren.gcd10000.core.device.custom.Monitor
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.room.scene.SceneBean
import com.synevex.guangchun.ui.views.monitor.MonitorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 场景viewModel,负责处理场景数据
 */
class SceneViewModel : BaseAppViewModel() {


    /*
    保存预置点数据
     */
    val savePresetDataState: MutableLiveData<SceneBean> by lazy { MutableLiveData() }

    /*
    截图至本地
     */
    val imageData: MutableLiveData<String> by lazy { MutableLiveData() }

    /*
    获取数据库预置点数据
     */
    val posDbNullData: MutableLiveData<List<SceneBean?>> by lazy { MutableLiveData() }

    /**
     * Posts true only when deletePresetList reports a positive count.
     */
    val delDbData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * 保存预置点至本地数据库
     * @param context Context
     * @param did String   设备id
     * @param number Int   预置点编号
     * @param imageData String   预置点图片
     */
    fun savePresetToDb(context: Context, did: String, number: Int, imageData: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val sceneDao = GuangChunDatabase.getDatabaseInstance(context).sceneDao
                // A preset already stored for this key is updated in place, so saving the same
                // number twice keeps a single row.
                var presetData = sceneDao.queryPreset(did, 1, number)
                val count: Int
                if (presetData == null) {
                    presetData = SceneBean(did, 1, number, imageData)
                    // The Long insert result is narrowed to Int, so that it can be checked below
                    // in the same way as the update count.
                    count = GuangChunDatabase.getDatabaseInstance(context).sceneDao.insertPreset(presetData).toInt()
                } else {
                    presetData.apply {
                        pos = number
                        this.imageData = imageData
                    }
                    count = sceneDao.updatePreset(presetData)
                }

                // Observers receive null on failure and must handle it.
                if (count > 0) {
                    savePresetDataState.postValue(presetData)
                } else {
                    savePresetDataState.postValue(null)
                }
            }
        }
    }


    /**
     * 保存图片至本地
     */
    fun saveBitmap(context: Context, monitorView: MonitorView) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Converts the monitor's current YUV buffer at its current width and height, so
                // the image is whatever frame is held when the IO work runs.
                val bitmap = Monitor.convertBitmap(
                    monitorView.monitor.m_yuvDatas,
                    monitorView.monitor.m_width,
                    monitorView.monitor.m_height
                )
                // With no root directory, null is posted and the block returns before any file is
                // written.
                val root = FileManager.getPtzRoot(context) ?: run {
                    imageData.postValue(null)
                    return@withContext
                }
                // The image is stored under the root and the monitor's did, and the returned path
                // is posted.
                val path = FileManager.saveImage(root, monitorView.monitor.did, bitmap)
                imageData.postValue(path)
            }
        }
    }

    /**
     * 获取数据库预置点数据
     * @param context Context
     * @param did String
     */
    fun getPosData(context: Context, did: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val temp = GuangChunDatabase.getDatabaseInstance(context).sceneDao

                // Holds one entry for each preset number 0 to 5, and the entry is null where no
                // preset is stored.
                val list: MutableList<SceneBean?> = mutableListOf()
                (0..5).forEachIndexed { position, _ ->
                    temp.queryPreset(did, 1, position).also {
                        // Position always equals the current list size, so this appends and each
                        // index matches its preset number.
                        list.add(position, it)
                    }
                }


                posDbNullData.postValue(list)
            }
        }
    }


    /**
     * 删除预置点
     * @param ctx Context
     * @param did String
     */
    fun delPreset(ctx: Context, did: String,list:List<Int>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val del=GuangChunDatabase.getDatabaseInstance(ctx).sceneDao.deletePresetList(did,list)
                // A count of zero, such as for an empty id list, posts false.
                delDbData.postValue(del > 0)
            }
        }
    }
}
