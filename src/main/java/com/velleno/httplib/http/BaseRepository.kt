/*
 * Base for repositories that run a suspend network call on Dispatchers.IO and check the returned
 * envelope's code. On success it returns the envelope's data; otherwise it throws TokenException,
 * ApiException or NoDataException. Three lazily built Retrofit instances share the OkHttp client
 * of a single AppRetrofit and differ only in base URL and converter.
 */
package com.velleno.httplib.http

import com.google.gson.Gson
import com.velleno.httplib.base.HttpLog
import com.velleno.httplib.base.Urls
import com.velleno.httplib.http.exception.ApiException
import com.velleno.httplib.http.exception.NoDataException
import com.velleno.httplib.http.exception.TokenException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

open class BaseRepository {
    open val tag = "ktx_repository"

    fun log(msg: Any?) {
        HttpLog.log(tag, msg)
    }

    /**
     * Built on first use and then reused for every later access.
     */
    val gson by lazy { Gson() }
    /**
     * Created once, and its okhttp3 client is passed to all three Retrofit builders below, so they
     * share the same client.
     */
    protected val retrofit by lazy { AppRetrofit() }

    /**
     * Uses the same base URL as stringRetrofit but parses bodies with GsonLogConverterFactory
     * instead of returning raw strings.
     */
    val gsonRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Urls.Base.baseUrl)
            .addConverterFactory(GsonLogConverterFactory.create())
            .client(retrofit.okhttp3)
            .build()
    }
    /**
     * The only builder that points at Urls.Update.baseUrl.
     */
    val updateRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Urls.Update.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(retrofit.okhttp3)
            .build()
    }
    val stringRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Urls.Base.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(retrofit.okhttp3)
            .build()
    }


    /**
     * Checks the code before the data: code 401 throws TokenException even if data is present,
     * code 200 with null data throws NoDataException, and code 1111 with data returns that data;
     * name appears only in log lines.
     */
    suspend fun <T> request(name: String, call: suspend () -> BaseHttpBean<T>): T {
        val bean = withContext(Dispatchers.IO) { call() }
        // 200 and 1111 both count as success
        if (bean.code != 200 && bean.code != 1111) {
            // Every code other than the two success values ends in a throw here, so the null check
            // below only sees successful envelopes.
            when (bean.code) {
                // token / session errors
                401, 2308, 2309, 2310 -> {
                    HttpLog.log("request", "name:$name token error")
                    throw TokenException(bean.code)
                }

                else -> {
                    HttpLog.log(
                        "request",
                        "name:$name code:${bean.code} data:${bean.data} error:${bean.error} message:${bean.message}"
                    )
                    throw ApiException(bean.code)
                }
            }
        }
        if (bean.data == null) {
            HttpLog.log("request", "name:$name no data")
            throw NoDataException()
        }
        HttpLog.log("request", "name:$name success")
        return bean.data!!
    }

    /**
     * Only 401 throws. Every other code, including failure codes, is returned for the caller to
     * interpret, and data is never read.
     */
    suspend fun requestObs(call: suspend () -> StringHttpBean): Int {
        val bean = withContext(Dispatchers.IO) { call() }
        if (bean.code == 401) {
            HttpLog.log("request", "name:obs token error")
            throw TokenException(bean.code)
        }
        return bean.code
    }

    /**
     * Follows the same flow as request, except that only 200 counts as success, so 1111 throws
     * ApiException here.
     */
    suspend fun requestString(name: String, call: suspend () -> StringHttpBean): String {
        val bean = withContext(Dispatchers.IO) { call() }
        if (bean.code != 200) {
            when (bean.code) {
                // token / session errors
                401, 2308, 2309, 2310 -> {
                    HttpLog.log("request", "name:$name token error")
                    throw TokenException(bean.code)
                }

                else -> {
                    HttpLog.log(
                        "request",
                        "name:$name code:${bean.code} data:${bean.data} error:${bean.error} message:${bean.message}"
                    )
                    throw ApiException(bean.code)
                }
            }
        }
        if (bean.data == null) {
            HttpLog.log("request", "name:$name no data")
            throw NoDataException()
        }
        HttpLog.log("request", "name:$name success")
        return bean.data!!
    }

    /**
     * The text is sent as is with the application/json media type and is not parsed or validated.
     */
    fun getRequestBody(json: String): RequestBody {
        return json.toRequestBody("application/json".toMediaType())
    }

}
