package com.jalnoren.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.jalnoren.R;
import com.jalnoren.app.App;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.baseservice.utils.LanguageUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import java.util.UUID;

/**
 * 界面与设备相关的常用方法
 */
public class UIUtil {
    private static final String KEY_UUID = "APP_UUID";
    /**
     * 来自推送的页面，返回时回到首页
     */
    public static final String EXTRA_FROM_PUSH = "FROM_PUSH";

    public static Context getContext() {
        return App.get();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    /**
     * 按资源名取字符串，不存在时返回空串
     */
    public static String getString(String name) {
        Context context = getContext();
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * 当前语言标识，如 zh、en
     */
    public static String getLanguage() {
        return LanguageUtil.getLanguage();
    }

    public static String getLangGroup() {
        return LanguageUtil.getLangGroup();
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 在主线程执行：已在主线程时立即执行，否则投递到主线程
     */
    public static void postTaskSafely(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (isOnMainThread()) {
            runnable.run();
        } else {
            HandlerUtil.post(runnable);
        }
    }

    public static void postTaskDelay(Runnable runnable, long delay) {
        HandlerUtil.postTaskDelay(runnable, delay);
    }

    public static void runOnUiThread(Runnable runnable) {
        HandlerUtil.runOnUiThread(runnable);
    }

    /**
     * 从当前页面启动
     */
    public static void startActivityForResult(Intent intent) {
        startActivityForResult(intent, 0);
    }

    /**
     * 从当前页面启动，requestCode 大于 0 时等待结果；没有页面时以新任务启动
     */
    public static void startActivityForResult(Intent intent, int requestCode) {
        Activity activity = App.get().getCurAct();
        if (activity == null || activity.isFinishing()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.get().startActivity(intent);
            return;
        }
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * 标记页面来自推送（from 为打开页面的类名）
     */
    public static Intent addFlagFromPush(Intent intent, String from) {
        if (intent != null) {
            intent.putExtra(EXTRA_FROM_PUSH, from);
            if (App.get().mainActivity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intent;
    }

    public static int dip2Px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    public static int px2Dip(int px) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /**
     * 低内存设备（系统标记为低内存或总内存不足 2G）需要限制内存占用
     */
    public static boolean needLimitMemoryUsage() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        if (am.isLowRamDevice()) {
            return true;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem > 0 && info.totalMem < 2L * 1024 * 1024 * 1024;
    }

    public static boolean isTablet() {
        return (getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 屏幕对角线英寸
     */
    public static double getScreenInch(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double x = dm.widthPixels / (double) dm.xdpi;
        double y = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * 屏幕对角线英寸，保留一位小数
     */
    public static String getScreenSizeOfDevice() {
        return String.format(java.util.Locale.ENGLISH, "%.1f", getScreenInch(getContext()));
    }

    public static boolean deviceIsNightModel() {
        return (getContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 系统深色模式不改变窗口颜色
     */
    public static void setForceDarkAllowedWithLowVersion(Window window) {
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.getDecorView().setForceDarkAllowed(false);
        }
    }

    public static void setPreventRecordingScreen() {
        final Activity activity = App.get().getCurAct();
        if (activity == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        });
    }

    public static void clearPreventRecordingScreen() {
        final Activity activity = App.get().getCurAct();
        if (activity == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        });
    }

    /**
     * 在 duration 毫秒内拦截游戏页面的触摸：盖一层吃掉触摸的透明视图，到时移除
     */
    public static void luckGameTouch(long duration) {
        final Activity main = App.get().mainActivity;
        if (main == null) {
            return;
        }
        postTaskSafely(new Runnable() {
            @Override
            public void run() {
                final View shield = new View(main);
                shield.setClickable(true);
                main.addContentView(shield, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                postTaskDelay(new Runnable() {
                    @Override
                    public void run() {
                        if (shield.getParent() instanceof ViewGroup) {
                            ((ViewGroup) shield.getParent()).removeView(shield);
                        }
                    }
                }, duration);
            }
        });
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIMEI() {
        return getIMEI(0);
    }

    /**
     * 卡槽 slot 的 IMEI；无权限或系统不允许时为空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei(slot) : tm.getDeviceId(slot);
            return imei == null ? "" : imei;
        } catch (Throwable e) {
            LogUtil.e("UIUtil", "getIMEI " + e.getMessage());
            return "";
        }
    }

    /**
     * 运营商名称
     */
    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        String name = tm.getSimOperatorName();
        return name == null ? "" : name;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 设备序列号：Android ID，没有时用应用的 UUID
     */
    public static String getDsn() {
        String androidId = getAndroidID();
        return TextUtils.isEmpty(androidId) ? getUUID() : androidId;
    }

    /**
     * 应用安装后生成并保存的 UUID
     */
    public static String getUUID() {
        String uuid = SpUtil.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtil.putString(KEY_UUID, uuid);
        }
        return uuid;
    }

    /**
     * 在启动页铺上默认开屏图，由 App.removeSplashView 移除
     */
    public static void addSplashView(Activity activity) {
        if (activity == null) {
            return;
        }
        ImageView splash = new ImageView(activity);
        splash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        splash.setImageResource(R.drawable.app_splash_default);
        activity.addContentView(splash, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        App.get().setSplashView(splash);
    }
}
