/*
 * Builds an OkHttp client that adds a "token" header from LoginSpUtil to every call and then
 * passes it through a retry step. build() puts the timeout constants and both interceptors
 * together and keeps the result in mClient. getTokenInterceptor() is the hook a subclass overrides
 * to change the header step. RetryInterceptor keeps its attempt counter on the instance, so one
 * counter serves every call through the client that owns it.
 */
package com.velleno.httplib.http;

import com.velleno.httplib.LoginSpUtil;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EasyHttpClient {

    public OkHttpClient mClient;

    public static final int CONNECT_TIMEOUT = 30;
    public static final int READ_TIMEOUT = 10;
    public static final int WRITE_TIMEOUT = 10;

    public EasyHttpClient(){}

    /**
     * <p>构建带超时设置、Token拦截器和重试拦截器的OkHttpClient</p>
     * @return OkHttpClient
     */
    public OkHttpClient build(){
        // Interceptors run in the order they are added, so the token header is attached once and
        // RetryInterceptor resends that already-headed request on every attempt.
        OkHttpClient.Builder build = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .followRedirects(true)
                .addInterceptor(getTokenInterceptor())
                .addInterceptor(new RetryInterceptor(15));
        mClient = build.build();
        return mClient;
    }

    protected SSLSocketFactory createSslSocketFactory() {
        // Stays null if getInstance or init throws, because the catch ignores the exception, so a
        // caller must handle a null factory.
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            //使用系统默认的证书校验
            sslContext.init(null, null, new SecureRandom());
            sSLSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
        }
        return sSLSocketFactory;
    }

    protected Interceptor getTokenInterceptor(){
        return new TokenInterceptor();
    }


    static class TokenInterceptor implements Interceptor{
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request headerRequest = request.newBuilder()
                    .addHeader("token", LoginSpUtil.INSTANCE.getToken())
                    .build();
            return chain.proceed(headerRequest);
        }
    }

    //重试拦截器
    public static class RetryInterceptor implements Interceptor {
        int mMaxRetryTime;
        int mRetryTime;

        public RetryInterceptor(int maxRetry) {
            this.mMaxRetryTime = maxRetry;
        }


        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = null;
            try {
                Request request = chain.request();
                response = chain.proceed(request);
                // A status outside 200–299 is resent at once with no pause, and the old response
                // is closed first to free its connection. With a limit of 15, this path makes at
                // most 16 requests.
                while (!response.isSuccessful() && mRetryTime < mMaxRetryTime) {
                    mRetryTime++;
                    response.close();
                    response = chain.proceed(request);
                }
            } catch (Exception e) {
                // Exceptions count against the same limit as failed statuses. If every attempt
                // throws with a limit of 15, failures 1–14 each sleep 2 s and recurse, and the
                // 15th takes the else branch for one last attempt, giving 16 attempts and about 28
                // s of sleeping.
                mRetryTime++;
                if (mRetryTime < mMaxRetryTime) {
                    //睡眠2秒
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    if (response != null) {
                        response.close();
                    }
                    response = intercept(chain);
                } else {
                    mRetryTime = 0;
                    if (response != null) {
                        response.close();
                    }
                    // This last attempt is outside the try, so its exception reaches the caller.
                    response = chain.proceed(chain.request());
                }
            }
            // Reset so the next call through this shared instance starts counting from zero.
            mRetryTime = 0;
            return response;
        }
    }
}
