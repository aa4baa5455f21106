/*
 * Lists the Bluetooth devices held in AddDeviceManager.bleList in one column and moves on to Wi-Fi
 * password entry once a device is selected. A callback registered with AddDeviceManager refreshes
 * the list as devices are added. Both back paths return RESULT_CANCELED to the caller, which
 * starts it with request code 17.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.AddDeviceManager
import com.synevex.guangchun.databinding.ActivityNetConfigBluetoothResultBinding
import com.synevex.guangchun.permissions.LocalPermission
import com.synevex.guangchun.ui.adapter.BleResultAdapter

class NetConfigBluetoothResultActivity : BaseKtActivity() {
    val binding: ActivityNetConfigBluetoothResultBinding by lazy {
        ActivityNetConfigBluetoothResultBinding.inflate(layoutInflater)
    }

    val adapter: BleResultAdapter by lazy {
        BleResultAdapter(AddDeviceManager.bleList)
    }

    override fun getLayoutView(): View = binding.root

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }


    override fun setUpView() {
        binding.rv.layoutManager = GridLayoutManager(this, 1)
        binding.rv.adapter = adapter

        // The refresh is posted with runOnUiThread so the callback can fire from any thread, and
        // the adapter was built from AddDeviceManager.bleList.
        AddDeviceManager.setAddCallback {
            runOnUiThread {
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.tvAddDevice.jumpClick {

            // With no selected device a toast asks for one. Otherwise location permission is
            // requested first, and only when it is granted does it open the password screen,
            // passing 3, and finish.
            AddDeviceManager.selectBle?.let {
                LocalPermission(this).requestLocal { isGranted ->

                    if (isGranted) {
                        NetConfigWifiPwdActivity.jump(this, 3)
                        this.finish()
                    }
                }

            } ?: this.showCenterToast(getString(R.string.please_select_one_device))


        }
    }

    companion object {
        fun jump(activity: Activity) {
            activity.startActivityForResult(Intent(activity, NetConfigBluetoothResultActivity::class.java), 17)
        }
    }
}
