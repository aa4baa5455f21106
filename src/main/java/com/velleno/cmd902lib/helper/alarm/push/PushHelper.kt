/*
 * Reads and saves a device's push-event interval, and lists the push event codes the device's
 * capabilities report as supported, for the device id passed in as did. getPushInterval and
 * saveInterval each store the caller's callback and then ask PushHelperModel to do the work. The
 * observers set up in appObserver forward each result to whichever callback is stored at that
 * moment. Only one callback of each kind is kept, so a second request made before the first result
 * arrives replaces the first callback. getPushList goes through getDeviceCap instead and turns
 * each supported capability flag into a code string.
 */
package com.velleno.cmd902lib.helper.alarm.push

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.alarm.PushEventInterval
import com.velleno.cmd902lib.helper.cap.CapHelper

class PushHelper(ctx: AppCompatActivity, did: String) : CapHelper<PushHelperModel>(ctx, did) {

    /**
     * The first five entries are exactly the values getIntervalMinute can return;
     * getIntervalMinute never returns the last entry.
     */
    val intervalArr = arrayOf(2,4,10,20,30,-1)

    // Maps an interval in seconds to the nearest lower option in minutes
    fun getIntervalMinute(interval: Int): Int {
        // Integer division drops the seconds, so 599 s becomes 9 minutes and maps to 4. Anything
        // under 4 minutes maps to 2, including 0 or negative input, so 60 s gives 2 rather than a
        // lower value. Anything from 30 minutes up maps to 30, so 3600 s gives 30.
        val minute = interval / 60
        return when {
            minute < 4 -> 2
            minute in 4 until 10 -> 4
            minute in 10 until 20 -> 10
            minute in 20 until 30 -> 20
            else -> 30
        }
    }

    /**
     * Supplies the view model type to CapHelper, which gives PushHelperModel as the type of
     * viewModel.
     */
    override fun providerVMClass(): Class<PushHelperModel> {
        return PushHelperModel::class.java
    }

    /**
     * Null until getPushInterval first runs, so interval results that arrive earlier are dropped
     * silently by the safe call.
     */
    private var pushIntervalCallback: ((result: Int?, data: PushEventInterval?) -> Unit)? = null

    override fun appObserver() {
        super.appObserver()
        // The cast throws if context is not a LifecycleOwner. Tying the observers to that owner
        // means LiveData stops delivering to them once its lifecycle is destroyed.
        val owner = context as LifecycleOwner
        // Passes the result code and the PushEventInterval data through unchanged. Either one may
        // be null.
        viewModel.pushEventIntervalState.observe(owner, { result ->
            pushIntervalCallback?.invoke(result.result, result.data)
        })
        // Goes to the current saveCallback. Before any saveInterval call, that is the no-op
        // default.
        viewModel.savePushEventIntervalState.observe(owner, { result ->
            saveCallback(result)
        })
    }

    fun getPushInterval(callback: (result: Int?, data: PushEventInterval?) -> Unit) {
        // The callback is stored before the request, so the observer already has the callback when
        // the model's state changes.
        pushIntervalCallback = callback
        viewModel.getPushEventInterval(did)
    }

    /**
     * Starting with a no-op lambda lets the observer call it without a null check.
     */
    private var saveCallback: (result: Int) -> Unit = {}

    fun saveInterval(mInterval: PushEventInterval, callback: (result: Int) -> Unit) {
        saveCallback = callback
        viewModel.savePushEventInterval(did, mInterval)
    }


