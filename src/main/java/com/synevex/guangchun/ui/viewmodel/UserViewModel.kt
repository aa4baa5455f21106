/*
 * Sends password-change and account-deletion requests through the inherited netRequest. Each
 * operation reports its result in its own ReposType LiveData, so observers can tell the two
 * outcomes apart.
 */
package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.synevex.guangchun.net.model.UserModel
import com.velleno.httplib.http.ReposType

class UserViewModel : SmsViewModel() {

    val modifyState by lazy { MutableLiveData<ReposType>() }
    val logoffState by lazy { MutableLiveData<ReposType>() }

    fun modifyPwd(old: String, new: String, newAgain: String) {
        netRequest(modifyState, noData) {
            UserModel.modifyPwd(old, new, newAgain)
        }
    }

    fun logoffAccount(code: String){
        netRequest(logoffState, noData) {
            UserModel.delUser(code)
        }
    }
}
