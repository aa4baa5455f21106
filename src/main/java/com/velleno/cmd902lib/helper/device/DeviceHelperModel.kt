/*
 * Runs device commands for DeviceHelper and reports each outcome as an Int on LiveData. Reboot
 * results go to rebootState, while both password paths share modifyPwdState, so an observer cannot
 * tell which path produced a value.
 */
package com.velleno.cmd902lib.helper.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdReboot
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdModifyPwd
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import kotlinx.coroutines.launch

class DeviceHelperModel: CapHelperModel() {
    /**
     * Created lazily on first access, which DeviceHelper.appObserver triggers when it subscribes.
     */
    val rebootState:MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val modifyPwdState:MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    fun reStartDevice(did: String){
        execStateTask(rebootState){
            // A new CmdReboot is built for each call from the shared manager and handler.
            CmdReboot(mCmdManager, mCmdHandler).reStart(did)
        }
    }

    // 通过token修改密码
    fun modifyPwdByToken(did: String, token: String, pwd: String){
        viewModelScope.launch {
            execStateTask(modifyPwdState){
                CmdModifyPwd(mCmdManager, mCmdHandler).modifyPwdByToken(did,token,pwd)
            }
        }
    }
    fun modifyPwd(did: String, username: String, oldPwd: String, pwd: String){
        viewModelScope.launch {
            execStateTask(modifyPwdState){
                CmdModifyPwd(mCmdManager, mCmdHandler).modifyPwd(did,username,oldPwd,pwd)
            }
        }
    }
}
