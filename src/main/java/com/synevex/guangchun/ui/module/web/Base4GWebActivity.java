/*
 * Hosts a WebView that opens a per-SIM page and routes payment links out of it. setUpView reads
 * the "iccid" and "did" extras, resolves the start URL from the card's address in SimManager (or
 * getDefaultUrl when there is no card), then applies WebSettings, loads that URL and installs the
 * page and chrome clients. The page client hands Alipay and WeChat links to other apps, warns when
 * those apps are missing, and shows SSL and load-error states. The chrome client drives the
 * progress bar, camera permission requests and alerts, reusing mUrl, the last URL seen by
 * shouldOverrideUrlLoading.
 */
package com.synevex.guangchun.ui.module.web;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.StrictMode;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synevex.guangchun.R;
import com.synevex.guangchun.base.BaseKtActivity;
import com.synevex.guangchun.base.ToastKt;
import com.synevex.guangchun.config.SimManager;
import com.synevex.guangchun.databinding.ActivityWebviewBinding;
import com.synevex.guangchun.net.data.CardInfoBean;
import com.synevex.guangchun.permissions.CameraPermission;
import com.synevex.guangchun.utils.LocalUtil;

public class Base4GWebActivity extends BaseKtActivity {
    /**
     * Null until shouldOverrideUrlLoading first runs; the camera-permission callback reloads
     * whatever it holds.
     */
    protected String mUrl;
    protected String mIndexUrl;
    ActivityWebviewBinding binding;

