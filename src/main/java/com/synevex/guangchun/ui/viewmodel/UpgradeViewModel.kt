/*
 * Fetches the upgrade server's raw response body and publishes it through the upgradeServer
 * LiveData. The blocking OkHttp call runs on the IO dispatcher inside viewModelScope, so it ends
 * when the ViewModel is cleared, and any exception posts null instead.
 */
package com.synevex.guangchun.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.base.BaseAppViewModel
import com.velleno.cmd902lib.util.Base64Util
import com.velleno.httplib.base.Urls
import com.velleno.httplib.http.EasyHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class UpgradeViewModel : BaseAppViewModel() {
    val upgradeServer by lazy { MutableLiveData<String>() }

    fun getUpgradeServer_2(){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val client: OkHttpClient = EasyHttpClient()
                        .build()
                    // The URL prefix is Base64-decoded at runtime and joined with
                    // Urls.Update.baseUrl to form the full request URL.
                    val baseUrl = String(Base64Util.decode("aHR0cDovLw==".toByteArray()))
                    val url = baseUrl + Urls.Update.baseUrl
                    val request = Request.Builder()
                        .url(url)
                        .get()
                        .build()
                    // execute() blocks until the response arrives, which is why this block runs on
                    // Dispatchers.IO rather than the main thread.
                    val response = client.newCall(request).execute()
                    val codeData = response.body?.string()
                    // postValue is required because this runs off the main thread; a missing body
                    // is posted as null.
                    upgradeServer.postValue(codeData)
                } catch (e: Exception) {
                    e.printStackTrace()
                    upgradeServer.postValue(null)
                }
            }
        }
    }
}
