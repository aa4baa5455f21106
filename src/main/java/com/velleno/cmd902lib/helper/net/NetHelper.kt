/*
 * Wraps network queries for one device id in a view model. Each request method stores its callback
 * in a field and then asks the view model to fetch. The LiveData observers set up in appObserver
 * pass each result to whatever callback is stored in that field at that moment. Since a field
 * holds only one callback, a second request of the same kind replaces the earlier listener.
 * Capability checks skip the view model and answer from getDeviceCap.
 */
package com.velleno.cmd902lib.helper.net

import androidx.appcompat.app.AppCompatActivity
import com.welteren.gcd10000.core.entity.NetworkVO
import com.velleno.cmd902lib.data.DoubleStringBean
import com.velleno.cmd902lib.data.WifiBean
import com.velleno.cmd902lib.data.xml._4GCardCfg
import com.velleno.cmd902lib.data.xml._4GCardInfo
import com.velleno.cmd902lib.data.xml.ipaddress.IPAddress
import com.velleno.cmd902lib.data.xml.wifi.WIFIAccessPointList
import com.velleno.cmd902lib.helper.cap.CapHelper

class NetHelper constructor(context: AppCompatActivity, did: String) :
    CapHelper<NetHelperModel>(context, did) {
    /**
     * These four callbacks are nullable and are called with ?.invoke, so a result with no pending
     * request is dropped.
     */
    private var netConfigCallback: ((Int, NetworkVO?) -> Unit)? = null
    private var signal4gInfoNewCallback: ((Int?, _4GCardInfo?) -> Unit)? = null
    private var signal4gInfoOldCallback: ((Int?, _4GCardCfg?) -> Unit)? = null
    private var wiredInfoCallback: ((Int?, IPAddress?) -> Unit)? = null

    /**
     * These callbacks default to no-ops, so the observers can call them directly even before any
     * request has set them.
     */
    private var netTypeCallback: ((String?) -> Unit) = {}
    private var netTypeModeCallback: ((DoubleStringBean?) -> Unit) = {}
    private var support4gCallback:((Boolean)->Unit) = {}
    private var signal4gStrengthCallback:((Int)->Unit) = {}
    private var saveWiredCallback:((Int)->Unit) = {}
    private var wifiCallback:((WifiBean?)->Unit) = {}
    private var wifiListCallback:((WIFIAccessPointList?)->Unit) = {}
    private var setWifiCallback:((Int)->Unit) = {}

    override fun providerVMClass(): Class<NetHelperModel> = NetHelperModel::class.java

    override fun appObserver() {
        super.appObserver()
        viewModel.netCardState.observe(context) {
            // The match is exact against the listed spellings, so a null var1 or any other value
            // such as "LTE" reports no 4G support.
            if (it.data?.var1 in arrayOf("3G", "4G", "5G", "3g", "4g", "5g")) {
                support4gCallback.invoke(true)
            } else {
                support4gCallback.invoke(false)
            }
            // One getNetCardInfo result feeds three callbacks: support, type and mode. A call to
            // getNetType therefore also fires any earlier isSupport4G or getNetTypeMode callback
            // that is still stored.
            netTypeCallback.invoke(it?.data?.var1)
            netTypeModeCallback.invoke(it?.data)
        }

        viewModel.signal4gInfoState.observe(context) {
            // This path sends the raw strength, or -1 when data is missing, not the 0..4 level
            // that the old-device path produces below.
            signal4gStrengthCallback.invoke(it?.data?._4GSignalStrength?: -1)
            signal4gInfoNewCallback?.invoke(it.result,it.data)
        }

        viewModel.signal4gCfgState.observe(context) {
            val v = it?.data?.signalVal?: -1
            // signal value (0..100) mapped to a level 0..4, -1 when unknown
            val index = when (v) {
                in 1..20 -> 0
                in 21..40 -> 1
                in 41..60 -> 2
                in 61..80 -> 3
                else -> {
                    // A missing value becomes -1 via the elvis, and it stays -1 here, as does 0 or
                    // anything negative. For example, 55 falls in 41..60 and gives 2, and 95 gives
                    // 4.
                    if (v >= 81) 4 else -1
                }
            }
            signal4gStrengthCallback(index)
            signal4gInfoOldCallback?.invoke(it.result,it.data)
        }

        viewModel.netConfigState.observe(context) {
            netConfigCallback?.invoke(it.result,it.data)
        }

        viewModel.wifiInfoState.observe(context){
            wifiCallback.invoke(it)
        }

        viewModel.ipInfoState.observe(context) {
            wiredInfoCallback?.invoke(it.result,it.data)
        }
        viewModel.saveIpAddressState.observe(context) {
            saveWiredCallback.invoke(it)
        }

        viewModel.wifiListState.observe(context){
            wifiListCallback.invoke(it?.data)
        }

        viewModel.setWifiState.observe(context) {
            setWifiCallback.invoke(it)
        }
    }

    override fun getAction(): Array<String> {
        // Adds this helper's actions to the ones registered by the base class.
        return super.getAction() + NetHelperModel.action
    }

    fun getNetType(callback: ((String?) -> Unit)) {
        netTypeCallback = callback
        viewModel.getNetCardInfo(did)
    }

    fun getNetTypeMode(callback: ((DoubleStringBean?) -> Unit)= {}) {
        netTypeModeCallback = callback
        viewModel.getNetCardInfo(did)
    }

    /**
     * 设备能力，是否支持4G
     */
    fun isSupport4G(callback: ((Boolean) -> Unit)){
        support4gCallback = callback
        viewModel.getNetCardInfo(did)
    }

    /**
     * 设备能力，是否支持4G相关配置
     */
    fun isSupport4gConfig(callback: ((Boolean) -> Unit)) {
        getDeviceCap {
            // uiVersion 1 is also the test getSignal4gStrength uses to pick the new-device query.
            callback.invoke(it?.functionList?._4GConfig?.uiVersion == 1)
        }
    }

    /**
     * 获取4G信息 新设备
     */
    fun getSignal4gInfo(callback: ((Int?, _4GCardInfo?) -> Unit)) {
        signal4gInfoNewCallback = callback
        viewModel.getSignal4gInfo(did)
    }

    /**
     * 获取4G信息 老设备
     */
    fun getSignal4gCfg(callback: ((Int?, _4GCardCfg?) -> Unit)) {
        signal4gInfoOldCallback = callback
        viewModel.getSignal4gCfg(did)
    }

    /**
     * 获取4G信号强度
     */
    fun getSignal4gStrength(callback: ((Int) -> Unit)) {
        // The callback is stored before the capability check, so whichever of the two 4G observers
        // answers will reach it.
        signal4gStrengthCallback = callback
        getDeviceCap {
            val isNewDevice = it?.functionList?._4GConfig?.uiVersion == 1
            if (isNewDevice) {
                viewModel.getSignal4gInfo(did)
            } else {
                viewModel.getSignal4gCfg(did)
            }
        }
    }

    /**
     * 获取设备无线或有线网络信息
     */
    fun getNetConfig(mode:String, callback: ((Int, NetworkVO?) -> Unit)) {
        netConfigCallback = callback
        viewModel.getNetConfig(did,mode)
    }

    /**
     * 设备能力 是否支持WIFI
     */
    fun isSupportWifi(callback: ((Boolean) -> Unit)) {
        getDeviceCap {
            // Only an explicit false counts as unsupported; a null capability or null wifi flag
            // yields true.
            callback(!(it?.functionList?.wifi == false))
        }
    }

    fun isSupportNetSet(callback: ((Boolean) -> Unit)) {
        getDeviceCap {
            // When wifi is explicitly false, the result depends on wiredNetwork not being false;
            // otherwise it is true. For example, wifi=false with wiredNetwork=null gives true.
            callback(if (it?.functionList?.wifi == false) it.functionList?.wiredNetwork != false else true)
        }
    }

    /**
     * 是否支持 有线网络IP设置
     */
    fun isSupportWiredSet(callback: ((Boolean) -> Unit)) {
        getDeviceCap {
            callback(!(it?.functionList?.wiredNetwork == false))
        }
    }

    /**
     * 获取设备有线网络信息
     */
    fun getWiredInfo(callback: ((Int?, IPAddress?) -> Unit)) {
        // This is two steps: it first checks that a wired config exists, and only then stores the
        // callback and fetches the IP. Going through getNetConfig replaces any pending
        // netConfigCallback.
        getNetConfig("wire") { r,data ->
            if (data != null) {
                wiredInfoCallback = callback
                viewModel.getIpAddress(did)
            } else {
                // With no wired config, the result code goes straight back with null data and no
                // IP request is made.
                callback.invoke(r, null)
            }
        }
    }
    /**
     * 保存有线网络信息
     */
    fun saveWiredInfo(ip: IPAddress,callback: ((Int) -> Unit)) {
        saveWiredCallback = callback
        viewModel.saveWiredInfo(did,ip)
    }

    fun getWifiInfo(mac: String,callback: ((WifiBean?) -> Unit)) {
        wifiCallback = callback
        viewModel.getWifiInfo(did, mac)
    }

    /**
     * 获取设备能力，是否支持5G
     */
    fun isSupport5gNet(callback: ((Boolean) -> Unit)) {
        getDeviceCap {
            // Only an explicit true for dualBand counts, so missing capability data reports no 5G.
            callback.invoke(it?.functionList?.wifiCap?.dualBand == true)
        }
    }


    fun getWifiList(callback: ((WIFIAccessPointList?) -> Unit)){
        wifiListCallback = callback
        viewModel.getWifiList(did)
    }

    fun setWifi(mac:String,ssid:String,pwd:String,random:String,callback: ((Int) -> Unit)){
        setWifiCallback = callback
        // The view model takes random before pwd, so the argument order here differs from this
        // method's parameter order.
        viewModel.setWifi(did,mac,ssid,random,pwd)
    }
}
