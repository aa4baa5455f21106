/*
 * Talks to the configured server over OkHttp for two jobs: a blocking login that returns a decoded
 * token, and an asynchronous auth request that builds the shared ObsClient. All state is static
 * and shared across the app. ObsPlayManager.serverUrl must be set first, because every method
 * returns early when it is empty. The account field picks the login mode and, together with
 * userName, the key used to decode the token.
 */
package com.welteren.gcd10000.core.entity;

import android.text.TextUtils;

import com.welteren.gcd10000.core.P2PInterface.obs.ObsInitListener;
import com.welteren.gcd10000.core.device.ObsPlayManager;
import com.welteren.gcd10000.core.util.HeaderInterceptor;
import com.welteren.gcd10000.core.util.ObsParser;
import com.welteren.gcd10000.core.util.TokenCrypto;
import com.obs.services.ObsClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * OBS OkHttpClient 请求方式
 */

public class ObsOkhttpManager {
    public static String fomalSaleDomainUrl = "";
    public static String fomalStoreDomainUrl = "";
    public static String testIpObsUrl = "";
    public static String testIpStoreUrl = "";

    public static String token = "";
    /**
     * When non-empty, selects third-party login and serves as the prefix of the token decode key.
     */
    public static String account = "";
    /**
     * Prefix of the decode key in normal login; getLoginToken uses this field, not its username
     * argument.
     */
    public static String userName = "";
    public static String erpSn = "";
    /**
     * Appended to account or userName to form the key passed to TokenCrypto.decode.
     */
    public static final String OBS_KEY = "OBS_TOKEN_KEY_PLACEHOLDER";
    public static String passwd = "";
    public static int errorCount = 0;

    public static ObsClient obsClient;
    public static String OBS_ak = "";
    public static String OBS_sk = "";
    public static String OBS_endPoint = "";
    public static String OBS_bucket = "";
    public static OkHttpClient okHttpClient;

    static {
        // Shared client used by obs_auth, with 10-second connect and read timeouts and the
        // HeaderInterceptor applied to every request.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }
    }

    /**
     * 登录服务器并解出响应头中的token
     * */
    public static String getLoginToken(String sn, String username, String password) {
        // With no server configured, no request is made and an empty token is returned.
        if(TextUtils.isEmpty(ObsPlayManager.serverUrl)){
            return "";
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("sn", sn);
            // Third-party mode sends only the username as thirdAccount; normal mode sends account
            // and pwd.
            if(account.length() > 0){
                jsonObject.accumulate("thirdAccount", username);
            }else{
                jsonObject.accumulate("account", username);
                jsonObject.accumulate("pwd", password);
            }
        } catch (Exception ex) {
        }
        String bodyValue = jsonObject.toString();
        //根据接口要求设置请求体
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), bodyValue);
        //请求的url
        String requestUrl;
        if(account.length() > 0){
            requestUrl = ObsPlayManager.serverUrl + "/users-center-server/api/v1/userCenter/third-login";
        }else{
            requestUrl = ObsPlayManager.serverUrl + "/users-center-server/api/v1/userCenter/login";
        }
        Request.Builder builder = new Request.Builder().url(requestUrl).post(requestBody);
        Request request = builder.build();
        // A new default client is used here, so the shared client's interceptor and 10-second
        // timeouts do not apply to this request.
        Call call = new OkHttpClient().newCall(request);
        try {
            // execute() blocks the calling thread until the response arrives, so call this method
            // off the Android main thread.
            Response response = call.execute();
            if (response != null && response.isSuccessful()) {
                //请求成功返回消息体
                String token_new = response.header("token");
                if(token_new != null && token_new.length() > 0){
                    String valid;
                    if(account.length() > 0){
                        valid = TokenCrypto.decode(token_new, account + OBS_KEY);
                    }else{
                        valid = TokenCrypto.decode(token_new, userName + OBS_KEY);
                    }
                    // A decoded value without a hyphen counts as invalid and yields an empty
                    // string. A missing token header, a failed status or any exception also yields
                    // an empty string.
                    if(valid.contains("-")){
                        return valid;
                    }else{
                        return "";
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static void obs_auth() {

        if(TextUtils.isEmpty(ObsPlayManager.serverUrl)){
            return;
        }

        String requestUrl = ObsPlayManager.serverUrl + "/indexes-server/api/v1/index/auth";
        Request request = new Request.Builder()
                .url(requestUrl)
                .build();

        // The callback runs on an OkHttp worker thread; failures are ignored, so obsClient simply
        // stays null.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                OBS_AUTH auth = ObsParser.parseAuth(response.body().string());
                if (auth != null) {
                    // An existing client is kept, and its endpoint and bucket are not overwritten
                    // by the new response.
                    if (obsClient == null) {
                        obsClient = new ObsClient(auth.accesskey, auth.secretkey, auth.endpoint);
                        OBS_endPoint = auth.endpoint;
                        OBS_bucket = auth.bucket;
                    }
                }
            }
        });

    }

    /**
     * Same as obs_auth() but reports back; when the parser returns null, onFail is called.
     */
    public static void obs_auth(ObsInitListener listener) {

        // Returns without calling either listener method when no server is configured, so a caller
        // waiting on the listener gets no callback.
        if(TextUtils.isEmpty(ObsPlayManager.serverUrl)){
            return;
        }

        String requestUrl = ObsPlayManager.serverUrl + "/indexes-server/api/v1/index/auth";
        Request request = new Request.Builder()
                .url(requestUrl)
                .build();
        // Listener methods run on an OkHttp worker thread, so UI work inside them has to be moved
        // to the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                OBS_AUTH auth = ObsParser.parseAuth(response.body().string());
                if (auth != null) {

                    // onSuccess fires whether the client is created now or already existed; an
                    // existing client is not replaced.
                    if (obsClient == null) {
                        obsClient = new ObsClient(auth.accesskey, auth.secretkey, auth.endpoint);
                        OBS_endPoint = auth.endpoint;
                        OBS_bucket = auth.bucket;
                        //执行回调
                        listener.onSuccess();
                    } else {
                        //执行回调
                        listener.onSuccess();
                    }
                } else {
                    listener.onFail();
                }
            }
        });

    }

}
