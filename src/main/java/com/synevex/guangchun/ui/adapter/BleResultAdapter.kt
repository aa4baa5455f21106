/*
 * Lists scanned Bluetooth devices with a "DID:" prefix on each name and marks the one equal to
 * AddDeviceManager.selectBle as selected. Tapping a row stores that device in
 * AddDeviceManager.selectBle and redraws the whole list, so the mark moves to the tapped row and
 * leaves every other row.
 */
package com.synevex.guangchun.ui.adapter

import android.bluetooth.BluetoothDevice
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.config.AddDeviceManager
import com.synevex.guangchun.databinding.ItemBleDeviceBinding
import com.synevex.guangchun.utils.DIDUtils

class BleResultAdapter(data: MutableList<BluetoothDevice>?) :
    BaseQuickAdapter<BluetoothDevice, BleResultAdapter.BleViewHolder>(
        R.layout.item_ble_device, data
    ) {

    override fun convert(holder: BleViewHolder, item: BluetoothDevice) {
        // Both branches set the flag because a recycled holder still carries the previous row's
        // selection state.
        if (item == AddDeviceManager.selectBle) {
            holder.binding.ivSel.isSelected = true
        } else {
            holder.binding.ivSel.isSelected = false
        }
        holder.binding.tvDid.text = "DID:${DIDUtils.getBluetoothName(item)}"
        holder.binding.root.click {
            AddDeviceManager.selectBle = item
            notifyDataSetChanged()
        }
    }


    class BleViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemBleDeviceBinding by lazy {
            ItemBleDeviceBinding.bind(itemView)
        }
    }
}
