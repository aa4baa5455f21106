/*
 * Groups three lists, where dateNotPower reuses the DateNotBuy element type; it is not a data
 * class, so two instances are equal only if they are the same object.
 */
package com.synevex.guangchun.net.data

class ObsOrdersBean(val dateBuy: List<DateBuy>,
                    val dateNotBuy: List<DateNotBuy>,
                    val dateNotPower: List<DateNotBuy>) {
    override fun toString(): String {
        return "ObsOrdersBean(dateBuy=$dateBuy, dateNotBuy=$dateNotBuy, dateNotPower=$dateNotPower)"
    }
}
