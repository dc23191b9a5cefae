/*
 * Shows an agreement page described by an AgreementInfoBean, passed as JSON in the "data" extra,
 * inside a WebView with a title bar, a loading view and a tap-to-retry error view. onCreate parses
 * the bean, binds the views, configures the WebView and then defers loading to the main thread,
 * where loadDataByInfo chooses a direct URL, a cached fetch or a local file. Cached fetches go
 * through AgreementHelper's html service, save the body under the files dir, and fall back to that
 * saved copy or the bundled asset when offline or failing. The three show* methods switch which
 * view is visible and share the isError flag with the WebViewClient callbacks, and finish disposes
 * whichever subscription is current.
 */
package com.ralbetec.jalnoren.agreement.core.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog

import com.google.gson.Gson
import com.ralbetec.jalnoren.agreement.core.R
import com.ralbetec.jalnoren.agreement.core.bean.AgreementInfoBean
import com.ralbetec.jalnoren.agreement.core.common.AgreementHelper
import com.ralbetec.jalnoren.agreement.core.common.FileUtil
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil
import com.superdo.magina.autolayout.util.LayoutUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody

/**
 * Open to subclassing; toActivity starts AgreementTitlePortraitActivity instead of this class when
 * the bean's orientation is 1.
 */
open class AgreementTitleActivity : BaseActivity() {
    private lateinit var mTvTitle: TextView
    private lateinit var mRlBack: View
    private lateinit var mWebView: WebView
    /**
     * Loading overlay, visible from showLoadingView until showLoadedView or showErrorView hides
     * it.
     */
    private lateinit var mProgressBar: RelativeLayout
    /**
     * Error view; tapping it reloads the WebView's current page rather than running loadDataByInfo
     * again, so the cache and local-file fallbacks are not retried.
     */
    private lateinit var mRlFail: View

    /**
     * Set by showErrorView and cleared by showLoadingView and onPageStarted; onPageFinished
     * reveals the WebView only while it is false, so a page that failed keeps the error view.
     */
    private var isError = false
    @Suppress("JoinDeclarationAndAssignment")
    private lateinit var mInfoBean: AgreementInfoBean
    /**
     * Holds the latest subscription, first the load timer and then the html fetch, each
     * overwriting the last; finish disposes only the one held.
     */
    private var disposable: Disposable? = null
    private var mHandlerProceed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = intent.getStringExtra("data")
        // A missing or empty extra ends the activity before setContentView, so no lateinit view is
        // read afterwards; finish itself only touches disposable, which is still null here.
        if (TextUtils.isEmpty(bean)) {
            finish()
            return
        }

        // Gson maps the JSON written by toActivity back into the bean.
        mInfoBean = Gson().fromJson(bean, AgreementInfoBean::class.java)

        setContentView(R.layout.agreement_activity_title)
        mTvTitle = findViewById(R.id.tv_title)
        mRlBack = findViewById(R.id.rl_back)
        mWebView = findViewById(R.id.wv)
        mProgressBar = findViewById(R.id.rl_pb)
        mRlFail = findViewById(R.id.netErrorView)

