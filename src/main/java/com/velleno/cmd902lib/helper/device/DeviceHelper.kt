/*
 * Lets a screen restart a device or change its password and get back an Int result code. Each
 * request first stores its callback, then has DeviceHelperModel run the command for did.
 * appObserver forwards each LiveData value to the callback stored at that moment.
 */
package com.velleno.cmd902lib.helper.device

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.helper.cap.CapHelper

class DeviceHelper(activity: AppCompatActivity,did: String): CapHelper<DeviceHelperModel>(activity, did) {
    /**
     * Only the latest callback is kept, and both password methods share it. A second password
     * request made before the first result arrives therefore receives both results.
     */
    private var modifyPwdCallback:(Int)->Unit = {}
    private var reStartCallback:(Int)->Unit = {}

    override fun getAction(): Array<String> {
        return super.getAction() + arrayListOf(
            "com.welteren.gcd10000.RET_MODIFY_PWD",
            "com.welteren.gcd10000.RET_MODIFY_PWD_BY_TOKEN"
        ).toTypedArray()
    }

    override fun providerVMClass(): Class<DeviceHelperModel> {
        return DeviceHelperModel::class.java
    }

    override fun appObserver() {
        super.appObserver()
        viewModel.rebootState.observe(context as LifecycleOwner, {reStartCallback(it)})
        viewModel.modifyPwdState.observe(context as LifecycleOwner,{modifyPwdCallback(it)})
    }

    fun reStartDevice(callback:(Int)->Unit){
        reStartCallback = callback
        viewModel.reStartDevice(did)
    }

    fun modifyPwd(username: String, oldPwd: String, pwd: String,callback: (Int) -> Unit) {
        modifyPwdCallback = callback
        viewModel.modifyPwd(did,username,oldPwd,pwd)
    }

    fun modifyPwdByToken(pwd: String,token: String?, callback: (Int) -> Unit) {
        modifyPwdCallback = callback
        viewModel.modifyPwdByToken(did,token?:"",pwd)
    }
}
