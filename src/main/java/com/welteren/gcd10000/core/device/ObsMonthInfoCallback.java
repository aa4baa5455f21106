/*
 * OkHttp callback for a month query. It turns the response into the list of days that have
 * records, and passes that list with the month given at construction to the owner's
 * buildMonthInfo. The listener receives the resulting string.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.P2PInterface.obs.ObsRetListener;
import com.welteren.gcd10000.core.util.ObsParser;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ObsMonthInfoCallback implements Callback {
    final ObsRetListener listener;
    final ObsManager owner;
    final String month;


    ObsMonthInfoCallback(ObsManager owner, ObsRetListener listener, String month) {
        this.owner = owner;
        this.listener = listener;
        this.month = month;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Failures are reported as an empty string, not null.
        listener.getInfoByMonth("");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseStr = response.body().string();
        List<String> hasRecordDays = ObsParser.parseRecordDays(responseStr);
        String result = owner.buildMonthInfo(hasRecordDays, month);
        listener.getInfoByMonth(result);
    }
}
