/*
 * Each instance builds its own OkHttpClient through EasyHttpClient.
 */
package com.velleno.httplib.http

import okhttp3.OkHttpClient

/**
 * The OkHttp client that every Retrofit of a repository shares.
 */
class AppRetrofit {
    val okhttp3: OkHttpClient = EasyHttpClient().build()
}
