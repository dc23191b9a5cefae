/*
 * A full-screen activity that displays a web page in a WebView built in code and passes an opaque
 * params string to the page through a JavaScript bridge. Callers use openWeb with any URL, or
 * showPermissionPage, which picks one of two fixed agreement pages based on the platform's debug
 * flag. Both routes start the activity in a new task, with url and params as intent extras.
 * onCreate reads those extras, configures the WebView and loads the URL. The WebViewClient asks
 * the user before continuing past SSL errors and hands non-http links to other apps through
 * ACTION_VIEW.
 */
package com.ralbetec.jalnoren.ad.core.internal.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.R;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;

public class BBAdWebViewActivity extends Activity {
    /**
     * Both fields are filled from the intent extras in onCreate. params is what the page receives
     * when it calls getExtras.
     */
    String url;
    String params;
    WebView mWebView;
    /**
     * Becomes true once the user chooses to continue past an SSL error in the dialog.
     */
    boolean mHandlerProceed;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context such as the application
     * context. Any failure to start is printed and swallowed, so the caller gets no signal.
     */
    public static void openWeb(Context context, String url, String params) {
        try {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("params", params);
            intent.setClass(context, BBAdWebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showPermissionPage(Context context, String params) {
        String url;
        // The debug flag in the platform's ad config decides which of the two agreement pages is
        // opened. Everything else is identical to openWeb.
        if (BBAdPlatform.getInstance().getAdConfig().isDebug()) {
            url = "https://agreement.vendor.example/OssFileCache/resources/agreement_template/PA202212160001.html";
        } else {
            url = "https://agreement.vendor.example/OssFileCache/resources/agreement_template/PA202308130001.html";
        }

        openWeb(context, url, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested before this point because window features must be set
        // before content is added, which setContentView does below.
        super.onCreate(savedInstanceState);

        mWebView = new WebView(this);
        ViewGroup.LayoutParams
                mLayoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(mLayoutParams);
        setContentView(mWebView);


        // Extras are read before the WebView is configured and loaded. If either extra is absent,
        // its field stays null.
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            params = intent.getStringExtra("params");
        }
        initWebView();
        mWebView.loadUrl(url);
    }

    /**
     * Strings are resolved through the platform's stored context, not this activity.
     */
    private String getStrResource(int strResourceId) {
        Context context = BBAdPlatform.getInstance().getContext();
        return context.getString(strResourceId);
    }

    private void initWebView() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Local file access and password saving are switched off, while JavaScript, DOM storage
        // and autoplay without a gesture are switched on for the loaded page.
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setSavePassword(false);

        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setTextZoom(100);
        String userAgentString = mWebSettings.getUserAgentString();
        // The app-specific suffix is appended to the default agent. If getWebViewUserAgent fails,
        // it contributes an empty string and the default agent is kept unchanged.
        mWebSettings.setUserAgentString(userAgentString + getWebViewUserAgent());
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);

        // Any objects registered under these three names are dropped before this activity's own
        // bridge is added.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // Pages reach this activity as window.AndroidService. Only methods annotated with
        // @JavascriptInterface, here just getExtras, are callable from script.
        mWebView.addJavascriptInterface(BBAdWebViewActivity.this, "AndroidService");
        initWebClient();
    }

    @JavascriptInterface
    public String getExtras() {
        // Returns the raw params extra, or null if none was passed.
        return params;
    }

    public String getWebViewUserAgent() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            // For example, package com.example.app with versionCode 12 gives "
            // com.example.appLeo/12". The leading space separates it from the default agent
            // string.
            String userAgent = " " + packageInfo.packageName + "Leo" + "/" + packageInfo.versionCode;
            return userAgent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void initWebClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                try {
                    // The message starts with the localized intro, followed by a blank line, then
                    // one " - " line for each SslError flag that is set. An error that is both
                    // expired and untrusted therefore lists two lines.
                    StringBuilder messageSb = new StringBuilder();
                    messageSb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_content));
                    messageSb.append("\n\n");
                    if (error.hasError(SslError.SSL_UNTRUSTED)) {
                        messageSb.append(" - ");
                        messageSb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_untrusted));
                        messageSb.append("\n");
                    }
                    if (error.hasError(SslError.SSL_IDMISMATCH)) {
                        messageSb.append(" - ");
                        messageSb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_idmismatch));
                        messageSb.append("\n");
                    }
                    if (error.hasError(SslError.SSL_EXPIRED)) {
                        messageSb.append(" - ");
                        messageSb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_expired));
                        messageSb.append("\n");
                    }
                    if (error.hasError(SslError.SSL_NOTYETVALID)) {
                        messageSb.append(" - ");
                        messageSb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_notyetvalid));
                        messageSb.append("\n");
                    }
                    if (error.hasError(SslError.SSL_DATE_INVALID)) {
                        messageSb.append(" - ");
                        messageSb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_date_invalid));
                        messageSb.append("\n");
                    }
                    if (error.hasError(SslError.SSL_INVALID)) {
                        messageSb.append(" - ");
                        messageSb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_invalid));
                        messageSb.append("\n");
                    }
                    final String message = messageSb.toString();

                    // The dialog is built and shown on the UI thread through ThreadHelper and is
                    // attached to this activity. The page load stays paused until one of the
                    // buttons calls proceed or cancel.
                    ThreadHelper.postUiThread(() -> {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BBAdWebViewActivity.this);
                        builder.setCancelable(true);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setTitle(getStrResource(R.string.ad_core_webview_ssl_error_dialog_title));
                        builder.setMessage(message);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton(getStrResource(R.string.ad_core_webview_ssl_error_dialog_continue), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                // Continuing resumes the paused load despite the certificate
                                // problem.
                                handler.proceed();
                                mHandlerProceed = true;
                            }
                        });
                        builder.setNegativeButton(getStrResource(R.string.ad_core_webview_ssl_error_dialog_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                // Cancelling aborts the load and closes the activity.
                                handler.cancel();
                                finish();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while preparing the message or posting the dialog closes the
                    // activity.
                    finish();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web URLs itself. Any other scheme is sent
                // to an ACTION_VIEW intent, and true stops the WebView from loading it. If no app
                // handles the link, the exception is printed and the link is still consumed.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BBAdWebViewActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });
    }
}
