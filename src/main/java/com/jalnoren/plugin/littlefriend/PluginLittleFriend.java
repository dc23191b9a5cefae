/*
 * Registers the little-friend plugin module and puts its widgets on the home page. initSDK runs
 * the base setup and then addWrapper, which gives HomePageManager wrappers whose getWidget lazily
 * builds the mask and main widgets and keeps them in fields. setQiQiLocation works on that stored
 * manager. Each overridable method first offers the call to PatchProxy so that a loaded hot-fix
 * patch can replace its body.
 */
package com.jalnoren.plugin.littlefriend;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.homepage.HomePageWidgetWrapper;
import com.jalnoren.homepage.IHomePageWidget;
import com.jalnoren.plugin.DebugPages;
import com.jalnoren.plugin.littlefriend.common.AccompanyChecker;
import com.jalnoren.plugin.littlefriend.common.LittleFriendUtil;
import com.jalnoren.plugin.littlefriend.manager.LittleFriendMaskWidget;
import com.jalnoren.plugin.littlefriend.manager.LittleFriendManager;
import com.jalnoren.plugin.littlefriend.recommendapp.LittleFriendRecommendManager;
import com.jalnoren.plugins.interfaces.ILittleFriend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;

public class PluginLittleFriend extends AppModule<ILittleFriend> implements ILittleFriend {

    /**
     * Hot-fix hook for this class's PatchProxy checks: when PatchProxy reports a call as
     * supported, the patch has handled it and the method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "陪伴式奇奇";
    public static boolean isGoBackToHomePage = false;

    /**
     * Not created in the constructor. It is built on the first getWidget call of the main wrapper
     * and stays null until the home page asks for that widget.
     */
    private LittleFriendManager littleFriendsManger;
    private LittleFriendMaskWidget recommendAppMarkManager;

    public PluginLittleFriend(Context context) {
        super(context);
    }

    @Override
    public ILittleFriend getModuleImpl() {
        return this;
    }

    @Override
    public String getModuleName() {
        return AppModuleName.LittleFriend;
    }

    @Override
    public void afterSDKInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "afterSDKInit()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.afterSDKInit();
        // Debug pages are registered only after the base class's post-init work has run.
        DebugPages.registerDebugPage();
    }

    @Override
    public void initSDK() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initSDK()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initSDK();
        LittleFriendUtil.logDebug("initSDK");
        // Widget wrappers are queued here, after the base class setup.
        addWrapper();
    }

    private void addWrapper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "addWrapper()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 仅首次安装且首次启动当前版本时添加遮罩
        if (BBAppHelper.getAppStartInfo().isFirstInstall() && BBAppHelper.getAppStartInfo().isFirstStartCurVersion()) {
            // The mask wrapper is added only when both start flags are true, meaning a fresh
            // install launching this version for the first time. An upgrade or a later launch
            // skips it and logs both flags instead.
            HomePageWidgetWrapper homePageWidgetWrapper = new HomePageWidgetWrapper() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public IHomePageWidget getWidget() {
                    // The anonymous wrapper has its own patch hook, and a supported call returns
                    // the patch's widget instead.
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getWidget()", new Class[0], IHomePageWidget.class);
                    if (proxy.isSupported) {
                        return (IHomePageWidget) proxy.result;
                    }

                    if (recommendAppMarkManager == null) {
                        recommendAppMarkManager = new LittleFriendMaskWidget();
                    }
                    // The instance is kept even when its root view is missing. Returning null
                    // tells the caller there is nothing to show yet, and the next call retries
                    // with the same instance.
                    if (recommendAppMarkManager.getRootView() == null) {
                        return null;
                    }
                    return recommendAppMarkManager;
                }
            };

            HomePageManager.getInstance().addWidget(homePageWidgetWrapper);
        } else {
            LittleFriendUtil.logDebug("不添加遮罩");
            LittleFriendUtil.logDebug("BBAppHelper.getAppStartInfo().isFirstInstall()：" + BBAppHelper.getAppStartInfo().isFirstInstall());
            LittleFriendUtil.logDebug("BBAppHelper.getAppStartInfo().isFirstStartCurVersion()：" + BBAppHelper.getAppStartInfo().isFirstStartCurVersion());
        }


        // The main widget wrapper is added on every addWrapper call, after the mask wrapper when
        // that one was added.
        HomePageWidgetWrapper homePageWidgetWrapper = new HomePageWidgetWrapper() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public IHomePageWidget getWidget() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getWidget()", new Class[0], IHomePageWidget.class);
                if (proxy.isSupported) {
                    return (IHomePageWidget) proxy.result;
                }

                if (littleFriendsManger == null) {
                    littleFriendsManger = new LittleFriendManager();
                }
                if (littleFriendsManger.getRootView() == null) {
                    return null;
                }
                return littleFriendsManger;
            }
        };
        HomePageManager.getInstance().addWidget(homePageWidgetWrapper);
    }

    @Override
    public String desc() {
        return TAG;
    }

    @Override
    public void requestLittleFriendWeMedia() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "requestLittleFriendWeMedia()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the accompany check fails, the method returns and no recommendation data is loaded.
        if (!AccompanyChecker.shouldShowAccompany()) {
            return;
        }
        LittleFriendRecommendManager.getInstance().loadRecommendData();
    }

    @Override
    public void setQiQiLocation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "setQiQiLocation()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The manager is null until the main wrapper's getWidget has run; until then the margin
        // update is skipped without notice.
        if (littleFriendsManger != null) {
            littleFriendsManger.updateStageMargin();
        }
    }
}
