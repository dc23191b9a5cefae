package com.jalnoren.managers;

import android.app.Activity;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.plugins.interfaces.IAgreement;
import com.jalnoren.utils.ExtendPermissonUtil;
import com.jalnoren.utils.PluginUtil;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import java.util.List;

import rx.Observer;

/**
 * 协议页面：首次启动的隐私政策确认、权限说明、隐私政策与用户协议页面、信息共享清单
 */
public class WebAgreementManager {
    /**
     * SplashAct 在隐私政策确认页返回 RESULT_OK 后写入
     */
    public static final String KEY_PRIVACY_AGREEMENT = "privacy_agreement";
    public static final int REQUEST_CODE_PRIVACY = 10010;
    public static final int REQUEST_CODE_PERMISSION = 10013;
    private static final int TYPE_PRIVACY = 1;
    private static final int TYPE_USER = 2;

    /**
     * 用户是否已同意隐私政策
     */
    public static boolean isAgreePrivacyAgreement() {
        return SpUtil.getBoolean(KEY_PRIVACY_AGREEMENT, false);
    }

    /**
     * 协议服务（模块 SDK_AgreementManager）是否存在
     */
    private static boolean hasAgreementService() {
        return ModuleManager.contain(AgreementManager.MODULE_NAME);
    }

    /**
     * 首次启动：未同意隐私政策时打开隐私政策确认页（结果回到请求 10010）
     *
     * @return 是否打开了确认页
     */
    public static boolean firstToPrivacyAgreement(Activity activity) {
        if (isAgreePrivacyAgreement() || activity == null) {
            return false;
        }
        return AgreementManager.get().showAgreement(TYPE_PRIVACY)
                .asDialogView()
                .setRequestCode(REQUEST_CODE_PRIVACY)
                .show(activity);
    }

    /**
     * 启动时是否展示权限说明页：协议服务存在时展示
     */
    public static boolean isShowPermissionDialog() {
        return hasAgreementService();
    }

    /**
     * 权限说明页（结果回到请求 10013）
     */
    public static void showPermissionDialog(Activity activity) {
        new AgreementManager.Builder()
                .asPermissionView()
                .setRequestCode(REQUEST_CODE_PERMISSION)
                .show(activity);
    }

    public static boolean toPrivacyAgreementH(Activity activity) {
        return AgreementManager.get().showAgreement(TYPE_PRIVACY).asTitleView().setScreenLandscape().show(activity);
    }

    public static boolean toPrivacyAgreementV(Activity activity) {
        return AgreementManager.get().showAgreement(TYPE_PRIVACY).asTitleView().setScreenPortrait().show(activity);
    }

    public static boolean toUserAgreementH(Activity activity) {
        return AgreementManager.get().showAgreement(TYPE_USER).asTitleView().setScreenLandscape().show(activity);
    }

    public static boolean toUserAgreementV(Activity activity) {
        return AgreementManager.get().showAgreement(TYPE_USER).asTitleView().setScreenPortrait().show(activity);
    }

    /**
     * 按网址打开带标题的协议页
     */
    public static boolean toAgreement(Activity activity, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return AgreementManager.get().showAgreementByUrl(url).asTitleView(title).show(activity);
    }

    /**
     * 海外版隐私政策：按应用方向打开
     */
    public static void showInternationalAgreement(Activity activity) {
        if (App.get().isScreenVertical) {
            toPrivacyAgreementV(activity);
        } else {
            toPrivacyAgreementH(activity);
        }
    }

    private static IAgreement getAgreementPlugin() {
        Object plugin = PluginUtil.getPlugin("Agreement");
        return plugin instanceof IAgreement ? (IAgreement) plugin : null;
    }

    public static boolean showChildrenPrivacy(Activity activity) {
        IAgreement plugin = getAgreementPlugin();
        return plugin != null && plugin.showChildrenPrivacy(activity);
    }

    public static boolean showPersonalInformationSharingListWebView() {
        IAgreement plugin = getAgreementPlugin();
        if (plugin == null) {
            return false;
        }
        plugin.showPersonalInformationSharingListWebView();
        return true;
    }

    public static boolean showThirdPartyInformationSharingListWebView() {
        IAgreement plugin = getAgreementPlugin();
        if (plugin == null) {
            return false;
        }
        plugin.showThirdPartyInformationSharingListWebView();
        return true;
    }

    /**
     * 解析协议内容；协议插件不存在时以错误结束
     */
    public static void parsingAgreementContent(AgreementManager.Builder builder, Observer<String> observer) {
        IAgreement plugin = getAgreementPlugin();
        if (plugin == null) {
            observer.onError(new IllegalStateException("Agreement plugin is not loaded"));
            return;
        }
        plugin.parsingAgreementContent(builder, observer);
    }

    /**
     * 应用集成的 SDK 列表
     */
    public static String getPlugins() {
        return App.getAppInfo().getPlugins();
    }

    /**
     * 清单中声明的权限，以 | 分隔
     */
    public static String getPermission() {
        List<String> permissions = ExtendPermissonUtil.getManifestPermissions(App.get());
        return TextUtils.join("|", permissions);
    }
}
