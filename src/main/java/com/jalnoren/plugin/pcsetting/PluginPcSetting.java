/*
 * Parent-center plugin module that serves as its own IParentCenter implementation and registers
 * unless ApkUtil reports a domestic-channel international app. initSDK builds a normal-type
 * AppSettingConfig whose callback maps settings-page verification options to and from
 * BaseVerifyManager verify types and the restart-verification strategy. It then hands that config,
 * together with a second callback for personalization switches and agreement pages, to
 * AppSettingUnit. Personalization state is stored through PersonalizedRecommendationPrefs, which
 * both the settings callback and the public getters read. Home-page lifecycle hooks load default
 * rest times on create and show or hide eye-care mode on resume, pause and destroy.
 */
package com.jalnoren.plugin.pcsetting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.bean.RestTimeBean;
import com.jalnoren.managers.FlowVerifyLogic;
import com.jalnoren.managers.WebAgreementManager;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugins.interfaces.IParentCenter;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper;
import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingConfig;
import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingUnit;
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.AppSettingInitCallback;
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.NormalTypeConfigCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 描述：家长中心插件
 */
public class PluginPcSetting extends AppModule<IParentCenter> implements IParentCenter {

    public PluginPcSetting(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "PcSetting";
    }

    @Override
    public String desc() {
        return "家长中心-家长控制";
    }

    @Override
    public boolean autoRegister() {
        // Negated, so domestic-channel international builds skip registration and every other
        // build registers.
        return !ApkUtil.isDomesticChannelInternationalApp();
    }

    @Override
    public IParentCenter getModuleImpl() {
        // The module object itself implements the interface, so callers get this same instance.
        return this;
    }

    @Override
    public void initSDK() {
        super.initSDK();
        // The callback below translates settings-page option indexes 0, 1 and 2 into
        // BaseVerifyManager verify types 3, 2 and 5, and getVerifyType translates them back.
        AppSettingConfig config = AppSettingConfig.asNormalType(new NormalTypeConfigCallback() {

            // 将设置页的选项转换为验证管理器的验证类型
            @Override
            public void setVerifyType(int type, Function1<? super Boolean, Unit> onSetResult) {
                // Option 0 sets type 3 and option 1 sets type 2. Any other index that is not 2
                // reports success without changing the verify type.
                switch (type) {
                    case 0: {
                        BaseVerifyManager.config().setVerifyType(3);
                        onSetResult.invoke(true);
                        break;
                    }
                    case 1: {
                        BaseVerifyManager.config().setVerifyType(2);
                        onSetResult.invoke(true);
                        break;
                    }
                    case 2: {
                        // Option 2 needs a stored password. If one exists, the type switches to 5
                        // at once; otherwise the set-password dialog opens first.
                        final String password = BaseVerifyManager.config().getPassword();
                        if (!TextUtils.isEmpty(password)) {
                            BaseVerifyManager.config().setVerifyType(5);
                            onSetResult.invoke(true);
                        } else {
                            // setPwdSetOrModify(0) opens the dialog in set mode. The type becomes
                            // 5 only after success; on failure the callback gets false and the
                            // verify type stays as it was.
                            BaseVerifyManager.verify()
                                    .setPwdSetOrModify(0)
                                    .addSuccessListener(isAuth -> {
                                        BaseVerifyManager
                                                .config()
                                                .setVerifyType(5);
                                        onSetResult.invoke(true);
                                    })
                                    .addFailListener(isAuth -> onSetResult.invoke(false))
                                    .showSetPassword(App.get().getCurAct());
                        }
                        break;
                    }
                    default: {
                        onSetResult.invoke(true);
                        break;
                    }
                }

            }


            @Override
            public void setVerifyStrategyType(String strategyType) {
                // Any value other than "need", including null, passes false.
                boolean isVerifySettingConfig = "need".equals(strategyType);
                FlowVerifyLogic.INSTANCE.setVerifySettingConfig(isVerifySettingConfig);
            }


            @Override
            public String getVerifyStrategyType() {
                // Returns one of the two strings that setVerifyStrategyType accepts, chosen by
                // whether verification is needed when the app restarts.
                if (FlowVerifyLogic.INSTANCE.isNeedVerifyWhenAppRestart()) {
                    return "need";
                }
                return "no_need";
            }

            @Override
            public void modifyPassword() {
                // The current credential is verified first in a forced dialog (title kind 1, type
                // 4). Only on success does the password dialog open in modify mode (1).
                BaseVerifyManager.verify()
                        .setTitleKind(1)
                        .setVerifyType(4)
                        .setForceShow(true)
                        .addSuccessListener(isAuth -> BaseVerifyManager.verify()
                                .setPwdSetOrModify(1)
                                .showSetPassword(App.get().getCurAct()))
                        .show(App.get().getCurAct());
            }

            // 将验证管理器的验证类型转换为设置页的选项
            @Override
            public Integer getVerifyType() {
                // This reverses setVerifyType: type 2 gives option 1 and type 5 gives option 2.
                // Every other type, including 3, gives option 0.
                int type = BaseVerifyManager.config().getVerifyType();
                switch (type) {
                    case 2:
                        return 1;
                    case 5:
                        return 2;
                    default:
                        return 0;
                }
            }

        }).build();
        AppSettingUnit.Companion.init(config, new AppSettingInitCallback() {

            @Override
            public Boolean getAdPersonalizedState() {
                return null;
            }

            @Override
            public String getMovieCaseNumber() {
                return null;
            }

            @Override
            public Boolean getMediaPersonalizedState() {
                // Reads the same stored key as the public getter below, so both report true until
                // the switch is turned off.
                return PersonalizedRecommendationPrefs.isMediaPersonalized();
            }

            @Override
            public void setAdPersonalizedState(boolean isChecked) {
                PersonalizedRecommendationPrefs.setAdPersonalized(isChecked);
            }

            @Override
            public void setMediaPersonalizedState(boolean isChecked) {
                PersonalizedRecommendationPrefs.setMediaPersonalized(isChecked);
            }

            @Override
            public void showChildAgreementView() {
                // The children's privacy page is opened on the current activity, while the two
                // sharing-list pages below take no activity.
                WebAgreementManager.showChildrenPrivacy(App.get().getCurAct());
            }

            @Override
            public void showShareInfoProtocolView() {
                WebAgreementManager.showThirdPartyInformationSharingListWebView();
            }

            @Override
            public void showUserInfoProtocolView() {
                WebAgreementManager.showPersonalInformationSharingListWebView();
            }
        });
    }

