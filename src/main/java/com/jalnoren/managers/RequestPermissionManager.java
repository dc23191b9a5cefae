/*
 * Runs Android runtime permission requests for the app's startup flow, for external storage, and
 * for permission lists sent in from the game side, and then handles their results. Each request
 * goes through requestPermissionsByTip: it stores the request code, records analytics for selected
 * permissions, schedules a tip view 500 ms later and then calls ActivityCompat.requestPermissions.
 * The hosting Activity must forward its result callback to onRequestPermissionsResult. That method
 * cancels or dismisses the tip, branches on the request code and handles each permission's result.
 * The static tip view and pending runnable are shared by the show and result paths, and the banner
 * ad is hidden while a tip is shown.
 */
package com.jalnoren.managers;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.jalnoren.app.App;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.ExtendPermissonUtil;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.permissionsutils.PermissionUtil;
import com.jalnoren.widget.PermissionTipView;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Desc 在app启动时申请权限
 */
public class RequestPermissionManager {

    private static final String TAG = "RequestPermissionManager";
    /**
     * Holds the code of the latest request made through requestPermissionsByTip (7004, 7007 or
     * 7009 in this class), or 0 when the device is below Android M.
     */
    public static int mRequestCode = 0;
    /**
     * The tip currently on screen, kept so a result callback or a newer request can dismiss it.
     */
    private static PermissionTipView mPermissionTipView;
    /**
     * The delayed task that will show the tip, kept so it can be cancelled before its 500 ms delay
     * ends.
     */
    private static Runnable permissionTipRunnable;

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
        // Cancelling the pending runnable first means a result that arrives within 500 ms of the
        // request stops the tip from ever appearing.
        if (permissionTipRunnable != null) {
            HandlerUtil.cancel(permissionTipRunnable);
            permissionTipRunnable = null;
        }
        if (mPermissionTipView != null) {
            mPermissionTipView.dismiss();
            mPermissionTipView = null;
        }
        // 7004 is the code requestFirstPermissions uses, so only the first-launch request updates
        // ApkUtil's stored request state.
        if (requestCode == 7004) {
            ApkUtil.saveIsRequestedPermission();
            ApkUtil.requestedPermissionsOnce();
        }

