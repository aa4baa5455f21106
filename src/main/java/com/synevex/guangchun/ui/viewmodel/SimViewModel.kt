/*
 * Runs SIM-related network requests and exposes each one through a pair of LiveData holders: one
 * typed ReposType for request state, one for the response. Each public method passes its pair to
 * netRequest along with a block that calls SimCardModel or SwCardModel. The block returns a value
 * whose type matches the data holder's type.
 */
package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.net.data.BindSimBean
import com.synevex.guangchun.net.data.CardInfoBean
import com.synevex.guangchun.net.data.IdResult
import com.synevex.guangchun.net.data.SimExternalBean
import com.synevex.guangchun.net.data.SwCardFlowBean
import com.synevex.guangchun.net.model.SimCardModel
import com.synevex.guangchun.net.model.SwCardModel
import com.velleno.httplib.http.ReposType

/**
 * SIM card requests: card info, card detail, binding a card to a device
 * and checking whether a device uses an external card.
 */
open class SimViewModel : BaseAppViewModel() {
    /**
     * Created lazily on first access, and every call to getCardInfo reuses this same pair of
     * holders.
     */
    val cardInfoState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val cardInfoData: MutableLiveData<CardInfoBean> by lazy { MutableLiveData() }
    fun getCardInfo(iccId: String) {
        netRequest(
            cardInfoState,
            cardInfoData
        ) {
            val json = SimCardModel.getCardInfo(iccId)
            log("json:$json")
            // Returned unwrapped, unlike the other three requests, so this data carries no ICCID.
            json
        }
    }


    val cardDetailState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val cardDetailData: MutableLiveData<IdResult<SwCardFlowBean>> by lazy { MutableLiveData() }
    fun getCardDetailInfo(iccId: String, supplierSign: String) {
        netRequest(
            cardDetailState,
            cardDetailData
        ) {
            val json = SwCardModel.getCardDetailInfo(iccId, supplierSign)
            log("json:$json")
            // Wraps the reply with the requested ICCID so that id travels alongside the flow data.
            IdResult(json, iccId)
        }
    }

    val bindCardState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val bindCardData: MutableLiveData<IdResult<BindSimBean>> by lazy { MutableLiveData() }

    fun bindCard(iccId: String, did: String) {
        netRequest(
            bindCardState,
            bindCardData
        ) {
            val json = SimCardModel.bindCard(iccId, did)
            // Tags the bind reply with the device id rather than the ICCID.
            IdResult(json, did)
        }
    }

    val externalState: MutableLiveData<ReposType> by lazy { MutableLiveData() }
    val externalData: MutableLiveData<IdResult<SimExternalBean>> by lazy { MutableLiveData() }

    fun isExternal(did: String) {
        netRequest(
            externalState,
            externalData
        ) {
            val json = SimCardModel.isExternal(did)
            IdResult(json, did)
        }
    }

}