    /**
     * The list is filled and delivered inside the getDeviceCap lambda, so callback runs only when
     * getDeviceCap calls back. If the capability or its push section is null, every check fails
     * and an empty list is delivered. Codes appear in the order of the checks below, not in
     * numeric order. For example, a device that supports motion and offline gets ["0", "100"].
     */
    fun getPushList(callback: (List<String>)->Unit) {
        val list = ArrayList<String>()
        getDeviceCap {
            if (it?.functionList?.push?.offline?.support == true){
                list.add("0")
            }
            if (it?.functionList?.push?.online?.support == true){
                list.add("1")
            }
            if (it?.functionList?.push?.diskError?.support == true){
                list.add("2")
            }
            if (it?.functionList?.push?.diskFull?.support == true){
                list.add("3")
            }
            if (it?.functionList?.push?.illeagalAccess?.support == true){
                list.add("4")
            }
            if (it?.functionList?.push?.restore?.support == true){
                list.add("5")
            }
            if (it?.functionList?.push?.encodeError?.support == true){
                list.add("6")
            }
            if (it?.functionList?.push?.ipConflict?.support == true){
                list.add("7")
            }

            if (it?.functionList?.push?.motion?.support == true){
                list.add("100")
            }
            if (it?.functionList?.push?.videoLost?.support == true){
                list.add("101")
            }
            if (it?.functionList?.push?.aiLineCross?.support == true){
                list.add("102")
            }
            if (it?.functionList?.push?.videoException?.support == true){
                list.add("103")
            }
            if (it?.functionList?.push?.alarmIn?.support == true){
                list.add("104")
            }
            if (it?.functionList?.push?.systemMessage?.support == true){
                list.add("500")
            }

            if (it?.functionList?.push?.faceDetect?.support == true){
                list.add("200")
            }
            if (it?.functionList?.push?.traversePlane?.support == true){
                list.add("201")
            }

            if (it?.functionList?.push?.electronicFence?.support == true){
                list.add("202")
            }

            if (it?.functionList?.push?.aiPIR?.support == true){
                list.add("203")
            }

            if (it?.functionList?.push?.humanShape?.support == true){
                list.add("204")
            }
            if (it?.functionList?.push?.exceptionTemperature?.support == true){
                list.add("205")
            }

            if (it?.functionList?.push?.blackList?.support == true){
                list.add("206")
            }
            if (it?.functionList?.push?.traverseLine?.support == true){
                list.add("207")
            }

            if (it?.functionList?.push?.carDetect?.support == true){
                list.add("600")
            }

            if (it?.functionList?.push?.fireDetect?.support == true){
                list.add("601")
            }

            if (it?.functionList?.push?.offDutyDetect?.support == true){
                list.add("602")
            }
            if (it?.functionList?.push?.lowVoltage?.support == true){
                list.add("700")
            }
            if (it?.functionList?.push?.gasDetection?.support == true){
                list.add("701")
            }
            if (it?.functionList?.push?.key2Call?.support == true){
                list.add("702")
            }
            if (it?.functionList?.push?.wakeUp?.support == true){
                list.add("703")
            }
            if (it?.functionList?.push?.passengerFlowUpperLimit?.support == true){
                list.add("704")
            }
            if (it?.functionList?.push?.passengerFlowBackToNormal?.support == true){
                list.add("705")
            }
            if (it?.functionList?.push?.videoShelter?.support == true){
                list.add("706")
            }
            if (it?.functionList?.push?.cryDetect?.support == true){
                list.add("707")
            }
            if (it?.functionList?.push?.passengerFlowStatistics?.support == true){
                list.add("708")
            }
            // Code 709 depends on the offDutyCount flag of offDutyDetect, not on its support flag.
            if (it?.functionList?.push?.offDutyDetect?.offDutyCount == true){
                list.add("709")
            }
            if (it?.functionList?.push?.detectRegion?.support == true){
                list.add("710")
            }
            if (it?.functionList?.push?.objectTrack?.support == true){
                list.add("711")
            }
            // Codes 211 and 212 are checked only when lowerPower support is true. Both can be
            // added together.
            if (it?.functionList?.push?.lowerPower?.support == true){
                if (it?.functionList?.push?.lowerPower?.than10 == true){
                    list.add("211")
                }
                if (it?.functionList?.push?.lowerPower?.than20 == true){
                    list.add("212")
                }
            }
            if (it?.functionList?.push?.fallDetect?.support == true){
                list.add("10101")
            }
            if (it?.functionList?.push?.petDetect?.support == true){
                list.add("10102")
            }
            if (it?.functionList?.push?.faceCapture?.support == true){
                list.add("714")
            }
            if (it?.functionList?.push?.lpr?.support == true){
                list.add("10103")
            }

            // fireDetect is checked a second time here, so a device that supports it gets both
            // "601" and "10117".
            if (it?.functionList?.push?.fireDetect?.support == true){
                list.add("10117")
            }
            // Called once per getDeviceCap callback with the full list.
            callback(list)
        }

        //通用通知 0 设备离线 1 设备上线 2 硬盘故障 3 硬盘满 4 非法访问 5 恢复默认参数 6 编码异常 7 IP冲突
        //视频报警 100 移动侦测 101 视频丢失 102 越界侦测 103 视频异常 104 报警输入 500 系统消息
        //人工智能 200 人脸检测 201 越界侦测 202 电子围栏 203 人形侦测 204 wifi人形侦测
        //警戒线 211 低于10% 212 低于20%
        //跌倒报警 10101
        //宠物侦测 10102
        //特征抓拍报警 714
        //过热过冷 205
        //人脸识别 206
        //车辆检测 600
        //火焰检测 601
        //离岗报警 602
        //低压 700
        //瓦斯检测(甲烷) 701
        //求助报警 702
        //灵动看护(唤醒) 703
        //客流量过大 704
        //客流量恢复正常 705
        //屏蔽 706
        //哭声侦测 707
        //客流量统计 708
        //离岗人数 709
        //绊线 710
        //移动跟踪 711
        //车牌识别 10103
        //消防检测 10117

    }
}