        mRlFail.setOnTouchListener(object : BBAnimatorUtil.OnScaleAndSoundTouchListener() {})
        mRlFail.setOnClickListener { mWebView.reload() }
        initWebView(mWebView, mTvTitle, mInfoBean)
        initOtherView()
        // Loading is deferred until after onCreate has returned; see delayLoadUrl.
        delayLoadUrl()
    }

    private fun initOtherView() {
        mTvTitle.text = mInfoBean.title
        // A color of 0 means unset, so the layout's own colors are kept.
        if (mInfoBean.titleColor != 0) {
            mTvTitle.setTextColor(mInfoBean.titleColor)
        }
        val titleBarColor = mInfoBean.titleBarColor
        if (titleBarColor != 0) {
            findViewById<View>(R.id.v_notch)?.setBackgroundColor(titleBarColor)
            findViewById<ViewGroup>(R.id.rl_top_area)?.setBackgroundColor(titleBarColor)
        }
        // With no notch, a size of 0, the layout is left as it is.
        val notchSize = NotchScreenUtil.getNotchSize(BBHelper.getAppContext())
        if (notchSize != 0) {
            // 横屏
            if (mInfoBean.orientation == 2) {
                // In landscape the notch size is handed to LayoutUtil for both the back button and
                // the WebView; other orientations hand it to the notch spacer view instead.
                LayoutUtil.adapterView4RL(mRlBack, 0f, 0f, notchSize * 1f, 0f, 0f, 0f)
                LayoutUtil.adapterView4RL(mWebView, 0f, 0f, notchSize * 1f, 0f, notchSize * 1f, 0f)
            } else {
                LayoutUtil.adapterView4RL(findViewById(R.id.v_notch), 0f, notchSize * 1f)
            }
        }

        mRlBack.setOnTouchListener(object : BBAnimatorUtil.OnScaleAndSoundTouchListener() {})
        mRlBack.setOnClickListener { onBackPressed() }
    }

    /**
     * System back and the title bar's back button both walk the WebView history first and only
     * finish when there is none.
     */
    override fun onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            finish()
        }
    }

    /**
     * The timer's emission is observed on the main thread, so loadUrl runs in a later main-loop
     * message after onCreate has returned; the subscription is kept in disposable so finish can
     * cancel it first.
     */
    private fun delayLoadUrl() {
        Observable.timer(100, TimeUnit.MICROSECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    loadUrl()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })
    }

    private fun loadUrl() {
        // The loading view goes up first; loadDataByInfo returning false means neither a url nor a
        // readable path exists, and the activity closes.
        showLoadingView()
        if (!loadDataByInfo()) {
            finish()
        }
    }

    private fun loadFail(failUrl: String?) {
        // A main-frame failure of any URL other than the page's main url shows the
        // error view at once. Only a main-url failure, or a null from the fetch path, tries the
        // local copy.
        if (failUrl != null && !TextUtils.equals(failUrl, mInfoBean.url)) {
            showErrorView()
            return
        }
        if (loadLocalData()) {
            showLoadingView()
        } else {
            showErrorView()
        }
    }

    private fun loadLocalData(): Boolean {
        // Without a path there is nothing saved to fall back on, so the result is false.
        return loadLocalData(mInfoBean.path ?: return false)
    }

    private fun loadLocalData(path: String): Boolean {
        // 从本地读取
        val data: String?
        if (path.startsWith(Companion.ANDROID_ASSET)) {
            val tmp = if (path.startsWith(Companion.ANDROID_ASSET_WEB)) {
                path.replace(Companion.ANDROID_ASSET, FileUtil.getFilesDir())
            } else {
                path.replace(Companion.ANDROID_ASSET, FileUtil.getFilesDir() + "web/")
            }
            // checkFile chooses between the saved copy and the bundled asset, whose name is the
            // path minus the asset prefix.
            data = if (FileUtil.checkFile(tmp)) {
                FileUtil.readFileByPath(tmp)
            } else {
                FileUtil.readFormAssets(path.replace(Companion.ANDROID_ASSET, ""))
            }
        } else {
            data = FileUtil.readFileByPath(path)
        }
        // Empty or unreadable content counts as failure, so the caller shows the error view.
        if (TextUtils.isEmpty(data)) {
            return false
        }
        // Every loading path, whether local, asset or fetched, passes the text through
        // parsingAgreementBody with the bean before rendering it as inline HTML.
        val showData = FileUtil.parsingAgreementBody(data, mInfoBean)
        mWebView.loadDataWithBaseURL(null, showData, "text/html", "utf-8", null)
        return true
    }

    /**
     * Disposing first stops a pending timer or fetch from calling into the views of a finished
     * activity; the fade matches the one toActivity uses when opening.
     */
    override fun finish() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * A url wins over a path: isCache picks the fetch-and-save route through cacheUrl, otherwise
     * the WebView loads the url directly. A path alone is read straight from the asset or file,
     * with no saved copy checked. False only when both are empty or the file reads empty.
     */
    private fun loadDataByInfo(): Boolean {
        val url = mInfoBean.url
        val path = mInfoBean.path
        if (!url.isNullOrEmpty()) {
            if (mInfoBean.isCache) {
                cacheUrl()
            } else {
                mWebView.loadUrl(url)
            }
        } else if (!path.isNullOrEmpty()) {
            val data: String?
            if (path.startsWith(Companion.ANDROID_ASSET)) {
                data = FileUtil.readFormAssets(path.replace(Companion.ANDROID_ASSET, ""))
            } else {
                data = FileUtil.readFileByPath(path)
            }
            if (TextUtils.isEmpty(data)) {
                return false
            }
            val showData = FileUtil.parsingAgreementBody(data, mInfoBean)
            mWebView.loadDataWithBaseURL(null, showData, "text/html", "utf-8", null)
        } else {
            return false
        }
        return true
    }

    /**
     * Online always fetches fresh; offline falls back to the saved or bundled copy and shows the
     * error view when that also fails.
     */
    private fun cacheUrl() {
        if (NetUtil.isNetActive()) {
            loadWebData()
        } else if (!loadLocalData()) {
            showErrorView()
        }
    }

    private fun loadWebData() {
        val url = mInfoBean.url
        // An empty url goes to loadFail(null), which tries the local copy.
        if (url.isNullOrEmpty()) {
            loadFail(null)
            return
        }
        // Without an html service the page loads straight in the WebView with nothing saved, and
        // the loaded view is shown at once instead of waiting for onPageFinished.
        if (AgreementHelper.getHtmlService() == null) {
            mWebView.loadUrl(url)
            showLoadedView()
            return
        }
        AgreementHelper.getHtmlService()?.getHtmlContent(url)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(response: ResponseBody) {
                    showLoadedView()
                    // 保存本地文件
                    var filePath = mInfoBean.path
                    if (filePath != null) {
                        when {
                            filePath.startsWith(Companion.ANDROID_ASSET_WEB) -> {
                                val path = filePath.replace(Companion.ANDROID_ASSET_WEB, "")
                                filePath = "${FileUtil.getFilesDir()}web/$path"
                            }
                            filePath.startsWith(Companion.ANDROID_ASSET) -> {
                                val path = filePath.replace(Companion.ANDROID_ASSET, "")
                                filePath = "${FileUtil.getFilesDir()}web/$path"
                            }
                        }
                    }
                    val body = response.string()
                    // An empty body is treated like a failed fetch and goes to loadFail(null), as
                    // onError does, which tries the saved or bundled copy.
                    if (!TextUtils.isEmpty(body)) {
                        if (filePath != null) {
                            // The copy is written before rendering, so a later offline open finds
                            // it through loadLocalData.
                            FileUtil.writeToFile(filePath, body.toByteArray())    // 保存到文件
                        }
                        val showData = FileUtil.parsingAgreementBody(body, mInfoBean)
                        mWebView.loadDataWithBaseURL(null, showData, "text/html", "utf-8", null)
                    } else {
                        loadFail(null)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.e("[agreement]", e.message)
                    loadFail(null)
                }

                override fun onComplete() {}
            })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView, titleView: TextView?, info: AgreementInfoBean) {
        val settings = webView.settings
        // 支持缩放
        settings.setSupportZoom(true)
        // 关闭显示
        settings.builtInZoomControls = false
        // Wide viewport follows the bean, and overview mode then fits the page width to the
        // screen.
        settings.useWideViewPort = info.useWideViewPort
        // 自适应宽度
        settings.loadWithOverviewMode = true
        // 支持Js
        settings.javaScriptEnabled = true
        // 不关闭网络图片
        settings.blockNetworkImage = false
        // 开启DOM
        settings.domStorageEnabled = true
        // file 访问
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        // 文字缩放固定为100%
        settings.textZoom = 100
        // 设置不保存密码
        settings.setSavePassword(false)
        // 设置UA末尾添加点
        settings.userAgentString = settings.userAgentString + "/Kernell1100"
        //  js 漏洞修复
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // A title equal to the page URL is skipped, so only a real document title is used.
                if (TextUtils.equals(view.url, title)) {
                    return
                }
                // Only fills a title the bean left empty; storing it in info.title means later
                // pages keep the first title found.
                if (TextUtils.isEmpty(info.title) && titleView != null) {
                    info.title = title
                    titleView.text = title
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning true keeps the WebView from loading the link itself.
                if (this@AgreementTitleActivity.overrideUrlLoading(info, request)) {
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each new page clears the error flag so its own onPageFinished can reveal it.
                isError = false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (!isError) {
                    showLoadedView()
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures switch views; a failed image or script leaves the page
                // showing.
                if (request.isForMainFrame) {
                    loadFail(request.url.toString())
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                // Lists each SSL problem found on its own line beneath the general message, then
                // asks the user whether to continue or cancel.
                val message = StringBuilder()
                message.append(getString(R.string.webview_ssl_error_dialog_content)).append("\n\n")
                if (error?.hasError(SslError.SSL_UNTRUSTED) == true) {
                    message.append(" - ").append(getString(R.string.webview_ssl_error_dialog_type_untrusted)).append("\n")
                }
                if (error?.hasError(SslError.SSL_IDMISMATCH) == true) {
                    message.append(" - ").append(getString(R.string.webview_ssl_error_dialog_type_idmismatch)).append("\n")
                }
                if (error?.hasError(SslError.SSL_EXPIRED) == true) {
                    message.append(" - ").append(getString(R.string.webview_ssl_error_dialog_type_expired)).append("\n")
                }
                if (error?.hasError(SslError.SSL_NOTYETVALID) == true) {
                    message.append(" - ").append(getString(R.string.webview_ssl_error_dialog_type_notyetvalid)).append("\n")
                }
                if (error?.hasError(SslError.SSL_DATE_INVALID) == true) {
                    message.append(" - ").append(getString(R.string.webview_ssl_error_dialog_type_date_invalid)).append("\n")
                }
                if (error?.hasError(SslError.SSL_INVALID) == true) {
                    message.append(" - ").append(getString(R.string.webview_ssl_error_dialog_type_invalid)).append("\n")
                }
                val builder = AlertDialog.Builder(this@AgreementTitleActivity)
                builder.setCancelable(true)
                builder.setIcon(android.R.drawable.ic_dialog_info)
                builder.setTitle(getString(R.string.webview_ssl_error_dialog_title))
                builder.setMessage(message.toString())
                builder.setInverseBackgroundForced(true)
                builder.setPositiveButton(getString(R.string.webview_ssl_error_dialog_continue)) { dialog, _ ->
                    dialog?.dismiss()
                    handler?.proceed()
                    mHandlerProceed = true
                }
                // Cancel refuses the certificate and closes the page entirely.
                builder.setNegativeButton(getString(R.string.webview_ssl_error_dialog_cancel)) { dialog, _ ->
                    dialog.dismiss()
                    handler?.cancel()
                    finish()
                }
                builder.create().show()
            }
        }
    }

    /**
     * Decides whether a link leaves the WebView. Redirects stay, and isRedirect is only checked
     * from API 24, so on older versions every request reaches the browser check. With
     * jumpLinkBySystemBrowser set, any non-asset URL opens in the system browser and true blocks
     * the WebView; if opening throws, false lets the WebView load it.
     */
    private fun overrideUrlLoading(info: AgreementInfoBean, request: WebResourceRequest): Boolean {
        // 重定向请求不拦截
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isRedirect) {
            return false
        }
        val url = request.url.toString()

        // 由系统打开
        if (info.jumpLinkBySystemBrowser && !url.startsWith(Companion.ANDROID_ASSET)) {
            try {
                AgreementHelper.openBrowser(this, url, -1)
                return true
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                return false
            }
        }
        return false
    }

    /**
     * Clearing isError here lets onPageFinished reveal the next load.
     */
    private fun showLoadingView() {
        isError = false
        mProgressBar.visibility = View.VISIBLE
        mRlFail.visibility = View.GONE
        mWebView.visibility = View.GONE
    }

    private fun showLoadedView() {
        mWebView.visibility = View.VISIBLE
        mProgressBar.visibility = View.GONE
        mRlFail.visibility = View.GONE
    }

    private fun showErrorView() {
        isError = true
        mRlFail.visibility = View.VISIBLE
        mWebView.visibility = View.GONE
        mProgressBar.visibility = View.GONE
    }

    companion object {
        /**
         * The web prefix is a longer form of the asset prefix, so any check for it must come
         * before the asset check, as in onNext.
         */
        private const val ANDROID_ASSET = "file:///android_asset/"
        private const val ANDROID_ASSET_WEB = "file:///android_asset/web/"

        /**
         * Serializes the bean into the "data" extra that onCreate reads; orientation 1 opens the
         * portrait activity, any other value opens this one. A requestCode of 0 means no result is
         * expected, so startActivity is used.
         */
        fun toActivity(activity: Activity, bean: AgreementInfoBean) {
            val json = Gson().toJson(bean)
            // 按屏幕方向选择页面
            val destActivity =
                if (bean.orientation == 1) {
                    AgreementTitlePortraitActivity::class.java
                } else {
                    AgreementTitleActivity::class.java
                }
            val intent = Intent(activity, destActivity)
            intent.putExtra("data", json)
            if (bean.requestCode != 0) {
                activity.startActivityForResult(intent, bean.requestCode)
            } else {
                activity.startActivity(intent)
            }
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
