/*
 * Fetches and changes a device's network settings for the device given by did, and publishes each
 * result as LiveData that a screen observes. Each get or set method builds one command on
 * mCmdManager and mCmdHandler, which come from CapHelperModel. It then passes the command to
 * execXmlTask, execBeanTask or execStateTask. XML replies become typed objects through
 * XmlDataParse, and the 4G, wired-IP and Wi-Fi-list requests name resource paths under
 * /Network/Interfaces. Each state field is created lazily on first access, so observers and the
 * methods that post share one instance per ViewModel.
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
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import kotlinx.coroutines.launch

class NetViewModel : CapHelperModel() {
    companion object {
        /**
         * Action strings that all share the com.welteren.gcd10000 prefix; they sit on the
         * companion, so callers can read them without a ViewModel instance.
         */
        val action = arrayOf(
            "com.welteren.gcd10000.GET_DEVICES_STATE",
            "com.welteren.gcd10000.RET_AUTH",
            "com.welteren.gcd10000.RET_AUTHV2",
            "com.welteren.gcd10000.RET_DEVICEINFO",
            "com.welteren.gcd10000.RET_SET_WIFI_INFO",
            "com.welteren.gcd10000.RET_SET_WIFI_INFO_V2",
            "com.welteren.gcd10000.GET_SET_CONFIG_BY_HTTP",
            "com.welteren.gcd10000.RET_GET_NETWORK_INFO",
            "com.welteren.gcd10000.RET_GET_NETCFG",
            "com.welteren.gcd10000.RET_GET_WIFI_INFO",
        )
    }

    val signal4gInfoState by lazy {
        MutableLiveData<BaseDidResult<_4GCardInfo>>()
    }

    fun getSignal4gInfo(did: String) {
        // The first lambda sends a GET for interface 3's 4GCardInfo resource, and the second turns
        // the XML reply into _4GCardInfo for signal4gInfoState.
        execXmlTask(did,signal4gInfoState,{
            Cmd4GCardInfo(mCmdManager).cmd902Get(did, "/Network/Interfaces/3/4GCardInfo", mCmdHandler)
        },
            { xmlMsg ->
                XmlDataParse.parseXml(xmlMsg, _4GCardInfo::class.java)
            })
    }

    val signal4gCfgState by lazy {
        MutableLiveData<BaseDidResult<_4GCardCfg>>()
    }

    fun getSignal4gCfg(did: String) {
        // Same flow as getSignal4gInfo, but it reads the 4GCardCfg resource of interface 3 and
        // parses it into _4GCardCfg.
        execXmlTask(did,signal4gCfgState,{
            Cmd4GCardInfo(mCmdManager).cmd902Get(did, "/Network/Interfaces/3/4GCardCfg", mCmdHandler)
        },
            { xmlMsg ->
                XmlDataParse.parseXml(xmlMsg, _4GCardCfg::class.java)
            })
    }


    /**
     * Created on first use and shared by getNetCardInfo and getNetConfig; getWifiInfo and setWifi
     * build their own CmdDeviceNet on each call.
     */
    private val cmd: CmdDeviceNet by lazy {
        CmdDeviceNet(mCmdManager, mCmdHandler)
    }


    val netCardState: MutableLiveData<BaseDidResult<DoubleStringBean>> by lazy {
        MutableLiveData()
    }

    fun getNetCardInfo(did: String) {
        viewModelScope.launch {
            // The reply holds two values joined by "---": "a---b" gives DoubleStringBean("a",
            // "b"), and in "a---b---c" the third part is dropped.
            execXmlTask(did, netCardState, { cmd.getNetcardInfo(did) }, { xmlMsg ->
                xmlMsg.split("---").let { split ->
                    DoubleStringBean(split[0], split[1])
                }
            })
        }
    }

    val netConfigState: MutableLiveData<BaseDidResult<NetworkVO?>> by lazy {
        MutableLiveData<BaseDidResult<NetworkVO?>>()
    }

    /**
     * Posts once for every entry that matches, so several "wire" entries each emit a value and
     * observers see only the last; in "wifi" mode only the "wireless" entry is posted.
     */
    fun getNetConfig(did: String, mode: String) {
        viewModelScope.launch {
            // The callback gets the parsed list and a delay value, and copies that delay into
            // every BaseDidResult it posts. A null or empty list still posts a result with null
            // data, so observers always get an answer carrying the did.
            execBeanTask(
                { cmd.getNetConfig(did) })
            { t: List<NetworkVO>?, delay: Int ->
                if (t?.isNotEmpty() == true) {
                    t.forEach {
                        // "wifi" mode selects the wireless entry; any other mode selects the
                        // wired entry.
                        if ("wifi" == mode && "wireless" == it.type) {
                            netConfigState.postValue(BaseDidResult(delay, it, did))
                        } else if ("wifi" != mode && "wire" == it.type) {
                            netConfigState.postValue(BaseDidResult(delay, it, did))
                        }
                    }
                } else {
                    netConfigState.postValue(BaseDidResult(delay, null, did))
                }
            }
        }
    }

    val wifiInfoState by lazy {
        MutableLiveData<WifiBean>()
    }

    /**
     * 查询wifi信息
     *
     * @param mac String
     */
    fun getWifiInfo(did: String, mac: String) {
        viewModelScope.launch {
            // The result is posted as it is, not wrapped in BaseDidResult, so observers of
            // wifiInfoState get neither the did nor the delay; the delay is discarded.
            execBeanTask(
                {
                    CmdDeviceNet(mCmdManager, mCmdHandler)
                        .getWifiInfo(did, mac)
                }) { result, _ ->
                wifiInfoState.postValue(result)
            }
        }
    }


    val ipInfoState by lazy {
        MutableLiveData<BaseDidResult<IPAddress>>()
    }

    fun getIpAddress(did: String) {
        // Interface 1 holds the wired IP settings, and this reads the same path that saveWiredInfo
        // writes.
        execXmlTask(did, ipInfoState, {
            CmdNetWork(mCmdManager).cmd902Get(did, "/Network/Interfaces/1/IPAddress", mCmdHandler)
        }) { xmlMsg ->
            XmlDataParse.parseXml(xmlMsg, IPAddress::class.java)
        }
    }

    val saveIpAddressState by lazy {
        MutableLiveData<Int>()
    }

    fun saveWiredInfo(did: String, ip: IPAddress) {
        viewModelScope.launch {
            execStateTask(saveIpAddressState) {
                val cmd = CmdNetWork(mCmdManager)
                // generateData turns ip into XML; if it returns null, the !! throws before
                // cmd902Put runs, so no PUT is sent.
                val xml = XmlDataParse.generateData(ip)
                cmd.cmd902Put(did, "/Network/Interfaces/1/IPAddress", xml!!, mCmdHandler)
            }
        }
    }

    val wifiListState by lazy {
        MutableLiveData<BaseDidResult<WIFIAccessPointList>>()
    }


    fun getWifiList(did: String) {
        // Interface 2 is queried for the list of visible Wi-Fi access points.
        execXmlTask(did, wifiListState, {
            CmdNetWork(mCmdManager).cmd902Get(did, "/Network/Interfaces/2/WIFIAccessPointList", mCmdHandler)
        }, { xmlMsg ->
            XmlDataParse.parseXml(xmlMsg, WIFIAccessPointList::class.java)
        })
    }


    val setWifiState by lazy {
        MutableLiveData<Int>()
    }

    fun setWifi(did: String,mac: String, ssid: String
                , random: String, pwd: String) {
        viewModelScope.launch {
            // random is passed to setWifiInfo unchanged with ssid and pwd; setWifiState receives
            // the Int that execStateTask posts, not a BaseDidResult.
            execStateTask(setWifiState) {
                CmdDeviceNet(mCmdManager, mCmdHandler).setWifiInfo(did, mac, ssid, random, pwd)
            }
        }
    }



}
