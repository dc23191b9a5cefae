/*
 * Registers the rating feature as an app module that serves as its own IRate implementation.
 * initSDK adds one config key to the config request. afterSDKInit, in the main process only,
 * registers a config-request callback that initializes RateManager and downloads the configured
 * sound, then shows the debug page and submits stored feedback at once. showRate hands the
 * decision to RateManager.tryShowRate. Four of the methods first pass through a Robust patch hook,
 * which can replace their body.
 */
package com.jalnoren.plugin.rate;

import android.app.Activity;
import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.rate.manager.FeedbackManager;
import com.jalnoren.plugin.rate.manager.RateDebugPage;
import com.jalnoren.plugin.rate.manager.RateManager;
import com.jalnoren.plugin.rate.manager.RateSoundManager;
import com.jalnoren.plugins.interfaces.IRate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;

public class PluginRate extends AppModule<IRate> implements IRate {
    /**
     * Robust patch slot read by each PatchProxy.proxy call in this class; a patch loaded into it
     * can take over a hooked method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PluginRate(Context context) {
        super(context);
    }

    @Override
    public void initSDK() {
        super.initSDK();
        // Asked of the config server with the global keys (answered as matrix_Comment_Popup_Reward)
        ConfigManager.addMatrixConfigKey("Matrix_Comment_Popup_Reward");
    }

    @Override
    public void afterSDKInit() {
        // When a loaded patch supports this method, the patched version has already run, so the
        // original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "afterSDKInit()", new Class[0],
                void.class).isSupported) {
            return;
        }
        super.afterSDKInit();
        // Other processes run only the base init: no callback, debug page or feedback submission.
        if (BBHelper.isMainProcess()) {
            // The callback fires later, when a config request finishes, while the debug page and
            // feedback submission below run immediately without waiting for it.
            ConfigManager.getInstance().addRequestCallback(new IConfigManager.RequestCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(boolean success) {
                    // The boolean is boxed as a Byte (1 or 0) to fit the hook's argument array.
                    if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this,
                            changeQuickRedirect, false, "onResult(boolean)", new Class[]{boolean.class},
                            void.class).isSupported) {
                        return;
                    }
                    //初始化评分模块
                    RateManager.getInstance().init();

                    // With no rate config, initialization still happens but no audio is
                    // downloaded.
                    if (RateManager.getInstance().getRateConfig() != null) {
                        RateSoundManager.INSTANCE.downloadAudio(RateManager.getInstance().getRateConfig().getSound());
                    }
                }
            });

            //显示评分测试页面
            RateDebugPage.showDebugPage();
            //提交反馈意见
            FeedbackManager.getInstance().submitFeedback();
        }
    }

    @Override
    public String getModuleName() {
        return "Rate";
    }

    @Override
    public String desc() {
        return "评分";
    }

    @Override
    public IRate getModuleImpl() {
        // The module object itself is returned as the IRate implementation.
        return this;
    }

    @Override
    public void onHomePageResume(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onHomePageResume(Activity)",
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        // Adds nothing beyond the base behaviour once the hook declines.
        super.onHomePageResume(activity);

    }

    @Override
    public boolean showRate(String scenes, String rateSource) {
        // A patched result is unboxed from Boolean; otherwise the return is whatever
        // RateManager.tryShowRate gives for this scene and source.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scenes, rateSource}, this, changeQuickRedirect, false,
                "showRate(String,String)", new Class[]{String.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return RateManager.getInstance().tryShowRate(scenes, rateSource);
    }
}
