/*
 * Routes scheme URIs, such as those delivered when a push message is tapped, to an in-app protocol
 * URL. handlerScheme accepts only URIs whose host equals the package name and whose path contains
 * a push route. It URL-decodes the URI, then sends deeplink paths through dealWithDeepLink and all
 * other paths through dealWithDefault and then dealWithPush. Both branches strip prefixes and end
 * in startApp, which relaunches the app with the URL as an extra, or in hotStart. startSplashAct
 * stores that URL in openUrl, and openProtocolUrl consumes it only after onWelcomeScene has marked
 * the welcome screen ready, so a URL arriving earlier waits until then.
 */
package com.jalnoren.managers;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.jalnoren.app.App;
import com.jalnoren.app.AppGlobal;
import com.jalnoren.route.BBRouteUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Description :  点击推送消息后跳转管理类
 */
public class SchemeManager {
    /**
     * When this is set, the PatchProxy.proxy call at the top of every method can hand back a
     * replacement result; isSupported then makes the method return it and skip its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String KEY_DEEPLINK = "J477E8767_8D0E_4A90_BC85_7A4D8E57CB76";
    public static final String KEY_DEFAULT = "W920B5E36_738F_17F1_8728_DABF3D65F6C1";
    private static final String TAG = SchemeManager.class.getSimpleName();
    private static final String SCHEME = "jalnoren:";
    /**
     * HOST is read from App.get() when the class initialises, so App must already be set up before
     * SchemeManager is first touched. HOST is also the host that incoming URIs must match.
     */
    private static final String HOST = App.get().packName;
    private static final String HOST_WITH_SUB = HOST + "/";
    private static final String URL = SCHEME + "//" + HOST + "/";
    private static final String PATH_DEEPLINK = "hwdeeplink";
    private static final String ROUTE_START = "push/";
    private static final String PATH_DIRECT = "direct";
    private static final String ROUTE_MID = "/" + ROUTE_START;
    private static final String PATH_SUB = "/";
    private static final String PATH_PUSH = "hwpush";
    /**
     * This is volatile so that the double-checked locking in get() publishes a fully built
     * instance to other threads.
     */
    private static volatile SchemeManager instance;
    public static final String SCHEME_OPEN_URL = "SCHEME_OPEN_URL";

    /**
     * Holds a protocol URL waiting to be opened; null or empty means nothing is pending.
     */
    private CharSequence openUrl;
    /**
     * Stays false until onWelcomeScene runs; after that, startSplashAct opens URLs immediately
     * instead of holding them.
     */
    private boolean isWelcomeScene;
    public boolean isSplashNoAd = false;

    private SchemeManager() {
    }