        // 7007 comes from requestPermissionsRouteTable, so only those results are reported back to
        // the game; 7009 storage requests get only the shared handling below.
        if (requestCode == 7007){
            onRequestPermissionsResultRouteTable(permissions,grantResults);
        }
        //处理权限申请的结果
        handleRequestResult(permissions, grantResults);
    }

    /**
     * 权限申请的结果回调
     * @param permissions
     * @param grantResults
     */
    public static void onRequestPermissionsResultRouteTable(@NonNull String[] permissions,
                                                             @NonNull int[] grantResults) {
        // True only if every entry is granted. An empty grantResults array makes it false.
        boolean result = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }
        // Every slot holds the same value, taken from WRITE_EXTERNAL_STORAGE rather than from
        // permissions[i]. For example, [CAMERA, RECORD_AUDIO] gives two identical entries: 1 when
        // the system would not show a rationale for storage, and 0 when it would.
        int[] notPromptAgainResults = new int[permissions.length];
        for (int i = 0, size = permissions.length; i < size; i++) {
            // 以存储权限的状态作为是否还能再次提示的结果
            notPromptAgainResults[i] = ActivityCompat.shouldShowRequestPermissionRationale(App.get().getCurAct(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ?
                    0 : 1;
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("result", result);
        resultMap.put("permissions", permissions);
        resultMap.put("grantResults", grantResults);
        resultMap.put("notPromptAgainResults", notPromptAgainResults);
        // The map is serialized to JSON and delivered under the same name as both the callback key
        // and the event, with the raw arrays included next to the combined result.
        GameCallbackManager.gameCallback("REQUEST_PERMISSIONS_CALLBACK", "REQUEST_PERMISSIONS_CALLBACK", GsonUtils.toJson(resultMap));
    }


    /**
     * 请求外部存储权限
     *
     * @param activity
     */
    public static void requestExternalPermission(Activity activity) {
        // 国际版 & 国内渠道国际版不需要进行以下逻辑
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ApkUtil.isInternationalApp() || ApkUtil.isDomesticChannelInternationalApp()) {
            // Below Android M, permissions are granted at install, so nothing is requested.
            return;
        }
        List<String> applyList = ExtendPermissonUtil.getManifestPermissions(activity);
        if (applyList == null || applyList.isEmpty()) {
            return;
        }
        // WRITE is added before READ, and each is added only when it is declared in the manifest
        // and currently denied, so the request can hold one or two entries.
        List<String> requestPermissions = new ArrayList<>();
        // 先判断头上有没有这个权限出现在manifest中
        if (needRequestPermission(activity, applyList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (needRequestPermission(activity, applyList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (requestPermissions.isEmpty()) {
            return;
        }
        requestPermissionsByTip(activity, requestPermissions.toArray(new String[]{}), 7009);
    }

    /**
     * 申请首次权限
     */
    public static void requestFirstPermissions(Activity activity) {
        // 国际版 & 国内渠道国际版不需要进行以下逻辑
        if (ApkUtil.isInternationalApp() || ApkUtil.isDomesticChannelInternationalApp() || !ExtendPermissonUtil.isOverMarshmallow()) {
            // The numbered log messages show which gate stopped the first-launch request.
            LogUtil.i("EngineManager", "requestFirstPermissions 1");
            return;
        }
        // 已经申请过了，无需再做判断
        if (ApkUtil.isRequestedPermissions()) {
            LogUtil.i("EngineManager", "requestFirstPermissions 2");
            return;
        }
        List<String> permissionLists = ExtendPermissonUtil.getFirstRequestPermission(activity);
        // 初次申请的权限都存在，则无需申请
        if (permissionLists == null || permissionLists.isEmpty()) {
            LogUtil.i("EngineManager", "requestFirstPermissions 3");
            return;
        }
        List<String> failBusinessPermissions = ExtendPermissonUtil.getFailBusinessPermissions(activity, permissionLists);
        // 全部权限都可用，则无需申请
        if (failBusinessPermissions == null || failBusinessPermissions.isEmpty()) {
            LogUtil.i("EngineManager", "requestFirstPermissions 4");
            return;
        }
        // 通过线控，来控制是否申请权限
        if (!requestPermissionsEnable()) {
            LogUtil.i("EngineManager", "requestFirstPermissions 5");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionsByTip(activity, failBusinessPermissions.toArray(new String[]{}), 7004);
        }
    }

    /**
     * Returns true only on Android M and above, when the permission is in applyList and the
     * activity's check reports it as denied.
     */
    public static boolean needRequestPermission(Activity activity, List<String> applyList, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        if (applyList.contains(permission) && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
            return true;
        }
        return false;
    }

    /**
     * Uses the app's current activity as the host, and the result comes back with code 7007.
     */
    public static void requestPermissionsRouteTable(String[] permissions){
        requestPermissionsByTip(App.get().getCurAct(),permissions,7007);
    }

    public static void requestPermissionsByTip(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mRequestCode = 0;
            return;
        }
        // The code is stored before the storage branch, so both paths leave the same value behind.
        mRequestCode = requestCode;
        recordRequestPermissionEvent(permissions);
        // Storage and other permissions end up doing the same two steps, showing the tip and then
        // requesting.
        if (PermissionUtil.isStoragePermission(permissions)) {
            requestStoragePermission(activity, permissions, requestCode);
            return;
        }
        showPermissionTipView(activity, permissions);
        // 申请权限
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 线上环境控制是否申请权限
     */
    private static boolean requestPermissionsEnable() {
        // The remote config value "time" picks the rule. The default -1, used when no value is
        // set, disables requests; 0 enables them on every launch; 1 and larger values gate on how
        // long ago the app first started.
        int time = ConfigManager.getInstance().getConfig("matrix_Permission_Request_Control", "time", -1);
        if (time == -1) return false;
        if (time == 0) return true;
        // Calendar is reset to local midnight today, so comparisons are made against the start of
        // the current day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayTime = calendar.getTimeInMillis();
        if (time == 1) {//首次启动早于今天才会进入
            return BBAppHelper.getAppStartInfo().getFirstStartTime() < todayTime;
        } else {
            // Requires more than (time - 1) days between the first start and today's midnight. For
            // example, with time = 3 a first start at noon three days ago gives 2.5 days, which is
            // more than 2, so the result is true; a first start at noon two days ago gives 1.5
            // days, so the result is false.
            return todayTime - BBAppHelper.getAppStartInfo().getFirstStartTime() > TimeUnit.DAYS.toMillis(time - 1);
        }
    }

    /**
     * 处理申请权限结果
     *
     * @param permissions   权限名称
     * @param grantResults 权限申请结果
     */
    private static void handleRequestResult(String[] permissions, int[] grantResults) {

        // Indexes grantResults by the same position as permissions, so the two arrays are expected
        // to line up.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            handleRequestPermissionResultEvent(permission, grantResult);
            // This checks the current storage permission, not this entry's result, so the
            // background test write is queued once for every entry processed while storage access
            // is held.
            if (PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ThreadManager.run(() -> {
                    LogUtil.e(TAG, "handleRequestExternalResult success");
                    BBFileUtil.writeToFile(Environment.getExternalStorageDirectory(), "/com.ralbetec.jalnoren/permissionTest", "success".getBytes());
                });
            }
            if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    // The IMEI is read only after the phone-state permission is granted in this
                    // result.
                    UIUtil.getIMEI();
                }
            }
        }
    }


    public static void handleRequestPermissionResultEvent(String permission, int grantResult) {
        if (isNeedRecordEvent(permission)) {
            // Uses the last dotted segment as the event value, so "android.permission.CAMERA" is
            // reported as "CAMERA", along with a success or failure label.
            String[] split = permission.split("\\.");
            AnalysisManager.recordEvent("J810BE32F_08DD_DFD4_E37B_642653C9F3C7", split[split.length - 1], grantResult == PackageManager.PERMISSION_GRANTED ? "成功" : "失败");
        }
    }


    /**
     * 记录申请权限事件
     */
    public static void recordRequestPermissionEvent(String[] permissions) {
        for (String permission : permissions) {
            if (isNeedRecordEvent(permission)) {
                String[] split = permission.split("\\.");
                // Logged when the request is made, one event per tracked permission, under a
                // different event id than the result event.
                AnalysisManager.recordEvent("Y0891648E_894D_0714_99FF_F9B1B45C51AD", split[split.length - 1]);
            }
        }
    }

    /**
     * 筛选出需要进行事件上报的权限
     *
     * @param permission 权限名称
     * @return true 需要进行事件上报 false 无需上报
     */
    private static boolean isNeedRecordEvent(String permission) {
        // Only storage write, phone state, camera and audio are tracked; READ_EXTERNAL_STORAGE is
        // not.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CAMERA:
            case Manifest.permission.RECORD_AUDIO:
                return true;
            default:
                return false;
        }
    }

    /**
     * Opens the system "all files access" settings screen for this package. It returns false when
     * there is no activity or no screen handles the intent, and true once the screen is launched.
     */
    private static boolean requestAllFilesAccess(Activity activity) {
        if (activity == null) return false;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.fromParts("package", App.get().getPackageName(), null);
        intent.setData(uri);
        try {
            activity.startActivityForResult(intent, 70071);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private static void requestStoragePermission(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        showPermissionTipView(activity, permissions);
        // 申请权限
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    private static void showPermissionTipView(Activity activity, String[] permissions) {
        // International builds never show the tip.
        if (permissions == null || permissions.length == 0 || ApkUtil.isInternationalApp()) {
            return;
        }
        // Only the first permission that supports a tip gets a tip view, and the break ends the
        // loop after scheduling it. If no permission qualifies, any existing tip or pending task
        // stays as it was.
        for (String permission : permissions) {
            if (isPermissionSupportTip(permission)) {
                // A new request replaces any earlier pending tip or visible tip, so at most one
                // tip is tracked at a time.
                if (permissionTipRunnable != null) {
                    HandlerUtil.cancel(permissionTipRunnable);
                }
                if (mPermissionTipView != null) {
                    mPermissionTipView.dismiss();
                }
            } else {
                continue;
            }
            // 延迟500ms展示提示
            permissionTipRunnable = () -> {
                removeBanner();//关闭当前的bannerAd，防止遮挡
                // The view is built with the application context, while show receives the activity
                // and the permission that triggered the tip.
                mPermissionTipView = new PermissionTipView(App.get());
                // Dismissing the tip puts the banner back, which pairs with the removeBanner call
                // above.
                mPermissionTipView.setOnDismissListener(RequestPermissionManager::addBanner);
                mPermissionTipView.show(activity, permission);
            };
            HandlerUtil.postTaskDelay(permissionTipRunnable, 500);
            break;
        }
    }

    /**
     * Covers the tracked permissions plus READ_EXTERNAL_STORAGE, so a storage read request can
     * still get a tip.
     */
    private static boolean isPermissionSupportTip(String permission) {
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CAMERA:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.RECORD_AUDIO:
                return true;
            default:
                return false;
        }
    }

    private static void removeBanner() {
        // Acts only when game banners are enabled and the current activity is the main one. The
        // banner is keyed by that activity's toString, so addBanner must see the same activity to
        // show it again.
        if (!AdBasePao.Companion.isGameAddBanner()) return;
        Activity curAct = App.get().getCurAct();
        if (curAct == null) {
            return;
        }
        // 子游戏不需要处理
        if (!App.get().isMainAct(curAct)) {
            return;
        }
        AdBasePao.Companion.removeBanner(curAct.toString());
    }

    private static void addBanner() {
        if (!AdBasePao.Companion.isGameAddBanner()) return;
        Activity curAct = App.get().getCurAct();
        if (curAct == null) {
            return;
        }
        // 子游戏不需要处理
        if (!App.get().isMainAct(curAct)) {
            return;
        }
        AdBasePao.Companion.showBanner(curAct.toString());
    }
}
