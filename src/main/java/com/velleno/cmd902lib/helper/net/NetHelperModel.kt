/*
 * A ViewModel that queries and configures a device's network interfaces, wired, Wi-Fi and 4G, by
 * device id and publishes each result in its own LiveData. Each get or set method hands a command
 * lambda, and for reads a parse lambda, to execXmlTask, execBeanTask or execStateTask from
 * CapHelperModel. XML reads address resource paths where interfaces 1, 2 and 3 hold IP address,
 * Wi-Fi access point and 4G data. Callers observe the matching LiveData and then call the method.
 */
package com.velleno.cmd902lib.helper.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welteren.gcd10000.core.entity.NetworkVO
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.net.Cmd4GCardInfo
import com.velleno.cmd902lib.cmd.cmd_902.net.CmdNetWork
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdDeviceNet
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.DoubleStringBean
import com.velleno.cmd902lib.data.WifiBean
import com.velleno.cmd902lib.data.xml._4GCardCfg
import com.velleno.cmd902lib.data.xml._4GCardInfo
import com.velleno.cmd902lib.data.xml.ipaddress.IPAddress
import com.velleno.cmd902lib.data.xml.wifi.WIFIAccessPointList
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import kotlinx.coroutines.launch

class NetHelperModel: CapHelperModel() {
    companion object {
        /**
         * Ten broadcast action strings, held in the companion so every instance shares one array.
         */
        val action = arrayOf("com.welteren.gcd10000.GET_DEVICES_STATE",
            "com.welteren.gcd10000.RET_AUTH",
            "com.welteren.gcd10000.RET_AUTHV2",
            "com.welteren.gcd10000.RET_DEVICEINFO",
            "com.welteren.gcd10000.RET_SET_WIFI_INFO",
            "com.welteren.gcd10000.RET_SET_WIFI_INFO_V2",
            "com.welteren.gcd10000.GET_SET_CONFIG_BY_HTTP",


            "com.welteren.gcd10000.RET_GET_NETWORK_INFO", //网卡信息
            "com.welteren.gcd10000.RET_GET_NETCFG",//获取网卡配置
            "com.welteren.gcd10000.RET_GET_WIFI_INFO" //WiFi信息
        )
    }

    /**
     * Lazy, so each LiveData is only created when it is first observed or posted to; the same
     * applies to every state field below.
     */
    val signal4gInfoState by lazy {
        MutableLiveData<BaseDidResult<_4GCardInfo>>()
    }

    fun getSignal4gInfo(did: String) {
        execXmlTask(did, signal4gInfoState, {
            Cmd4GCardInfo(mCmdManager).cmd902Get(did, "/Network/Interfaces/3/4GCardInfo", mCmdHandler)
        }, {
            XmlDataParse.parseXml(it, _4GCardInfo::class.java)
        })
    }

    val signal4gCfgState by lazy {
        MutableLiveData<BaseDidResult<_4GCardCfg>>()
    }

    fun getSignal4gCfg(did: String) {
        execXmlTask(did, signal4gCfgState, {
            Cmd4GCardInfo(mCmdManager).cmd902Get(did, "/Network/Interfaces/3/4GCardCfg", mCmdHandler)
        }, {
            XmlDataParse.parseXml(it, _4GCardCfg::class.java)
        })
    }

    /**
     * One CmdDeviceNet built on first use and reused by getNetCardInfo and getNetConfig, while
     * getWifiInfo and setWifi construct a fresh one per call.
     */
    private val cmd by lazy {
        CmdDeviceNet(mCmdManager, mCmdHandler)
    }

    //获取网卡信息，结果以"---"分隔为两段
    val netCardState by lazy {
        MutableLiveData<BaseDidResult<DoubleStringBean>>()
    }

