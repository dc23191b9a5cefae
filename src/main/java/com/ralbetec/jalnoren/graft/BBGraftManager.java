/*
 * Gives a static facade over a swappable IGraftManager: getInstance returns the implementation set
 * through setImpl, or else this class's own instance. In that own instance most interface methods
 * do nothing and return false, null, zero or an empty string, while the two verify methods report
 * true to a non-null callback. The static per-module helpers pass a fixed module code to
 * getProductManager or enable on the current instance, and the open helpers call open only when a
 * product manager comes back. Every method that calls PatchProxy.proxy first hands it its
 * arguments and returns that result instead whenever it reports isSupported. openGraftMainProcess
 * wraps its logging body in a closure and passes it to the IPCIntercept aspect.
 */
package com.ralbetec.jalnoren.graft;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.graft.template.GraftAppInfo;
import com.ralbetec.jalnoren.graft.template.IGraftCommonCallback;
import com.ralbetec.jalnoren.graft.template.IGraftManager;
import com.ralbetec.jalnoren.graft.template.IGraftProductManager;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BBGraftManager implements IGraftManager {
    /**
     * Static join point for the execution of openGraftMainProcess; it is set in ajc$preClinit and
     * read by openGraftMainProcess on each call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Shared by every PatchProxy.proxy call in this class, static and instance alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setImpl is called; when non-null it takes precedence over INSTANCE in
     * getInstance.
     */
    private static IGraftManager graftManagerImpl;
    /**
     * Fallback used by getInstance whenever no implementation has been set.
     */
    private static final IGraftManager INSTANCE;

    static {
        // Runs before INSTANCE is created; if PatchProxy reports isSupported here, ajc$tjp_0 stays
        // null.
        ajc$preClinit();
        INSTANCE = new BBGraftManager();
    }

    // Builds the static join point used when weaving openGraftMainProcess
    private static void ajc$preClinit() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ajc$preClinit()", new Class[0],
                void.class).isSupported) {
            return;
        }
        Factory factory = new Factory("BBGraftManager.java", BBGraftManager.class);
        // Describes a method-execution join point for openGraftMainProcess on this class, with no
        // parameters, no declared exceptions and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "openGraftMainProcess",
                "com.ralbetec.jalnoren.graft.BBGraftManager", "", "", "", "void"), 250);
    }

    /**
     * Resolved on every call, so a later setImpl takes effect at once; for example, after
     * setImpl(m) this returns m, and after setImpl(null) it returns INSTANCE again.
     */
    public static IGraftManager getInstance() {
        if (graftManagerImpl != null) {
            return graftManagerImpl;
        }
        return INSTANCE;
    }

    /**
     * No null check: passing null restores the fallback instance.
     */
    public static void setImpl(IGraftManager manager) {
        graftManagerImpl = manager;
    }

    /**
     * With only the fallback instance in place, getProductManager returns null, so this and the
     * other four product getters return null until setImpl supplies an implementation.
     */
    public static IGraftProductManager getHqyManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getHqyManager()",
                new Class[0], IGraftProductManager.class);
        if (result.isSupported) {
            return (IGraftProductManager) result.result;
        }
        return getInstance().getProductManager("GRAFT_HQY");
    }

    public static IGraftProductManager getMathManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getMathManager()",
                new Class[0], IGraftProductManager.class);
        if (result.isSupported) {
            return (IGraftProductManager) result.result;
        }
        return getInstance().getProductManager("GRAFT_MATH");
    }

    public static IGraftProductManager getABCManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getABCManager()",
                new Class[0], IGraftProductManager.class);
        if (result.isSupported) {
            return (IGraftProductManager) result.result;
        }
        return getInstance().getProductManager("GRAFT_ABC");
    }

    public static IGraftProductManager getJigsawManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getJigsawManager()",
                new Class[0], IGraftProductManager.class);
        if (result.isSupported) {
            return (IGraftProductManager) result.result;
        }
        return getInstance().getProductManager("GRAFT_JIGSAW");
    }

    public static IGraftProductManager getPrincessManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getPrincessManager()", new Class[0], IGraftProductManager.class);
        if (result.isSupported) {
            return (IGraftProductManager) result.result;
        }
        return getInstance().getProductManager("GRAFT_PRINCESS");
    }

    /**
     * A patched result is unboxed from Boolean, so it must be non-null; otherwise the answer comes
     * from enable with the module code, which is false on the fallback instance.
     */
    public static boolean hqyEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "hqyEnable()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getInstance().enable("GRAFT_HQY");
    }

    public static boolean mathEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "mathEnable()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getInstance().enable("GRAFT_MATH");
    }

    public static boolean abcEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "abcEnable()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getInstance().enable("GRAFT_ABC");
    }

    public static boolean jigsawEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "jigsawEnable()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getInstance().enable("GRAFT_JIGSAW");
    }

    public static boolean princessEnable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "princessEnable()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getInstance().enable("GRAFT_PRINCESS");
    }

    /**
     * A null product manager makes this a silent no-op; the same holds for the other four open
     * helpers.
     */
    public static void openHqy(Context context, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{context, bundle}, null, changeQuickRedirect, true, "openHqy(Context,Bundle)",
                new Class[]{Context.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        IGraftProductManager iGraftProductManager = getHqyManager();
        if (iGraftProductManager != null) {
            iGraftProductManager.open(context, bundle);
        }
    }

    public static void openMath(Context context, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{context, bundle}, null, changeQuickRedirect, true, "openMath(Context,Bundle)",
                new Class[]{Context.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        IGraftProductManager iGraftProductManager = getMathManager();
        if (iGraftProductManager != null) {
            iGraftProductManager.open(context, bundle);
        }
    }

    public static void openABC(Context context, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{context, bundle}, null, changeQuickRedirect, true, "openABC(Context,Bundle)",
                new Class[]{Context.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        IGraftProductManager iGraftProductManager = getABCManager();
        if (iGraftProductManager != null) {
            iGraftProductManager.open(context, bundle);
        }
    }

    public static void openJigsaw(Context context, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{context, bundle}, null, changeQuickRedirect, true,
                "openJigsaw(Context,Bundle)", new Class[]{Context.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        IGraftProductManager iGraftProductManager = getJigsawManager();
        if (iGraftProductManager != null) {
            iGraftProductManager.open(context, bundle);
        }
    }

    public static void openPrincess(Context context, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{context, bundle}, null, changeQuickRedirect, true,
                "openPrincess(Context,Bundle)", new Class[]{Context.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        IGraftProductManager iGraftProductManager = getPrincessManager();
        if (iGraftProductManager != null) {
            iGraftProductManager.open(context, bundle);
        }
    }

    /**
     * The tag is passed through unchanged, so open(context, "GRAFT_MATH", bundle) reaches the same
     * product manager as openMath, but only through this method's own PatchProxy check rather than
     * those of openMath and getMathManager.
     */
    public static void open(Context context, String tag, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{context, tag, bundle}, null, changeQuickRedirect, true,
                "open(Context,String,Bundle)", new Class[]{Context.class, String.class, Bundle.class},
                void.class).isSupported) {
            return;
        }
        IGraftProductManager iGraftProductManager = getInstance().getProductManager(tag);
        if (iGraftProductManager != null) {
            iGraftProductManager.open(context, bundle);
        }
    }

    /**
     * The overrides from here on are the fallback behaviour: void methods do nothing and queries
     * report false, null, zero or an empty string, except for the two verify methods.
     */
    @Override
    public void onApplicationCreate(Application application) {
    }

    @Override
    public void login() {
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void refreshVipState() {
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isSubscriber() {
        return false;
    }

    @Override
    public boolean isDebugApp() {
        return false;
    }

    /**
     * Returns false for any process name, including null.
     */
    @Override
    public boolean isAvailableProcess(String processName) {
        return false;
    }

    @Override
    public boolean isMainProcess(String processName) {
        return false;
    }

    @Override
    public boolean needTrafficAccessVerify() {
        return false;
    }

    /**
     * When a callback is given, it receives true at once on the calling thread; a null callback is
     * ignored.
     */
    @Override
    public void requireTrafficAccessVerify(Activity context, IGraftCommonCallback<Boolean> callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false,
                "requireTrafficAccessVerify(Activity,IGraftCommonCallback)",
                new Class[]{Activity.class, IGraftCommonCallback.class}, void.class).isSupported) {
            return;
        }
        if (callback!=null) {
            callback.onResult(true);
        }
    }

    /**
     * Returns null for any module code, which leaves every open helper with nothing to open on the
     * fallback instance.
     */
    @Override
    public IGraftProductManager getProductManager(String moduleCode) {
        return null;
    }

    @Override
    public boolean enable() {
        return false;
    }

    @Override
    public boolean enable(String moduleCode) {
        return false;
    }

    @Override
    public boolean showMainPageLoadingView(Activity context) {
        return false;
    }

    @Override
    public void addDeeplinkBackView(String gameCode, RelativeLayout flRootLayout) {
    }

    @Override
    public boolean toMemberCenter(String source, Map<String, String> param) {
        return false;
    }

    /**
     * Same behaviour as requireTrafficAccessVerify: a non-null callback receives true at once.
     */
    @Override
    public void requireParentVerify(Activity context, IGraftCommonCallback<Boolean> callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false,
                "requireParentVerify(Activity,IGraftCommonCallback)",
                new Class[]{Activity.class, IGraftCommonCallback.class}, void.class).isSupported) {
            return;
        }
        if (callback!=null) {
            callback.onResult(true);
        }
    }

    /**
     * Returns an empty string rather than null, so callers can use the result without a null
     * check.
     */
    @Override
    public String dispatchProtocol(String protocol) {
        return "";
    }

    @Override
    public Map<String, String> getHeader() {
        // Callers of getHeader and getAppInfo on the fallback instance receive null.
        return null;
    }

    @Override
    public GraftAppInfo getAppInfo() {
        return null;
    }

    @Override
    public long getTotalSize(String moduleCode) {
        return 0;
    }

    @Override
    public void unInstall(String moduleCode) {
    }

    @Override
    public void exit() {
    }

    @Override
    public void addViewToMainPage(String content, RelativeLayout flRootLayout) {
    }


    /**
     * Aop实现多进程启动任务
     */
    @IPCAnnotation(processTag = "GraftMain", async = true)
    public static void openGraftMainProcess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "openGraftMainProcess()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Both this and target are null because the method is static and has no arguments; the
        // join point reuses ajc$tjp_0.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null);
        // The IPC aspect decides where and when the original body runs
        IPCIntercept.aspectOf().around(new BBGraftManager$AjcClosure1(new Object[]{joinPoint})
                .linkClosureAndJoinPoint(65536));
    }

    /**
     * Holds the real body of openGraftMainProcess and is reached only through the closure's run;
     * the join point argument is not read, and the current process name is logged at error level
     * under the tag "BBGraft".
     */
    static final /** synthetic */ void openGraftMainProcess_aroundBody0(JoinPoint joinPoint) {
        LogUtil.e("BBGraft", "***************** openGraftMainProcess ******************* :" + BBHelper.getProcessName());
    }

    /**
     * Passes a null process name to the current instance, so any implementation set through
     * setImpl must accept null here; the fallback instance returns false.
     */
    public static boolean isAvailableProcess() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "isAvailableProcess()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getInstance().isAvailableProcess(null);
    }
}
