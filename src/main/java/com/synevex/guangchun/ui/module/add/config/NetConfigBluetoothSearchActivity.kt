/*
 * Checks that Bluetooth and then location are on, then scans for BLE devices whose names start
 * with "ZWBLE" and opens the result screen for the first one found. openServer chains openBle,
 * openGps and startScan through callbacks; a prompt or a system screen steps in when a service is
 * off, and onActivityResult re-enters the chain. Found devices go into AddDeviceManager, which is
 * shared with the result screen. If a scan ends with no match, showNoDeviceUI offers a retry that
 * calls startScan again.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.bumptech.glide.Glide
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.dp2px
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.AddDeviceManager
import com.synevex.guangchun.databinding.ActivityNetConfigBluetoothSearchBinding
import com.synevex.guangchun.ui.dialog.TipsBleGpsDialog
import com.synevex.guangchun.utils.GpsUtil
import com.synevex.guangchun.utils.ScreenUtils
import com.velleno.blelibrary.BLEManager

class NetConfigBluetoothSearchActivity : BaseKtActivity() {

    companion object {
        /**
         * Request codes let onActivityResult tell the Bluetooth prompt's result from the location
         * settings result.
         */
        const val REQUEST_ENABLE_BT = 161

        const val REQUEST_ENABLE_GPS = 162

        fun jump(activity: Activity){
            val intent = Intent(activity, NetConfigBluetoothSearchActivity::class.java)
            activity.startActivity(intent)
        }
    }

    val binding by lazy { ActivityNetConfigBluetoothSearchBinding.inflate(layoutInflater) }

    private val bleManager by lazy { BLEManager.getInstance(this) }

    /**
     * Holds the one-second delayed scan start, so onDestroy can remove it before it runs.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun getLayoutView() = binding.root

    /**
     * Cleared in onDestroy; scan callbacks return early once it is false, so they neither navigate
     * nor touch views of a closed screen.
     */
    var isAdd = true

    override fun setUpView() {
        openServer()
    }

    private fun openServer(){
        // The nesting fixes the order: Bluetooth, then location, then scanning, each step running
        // only once the previous check passes.
        openBle { openGps { startScan() } }
    }

    override fun onDestroy() {
        isAdd = false
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun startScan() {
        // Example: a 1080 px screen at density 3 loses 150 px for 50 dp, so the animation is drawn
        // 930 px wide.
        val width = ScreenUtils.getScreenWidth(this) - dp2px(this, 50f)
        Glide.with(this).load(R.mipmap.anim_ble).override(width).into(binding.imgSearch)
        handler.postDelayed({
            // Clearing first makes isEmpty true for the first match of each scan, so a retry opens
            // the result screen again.
            AddDeviceManager.clearBleList()
            bleManager.searchBle(object : SearchResponse {
                override fun onDeviceFounded(device: SearchResult) {
                    runOnUiThread {
                        if(!isAdd)return@runOnUiThread
                        val bluetoothDevice = device.device
                        try {
                            // Reading the name can throw SecurityException when Bluetooth
                            // permission is missing; the catch below logs it and skips the device.
                            if (bluetoothDevice.name != null && bluetoothDevice.name.startsWith("ZWBLE")) {
                                // Only the first matching device is selected and triggers the
                                // jump; later matches are just added to the list.
                                if (AddDeviceManager.isEmpty()) {
                                    NetConfigBluetoothResultActivity.jump(this@NetConfigBluetoothSearchActivity)
                                    AddDeviceManager.setSelectBle(bluetoothDevice)
                                }
                                // Devices are often reported more than once during a scan; this
                                // check keeps each one in the list only once.
                                if (!AddDeviceManager.getBleList().contains(bluetoothDevice)) {
                                    AddDeviceManager.addBleList(bluetoothDevice)
                                }
                            }
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSearchStarted() {

                }

                override fun onSearchStopped() {
                    runOnUiThread {
                        if(!isAdd)return@runOnUiThread
                        // Swaps the search animation for the static 100 dp image once scanning
                        // ends.
                        Glide.with(this@NetConfigBluetoothSearchActivity)
                            .load(R.mipmap.img_ble)
                            .override(dp2px(this@NetConfigBluetoothSearchActivity, 100f))
                            .into(binding.imgSearch)
                        // An empty list here means no matching device appeared during the whole
                        // scan.
                        if(AddDeviceManager.isEmpty()){
                            showNoDeviceUI()
                        }
                    }
                }

                override fun onSearchCanceled() {

                }
            })
        }, 1000)
    }

    private fun openBle(callback: () -> Unit) {
        if (bleManager.isOpenBle) {
            callback()
        } else {
            showBleOpenDialog(callback)
        }
    }

    private fun openGps(callback: () -> Unit) {
        if(GpsUtil.isOPen(this)){
            callback()
        }else{
            showLocalOpenDialog()
        }
    }

    /**
     * 提示打开定位
     */
    private fun showLocalOpenDialog(){
        // Confirming opens the system location settings, whose result restarts the checks in
        // onActivityResult; declining shows a toast and closes the screen.
        val dialog = TipsBleGpsDialog(this, true){boolean,dialogOfPre->
            if(boolean){
                val enableGPS = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(enableGPS, REQUEST_ENABLE_GPS)
                dialogOfPre.dismiss()
            }else{
                showCenterToast(this, R.string.tips_local_open)
                finish()
            }
        }
        dialog.show()
    }

    /**
     * 提示打开蓝牙
     */
    private fun showBleOpenDialog(callback: () -> Unit) {
        val dialog = TipsBleGpsDialog(this, false){boolean,dialogOfPre->
            if(boolean){
                // From Android 12 the system enable prompt is used and its answer comes back in
                // onActivityResult; if it throws SecurityException, the screen shows a toast and
                // closes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    dialogOfPre.dismiss()
                    try {
                        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
                    }catch (e: SecurityException){
                        e.printStackTrace()
                        showCenterToast(this, R.string.bluetooth_open)
                        finish()
                    }
                } else {
                    // On older versions the library switches Bluetooth on itself and reports the
                    // new state; success continues the chain to the location check.
                    bleManager.openBLE(object : BluetoothStateListener() {
                        override fun onBluetoothStateChanged(
                            openOrClosed: Boolean
                        ) {
                            if (openOrClosed) {
                                callback()
                                dialogOfPre.dismiss()
                            } else {
                                dialogOfPre.dismiss()
                                showCenterToast(this@NetConfigBluetoothSearchActivity, R.string.bluetooth_open)
                                finish()
                            }
                        }
                    })
                }
            }else{
                showCenterToast(this, R.string.bluetooth_open)
                finish()
            }
        }
        dialog.show()
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        // Undoes what showNoDeviceUI changed before rescanning; the retry does not recheck
        // Bluetooth or location.
        binding.tvResearch.click {
            binding.tv1.visibility = View.VISIBLE
            binding.tv2.visibility = View.VISIBLE
            binding.tv3.setText(R.string.bluetooth_searching)
            binding.tvTips.setText(R.string.bluetooth_tips)
            binding.tvResearch.visibility = View.GONE
            binding.tvOtherConfigNet.visibility = View.GONE
            startScan()
        }
        binding.tvOtherConfigNet.click {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any successful result, or location being on after the settings screen, restarts the
        // whole Bluetooth-then-location check, so both conditions are rechecked before scanning.
        if(resultCode == RESULT_OK || (requestCode == REQUEST_ENABLE_GPS && GpsUtil.isOPen(this))){
            openServer()
        }else{
            // Otherwise the toast names the missing service and the screen closes. Example:
            // returning from settings with location still off gives request 162 and not RESULT_OK,
            // so tips_local_open is shown before finish.
            when(requestCode){
                REQUEST_ENABLE_BT->{
                    showCenterToast(this, R.string.bluetooth_open)
                }
                REQUEST_ENABLE_GPS->{
                    showCenterToast(this, R.string.tips_local_open)
                }
            }
            finish()
        }
    }

    /**
     * 显示未找到
     */
    fun showNoDeviceUI(){
        // Leaves the search state, hiding two lines and showing the retry and other-method
        // buttons.
        binding.tvTips.setText(R.string.other_wifi_type)
        binding.tv1.visibility = View.INVISIBLE
        binding.tv2.visibility = View.INVISIBLE
        binding.tv3.setText(R.string.ble_no_device)
        binding.tvResearch.visibility = View.VISIBLE
        binding.tvOtherConfigNet.visibility = View.VISIBLE
    }
}
