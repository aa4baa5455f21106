/*
 * Routes detection-region config and schedule requests for one device id through the view model
 * and hands each result back to a caller callback. Every request method first stores its callback
 * in a field and then calls the view model. The observers that appObserver registers on four
 * view-model states invoke whatever callback is stored when a state arrives. A new request of one
 * kind replaces the earlier callback of that kind.
 */
package com.velleno.cmd902lib.helper.alarm.polygon

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.polygon.PolygonConfig
import com.velleno.cmd902lib.data.xml.polygon.PolygonDetectPlan
import com.velleno.cmd902lib.helper.cap.CapHelper

class PolygonHelper(activity: AppCompatActivity, did: String): CapHelper<PolygonHelperModel>(activity, did) {

    /**
     * The two get callbacks are nullable, so results arriving before any get request are dropped.
     * The save callbacks default to no-op lambdas instead.
     */
    private var polygonConfigCallback: ((Int, PolygonConfig)->Unit)? = null
    private var polygonScheduleCallback: ((Int, PolygonDetectPlan)->Unit)? = null
    private var savePolygonConfigCallback: (Int)->Unit = {}
    private var scheduleCallback: (Int)->Unit = {}

    override fun providerVMClass(): Class<PolygonHelperModel> = PolygonHelperModel::class.java

    override fun appObserver() {
        super.appObserver()
        // The context is cast to LifecycleOwner for each observer.
        viewModel.polygonConfigState.observe(context as LifecycleOwner){
            polygonConfigCallback?.invoke(it.result, it.data)
        }

        viewModel.polygonScheduleState.observe(context as LifecycleOwner){
            polygonScheduleCallback?.invoke(it.result, it.data)
        }

        viewModel.savePolygonConfigState.observe(context as LifecycleOwner){
            savePolygonConfigCallback.invoke(it)
        }
        viewModel.savePolygonScheduleState.observe(context as LifecycleOwner){
            scheduleCallback.invoke(it)
        }
    }

    /**
     * 获取布防区域配置
     */
    fun getPolygonConfig(callback:(Int, PolygonConfig)->Unit){
        // The callback is stored before the request, so the observer can reach it once the state
        // updates.
        polygonConfigCallback = callback
        viewModel.getPolygonConfig(did)
    }

    /**
     * 保存布防区域
     */
    fun saveConfig(polygonConfig: PolygonConfig, callback: (Int) -> Unit) {
        savePolygonConfigCallback = callback
        viewModel.savePolygonConfig(did, polygonConfig)
    }

    /**
     * 获取布防计划
     */
    fun getPolygonSchedule(callback:(Int, PolygonDetectPlan)->Unit){
        polygonScheduleCallback = callback
        viewModel.getPolygonSchedule(did)
    }

    /**
     * 是否支持人形布防区域
     */
    fun isSupportPeoplePolygonRegion(callback: (Boolean) -> Unit) {
        getDeviceCap {
            // Support defaults to true when the capability or any level above it is null. Only an
            // explicit false turns it off: support null gives true, and support false gives false.
            var isSupport = true
            it?.functionList?.appUI?.peoplePolygonRegion?.let { cap ->
                isSupport = cap.support != false
            }
            callback.invoke(isSupport)
        }
    }

    /**
     * 设置布防计划
     */
    fun setPolygonSchedule(schedule: PolygonDetectPlan, callback: (Int) -> Unit) {
        scheduleCallback = callback
        viewModel.savePolygonSchedule(did, schedule)
    }

}
