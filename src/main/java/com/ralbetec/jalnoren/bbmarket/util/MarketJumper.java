package com.ralbetec.jalnoren.bbmarket.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述： 跳转市场类，封装了所有市场的跳转逻辑
 */
public final class MarketJumper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 跳转 OPPO 应用市场。
     */
    public static void jumpToOppoMarket(Uri uri, Context context) {
        if (PatchProxy.proxy(new Object[]{uri, context}, null, changeQuickRedirect, true, "a(Uri,Context)", new Class[]{Uri.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws when com.oppo.market is absent, and that is what moves control
            // to the HeyTap check. If OPPO is installed but disabled, no package is set and HeyTap
            // is not tried.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.oppo.market", 0);
            if (packageInfo != null && packageInfo.applicationInfo != null && packageInfo.applicationInfo.enabled) {
                intent.setPackage("com.oppo.market");
            }
        } catch (Throwable e) {
            try {
                PackageInfo heytapInfo = packageManager.getPackageInfo("com.heytap.market", 0);
                if (heytapInfo != null && heytapInfo.applicationInfo != null && heytapInfo.applicationInfo.enabled) {
                    intent.setPackage("com.heytap.market");
                }
            } catch (Throwable ignored) {
                // The toast is posted to the main thread, and control still reaches startActivity
                // below.
                ToastUtil2.showMarketNotSupportedToast();
            }
        }
        // This call is outside any try. An intent with no package lets the system choose a
        // handler, and an ActivityNotFoundException here reaches the caller.
        context.startActivity(intent);
    }

    /**
     * 跳转 Vivo 应用市场。
     */
    public static void jumpToVivoMarket(Context context, String caller, String packageName) {
        if (PatchProxy.proxy(new Object[]{context, caller, packageName}, null, changeQuickRedirect, true, "d(Context,String,String)", new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            String baseUrl = ("market://details?id=" + packageName) + "&caller=" + caller;
            String url = baseUrl + "&th_name=is_auto_down";
            LogUtil2.logMessage("i", "BBM_跳转市场", "Vivo跳转:" + url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If com.bbk.appstore cannot handle the intent, startActivity throws and the catch
            // shows the not-supported toast.
            intent.setPackage("com.bbk.appstore");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showMarketNotSupportedToast();
        }
    }

    /**
     * 跳转步步高应用市场。
     */
    public static void jumpToMarketAutoDown(Context context, String caller, String packageName) {
        if (PatchProxy.proxy(new Object[]{context, caller, packageName}, null, changeQuickRedirect, true, "a(Context,String,String)", new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            String baseUrl = ("market://details?id=" + packageName) + "&caller=" + caller;
            String url = baseUrl + "&th_name=is_auto_down";
            LogUtil2.logMessage("i", "BBM_跳转市场", "步步高跳转:" + url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The URL is the same as in the Vivo jump; only the log label and the target package
            // com.eebbk.bbkmiddlemarket differ.
            intent.setPackage("com.eebbk.bbkmiddlemarket");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showMarketNotSupportedToast();
        }
    }

    /**
     * 直接跳转谷歌市场。
     */
    public static void jumpToGooglePlay(Context context, String caller, String packageName) {
        if (PatchProxy.proxy(new Object[]{context, caller, packageName}, null, changeQuickRedirect, true, "b(Context,String,String)", new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil2.logMessage("i", "BBM_跳转市场", "跳转谷歌市场");
        try {
            // trim() throws on a null packageName. Unlike the other jumps, this catch only prints
            // the stack trace and shows no toast.
            Uri uri = Uri.parse(("market://details?id=" + packageName.trim()) + "&caller=" + caller);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 谷歌市场半屏内嵌。
     */
    public static void jumpToPlayInOverlay(Context context, String caller, String packageName, String referrer) {
        if (PatchProxy.proxy(new Object[]{context, caller, packageName, referrer}, null, changeQuickRedirect, true, "a(Context,String,String,String)", new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil2.logMessage("i", "BBM_跳转市场", "半屏内嵌");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.android.vending");
        intent.setData(Uri.parse(("https://play.google.com/d?id=" + packageName) + "&referrer=" + referrer));
        intent.putExtra("overlay", true);
        intent.putExtra("callerId", caller);
        // The overlay starts only when some activity resolves the intent and a current activity
        // exists. It goes through startActivityForResult with request code 0, so the result
        // returns to that activity. Otherwise it falls back to the full-page jumpToGooglePlay.
        if (intent.resolveActivity(context.getPackageManager()) == null || BBMCoreUtil.getCurAct() == null) {
            jumpToGooglePlay(context, caller, referrer);
        } else {
            BBMCoreUtil.getCurAct().startActivityForResult(intent, 0);
        }
    }

    /**
     * 华为应用市场。
     */
    public static void jumpToHuaweiMarket(Context context, String caller, String packageName) {
        if (PatchProxy.proxy(new Object[]{context, caller, packageName}, null, changeQuickRedirect, true, "c(Context,String,String)", new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // trim() on a null packageName throws inside the try, so it ends in the toast, as does
            // a missing Huawei store.
            Uri uri = Uri.parse(("market://details?id=" + packageName.trim()) + "&caller=" + caller);
            intent.setPackage("com.huawei.appmarket");
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showMarketNotSupportedToast();
        }
    }

    /**
     * 打开兜底市场，不指定市场包名，在主线程中跳转。
     */
    public static void jumpToFallbackMarket(final Context context, final String jumpMarketPackageName) {
        if (PatchProxy.proxy(new Object[]{context, jumpMarketPackageName}, null, changeQuickRedirect, true, "a(Context,String)", new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil2.logMessage("i", "BBM_跳转市场", "打开兜底市场");
        // Null or empty input only logs and returns, so nothing is posted and no toast appears.
        if (TextUtils.isEmpty(jumpMarketPackageName)) {
            LogUtil2.logMessage("i", "BBM_跳转市场", "打开兜底市场异常,jumpMarketPackageName为空");
            return;
        }
        try {
            // The intent is built and started later on the main thread. Exceptions thrown inside
            // run() are therefore not caught by the surrounding try, which only covers creating
            // and posting the runnable.
            Runnable runnable = new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    Uri uri = Uri.parse("market://details?id=" + jumpMarketPackageName.trim());
                    Intent queryIntent = new Intent();
                    queryIntent.setData(Uri.parse("market://details?id=android.browser"));
                    if (context.getPackageManager().queryIntentActivities(queryIntent, PackageManager.MATCH_DEFAULT_ONLY).size() != 0) {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    }
                    // Reached when no handler matched the probe. The same unbound VIEW intent is
                    // tried anyway, and its ActivityNotFoundException becomes the not-supported
                    // toast.
                    try {
                        Intent fallbackIntent = new Intent();
                        fallbackIntent.setAction("android.intent.action.VIEW");
                        fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fallbackIntent.setData(uri);
                        context.startActivity(fallbackIntent);
                    } catch (Exception ignored) {
                        ToastUtil2.showMarketNotSupportedToast();
                    }
                }
            };
            // Lazily creates the main-looper handler shared with ToastUtil2; whichever caller runs
            // first creates it.
            if (HandlerHolder.handler == null) {
                HandlerHolder.handler = new Handler(Looper.getMainLooper());
            }
            HandlerHolder.handler.post(runnable);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showMarketNotSupportedToast();
        }
    }

    /**
     * 跳转指定包名的市场。
     *
     * @param marketPackageName 跳转指定的包名的市场。
     */
    public static void jumpToMarketWithPackage(Context context, String caller, String packageName, String marketPackageName) {
        if (PatchProxy.proxy(new Object[]{context, caller, packageName, marketPackageName}, null, changeQuickRedirect, true, "b(Context,String,String,String)", new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Uri uri = Uri.parse(("market://details?id=" + packageName.trim()) + "&caller=" + caller);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            // The caller picks the store. Passing null to setPackage removes the restriction, so
            // any handler of the URI can open it.
            intent.setPackage(marketPackageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showMarketNotSupportedToast();
        }
    }
}
