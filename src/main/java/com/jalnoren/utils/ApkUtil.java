package com.jalnoren.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.jalnoren.app.App;
import com.jalnoren.app.AppGlobal;
import com.jalnoren.app.C;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.pc.base.ParentCenterManager;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用与安装包相关的判断和操作
 */
public class ApkUtil {
    private static final String KEY_REQUESTED_PERMISSIONS = "IS_REQUESTED_PERMISSIONS";
    private static final String KEY_REQUESTED_PERMISSIONS_ONCE = "IS_REQUESTED_PERMISSIONS_ONCE";
    private static final String KEY_FIRST_OPEN_APP = "IS_FIRST_OPEN_APP";
    private static final String TALK2KIKI_PACKAGE = "com.ralbetec.jalnoren.talk2kiki";
    /**
     * 卸载请求码，PluginActivity 在结果里回调游戏
     */
    public static final int REQUEST_CODE_UNINSTALL = 8402;
    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long CLICK_LOCK_TIME = 500;

    /**
     * 本进程是否从启动页正常启动
     */
    private static boolean isNormalStart = false;

    private static Context context() {
        return App.get();
    }

    private static boolean metaBoolean(String key) {
        return App.getMetaData().getBoolean(key, false);
    }

    /*----------------------------- 应用类型 -----------------------------*/

    /**
     * 国际版
     */
    public static boolean isInternationalApp() {
        return BBAppHelper.isInternationalApp();
    }

    /**
     * 国内渠道发布的国际版
     */
    public static boolean isDomesticChannelInternationalApp() {
        return metaBoolean("IS_DOMESTIC_CHANNEL_INTERNATIONAL_APP");
    }

    /**
     * The homeland app: its package name holds the homeland id, the rule of
     * MemberStateUtils.isHomelandApp (a product of its own, not every domestic build).
     */
    public static boolean isHomeland() {
        String packageName = BBHelper.getApplication().getPackageName();
        return !TextUtils.isEmpty(packageName) && packageName.contains("com.ralbetec.jalnoren.homeland");
    }

    public static boolean isTalk2kiki() {
        return TextUtils.equals(TALK2KIKI_PACKAGE, App.get().packName);
    }

    public static boolean isDuerosApp() {
        return AppModuleManager.get().containModuleInApp("Dueros");
    }

    public static boolean isSuperApp4U3D() {
        return App.get().u3d && AppModuleManager.get().containModuleInApp("SuperApp");
    }

    public static boolean isGameWorldApp() {
        return metaBoolean("IS_GAME_WORLD_APP");
    }

    public static boolean isSpeakersApp() {
        return metaBoolean("IS_SPEAKERS_APP");
    }

    public static boolean isPinYinFramework() {
        return metaBoolean("IS_PINYIN_FRAMEWORK");
    }

    /**
     * 首发渠道包
     */
    public static boolean isFirstPublish() {
        return metaBoolean("IS_FIRST_PUBLISH");
    }

    /**
     * 家长中心SDK已登记且有菜单（ParentCenterPao.showParentCenter 打开的就是它）
     */
    public static boolean isShowParentCenter() {
        return ParentCenterManager.INSTANCE.isSupport();
    }

    public static boolean isShowMemberCenter() {
        return AppModuleManager.get().contain("MemberCenter");
    }

    /**
     * 国内版且支持支付时支持自动续费
     */
    public static boolean isSupportAutoRenew() {
        return isHomeland() && AppGlobal.isSupportPay();
    }

    public static boolean isSupportHuaweiPay() {
        return AppModuleManager.get().containModuleInApp("HuaweiPay");
    }

    public static boolean isSupportHonorPay() {
        return AppModuleManager.get().containModuleInApp("HonorPay");
    }

    public static boolean isSupportOppoPay() {
        return AppModuleManager.get().containModuleInApp("OppoPay");
    }

    public static boolean isSupportVivoPay() {
        return AppModuleManager.get().containModuleInApp("VivoPay");
    }

    public static boolean isSupportXiaoPay() {
        return AppModuleManager.get().containModuleInApp("XiaomiPay");
    }

    /*----------------------------- 启动 -----------------------------*/

    public static void setIsNormalStart() {
        isNormalStart = true;
    }