    @Override
    public void showPersonalizedRecommendationsPage(Activity activity, String trigger) {
        AppSettingUnit.Companion.showPersonalizedRecommendationsPage(activity, trigger);
    }

    @Override
    public boolean getAdPersonalizedState() {
        // Reads local storage directly rather than going through AppSettingUnit, so the result
        // defaults to true.
        return PersonalizedRecommendationPrefs.isAdPersonalized();
    }

    @Override
    public boolean getMediaPersonalizedState() {
        return PersonalizedRecommendationPrefs.isMediaPersonalized();
    }

    @Override
    public void onPersonalizedRecommendationsPageExplore() {
        AppSettingUnit.Companion.onPersonalizedRecommendationsPageExplore();
    }

    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {
        super.onHomePageCreate(activity, savedInstanceState);
        // Rest-time defaults are reloaded each time the home page is created, after the base hook
        // runs.
        loadDefaultRestTime();
    }

    @Override
    public void onHomePageResume(Activity activity) {
        super.onHomePageResume(activity);
        // Pairs with onHomePagePause: eye-care mode is shown on each resume and hidden on each
        // pause.
        AppSettingUnit.Companion.showEyeCareModel(activity);
    }

    @Override
    public void onHomePagePause(Activity activity) {
        super.onHomePagePause(activity);
        AppSettingUnit.Companion.hideEyeCareModel(activity);
    }

    @Override
    public void onHomePageDestroy(Activity activity) {
        // Unlike the other hooks, this one hides eye-care mode before the base hook runs rather
        // than after it.
        AppSettingUnit.Companion.hideEyeCareModel(activity);
        super.onHomePageDestroy(activity);
    }

    /**
     * 从配置加载默认的使用、休息、起床和睡觉时间
     */
    private void loadDefaultRestTime() {
        // International builds, including domestic-channel ones, return here and leave
        // RestTimeHelper's defaults unchanged.
        if (ApkUtil.isInternationalApp() || ApkUtil.isDomesticChannelInternationalApp()) {
            return;
        }
        //Talk2kiki 默认使用时长为 45
        if (ApkUtil.isTalk2kiki()) {
            // This is set first. If a config entry is found below, its own use time is then passed
            // to setDefaultRestTime.
            RestTimeHelper.INSTANCE.setDEFAULT_USE_TIME("45");
        }
        // The fallback is null, so a missing or unreadable entry yields null and the defaults stay
        // as they are.
        RestTimeBean config = ConfigManager.getInstance().getConfig(
                "matrix_PC_DefaultRestTime", null, RestTimeBean.class);
        if (config != null) {
            // The config values are passed through as stored, in use, rest, wake, sleep order.
            RestTimeHelper.INSTANCE.setDefaultRestTime(config.getDefaultUseTime(), config.getDefaultRestTime(), config.getDefaultWakeTime(), config.getDefaultSleepTime());
        }
    }

}
