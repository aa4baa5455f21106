/*
 * Handles download-complete broadcasts and checks the status only for the download whose id is
 * stored in SysConfig.
 */
package com.synevex.guangchun.ui.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synevex.guangchun.utils.DownloadManagerUtil;
import com.velleno.httplib.base.SysConfig;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the extra yields -1, so only a stored id of -1 would match it.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if(downloadId == SysConfig.INSTANCE.getDownloadId()){
            DownloadManagerUtil.checkDownloadStatus(context, DownloadManagerUtil.getDownloadStatus(context, downloadId));
        }
    }
}
