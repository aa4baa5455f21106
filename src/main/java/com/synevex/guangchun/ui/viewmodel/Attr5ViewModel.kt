/*
 * Holds per-device attribute state for a screen, keyed by a device id: each attribute has a lazily
 * created MutableLiveData and a get/set pair. Every getter and setter launches a coroutine in
 * viewModelScope and returns at once, so pending work is cancelled when the ViewModel is cleared.
 * Each one passes its work to a body function or to an IO block object that receives this
 * ViewModel. The cloud storage getter is the only one written out here: it reads on the IO
 * dispatcher and publishes on Main.
 */
package com.synevex.guangchun.ui.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.net.data.DeviceDid902Bean
import com.synevex.guangchun.net.data.DeviceDidBooleanBean
import com.synevex.guangchun.net.data.DeviceDidP2PBean
import com.synevex.guangchun.net.data.DeviceDidValBean
import com.synevex.guangchun.room.attr5.Attr5CloudStorage
import com.velleno.cmd902lib.data.DeviceInfoP2PBean
import com.velleno.cmd902lib.data.xml.info.DeviceInfo902

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//属性： 设备 + 通道 + 属性名称 = 属性值
//设备  父属性
//通道  子属性
class Attr5ViewModel : BaseAppViewModel() {

    /**
     * 获取902设备信息 通道 902
     */
    val attr5DeviceInfo902Type by lazy { MutableLiveData<DeviceDid902Bean>() }

    fun getDevice902Bean(context: Context, did: String) {
        // The suspend body runs inside viewModelScope, so callers must observe
        // attr5DeviceInfo902Type rather than expect a return value.
        viewModelScope.launch {
            getDevice902BeanBody(context, did)
        }
    }

    fun setDevice902Bean(context: Context, did: String, channelType: DeviceInfo902) {
        viewModelScope.launch {
            setDevice902BeanBody(context, did, channelType)
        }
    }

    /**
     * 获取902设备信息 通道 P2P 中转
     */
    val attr5DeviceInfoType by lazy { MutableLiveData<DeviceDidP2PBean>() }

    fun getDeviceP2PBean(context: Context, did: String) {
        viewModelScope.launch {
            getDeviceP2PBeanBody(context, did)
        }
    }

    /**
     * The P2P relay counterpart of setDevice902Bean, taking a DeviceInfoP2PBean instead of a
     * DeviceInfo902.
     */
    fun setDeviceP2PBean(context: Context, did: String, channelType: DeviceInfoP2PBean) {
        viewModelScope.launch {
            setDeviceP2PBeanBody(context, did, channelType)
        }
    }

    /**
     * 获取uuid
     */
    val attr5UUID by lazy { MutableLiveData<DeviceDidValBean?>() }

    /**
     * attr5UUID is the only value field declared to hold null.
     */
    fun getUUID(context: Context, did: String) {
        viewModelScope.launch {
            // Inside launch, plain this is the CoroutineScope, so this@Attr5ViewModel is needed;
            // the block object is constructed and then invoked with ().
            GetUuidIoBlock(context, did, this@Attr5ViewModel)()
        }
    }

    /**
     * A null uuid is passed through to setUUIDBody unchanged.
     */
    fun setUUID(context: Context, did: String, uuid: String?) {
        viewModelScope.launch {
            setUUIDBody(context, did, uuid)
        }
    }

    /**
     * 获取IccId
     */
    val attr5IccId by lazy { MutableLiveData<DeviceDidValBean>() }

    fun getIccId(context: Context, did: String) {
        viewModelScope.launch {
            GetIccIdIoBlock(context, did, this@Attr5ViewModel)()
        }
    }

    fun setIccId(context: Context, did: String, iccId: String?) {
        viewModelScope.launch {
            setIccIdBody(context, did, iccId)
        }
    }

    /**
     * 获取mac
     */
    val attr5Mac by lazy { MutableLiveData<DeviceDidValBean>() }

    fun getMac(context: Context, did: String) {
        viewModelScope.launch {
            GetMacIoBlock(context, did, this@Attr5ViewModel)()
        }
    }

    fun setMac(context: Context, did: String, mac: String?) {
        viewModelScope.launch {
            // Unlike the other setters, setMacBody takes did and mac before context.
            setMacBody(did, mac, context)
        }
    }

    /**
     * 获取云存储
     */
    val attr5CloudStorage by lazy { MutableLiveData<DeviceDidBooleanBean>() }

    fun getCloudStorage(context: Context, did: String) {
        viewModelScope.launch {
            // The storage read runs on Dispatchers.IO to keep it off the main thread.
            withContext(Dispatchers.IO) {
                // A new Attr5CloudStorage is built from the context on every call.
                val cloudStorage = Attr5CloudStorage(context).getCloudStorage(did)
                // LiveData.value may only be assigned on the main thread, hence the switch back to
                // Main before publishing the flag paired with its did.
                withContext(Dispatchers.Main) {
                    attr5CloudStorage.value = DeviceDidBooleanBean(did, cloudStorage)
                }
            }
        }
    }

    fun setCloudStorage(context: Context, did: String, cloudStorage: Boolean) {
        viewModelScope.launch {
            setCloudStorageBody(context, did, cloudStorage)
        }
    }

    /**
     * 设备通道
     */
    val attr5Channel by lazy { MutableLiveData<DeviceDidValBean>() }

    fun getDeviceChannel(context: Context, did: String) {
        viewModelScope.launch {
            getDeviceChannelBody(context, did)
        }
    }

    fun setDeviceChannel(context: Context, did: String, channel: String?) {
        viewModelScope.launch {
            setDeviceChannelBody(context, did, channel)
        }
    }
}
