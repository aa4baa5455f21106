/*
 * Reads each reply body to a string, logs it through HttpLog under "response", then parses it with
 * Gson into the type Retrofit asks for.
 */
package com.velleno.httplib.http

import com.google.gson.Gson
import com.velleno.httplib.base.HttpLog
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Gson response converter that logs each reply body before parsing it.
 */
class GsonLogConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        fun create() = GsonLogConverterFactory(Gson())
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any> { body ->
        val json = body.use { it.string() }
        HttpLog.log("response", json)
        gson.fromJson(json, type)
    }
}