    /**
     * 进程没有经过启动页（被系统回收后直接恢复到了其他页面）
     */
    public static boolean isNotNormalStart() {
        return !isNormalStart;
    }

    public static boolean isFirstInstall() {
        return BBAppHelper.getAppStartInfo().isFirstInstall();
    }

    public static boolean isFirstOpenApp() {
        return SpUtil.getBoolean(KEY_FIRST_OPEN_APP, true);
    }

    public static void setIsFirstOpenApp() {
        SpUtil.putBoolean(KEY_FIRST_OPEN_APP, false);
    }

    /**
     * 从启动页（桌面入口 SplashAct）重新进入应用；应用已在运行时不再打开（App.restart 让运行中的游戏回到前台）
     */
    public static void startSplashAct() {
        if (App.get().isRunning()) {
            return;
        }
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context().startActivity(intent);
    }

    /*----------------------------- 权限 -----------------------------*/

    /**
     * 是否已请求过权限（用户处理过权限弹窗）
     */
    public static boolean isRequestedPermissions() {
        return SpUtil.getBoolean(KEY_REQUESTED_PERMISSIONS, false);
    }

    public static void saveIsRequestedPermission() {
        SpUtil.putBoolean(KEY_REQUESTED_PERMISSIONS, true);
    }

    /**
     * 之前是否真正向系统请求过一次权限
     */
    public static boolean isRequestedPermissionsBefore() {
        return SpUtil.getBoolean(KEY_REQUESTED_PERMISSIONS_ONCE, false);
    }

    public static void requestedPermissionsOnce() {
        SpUtil.putBoolean(KEY_REQUESTED_PERMISSIONS_ONCE, true);
    }

    /*----------------------------- 安装包 -----------------------------*/

    public static String getAppName() {
        try {
            PackageManager pm = context().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context().getPackageName(), 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 包名去掉分隔符，如 com.a.b 得 com_a_b
     */
    public static String dealPackageName(String packageName) {
        return packageName == null ? "" : packageName.replace('.', '_');
    }

    public static boolean isInstalled(String packageName) {
        return com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.ApkUtil.isInstalled(packageName);
    }

    /**
     * 各包名是否已安装
     */
    public static Map<String, Boolean> isInstalleds(List<String> packageNames) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String packageName : packageNames) {
            result.put(packageName, isInstalled(packageName));
        }
        return result;
    }

    public static boolean isInstalledWeiXin() {
        return com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.ApkUtil.isInstalledWeiXin();
    }

    /**
     * 已安装应用的版本号，未安装时为 -1
     */
    public static int getApkVersionCode(String packageName) {
        try {
            PackageInfo info = context().getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * 应用的安装包是否已下载
     */
    public static boolean isDownloaded(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return new File(C.Path.WONDERLAND_APK_PATH, packageName + ".apk").exists();
    }

    /**
     * 启动已安装的应用；isCleanup 为 true 时清空其任务栈
     */
    public static boolean launchApp(String packageName, boolean isCleanup) {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isCleanup) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context().startActivity(intent);
        return true;
    }

    /**
     * 卸载应用，结果在 PluginActivity 的请求 8402 中处理
     */
    public static void uninstallApp(String packageName) {
        App.get().uninstallApk = packageName;
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        Activity activity = App.get().mainActivity;
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CODE_UNINSTALL);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context().startActivity(intent);
        }
    }

    /**
     * 用系统浏览器打开网址；requestCode 大于 0 时等待结果
     */
    public static void openBrowser(String url, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Activity activity = App.get().getCurAct();
        try {
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context().startActivity(intent);
            } else if (requestCode > 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 距上次点击（App.lastTime）不足 500 毫秒时视为重复点击
     */
    public static boolean clickLock(long time) {
        return Math.abs(time - App.get().lastTime) < CLICK_LOCK_TIME;
    }

    /**
     * 继续/取消对话框
     */
    public static void showContinueCancelDialog(Activity activity, int iconId, String title, String message,
                                                DialogInterface.OnClickListener continueListener,
                                                DialogInterface.OnClickListener cancelListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setIcon(iconId)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, continueListener)
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .setCancelable(false)
                .show();
    }
}