    @Override
    public View getLayoutView() {
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    protected String did;


    @Override
    public void setUpView() {
        // Must run before initWeb, since initWeb loads mIndexUrl, which this call fills in.
        initIccid();
        did = getIntent().getStringExtra("did");
        initWeb();
    }

    protected String iccid;

    protected void initIccid() {
        iccid = getIntent().getStringExtra("iccid");
        mIndexUrl = getIndexUrl(iccid);
    }

    protected BroadcastReceiver mReceiver = null;

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass teardown; a receiver, if a subclass
        // registered one in mReceiver, is unregistered afterwards.
        binding.webView.destroy();
        super.onDestroy();
        if(mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void setUpListeners() {
        // Installs a VM policy built with no detection options, replacing whatever VM policy was
        // active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        binding.ivBack.setOnClickListener(v -> back());
    }

    /**
     * Shared by the toolbar back icon and the system back key: steps back through the WebView
     * history first and finishes the activity only when no history is left.
     */
    protected void back() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 一直返回，直到canGoBack false,返回首页
     */
    protected void backToIndex() {
        // Recurses once per history entry while canGoBack reports true, aiming to land on the
        // first page loaded.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            backToIndex();
        }
    }

    private void initWeb() {
        initWebSettings();
        log("mIndexUrl: " + mIndexUrl);
        binding.webView.loadUrl(mIndexUrl);
        setWebViewClient();
        setWebChromeClient();
    }

    protected String getDefaultUrl() {
        return "about:blank";
    }

    /**
     * For an iccid whose card is known the page is that card's address; an unknown or null iccid
     * yields getDefaultUrl(), "about:blank" here.
     */
    protected String getIndexUrl(String iccid) {
        CardInfoBean card = SimManager.INSTANCE.getCardInfo(iccid);
        if (card != null) {
            return card.getAddress();
        } else {
            return getDefaultUrl();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onResume() {
        super.onResume();
        log("onResume url: " + mUrl);
    }

    private void setWebViewClient() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideHtmlInnerTitle();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Logs the previous mUrl before it is overwritten with the new target.
                log("load url: " + mUrl);
                mUrl = url;
                try {
                    // Missing-app checks come before the launch step, so an absent app only
                    // produces a toast and returning true stops the WebView from loading the link.
                    if ((url.startsWith("alipays://") ||
                            url.startsWith("https://mclient.alipay.com/"))
                            && !LocalUtil.INSTANCE.isAlipayInstalled(Base4GWebActivity.this)
                    ) {
                        ToastKt.showCenterToast(Base4GWebActivity.this, R.string.no_alipay);
                        return true;
                    }
                    if ((url.startsWith("weixin://") || url.startsWith("https://wx.tenpay.com")) &&
                            !LocalUtil.INSTANCE.isWeiXinAvilible(Base4GWebActivity.this)
                    ) {
                        ToastKt.showCenterToast(Base4GWebActivity.this, R.string.no_wechat);
                        return true;
                    }
                    // Only the app schemes are sent to another activity; an https Alipay link with
                    // Alipay installed falls through and loads in the WebView.
                    if (url.startsWith("alipays://") || url.startsWith("weixin://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If the check or startActivity throws, returning false lets the WebView
                    // attempt the URL itself.
                    e.printStackTrace();
                    return false;
                }
                if (url.startsWith("https://wx.tenpay.com")) {
                    url = url + "&redirect_url=cmp.provider.example://";
                    log("load url: " + url);
                    view.loadUrl(url);
                    return true;
                }
                log("load url: " + url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Hides the page entirely and retitles the screen with the SIM_Info string instead
                // of showing the WebView's error page.
                binding.webView.setVisibility(View.GONE);
                binding.tvTitle.setText(R.string.SIM_Info);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, android.net.http.SslError error) {
                // 弹出警告框
                super.onReceivedSslError(view, handler, error);
                String message = "SSL Certificate Error";
                // Picks a message from the primary error only; any other code, such as an invalid
                // date, gives the generic "Unknown SSL error.".
                switch (error.getPrimaryError()) {
                    case android.net.http.SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                    case android.net.http.SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case android.net.http.SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case android.net.http.SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    default:
                        message = "Unknown SSL error.";
                        break;
                }
                message += " Do you want to continue anyway?";

                // Both buttons call handler.cancel(), so the page load stays refused whichever
                // button is chosen.
                AlertDialog.Builder builder = new AlertDialog.Builder(Base4GWebActivity.this);
                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton(getString(R.string.video_continue), (dialog, which) -> handler.cancel());
                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> handler.cancel());
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    protected void hideHtmlInnerTitle() {
    }

    private void setWebChromeClient() {
        // Shown as soon as the chrome client is set; onProgressChanged hides it at 100.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Any web permission request is gated on the app's camera permission; on grant
                // every requested resource is granted and mUrl reloaded, on refusal the WebView
                // steps back one page.
                CameraPermission camera = new CameraPermission(Base4GWebActivity.this);
                camera.requestCamera(granted -> {
                    if (granted) {
                        request.grant(request.getResources());
                        binding.webView.loadUrl(mUrl);
                    } else {
                        binding.webView.goBack();
                    }
                    return null;
                });
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true means the subclass hook already handled the alert; otherwise the
                // default WebChromeClient behaviour applies.
                if (onMyJsAlert(view, url, message, result)) {
                    return true;
                } else {
                    return super.onJsAlert(view, url, message, result);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value re-shows it if hidden and sets it, so
                // a new load after completion reappears with progress.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    if (binding.progressBar.getVisibility() == View.GONE)
                        binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    protected boolean onMyJsAlert(WebView view, String url, String message, JsResult result) {
        // Takes over alerts only on pages whose current URL contains "payController.do"; returning
        // false elsewhere leaves them to the default handler.
        if (view.getUrl()!=null&&view.getUrl()
                .contains("payController.do")) {
            // The dialog cannot be cancelled, so the only way out is the button, which always
            // calls result.confirm() and unblocks the page's script.
            AlertDialog dialog = (new AlertDialog.Builder(this))
                    .setTitle(message)
                    .setPositiveButton("确定", (diag, which) -> result.confirm()).create();
            dialog.setCancelable(false);
            dialog.show();
            return true;
        } else {
            return false;
        }
    }

    private void initWebSettings() {
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage are on for the loaded pages; zoom is allowed by gesture, with
        // the on-screen zoom buttons hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
    }
}