    public static SchemeManager get() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], SchemeManager.class);
        if (localPatchProxyResult.isSupported) {
            return (SchemeManager) localPatchProxyResult.result;
        }
        if (instance == null) {
            synchronized (SchemeManager.class) {
                if (instance == null) {
                    instance = new SchemeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 处理 scheme_url
     * @param intent
     */
    public void handlerScheme(Intent intent) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, "handlerScheme(Intent)", new Class[]{Intent.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            Log.e(TAG, "SchemeManager: scheme =" + scheme + ",host = " + host + ",path = " + path);
            // The scheme only has to be non-empty and is not compared with SCHEME; the host must
            // equal the package name exactly.
            if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host) && HOST.equals(host)) {
                if (TextUtils.isEmpty(path) || PATH_SUB.equals(path)) {
                    //进入首页
                } else if (path.contains(ROUTE_MID) || path.startsWith(ROUTE_START)) {
                    // The whole URI string is decoded, not just the path. If decoding fails, for
                    // example on a malformed % escape, the raw string is kept. The intent's data
                    // is replaced so that later steps work on the decoded form, while `path` still
                    // holds the undecoded value.
                    String data = intent.getData().toString();

                    try {
                        data = URLDecoder.decode(intent.getData().toString(), "UTF-8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    intent.setData(Uri.parse(data));
                    // A deeplink still has to pass the push-route check above, e.g. path
                    // "/hwdeeplink/push/abc".
                    if (path.startsWith(PATH_SUB + PATH_DEEPLINK)) {
                        //走deeplink
                        dealWithDeepLink(intent);
                    } else {
                        // For a path like "/direct/push/abc", both the manager flag and the global
                        // flag are set to true; nothing in this class sets them back to false.
                        if (path.contains(PATH_SUB + PATH_DIRECT + ROUTE_MID)) {
                            //如果是直接完成推送
                            isSplashNoAd = true;
                            AppGlobal.isSplashNoAd = true;
                        }
                        //走默认
                        dealWithDefault(intent);
                    }
                }
            }
        }
    }

    /**
     * 欢迎页开启完毕
     */
    public void onWelcomeScene() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onWelcomeScene()", new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // Any URL stored before the welcome screen is flushed first, then the flag lets later
        // startSplashAct calls open URLs straight away.
        openProtocolUrl();
        isWelcomeScene = true;
    }

    /**
     * 跳转启动页
     */
    public void startSplashAct(Intent intent) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, "startSplashAct(Intent)", new Class[]{Intent.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (intent == null) {
            return;
        }
        // getStringExtra yields null when the extra is absent, which leaves nothing pending.
        // Overwriting the extra with "" means a later pass over the same intent will not open the
        // URL again.
        openUrl = intent.getStringExtra(SCHEME_OPEN_URL);
        intent.putExtra(SCHEME_OPEN_URL, "");
        if (isWelcomeScene) {
            openProtocolUrl();
        }
    }

    /**
     * 打开协议链接
     */
    private void openProtocolUrl() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "openProtocolUrl()", new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(openUrl)) {
            // Clearing openUrl after opening means each stored URL is opened at most once, even
            // though both onWelcomeScene and startSplashAct can reach this point.
            BBRouteUtil.openProtocol(openUrl.toString(), 4);
            openUrl = null;
        }
    }

    /**
     * 处理默认方式
     * @param intent
     */
    public void dealWithDefault(Intent intent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, "dealWithDefault(Intent)", new Class[]{Intent.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        try {
            // Any exception in rewriting or dispatching, including a bad index from indexOf, is
            // caught below and only printed.
            String url = intent.getData().toString();
            AiolosAnalysisManager.getInstance().recordEvent(KEY_DEFAULT, url);
            StringBuilder stringBuilder = new StringBuilder(url);
            int i = stringBuilder.indexOf(ROUTE_START);
            intent.setData(Uri.parse(URL + PATH_PUSH + "/" + stringBuilder.substring(i)));
            Log.e(TAG, "dealWithDefault: " + intent.getData().toString());
            dealWithPush(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理DeepLink方式
     * @param intent
     */
    public void dealWithDeepLink(Intent intent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, "dealWithDeepLink(Intent)", new Class[]{Intent.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        String url = intent.getData().toString().replace(PATH_DEEPLINK + PATH_SUB, "");
        try {
            //统计
            AiolosAnalysisManager.getInstance().recordEvent(KEY_DEEPLINK, url);
            // With no current activity the link is dropped silently. Cold or hot start is decided
            // here by AppGlobal.hasMain, while dealWithPush instead checks App.get().mainActivity.
            if (App.get().getCurrentAct() != null) {
                if (!AppGlobal.hasMain) {
                    //冷启动
                    startApp(url);
                } else {
                    //热启动
                    hotStart(intent, url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理Push方式
     * @param intent
     */
    public void dealWithPush(Intent intent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, "dealWithPush(Intent)", new Class[]{Intent.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        String url = intent.getData().toString().replace(PATH_PUSH + PATH_SUB, "");
        try {
            if (App.get().getCurrentAct() != null) {
                if (App.get().mainActivity == null) {
                    //冷启动
                    startApp(url);
                } else {
                    //热启动
                    hotStart(intent, url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 冷启动启动App
     * @param url
     */
    private void startApp(String url) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, "startApp(String)", new Class[]{String.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The launcher intent for the app's own package is used, with CLEAR_TOP added so that
        // activities above an existing launcher instance are cleared.
        Intent intent = App.get().getBaseContext().getPackageManager().getLaunchIntentForPackage(App.get().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(SCHEME_OPEN_URL, url.replace(HOST_WITH_SUB, ""));
        App.get().getCurrentAct().startActivity(intent);
    }

    /**
     * 热启动
     * @param url
     */
    private void hotStart(Intent intent, String url) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{intent, url}, this, changeQuickRedirect, false, "hotStart(Intent,String)", new Class[]{Intent.class, String.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The incoming intent is reused as the carrier; startSplashAct reads the extra and clears
        // it right away.
        intent.putExtra(SCHEME_OPEN_URL, url.replace(HOST_WITH_SUB, ""));
        startSplashAct(intent);
    }
}
