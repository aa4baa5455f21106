/*
 * Shows an introduction screen for the device whose id arrives in the "did" extra, with two
 * phrases coloured in the theme colour. Pressing OK always calls
 * ActiveManager.finishAllWithoutMain. Only when the checkbox is ticked does it then open
 * ObsWebActivity for the same device.
 */
package com.synevex.guangchun.ui.module.obs

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.config.ActiveManager
import com.synevex.guangchun.databinding.ActivityObsGuiBinding

class ObsGuiActivity:BaseKtActivity() {
    /**
     * The !! throws if the screen is started without "did". jump always supplies it.
     */
    val did:String by lazy {
        intent.getStringExtra("did")!!
    }
    val binding:ActivityObsGuiBinding by lazy {
        ActivityObsGuiBinding.inflate(layoutInflater)
    }
    companion object{
        fun jump(activity:Activity,did:String){
            activity.startActivity(Intent(activity,ObsGuiActivity::class.java).putExtra("did",did))
        }
    }
    override fun getLayoutView(): View = binding.root
    override fun setUpListeners() {
        binding.tvOk.click {
            // Runs before the checkbox is read, so it happens whether or not the web page is
            // opened.
            ActiveManager.finishAllWithoutMain()
            if (binding.cb.isChecked){
               ObsWebActivity.jump(this,did)
            }

        }
    }
    override fun setUpData() {
        val text1=getString(R.string.obs_gui_tips2)
        val index1=text1.indexOf("99%")
        val text2=getString(R.string.obs_gui_tips3)
        val index2=text2.indexOf("设备离线也能随时随地查看回放")
        val contentSpan=SpannableString(text1)
        val contentSpan2=SpannableString(text2)
        // The span length of 3 matches the three characters of "99%".
        contentSpan.setSpan(ForegroundColorSpan(getColor(R.color.theme_color)), index1, index1 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The span length of 14 is the character length of the phrase searched for above.
        contentSpan2.setSpan(ForegroundColorSpan(getColor(R.color.theme_color)), index2, index2 + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvObsColor1.text=contentSpan
        binding.tvObsColor2.text=contentSpan2
    }
}
