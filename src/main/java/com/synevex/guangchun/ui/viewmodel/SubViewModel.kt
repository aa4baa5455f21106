package com.synevex.guangchun.ui.viewmodel

import android.content.Context
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.net.model.SubModel
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.room.sub.SubBean
import com.synevex.guangchun.room.sub.SubDao
import com.velleno.httplib.http.ReposType
import com.velleno.pushcore.WiPNSDK
import com.velleno.pushcore.aipn.AiPNSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 推送订阅 viewModel：推送服务器订阅/退订、本地 sub_table 记录、云端订阅记录
 */
class SubViewModel : BaseAppViewModel() {

    val addServerSubState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    private val delServerSubState = MutableLiveData<ReposType>()
    private val subBeanState = MutableLiveData<SubBean?>()

    /**
     * 获取到的 DPS token，失败为 null
     */
    val dspTokenState: MutableLiveData<String?> by lazy { MutableLiveData() }

    fun getDelServerSubState() = delServerSubState

    fun getSubBeanState() = subBeanState

    /**
     * 以 AiPNSDK 当前的推送通道与 token 订阅或退订 did；结果 1002 成功 / 1001 失败发给 handler
     */
    fun subscribe(handler: Handler, did: String, name: String, subKey: String, isNotGuest: Boolean, isSubscribe: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { AiPNSDK.getInstance().subscribe(handler, did, isSubscribe) }
    }

    fun enablePush(did: String) {
        viewModelScope.launch(Dispatchers.IO) { AiPNSDK.getInstance().enablePush(did) }
    }

    fun getDpsToken() {
        viewModelScope.launch(Dispatchers.IO) { dspTokenState.postValue(WiPNSDK.getDPSToken().ifEmpty { null }) }
    }

    fun saveSubBean(context: Context, bean: SubBean, callback: () -> Unit) {
        subDao(context, callback) { if (updateSub(bean) == 0) insertSub(bean) }
    }

    fun delSubBean(context: Context, did: String, callback: () -> Unit) {
        subDao(context, callback) { deleteSubByDid(did) }
    }

    fun delSubBeanByToken(context: Context, token: String, callback: () -> Unit) {
        subDao(context, callback) { deleteSubByToken(token) }
    }

    fun getSubBean(context: Context, did: String) {
        subDao(context, {}) { subBeanState.postValue(querySubByDid(did)) }
    }

    /**
     * 在 IO 线程操作 sub_table，完成后在主线程回调
     */
    private fun subDao(context: Context, callback: () -> Unit, block: SubDao.() -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { GuangChunDatabase.getDatabaseInstance(context).subDao.block() }
            callback()
        }
    }

    fun addSubServer(did: String, deviceId: String, token: String, agent: String) {
        netRequest(addServerSubState, noData) { SubModel.addSub(did, deviceId, token, agent) }
    }

    fun delSubServer(did: String, deviceId: String, token: String) {
        netRequest(delServerSubState, noData) { SubModel.deleteSub(did, deviceId, token) }
    }
}
