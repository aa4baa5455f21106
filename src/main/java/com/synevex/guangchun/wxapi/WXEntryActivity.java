/*
 * Activity that receives WeChat Open SDK results: onCreate passes its launching intent to the API
 * object held by MyApp.instance, with itself as handler, and both onReq and onResp finish the
 * activity.
 */
package com.synevex.guangchun.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.synevex.guangchun.config.MyApp;
import com.synevex.guangchun.utils.AppLog;

public class WXEntryActivity extends Activity  implements IWXAPIEventHandler{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApp.instance.wxApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs the code and message at error level for every response, success included.
        AppLog.INSTANCE.log("wxShare", "error:" +resp.errCode + "  errorStr:" +resp.errStr, AppLog.Leve.E);
        finish();

    }


}
