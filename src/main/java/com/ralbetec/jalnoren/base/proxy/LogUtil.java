/*
 * Static facade for logging that forwards the level calls, JSON and XML output, and the global
 * switches to the LogManager singleton, fetched with LogManager.get() on each call. It also hands
 * out MultiTagLog objects preset with fixed tag sets. Every method first gives the Robust
 * PatchProxy a chance to replace it; when the proxy result reports isSupported, the method returns
 * at once, with the patch's result where one is returned. The class holds no logging state besides
 * the patch hook, so switch and interceptor changes made here land on the shared manager and
 * affect every caller.
 */
package com.ralbetec.jalnoren.base.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.impl.LogInterceptor;
import com.ralbetec.jalnoren.base.impl.LogManager;
import com.ralbetec.jalnoren.base.impl.MultiTagLog;
import com.ralbetec.jalnoren.base.interfaces.IMultiTagLog;
import com.ralbetec.jalnoren.base.interfaces.ISimpleLog;

/**
 * 日志工具类
 */

public class LogUtil {

    /**
     * Robust patch hook consulted at the top of every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //Json相关

    public static final String TAG_JSON = "Json";


    /**
     * 日志总开关
     */
    public static void showLog(boolean showLog) {
        // The boolean is boxed as a Byte holding 1 or 0 for the proxy's argument array, while the
        // type list still names boolean.class so a patch can match the signature.
        if (PatchProxy.proxy(new Object[]{new Byte(showLog ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "showLog(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Only forwards the master switch; whether later calls actually print is decided inside
        // LogManager.
        LogManager.get().showLog(showLog);
    }

    /**
     * 拦截器总开关
     */
    public static void openInterceptor(boolean openInterceptor) {
        // Same boolean-to-Byte boxing as in showLog, with its own signature string so a patch can
        // target this switch separately.
        if (PatchProxy.proxy(new Object[]{new Byte(openInterceptor ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "openInterceptor(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Turns interceptor handling on or off as a whole, independently of adding or removing
        // single interceptors.
        LogManager.get().openInterceptor(openInterceptor);
    }

    public static void addInterceptor(LogInterceptor interceptor) {
        if (PatchProxy.proxy(new Object[]{interceptor}, null, changeQuickRedirect, true, "addInterceptor(LogInterceptor)", new Class[]{LogInterceptor.class}, void.class).isSupported) {
            return;
        }
        // Registration goes to the shared manager, so an interceptor added here stays in effect
        // for every caller until removeInterceptor is called with it.
        LogManager.get().addInterceptor(interceptor);
    }

    public static void removeInterceptor(LogInterceptor interceptor) {
        if (PatchProxy.proxy(new Object[]{interceptor}, null, changeQuickRedirect, true, "removeInterceptor(LogInterceptor)", new Class[]{LogInterceptor.class}, void.class).isSupported) {
            return;
        }
        // Removal is delegated as well; this class keeps no list of its own to check against.
        LogManager.get().removeInterceptor(interceptor);
    }

    public static void v(Object message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "v(Object)", new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // Forwards the message object as is; any conversion to text happens in LogManager.
        LogManager.get().v(message);
    }

    public static void v(String format, Object... args) {
        // The varargs array reaches the proxy as a single element of its argument array, typed
        // Object[].class.
        if (PatchProxy.proxy(new Object[]{format, args}, null, changeQuickRedirect, true, "v(String,Object[])", new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        // Only a non-null, non-empty args array goes to the formatting form. Otherwise the format
        // string goes to the one-argument form, so v("done") and v("done", (Object[]) null) take
        // the same path.
        if (args != null && args.length > 0) {
            LogManager.get().v(format, args);
        } else {
            LogManager.get().v(format);
        }
    }

    public static void d(Object message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "d(Object)", new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // Passes the message to the manager's d unchanged.
        LogManager.get().d(message);
    }

    public static void d(String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{format, args}, null, changeQuickRedirect, true, "d(String,Object[])", new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        // Same split as in v: with null or empty args the string goes to the single-argument d.
        if (args != null && args.length > 0) {
            LogManager.get().d(format, args);
        } else {
            LogManager.get().d(format);
        }
    }

    public static void i(Object message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "i(Object)", new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // Passes the message to the manager's i unchanged.
        LogManager.get().i(message);
    }

    public static void i(String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{format, args}, null, changeQuickRedirect, true, "i(String,Object[])", new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        // Same split as in v, applied to i.
        if (args != null && args.length > 0) {
            LogManager.get().i(format, args);
        } else {
            LogManager.get().i(format);
        }
    }

    public static void w(Object message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "w(Object)", new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // Passes the message to the manager's w unchanged.
        LogManager.get().w(message);
    }

    public static void w(String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{format, args}, null, changeQuickRedirect, true, "w(String,Object[])", new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        // Same split as in v, applied to w.
        if (args != null && args.length > 0) {
            LogManager.get().w(format, args);
        } else {
            LogManager.get().w(format);
        }
    }

    public static void e(Object message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "e(Object)", new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // Passes the message to the manager's e unchanged.
        LogManager.get().e(message);
    }

    public static void e(String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{format, args}, null, changeQuickRedirect, true, "e(String,Object[])", new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        // Same split as in v, applied to e; a single-argument call and an empty-args call both
        // reach e(format).
        if (args != null && args.length > 0) {
            LogManager.get().e(format, args);
        } else {
            LogManager.get().e(format);
        }
    }

    /**
     * 基础方法，格式化输出单行json，必须是符合规范的Json格式
     *
     * @param json 要输出的json内容
     */
    public static void json(Object json) {
        if (PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, "json(Object)", new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // No null or format check happens here; the object goes straight to the manager, which
        // decides how to render it.
        LogManager.get().json(json);
    }

    /**
     * 基础方法，以Json格式输出带标记的多行日志
     *
     * @param methodCount 要显示的方法数量
     * @param object      要显示的内容
     */
    public static void json(int methodCount, Object object) {
        // methodCount is boxed as an Integer for the proxy array, with int.class in the type list.
        if (PatchProxy.proxy(new Object[]{new Integer(methodCount), object}, null, changeQuickRedirect, true, "json(int,Object)", new Class[]{int.class, Object.class}, void.class).isSupported) {
            return;
        }
        // The untagged counterpart of json(int, String, Object); the manager receives no tag in
        // this case.
        LogManager.get().json(methodCount, object);
    }

    /**
     * 友好简洁方法，格式化输出单行json，必须是符合规范的Json格式
     *
     * @param format 格式字符串
     * @param args   格式参数
     */
    public static void json(String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{format, args}, null, changeQuickRedirect, true, "json(String,Object[])", new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        // Unlike v, d, i, w and e, this forwards the args array even when it is null or empty, so
        // the manager's format call is used in every case.
        LogManager.get().json(format, args);
    }

    /**
     * 基础方法，以Json格式输出带标记的多行日志，需要区分日志来源时使用，
     * 传递tag可以清晰的区分日志位置
     *
     * @param methodCount 要显示的方法数量
     * @param tag         日志标记
     * @param object      要显示的内容
     */
    public static void json(int methodCount, String tag, Object object) {
        if (PatchProxy.proxy(new Object[]{new Integer(methodCount), tag, object}, null, changeQuickRedirect, true, "json(int,String,Object)", new Class[]{int.class, String.class, Object.class}, void.class).isSupported) {
            return;
        }
        // All three values are forwarded in the same order they arrive.
        LogManager.get().json(methodCount, tag, object);
    }

    /**
     * xml格式输出
     *
     * @param xml xml内容
     */
    public static void xml(String xml) {
        if (PatchProxy.proxy(new Object[]{xml}, null, changeQuickRedirect, true, "xml(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // A null tag is passed, so the untagged and tagged xml calls share one manager method.
        LogManager.get().xml(null, xml);
    }

    /**
     * 带TAG的xml格式输出
     *
     * @param tag 日志标记
     * @param xml xml内容
     */
    public static void xml(String tag, String xml) {
        if (PatchProxy.proxy(new Object[]{tag, xml}, null, changeQuickRedirect, true, "xml(String,String)", new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        LogManager.get().xml(tag, xml);
    }

    /**
     * 单行边界输出
     */
    public static ISimpleLog printBorder() {
        // ISimpleLog.class is given as the return type so a patch can supply its own object in
        // place of the manager's.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "printBorder()", new Class[0], ISimpleLog.class);
        if (proxyResult.isSupported) {
            return (ISimpleLog) proxyResult.result;
        }
        // The returned object comes from the manager; this class keeps no reference to it.
        return LogManager.get().printBorder();
    }

    //以下为标签Tag输出

    /**
     * 输出所有带Json标签的日志
     */
    public static IMultiTagLog json() {
        // This no-argument json() logs nothing itself; it only returns a logger tagged with
        // TAG_JSON, unlike the json overloads that take content.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "json()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // A new MultiTagLog is built on each call and nothing is cached, so callers that log often
        // can keep the returned object.
        return new MultiTagLog(TAG_JSON);
    }

    /**
     * 自定义多个标签 例如：LogUtil.addTags("Tag1","Tag2")
     *
     * @param tags 标签
     */
    public static IMultiTagLog addTags(String... tags) {
        // The tags array is wrapped as one element of the proxy's argument array, with
        // String[].class in the type list.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tags}, null, changeQuickRedirect, true, "addTags(String[])", new Class[]{String[].class}, IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // The array is handed over as given, so calling addTags() with no arguments builds a
        // logger from zero tags.
        return new MultiTagLog(tags);
    }

    /**
     * 广告显示输出所有带Tag的日志，自动附加[AD]标签
     */
    public static IMultiTagLog ad() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ad()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // Single-tag logger; the ad_ factories below keep AD as the first tag and add a narrower
        // second tag.
        return new MultiTagLog("AD");
    }

    /**
     * 开屏页面输出所有带Tag的日志，自动附加[AD,AD_SPLASH]标签
     */
    public static IMultiTagLog ad_Splash() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ad_Splash()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // Tags are passed in parent-first order, AD then AD_SPLASH.
        return new MultiTagLog("AD", "AD_SPLASH");
    }

    /**
     * 插屏页面输出所有带Tag的日志，自动附加[AD,AD_INTERSTITIAL]标签
     */
    public static IMultiTagLog ad_Interstitial() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ad_Interstitial()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // Same two-tag pattern as ad_Splash, with AD_INTERSTITIAL as the second tag.
        return new MultiTagLog("AD", "AD_INTERSTITIAL");
    }

    /**
     * 激励视频页面输出所有带Tag的日志，自动附加[AD,AD_REWARDVIDEO]标签
     */
    public static IMultiTagLog ad_RewardedVideo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ad_RewardedVideo()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // The second tag is AD_REWARDVIDEO, which differs from the method name ad_RewardedVideo.
        return new MultiTagLog("AD", "AD_REWARDVIDEO");
    }

    /**
     * Banner页面输出所有带Tag的日志，自动附加[AD,AD_BANNER]标签
     */
    public static IMultiTagLog ad_Banner() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ad_Banner()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // Same two-tag pattern, with AD_BANNER second.
        return new MultiTagLog("AD", "AD_BANNER");
    }

    /**
     * 数据输出所有带Tag的日志，自动附加[DATA]标签
     */
    public static IMultiTagLog data() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "data()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // Single-tag logger with DATA; no narrower factory is built on it here.
        return new MultiTagLog("DATA");
    }

    /**
     * 统计输出所有带Tag的日志，自动附加[ANALYSIS]标签
     */
    public static IMultiTagLog analysis() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "analysis()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // Parent tag for aiolos() and umeng(), which add a second, narrower tag after ANALYSIS.
        return new MultiTagLog("ANALYSIS");
    }

    /**
     * Aiolos上报输出所有带Tag的日志，自动附加[ANALYSIS,ANALYSIS_AIOLOS]标签
     */
    public static IMultiTagLog aiolos() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "aiolos()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // ANALYSIS comes first, then ANALYSIS_AIOLOS.
        return new MultiTagLog("ANALYSIS", "ANALYSIS_AIOLOS");
    }

    /**
     * 友盟上报输出所有带Tag的日志，自动附加[ANALYSIS,ANALYSIS_UMENG]标签
     */
    public static IMultiTagLog umeng() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "umeng()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // ANALYSIS comes first, then ANALYSIS_UMENG.
        return new MultiTagLog("ANALYSIS", "ANALYSIS_UMENG");
    }

    /**
     * 游戏相关页面输出所有带Tag的日志，自动附加[GAME]标签
     */
    public static IMultiTagLog game() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "game()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // Single-tag logger with GAME.
        return new MultiTagLog("GAME");
    }

    /**
     * 初始化模块，自动附加[INITIALIZE]标签
     */
    public static IMultiTagLog initialize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "initialize()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // Parent tag for sdk() and module(), which add INITIALIZE_SDK or INITIALIZE_MODULE after
        // it.
        return new MultiTagLog("INITIALIZE");
    }

    /**
     * SDK初始化，自动附加[INITIALIZE,INITIALIZE_SDK]标签
     */
    public static IMultiTagLog sdk() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "sdk()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // INITIALIZE comes first, then INITIALIZE_SDK.
        return new MultiTagLog("INITIALIZE", "INITIALIZE_SDK");
    }

    /**
     * 模块初始化，自动附加[INITIALIZE,INITIALIZE_MODULE]标签
     */
    public static IMultiTagLog module() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "module()", new Class[0], IMultiTagLog.class);
        if (proxyResult.isSupported) {
            return (IMultiTagLog) proxyResult.result;
        }
        // INITIALIZE comes first, then INITIALIZE_MODULE.
        return new MultiTagLog("INITIALIZE", "INITIALIZE_MODULE");
    }


}
