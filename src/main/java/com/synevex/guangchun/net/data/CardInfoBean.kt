/*
 * Holds fourteen read-only card, dealer and supplier fields; as a plain class, two instances are
 * equal only when they are the same object.
 */
package com.synevex.guangchun.net.data

class CardInfoBean(val address: String, val appId: String, val businessScope: String,
                   val config: String, val createTime: Long, val dealerCode: String,
                   val dealerId: Int, val dealerName: String, val dealerNumber: String,
                   val iccid: String, val secretKey: String, val supplierId: Int,
                   val supplierName: String, val supplierSign: String) {

    /**
     * Lists every property in declaration order, single-quoting strings and printing createTime,
     * dealerId and supplierId bare.
     */
    override fun toString(): String {
        return "CardInfoBean(address='$address', appId='$appId', businessScope='$businessScope', config='$config', createTime=$createTime, dealerCode='$dealerCode', dealerId=$dealerId, dealerName='$dealerName', dealerNumber='$dealerNumber', iccid='$iccid', secretKey='$secretKey', supplierId=$supplierId, supplierName='$supplierName', supplierSign='$supplierSign')"
    }
}
