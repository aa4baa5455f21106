/*
 * Lets the user edit a camera's on-screen overlay (the name text, whether name and time are shown,
 * and where each sits) over a live preview. setUpData asks OsdHelper for the current overlay,
 * which arrives as either a single-OSD or a multi-OSD record. Whichever is non-null is stored on
 * the OsdDisplay and copied into the form, and only then is the stream opened. save reads the form
 * and the positions OsdDisplay reports, writes them into that same stored record and sends it
 * back. onDestroy unregisters the AV listener and releases both helpers.
 */
package com.synevex.guangchun.ui.module.setting.info

import android.content.Intent
import android.view.View
import com.velleno.cmd902lib.cmd.CmdConstant
import com.welteren.gcd10000.core.global.DevicesManage
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityDeviceOsdBinding
import com.synevex.guangchun.utils.RegexUtil
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.CapManager
import com.velleno.cmd902lib.data.xml.osd.OSDMulti
import com.velleno.cmd902lib.helper.live.LiveHelper
import com.velleno.cmd902lib.helper.osd.OsdHelper
import com.velleno.cmd902lib.util.TimeUtils

class DeviceOsdActivity : BaseConnectActivity() {

    val binding : ActivityDeviceOsdBinding by lazy {
        ActivityDeviceOsdBinding.inflate(layoutInflater)
    }

    /**
     * Holds the fetched record (osd or multiOsd) that setUpData fills and save later edits, and
     * converts label positions on screen into monitor coordinates.
     */
    val display by lazy { OsdDisplay(this, binding.rlOsd, binding.osdNameText, binding.osdTimeText, binding.scName, binding.scTime) }

    override fun getLayoutView(): View? {
        return binding.root
    }


    private val liveHelper: LiveHelper by lazy { LiveHelper(this, did,0,binding.monitorView) }

    private val osdHelper: OsdHelper by lazy { OsdHelper(this, did) }

    override fun onDestroy() {
        // Uses the same id 10000 and listener object that openStream registered, so the
        // registration is matched here.
        DevicesManage.getInstance().unregAVListener(did, 10000, display.getListener())
        liveHelper.release()
        osdHelper.release()
        super.onDestroy()
    }

    override fun setUpListeners() {
        binding.ivBack.jumpClick { finish() }
        binding.scName.checkedChange {
            UIUtil.setVisibility(binding.osdNameText, it)
        }
        binding.scTime.checkedChange {
            UIUtil.setVisibility(binding.osdTimeText, it)
        }
        binding.tvSave.click {
            // The overlap check runs before save, so nothing is sent while the name and time boxes
            // collide.
            if (display.isAreaOverlap()) {
                showCenterToast(this, R.string.area_overlap)
                return@click
            }
            save()
        }

        binding.ivClear.click {
            binding.et.setText("")
        }
    }

    private fun save(){
        val osdName = binding.et.getText().toString().trim()
        val isOsdNameState = binding.scName.isChecked()
        val osdNameX = display.getMonitorX(binding.osdNameText)
        val osdNameY = display.getMonitorY(binding.osdNameText)

        val isOsdTimeState = binding.scTime.isChecked()
        val osdTimeX = display.getMonitorX(binding.osdTimeText)
        val osdTimeY = display.getMonitorY(binding.osdTimeText)
        // The per-line character limit comes from the camera capabilities; if any link in that
        // chain is null, it falls back to 20.
        var maxLength = CapManager.getCameraCap(did)?.functionListAboutChannel?.channelList?.channel?.mosdCharCountEveryLine
        if (maxLength == null) {
            maxLength = 20
        }
        // The check runs on trimmed text, so a name of only spaces counts as empty.
        if (osdName.isBlank()) {
            showCenterToast(this, R.string.osd_not_empty)
            return
        }
        val osdInfo = display.osd
        if (osdInfo != null) {
            // The length check is reached only once a record is present; if neither osd nor
            // multiOsd is set, save returns after the blank check without sending anything.
            if (RegexUtil.isOSDLengthMax(osdName, maxLength)) {
                showCenterToast(this, R.string.OSD_name_too_long)
                return
            }
            osdInfo.displayTime.enable = isOsdTimeState
            osdInfo.displayTime.posX = (osdTimeX)
            osdInfo.displayTime.posY = (osdTimeY)
            osdInfo.displayName.name = (osdName)
            osdInfo.displayName.enable = isOsdNameState
            osdInfo.displayName.posX = (osdNameX)
            osdInfo.displayName.posY = (osdNameY)

            showLoadingDialog()
            // The preview label is set to the saved name inside the showSettingStateToast block,
            // after the helper answers.
            osdHelper.saveSingleOsd(osdInfo){ code ->
                hideLoadingDialog()
                showSettingStateToast(code) {
                    binding.osdNameText.text = osdName
                }
            }
        }
        // setUpData assigns only one of the two records, so normally just one of these two saves
        // is sent.
        val osdMutil = display.multiOsd
        if (osdMutil != null) {
            if (RegexUtil.isOSDLengthMax(osdName, maxLength)) {
                showCenterToast(this, R.string.OSD_name_too_long)
                return
            }
            // For the multi form, the time keeps its own displayTime block, while the name's flag,
            // text and position go into the first entry of the OSD list, cast to OSDMulti.
            osdMutil.displayTime.posX = (osdTimeX)
            osdMutil.displayTime.posY = (osdTimeY)
            osdMutil.displayTime.enable = (isOsdTimeState)

            (osdMutil.getOSD()[0] as OSDMulti).enable = isOsdNameState
            (osdMutil.getOSD()[0] as OSDMulti).text = osdName
            (osdMutil.getOSD()[0] as OSDMulti).x = osdNameX
            (osdMutil.getOSD()[0] as OSDMulti).y = osdNameY

            showLoadingDialog()
            osdHelper.saveMultiOsd(osdMutil){ code ->
                hideLoadingDialog()
                showSettingStateToast(code) {
                    binding.osdNameText.text = osdName
                }
            }
        }
    }

