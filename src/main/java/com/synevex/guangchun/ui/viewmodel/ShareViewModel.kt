/*
 * Exposes device-sharing actions to the UI: listing visitors, sharing by account or link,
 * ownership transfer, accepting or rejecting shares, changing visitor permissions and removing
 * visitors. Each network action pairs a lazily created ReposType LiveData for request status with
 * a result LiveData. Where the caller only needs the status, the inherited noData takes the
 * result's place. Both are handed to the inherited netRequest together with a lambda calling
 * ShareModel. A separate timer posts refreshState once after thirty minutes.
 */
package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.net.data.ShareInfoBean
import com.synevex.guangchun.net.data.VisitorBean
import com.synevex.guangchun.net.model.ShareModel
import com.velleno.httplib.http.ReposType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareViewModel : DeviceStateViewModel() {
    /**
     * Every LiveData here is built on first access through lazy, so observers and netRequest share
     * one instance per property.
     */
    val shareListState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val shareList: MutableLiveData<VisitorBean> by lazy { MutableLiveData() }
    fun getShareList(did: String) {
        netRequest(shareListState, shareList) { ShareModel.getShareList(did) }
    }

    val shareDeviceState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    fun shareDevice(did: String, visitor: String, permission: String) {
        // noData is passed because only the status in shareDeviceState is tracked for this call.
        netRequest(shareDeviceState, noData) {
            ShareModel.shareAccount(did, visitor, permission)
        }
    }

    val shareLinkState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val shareLinkData: MutableLiveData<String> by lazy { MutableLiveData() }
    fun shareLink(did: String, permission: String) {
        netRequest(shareLinkState, shareLinkData) { ShareModel.shareLink(did, permission) }
    }

    /**
     * Holds the pending refresh; cancelling it before the delay ends stops refreshState from being
     * posted. Each startRefresh call replaces this reference.
     */
    var timeJob: Job? = null
    val refreshState: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    fun startRefresh() {
        // Launched in viewModelScope, so the timer is cancelled when the ViewModel is cleared.
        timeJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Signal a refresh after 30 minutes
                delay(1800000)
                // postValue is needed because this body runs on an IO thread, where setValue is
                // not allowed.
                refreshState.postValue(true)
            }
        }
    }

    val transferState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    fun transfer(did: String, visitor: String, deleteVisitor: Boolean) {
        netRequest(transferState, noData) {
            ShareModel.transfer(did, visitor, deleteVisitor)
        }
    }

    val rejectShareState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    fun rejectShare(selectedBean: List<ShareInfoBean>) {
        val buffer = StringBuffer()
        for (bean in selectedBean) {
            // For beans with ids 3 and 7 the buffer becomes "3,7," and the substring below yields
            // "3,7".
            buffer.append(bean.id).append(",")
        }
        // The id list is joined as "a,b,c" by dropping the trailing comma; an empty selection
        // leaves the buffer empty, so the request is sent with an empty id list.
        val ids = buffer.substring(0, maxOf(buffer.length - 1, 0))
        netRequest(rejectShareState, noData) { ShareModel.rejectShare(ids) }
    }

    val acceptShareState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    fun acceptShare(selectedBean: List<ShareInfoBean>) {
        val buffer = StringBuffer()
        for (bean in selectedBean) {
            buffer.append(bean.id).append(",")
        }
        // Same joining as rejectShare: one trailing comma is removed, and an empty list gives
        // an empty id string.
        val ids = buffer.substring(0, maxOf(buffer.length - 1, 0))
        netRequest(acceptShareState, noData) { ShareModel.acceptShare(ids) }
    }

    val modifyVisitorPermissionState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    fun modifyVisitorPermission(id: Int, attr2: String, did: String, account: String) {
        netRequest(modifyVisitorPermissionState, noData) {
            // The id is sent as a string, and attr2 and did swap places relative to this method's
            // own parameter order.
            ShareModel.modifyVisitorPermission(id.toString(), did, attr2, account)
        }
    }

    val deleteVisitorState: MutableLiveData<ReposType> by lazy { MutableLiveData() }

    fun deleteVisitor(did: String, account: String) {
        netRequest(deleteVisitorState, noData) { ShareModel.deleteVisitor(did, account) }
    }

    val confirmTransferState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    fun confirmTransfer(did: String) {
        netRequest(confirmTransferState, noData) { ShareModel.confirmTransfer(did) }
    }

    val shareQrState: MutableLiveData<ReposType> by lazy { MutableLiveData() }

    /**
     * The work is done by ShareModel.receiverShare, and only its status is reported, through
     * shareQrState.
     */
    fun getShareQR(did: String, account: String, inviteCode: String, share: String) {
        netRequest(shareQrState, noData) {
            ShareModel.receiverShare(did, account, inviteCode, share)
        }
    }

}
