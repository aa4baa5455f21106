/*
 * Shows a web page in a WebView by first fetching the URL itself with an OkHttp GET and loading
 * the returned HTML. If the URL is missing, the fetch fails, the body parses as an ErrorInfo, or
 * the page title looks like an error, it loads one of two fixed fallback pages chosen by the type
 * extra instead. Callers start it through jump, which packs the URL, title and type as extras that
 * the lazy fields read back. The chrome client drives the progress bar and the title checks, and
 * the web client keeps every navigation inside this WebView.
 */
package com.synevex.guangchun.ui.module.web

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityWebviewBinding
import com.synevex.guangchun.net.data.ErrorInfo
import com.velleno.httplib.http.AppRetrofit
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class WebActivity : BaseKtActivity() {

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_TYPE = "type"

        /**
         * A null url or title is stored as a null extra, and setUpView treats a null or empty url
         * as an error straight away.
         */
        fun jump(activity: Activity, url: String?, title: String?, type: Int) {
            activity.startActivity(
                Intent(
                    activity, WebActivity::class.java
                ).putExtra(ARG_URL, url).putExtra(ARG_TYPE, type).putExtra(ARG_TITLE, title)
            )
        }
    }

    private val binding: ActivityWebviewBinding by lazy {
        ActivityWebviewBinding.inflate(layoutInflater)
    }

    private val url: String? by lazy {
        intent.getStringExtra(ARG_URL)
    }
    private val pageTitle: String? by lazy {
        intent.getStringExtra(ARG_TITLE)
    }
    private val type: Int by lazy {
        // Defaults to 1 when the extra is absent, so a missing type falls back to the first
        // fallback page.
        intent.getIntExtra(ARG_TYPE, 1)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpView() {
        // Settings are applied before any load, so the cache and zoom rules hold for the first
        // page too.
        initWebSetting()
        try {
            if (url.isNullOrEmpty()) {
                setErrorPage()
            } else {
                checkUrl(url!!)
            }
        } catch (e: IOException) {
            setErrorPage()
        }

        // A null or empty title keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(pageTitle)) {
            binding.tvTitle.text = pageTitle
        }

        binding.webView.webViewClient = webClient
        binding.webView.webChromeClient = chromeClient
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }

    }

    private fun initWebSetting() {
        val settings = binding.webView.settings
        // Skipping the cache means every load fetches the page again.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = false
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.setSupportZoom(true)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.loadWithOverviewMode = true
    }

    private val webClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Every link opens in this same WebView, and returning true tells WebView the
            // navigation is handled here.
            view?.loadUrl(request?.url.toString())
            return true
        }
    }
    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // For example, progress 40 shows the bar if it was hidden and sets it to 40, while 100
            // hides it until a later load reports less than 100.
            if (newProgress == 100) {
                binding.progressBar.visibility = View.GONE
            } else {
                if (binding.progressBar.visibility == View.GONE) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                binding.progressBar.progress = newProgress
            }
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, s: String?) {
            super.onReceivedTitle(view, s)
            if (s != null) {
                // A title holding 404, 500, Error or one of two other error phrases blanks the
                // view and swaps in the fallback page. Any other title becomes the activity title,
                // not tvTitle.
                if (s.contains("404") || s.contains("500") || s.contains("Error") || s.contains("找不到网页") || s.contains(
                        "网页无法打开"
                    )
                ) {
                    view?.loadUrl("about:blank")
                    setErrorPage()
                } else
                    title = s
            }
        }
    }

    private fun checkUrl(url: String) {
        // The callbacks run on OkHttp's background thread, so each WebView change is posted back
        // with runOnUiThread.
        val request = Request.Builder().url(url).get().build()
        AppRetrofit().okhttp3.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    setErrorPage()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.body?.string()
                // Only a 200 response changes the page, and other codes leave the WebView as it
                // is. The body is read once, before the status check.
                if (response.code == 200) {
                    if (isErrorInfo(result)) {
                        runOnUiThread {
                            setErrorPage()
                        }
                    } else {
                        runOnUiThread {
                            // A null body loads as an empty document.
                            binding.webView.loadDataWithBaseURL(
                                null,
                                result ?: "",
                                "text/html",
                                "utf-8",
                                null
                            )
                        }
                    }
                }
            }
        })
    }

    // True when the body parses as an ErrorInfo, i.e. the server answered with an error object
    fun isErrorInfo(jsonInString: String?): Boolean {
        return try {
            // Gson returns null for a null or empty input instead of throwing; the non-null
            // declaration below then throws, so those count as no error here.
            val errorInfo: ErrorInfo = Gson().fromJson(jsonInString, ErrorInfo::class.java)
            log(errorInfo)
            true
        } catch (ex: Exception) {
            false
        }
    }

    private fun setErrorPage() {
        // Types other than 1 and 2 leave the view unchanged.
        if (type == 1) {
            binding.webView.loadUrl("http://support.example/cn/user_agreement.html")
        } else if (type == 2) {
            binding.webView.loadUrl("http://support.example/cn/privacy.html")
        }
    }

}