    override fun setUpData() {
        showLoadingDialog()
        osdHelper.getOsdName { code, osdData, osdMultiData ->
            showGetConnectToast(code) {
                if (osdData != null) {
                    display.osd = osdData
                    binding.et.setText(osdData.displayName.name)
                    binding.scName.isChecked = (osdData.displayName.enable)
                    binding.scTime.isChecked = (osdData.displayTime.enable)
                    binding.osdNameText.text = osdData.displayName.name
                    openStream()
                } else if (osdMultiData != null) {
                    display.multiOsd = osdMultiData
                    // The name is the first entry's text, or an empty string when the list or
                    // entry is null.
                    val name = osdMultiData.getOSD()?.get(0)?.text ?: ""
                    // '^' separates lines; for "Gate^East", the edit field gets only "Gate", while
                    // the preview label below shows "Gate" and "East" on two lines.
                    if (name.contains("^")) {
                        val osds = name.split("^")
                        binding.et.setText(osds[0])
                    } else {
                        binding.et.setText(name)
                    }

                    binding.scName.isChecked = (osdMultiData.getOSD()?.get(0)?.enable ?: false)
                    binding.scTime.isChecked = (osdMultiData.displayTime.enable)
                    // Multi-line text uses '^' as line separator
                    val osdName = name.replace("^", "\n")
                    binding.osdNameText.text = osdName
                    openStream()
                }
            }
        }

        // The device clock seeds the timer; a zero or negative reply falls back to the phone's
        // current time.
        osdHelper.getDeviceSysTime {
            var ts = it
            if (it <= 0) {
                ts = System.currentTimeMillis()
            }
            // Each tick rewrites the time label unless display.isTextTouch is true, so the label
            // is left alone while it is being touched.
            osdHelper.openTimer(ts){ time ->
                if (!display.isTextTouch) {
                    binding.osdTimeText.text = TimeUtils.long2String(time)
                }
            }
        }
    }

    /**
     * Reconnects, then reopens the stream; openStream's offline dialog calls this.
     */
    private fun connect() {
        connectDevice {
            openStream()
        }
    }


    private fun openStream() {
        liveHelper.quality = 5
        DevicesManage.getInstance().regAVListener(did, 10000, display.getListener())
        liveHelper.start { code ->
            hideLoadingDialog()
            // Codes 30003, 196, 197 and 199 offer a reconnect, 198 reports the preview as full,
            // and FAILED reports a timeout. Any other code only hides the loading dialog.
            when (code) {
                30003, 196, 197, 199 -> {
                    val tips = getString(R.string.offline_reconnect)
                    showConnectTipsDialog(tips){
                        connect()
                    }
                }
                198 -> {
                    showCenterToast(this, R.string.online_preview_is_full)
                }
                CmdConstant.Result.FAILED -> {
                    showCenterToast(this, R.string.request_timeout)
                }
            }
        }
    }

    companion object {
        /**
         * Passes the device id under the extra key "did".
         */
        fun jump(activity: BaseKtActivity, did: String) {
            activity.startActivity(Intent(activity, DeviceOsdActivity::class.java).putExtra("did", did))
        }
    }

}
