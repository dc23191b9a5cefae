/*
 * Plugs Umeng analytics into the app's module system as an AppModule. It registers itself only in
 * the main process and sets up Umeng when the SDK is initialised, using the IS_UGAME flag from app
 * metadata. It then reports page start and end on every activity resume and pause, but reports
 * session resume and pause only from the main process. Each overridable method first offers the
 * call to PatchProxy and returns early when a patch handles it. The module asks for its callbacks
 * and SDK init to run on the UI thread.
 */
package com.jalnoren.plugin.umanalysis;

import android.app.Activity;
import android.content.Context;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager;
import com.ralbetec.jalnoren.analysis.umeng.UmengConfig;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * Description:友盟统计组件
 */
public class PluginUmAnalysis extends AppModule {
    /**
     * Every method below passes this redirect to PatchProxy; when a patch installs one, a call
     * whose result reports isSupported is answered by the patch instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PluginUmAnalysis(Context context) {
        super(context);
    }

    @Override
    public boolean autoRegister() {
        // A patched answer comes back boxed in result.result and is unboxed to boolean here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "autoRegister()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Other processes of the app never auto-register this module.
        return BBHelper.isMainProcess();
    }

    @Override
    public Object getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "友盟统计组件";
    }

    @Override
    public String getModuleName() {
        return "UmAnalysis";
    }

    @Override
    public void initSDK() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initSDK()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initSDK();
        // UmengConfig.init needs the IS_UGAME metadata flag before initUmeng starts the SDK, so
        // these two calls must stay in this order.
        UmengConfig.init(App.get().METADATA.getBoolean("IS_UGAME"));
        UmengConfig.initUmeng();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onActivityPaused(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityPaused(activity);
        try {
            // The page name is the activity's fully qualified class name. It must match the name
            // given to onPageStart in onActivityResumed so Umeng can pair the two.
            UmengAnalysisManager.getInstance().onPageEnd(activity.getClass().getName());
            // Page end is recorded in every process, but the session pause below runs only in the
            // main process.
            if (!BBHelper.isMainProcess()) {
                return;
            }
            UmengAnalysisManager.getInstance().onPause(activity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onActivityResumed(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResumed(activity);
        try {
            // Page start is recorded in every process; only the main process goes on to the
            // session resume.
            UmengAnalysisManager.getInstance().onPageStart(activity.getClass().getName());
            if (!BBHelper.isMainProcess()) {
                return;
            }
            UmengAnalysisManager.getInstance().onResume(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean callbackOnUIThread() {
        return true;
    }

    @Override
    public boolean forceInitSDKOnUIThread() {
        return true;
    }

    @Override
    public int getPriority() {
        return 201;
    }
}
