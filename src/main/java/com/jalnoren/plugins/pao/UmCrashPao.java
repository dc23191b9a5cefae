/*
 * Static entry points that forward crash-reporting calls to the IUmCrash plugin returned by
 * getPlugin. These calls set a user id, custom keys or a data map, report a caught Throwable or an
 * error code with a message, and write tagged log lines. Every method first offers the call to the
 * Robust PatchProxy with its own argument array, parameter types and signature string. If the
 * redirect reports isSupported, the method returns at once and the plugin is never touched.
 * Otherwise the plugin is fetched on that call, and a null plugin means the call is silently
 * dropped, so callers need no check of their own.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IUmCrash;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class UmCrashPao extends BasePao {
    /**
     * Static Robust redirect read by every PatchProxy call in this class; what it holds decides,
     * per signature string, whether a method's normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setUserId(String id) {
        // The signature string and Class array identify this exact overload to the redirect, so
        // they must be kept in step with the declaration if its parameters change.
        if (PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, "setUserId(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // No plugin reference is kept between calls; each method asks getPlugin again every time
        // it runs.
        IUmCrash crash = getPlugin("UmengCrash");
        if (crash == null) {
            return;
        }
        crash.setUserId(id);
    }

    public static void setCustomKey(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, null, changeQuickRedirect, true, "setCustomKey(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        IUmCrash crash = getPlugin("UmengCrash");
        if (crash == null) {
            return;
        }
        crash.setCustomKey(key, value);
    }

    /**
     * The map goes to the plugin as the same object the caller passed, and a patch receives that
     * same object in the argument array.
     */
    public static void setCustomData(Map<String, String> customData) {
        if (PatchProxy.proxy(new Object[]{customData}, null, changeQuickRedirect, true, "setCustomData(Map)",
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        IUmCrash crash = getPlugin("UmengCrash");
        if (crash == null) {
            return;
        }
        crash.setCustomData(customData);
    }

    public static void reportException(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, "reportException(Throwable)",
                new Class[]{Throwable.class}, void.class).isSupported) {
            return;
        }
        IUmCrash crash = getPlugin("UmengCrash");
        if (crash == null) {
            return;
        }
        crash.reportException(throwable);
    }

    /**
     * code is boxed to Integer for the argument array while the Class array names int.class; the
     * distinct signature string keeps this overload apart from reportException(Throwable).
     */
    public static void reportException(int code, String msg) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), msg}, null, changeQuickRedirect, true,
                "reportException(int,String)", new Class[]{int.class, String.class}, void.class).isSupported) {
            return;
        }
        IUmCrash crash = getPlugin("UmengCrash");
        if (crash == null) {
            return;
        }
        crash.reportException(code, msg);
    }

    /**
     * i, d, e, v and w differ only in which plugin method receives the tag and text; each has its
     * own signature string, so a patch can replace one level without affecting the others.
     */
    public static void i(String tag, String info) {
        if (PatchProxy.proxy(new Object[]{tag, info}, null, changeQuickRedirect, true, "i(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        IUmCrash crash = getPlugin("UmengCrash");
        if (crash == null) {
            return;
        }
        crash.i(tag, info);
    }

    public static void d(String tag, String info) {
        if (PatchProxy.proxy(new Object[]{tag, info}, null, changeQuickRedirect, true, "d(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        IUmCrash crash = getPlugin("UmengCrash");
        if (crash == null) {
            return;
        }
        crash.d(tag, info);
    }

    public static void e(String tag, String info) {
        if (PatchProxy.proxy(new Object[]{tag, info}, null, changeQuickRedirect, true, "e(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        IUmCrash crash = getPlugin("UmengCrash");
        if (crash == null) {
            return;
        }
        crash.e(tag, info);
    }

    public static void v(String tag, String info) {
        if (PatchProxy.proxy(new Object[]{tag, info}, null, changeQuickRedirect, true, "v(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        IUmCrash crash = getPlugin("UmengCrash");
        if (crash == null) {
            return;
        }
        crash.v(tag, info);
    }

    public static void w(String tag, String info) {
        if (PatchProxy.proxy(new Object[]{tag, info}, null, changeQuickRedirect, true, "w(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        IUmCrash crash = getPlugin("UmengCrash");
        if (crash == null) {
            return;
        }
        crash.w(tag, info);
    }

    /**
     * level is passed through unchanged; this method neither checks its value nor maps it to i, d,
     * e, v or w.
     */
    public static void printLog(int level, String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(level), tag, msg}, null, changeQuickRedirect, true,
                "printLog(int,String,String)", new Class[]{int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        IUmCrash crash = getPlugin("UmengCrash");
        if (crash == null) {
            return;
        }
        crash.printLog(level, tag, msg);
    }
}
