/*
 * Shows and edits one device's cry-detection setting. On setup it fetches the current
 * CryScreamDetect through CryHelper, fills the switch and the sensitivity row from it, and only
 * then attaches the two listeners. Both listeners change that same bean and save it back whole. A
 * loading dialog covers each fetch and save, and the helper is released in onDestroy.
 */
package com.synevex.guangchun.ui.module.setting.alarm_aiot

import android.content.Intent
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityCrySettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.data.xml.CryScreamDetect
import com.velleno.cmd902lib.helper.alarm.cry.CryHelper

class CrySettingActivity : BaseConnectActivity() {
    val binding by lazy { ActivityCrySettingBinding.inflate(layoutInflater) }
    /**
     * Lazy, so the helper is first built when setUpView fetches the setting, using the activity's
     * did.
     */
    private val cryHelper by lazy { CryHelper(this, did) }
    override fun onDestroy() {
        // The helper is released before the base class tears down.
        cryHelper.release()
        super.onDestroy()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpView() {
        showLoadingDialog()
        cryHelper.getCryDetect { code, cryDetect ->
            showGetConnectToast(code!!, cryDetect) { bean ->
                hideLoadingDialog()
                binding.scCry.isChecked = bean.enable
                UIUtil.setVisibility(binding.rlSensitive, bean.enable)
                // Any value other than the three known strings is shown as low.
                when (bean.senstive) {
                    "high" -> {
                        binding.tvSensitive.setText(R.string.high)
                    }

                    "middle" -> {
                        binding.tvSensitive.setText(R.string.mid)
                    }

                    "low" -> {
                        binding.tvSensitive.setText(R.string.low)
                    }

                    else ->
                        binding.tvSensitive.setText(R.string.low)
                }
                // Listeners are attached only after the initial values are set, so filling in the
                // fetched state happens before any listener exists.
                initSwitchListener(bean)
                initSensitivityListener(bean)
            }
        }
    }

    private fun initSensitivityListener(bean: CryScreamDetect) {
        binding.rlSensitive.click {
            val sensitiveList =
                arrayListOf(getString(R.string.high), getString(R.string.mid), getString(R.string.low))
            // The current choice is found by matching the shown label text. The list order high,
            // mid, low must match the indices 0, 1, 2 used below. If no label matches, the index
            // is -1.
            val index = sensitiveList.indexOf(binding.tvSensitive.text.toString())
            ChangeListDialog(this,
                sensitiveList,
                getString(R.string.sensitive) ,
                index) {
                // Picking the already-selected entry, for example mid at index 1, sends no save.
                if (index != it) {
                    showLoadingDialog()
                    when(it){
                        0 -> bean.senstive = "high"
                        1 -> bean.senstive = "middle"
                        2 -> bean.senstive = "low"
                        else ->
                            bean.senstive = "low"
                    }
                    // The label changes right away, before the save callback runs.
                    binding.tvSensitive.text = sensitiveList[it]
                    cryHelper.saveCryDetect(bean) {
                        hideLoadingDialog()
                        showSettingStateToast(it)
                    }
                }
            }.show()
        }
    }

    private fun initSwitchListener(bean: CryScreamDetect) {
        binding.scCry.checkedChange {
            UIUtil.setVisibility(binding.rlSensitive, it)
            showLoadingDialog()
            // The bean is shared with the sensitivity listener, so each save sends both the
            // current enable flag and the current sensitivity.
            bean.enable = it
            cryHelper.saveCryDetect(bean) {
                hideLoadingDialog()
                showSettingStateToast(it)
            }
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
    }


    companion object {
        const val ARG_DID = "did"
        /**
         * The device id is passed under ARG_DID.
         */
        fun jump(activity: BaseKtActivity, did: String) {
            val intent = Intent(activity, CrySettingActivity::class.java);
            intent.putExtra(ARG_DID, did);
            activity.startActivity(intent)
        }
    }

}
