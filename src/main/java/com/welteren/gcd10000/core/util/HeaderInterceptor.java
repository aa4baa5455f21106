/*
 * An OkHttp interceptor that copies each request and sets the token and userId headers from
 * ObsPlayManager's static fields. The fields are read on every request, so a change to them
 * applies to the next call.
 */
package com.welteren.gcd10000.core.util;

import com.welteren.gcd10000.core.device.ObsPlayManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 云存储请求统一带上 token 与 userId 请求头
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("token", ObsPlayManager.cloudToken)
                .header("userId", ObsPlayManager.cloudUserId)
                .build());
    }
}
