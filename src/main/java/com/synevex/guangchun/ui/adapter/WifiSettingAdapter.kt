/*
 * Binds each Wi-Fi scan entry to a row: it shows the SSID, picks a signal-strength icon from the
 * signal value and the authentication type, and puts a check mark on the row whose name equals
 * currWifiName. The caller sets currWifiName from outside. A click passes the current value of
 * currWifiName and the row's item to run.
 */
package com.synevex.guangchun.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.setRightImage
import com.velleno.cmd902lib.data.xml.wifi.WifiInfoBean

class WifiSettingAdapter(data: MutableList<WifiInfoBean>?, val run: (String,WifiInfoBean) -> Unit) : BaseQuickAdapter<WifiInfoBean, BaseViewHolder>(R.layout.item_wifi_state, data) {

    /**
     * Holds the name of the connected network, compared after trimming against each row's trimmed
     * SSID. The adapter does not refresh its rows when this changes, so new check marks appear
     * only after the rows are bound again.
     */
    var currWifiName = ""

    override fun convert(holder: BaseViewHolder, item: WifiInfoBean) {

        val textView = holder.getView<TextView>(R.id.tv_wifi)
        val iconView = holder.getView<ImageView>(R.id.iv_wifi)

        // The SSID can arrive with "&" still XML-escaped as "&amp;". Only that one entity is
        // unescaped here.
        val ssid = item.ssid.replace("&amp;","&")
        textView.text = ssid
        // Reading back from the text view and trimming means leading or trailing spaces in an SSID
        // do not stop it matching currWifiName.
        val wifiName = textView.text.toString().trim()

        val signal = item.signalValue
        // A null or empty authentication counts as open, the same as "OPEN". Any other value uses
        // the lock icons. The thresholds 75/50/25 give, for example, signal 60 with a locked
        // network the icon wifi_strength_lock_2, and signal 10 with an open network the icon
        // wifi_strength_4.
        val resource = when(item.authentication?.isNotEmpty() ?: false){
            true-> when{
                item.authentication=="OPEN"-> when{
                    //无密码
                    signal >= 75 -> R.mipmap.wifi_strength_1
                    signal >= 50 -> R.mipmap.wifi_strength_2
                    signal >= 25 -> R.mipmap.wifi_strength_3
                    else -> R.mipmap.wifi_strength_4
                }
                else -> {
                    //有锁
                    when {
                        signal >= 75 -> R.mipmap.wifi_strength_lock_1
                        signal >= 50 -> R.mipmap.wifi_strength_lock_2
                        signal >= 25 -> R.mipmap.wifi_strength_lock_3
                        else -> R.mipmap.wifi_strength_lock_4
                    }
                }
            }
            else -> {
                //无密码
                when {
                    signal >= 75 -> R.mipmap.wifi_strength_1
                    signal >= 50 -> R.mipmap.wifi_strength_2
                    signal >= 25 -> R.mipmap.wifi_strength_3
                    else -> R.mipmap.wifi_strength_4
                }
            }
        }

        iconView.setImageResource(resource)
        // mark the network the device is currently connected to
        textView.setRightImage(if(wifiName==currWifiName.trim()) R.mipmap.check_blue else 0)

        // currWifiName is read when the click happens, not when the row is bound, so the callback
        // sees the latest value.
        holder.itemView.click { run.invoke(currWifiName,item) }
    }
}
