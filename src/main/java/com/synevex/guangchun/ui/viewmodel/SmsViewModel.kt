/*
 * Drives a verification-code screen. It requests an image captcha and SMS or email codes through
 * netRequest, decodes the captcha string into a Bitmap, and runs a countdown. loadBitmap needs
 * imageCodeData to already hold a comma-separated value.
 */
package com.synevex.guangchun.ui.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.net.model.UserModel
import com.velleno.httplib.http.ReposType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class SmsViewModel : BaseAppViewModel() {

    val imageCodeState : MutableLiveData<ReposType> by lazy {
        MutableLiveData()
    }
    val imageCodeData : MutableLiveData<String> by lazy {
        MutableLiveData()
    }
    val codeState : MutableLiveData<ReposType> by lazy {
        MutableLiveData()
    }
    val codeData  : MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    val imgBitmapData : MutableLiveData<Bitmap> by lazy {
        MutableLiveData()
    }

    val downIndex : MutableLiveData<Int> by lazy {
        MutableLiveData()
    }
    //字符验证码
    fun getImageCode(uuid:String){
        netRequest(imageCodeState,imageCodeData) {
            UserModel.getImageCode(uuid)
        }
    }

    fun sendSms(area: String,phone:String,imgCode:String,sendType:Int,uuid:String){
        netRequest(codeState,codeData) {
            UserModel.sendSms(area,phone,imgCode,sendType,uuid)
        }
    }

    /**
     * Reports into the same codeState and codeData as sendSms, so one observer handles both.
     */
    fun sendMail(email: String,sendType: Int){
        netRequest(codeState,codeData) {
            UserModel.sendMail(email,sendType)
        }
    }

    fun loadBitmap(){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Keeps the text after the first comma, e.g. "data:image/png;base64,AAAA" gives
                // "AAAA". A value without a comma, including null rendered as "null", leaves index
                // 1 out of range.
                val imgArray = "${imageCodeData.value}".split(",")[1]
                val decode = Base64.decode(imgArray, Base64.DEFAULT)
                val bitmap =
                    BitmapFactory.decodeByteArray(decode, 0, decode.size)
                // 子线程发送消息
                imgBitmapData.postValue(bitmap)
            }
        }

    }

    /**
     * Each call to downCount replaces this reference without cancelling the earlier job.
     */
    var downJob: Job? = null
    fun downCount(){
        downJob = viewModelScope.launch {
            flow<Int> {
                // Emits 181 values. onEach waits 1 s before passing each one on, so 180 arrives
                // after about 1 s and 0 after about 181 s.
                for (index in 180 downTo 0){
                    emit(index)
                }

            }.onEach {
                delay(1000)
            }.flowOn(Dispatchers.IO)
                .collect {
                    downIndex.postValue(it)
                }
        }
    }

}