    fun getNetCardInfo(did: String) {
        // viewModelScope ties the launched work to this ViewModel, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            execXmlTask(did, netCardState, {
                cmd.getNetcardInfo(did)
            }, {
                // The raw reply must contain "---" so that list[1] exists; for "a---b---c" only
                // "a" and "b" are kept.
                it.split("---").let { list ->
                    DoubleStringBean(list[0], list[1])
                }
            })
        }
    }

    //获取网卡配置，优先返回类型与mode一致的网卡，否则返回第一个
    val netConfigState by lazy {
        MutableLiveData<BaseDidResult<NetworkVO>>()
    }

    /**
     * For example, with mode "wifi" and list types [eth, wifi], the wifi entry is posted; with no
     * type match, the eth entry at index 0 is posted; for a null or empty list, null data is
     * posted with the code.
     */
    fun getNetConfig(did: String, mode: String) {
        viewModelScope.launch {
            execBeanTask({
                cmd.getNetConfig(did)
            }, { list, code ->
                if (!list.isNullOrEmpty()) {
                    CmdLog.log("netConfig", "getNetConfig: ${list.map { it.type }}")
                    list.forEach {
                        CmdLog.log("netConfig", "${it.type} ${it.mac}")
                        if (mode == it.type) {
                            netConfigState.postValue(BaseDidResult(code, it, did))
                            // Leaving the lambda here keeps the fallback post of list[0] from
                            // running as a second post.
                            return@execBeanTask
                        }
                    }
                    netConfigState.postValue(BaseDidResult(code, list[0], did))
                } else {
                    netConfigState.postValue(BaseDidResult(code, null, did))
                }
            })
        }
    }

    /**
     * Unlike the other read states, this holds the bare WifiBean with no code or device id, since
     * the callback drops the code.
     */
    val wifiInfoState by lazy {
        MutableLiveData<WifiBean>()
    }

    fun getWifiInfo(did: String, mac: String) {
        viewModelScope.launch {
            execBeanTask({
                CmdDeviceNet(mCmdManager, mCmdHandler).getWifiInfo(did, mac)
            }, { bean,_ ->
                wifiInfoState.postValue(bean)
            })
        }
    }

    val ipInfoState by lazy {
        MutableLiveData<BaseDidResult<IPAddress>>()
    }

    fun getIpAddress(did: String) {
        execXmlTask(did, ipInfoState, {
            CmdNetWork(mCmdManager).cmd902Get(did, "/Network/Interfaces/1/IPAddress", mCmdHandler)
        }, {
            XmlDataParse.parseXml(it, IPAddress::class.java)
        })
    }

    val saveIpAddressState by lazy {
        MutableLiveData<Int>()
    }

    fun saveWiredInfo(did: String, ip: IPAddress) {
        viewModelScope.launch {
            execStateTask(saveIpAddressState, {
                CmdNetWork(mCmdManager).cmd902Put(did,
                    "/Network/Interfaces/1/IPAddress",
                    XmlDataParse.generateData(ip)!!,
                    mCmdHandler)
            })
        }
    }

    val wifiListState by lazy {
        MutableLiveData<BaseDidResult<WIFIAccessPointList>>()
    }

    fun getWifiList(did: String) {
        execXmlTask(did, wifiListState, {
            CmdNetWork(mCmdManager).cmd902Get(did,
                "/Network/Interfaces/2/WIFIAccessPointList",
                mCmdHandler)
        }, {
            XmlDataParse.parseXml(it, WIFIAccessPointList::class.java)
        })
    }

    val setWifiState by lazy {
        MutableLiveData<Int>()
    }

    /**
     * The five arguments go unchanged to setWifiInfo, and the Int outcome is posted to
     * setWifiState.
     */
    fun setWifi(did: String, mac: String, ssid: String, random: String, pwd: String) {
        viewModelScope.launch {
            execStateTask(setWifiState, {
                CmdDeviceNet(mCmdManager, mCmdHandler).setWifiInfo(did, mac, ssid, random, pwd)
            })
        }
    }

}
