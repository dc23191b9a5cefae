/*
 * Hosts the game engine's main activity and answers the engine's IGameCallback queries. onCreate
 * restarts the app after an abnormal start, sets up a soft-keyboard workaround for one package,
 * records whether the launch intent carried IS_JUMP_ROTOR_PACKAGE, may lock landscape and may run
 * a DRM check. Surface, padding, ratio and screen-size queries are served from the engine view and
 * app configuration, with failures turned into null or 0. Back-key interception depends on the
 * jump flag, and the navigation bar is hidden on resume and whenever the window regains focus.
 */
package com.jalnoren.plugin.main.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.pc.core.common.AndroidBug5497Workaround;
import com.jalnoren.interfaces.IGameCallback;
import com.jalnoren.plugins.pao.HuaweiDrmPao;
import com.jalnoren.plugins.pao.NineLogoPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.deviceutils.DeviceUtil;
import com.ralbetec.jalnoren.baseservice.BBHomePageLifecycleManager;
import com.ralbetec.jalnoren.baseservice.template.BaseGameMainActivity;

/**
 * Description：游戏主页面
 */
public class FrameworkActivity extends BaseGameMainActivity implements IGameCallback {

    public static final String IS_JUMP_ROTOR_PACKAGE = "IS_JUMP_ROTOR_PACKAGE";

    private AndroidBug5497Workaround softInputWorkaround;//键盘显示隐藏监听
    private boolean fromJumpRotor = false;

    @Override
    public int getEngineType() {
        return 0;
    }

    @Override
    public boolean showHomePage(boolean needInitSDK, Bundle savedInstanceState) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restart is requested, but onCreate still runs the rest of its setup afterwards.
        if (ApkUtil.isNotNormalStart()) {
            App.get().restart();
        }

        // The workaround is created only for that package name; the window attach and detach
        // callbacks check it for null before using it.
        if ("com.kid58.tiyong.characters".equals(App.get().packName)) {
            softInputWorkaround = new AndroidBug5497Workaround();
        }

        // Any non-empty value counts; PluginMain puts "1" when the launch bundle carried
        // LAUNCH_APP_PARAMS.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(IS_JUMP_ROTOR_PACKAGE))) {
            fromJumpRotor = true;
        }

        lockLandscapeIfNeeded();

        if (App.get().METADATA.getBoolean("IS_HUAWEI_DRM", false)) {
            // 华为 DRM 校验
            HuaweiDrmPao.check();
        }
        onPostCreate();
    }

    /**
     * 设置音量控制流
     */
    private void setupVolumeControl() {
        // Lets the hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * 锁定横屏
     */
    private void lockLandscapeIfNeeded() {
        // Only landscape builds whose game config closes rotation are locked; portrait builds are
        // left as they are.
        if (!App.get().isScreenVertical && App.getGameConf().isCloseRotate()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (softInputWorkaround != null) {
            softInputWorkaround.assist(getWindow().getDecorView());
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != softInputWorkaround) {
            softInputWorkaround.clear();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Re-hides the navigation bar each time focus returns, e.g. after a dialog closes,
            // before the base class handles the change.
            hideNavigation();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideNavigation();

        // The international hooks run after super on resume and before super on pause; both are
        // currently empty.
        if (ApkUtil.isInternationalApp()) {
            onResumeInternational();
        }
    }

    @Override
    public void onPause() {
        if (ApkUtil.isInternationalApp()) {
            onPauseInternational();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public SurfaceView getGameSurfaceView() {
        try {
            // Any Throwable, including a null engine view, yields null, which the padding methods
            // below treat as no surface.
            return getEngineView().getGameSurfaceView();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void setGamePadding(int left, int top, int right, int bottom) {
        SurfaceView sfv = getGameSurfaceView();
        if (sfv != null) {
            try {
                // Padding is applied only when a surface exists; otherwise the call does nothing.
                sfv.setPadding(left, top, right, bottom);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getLeftPadding() {
        SurfaceView sfv = getGameSurfaceView();
        if (sfv != null) {
            try {
                return sfv.getPaddingLeft();
            } catch (Throwable e) {
                e.printStackTrace();
                return 0;
            }
        }
        // 0 both when there is no surface and when reading the padding throws.
        return 0;

    }

    @Override
    public float getGameRatio() {
        // 0 when the metadata has no MAX_RATATION entry.
        return App.getMetaData().getFloat("MAX_RATATION", 0);
    }

    @Override
    public boolean isScreenVertical() {
        return App.get().isScreenVertical;
    }

    @Override
    public int getScreenWidth() {
        return App.getPhoneConf().getWidth();
    }

    @Override
    public int getScreenHeight() {
        return App.getPhoneConf().getHeight();
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // The flags overload exists from Android O on, so older versions fall back to the plain
        // call without the not-exported flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 不接收其他应用的广播
            return super.registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter);
        }

    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 不接收其他应用的广播
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        }
    }

    @Override
    public boolean onInterceptKeyEvent(KeyEvent event) {
        // Starts from the base class's decision; the code below can only turn interception on,
        // never off.
        boolean intercept = super.onInterceptKeyEvent(event);

        // Only the key code is checked, not the action, so both the down and up events of a back
        // press reach this block; jump-rotor launches skip it entirely.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !fromJumpRotor) {
            // When the logo plugin reports a back press, the home page lifecycle receives the back
            // event and the key is consumed.
            if (NineLogoPao.isBackPressed()) {
                BBHomePageLifecycleManager.getInstance().onHomePageBackPressed();
                intercept = true;
            }
            // 拦截游戏内返回按钮事件
            if (App.get().isLockGameBackPress) {
                intercept = true;
            }
        }
        return intercept;
    }

    /**
     * 隐藏底部虚拟按键
     */
    @Override
    public void hideNavigation() {
        setSystemUiInVisibilityHide();

        if (DeviceUtil.isFoldDevice()) {
            // On foldable devices a listener re-hides the bars whenever the flags return to fully
            // visible; each call sets a new listener, replacing the previous one.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    setSystemUiInVisibilityHide();
                }
            });
        }


    }

    private void onResumeInternational() {
    }

    private void onPauseInternational() {
    }

    /**
     * Empty hook called as the last step of onCreate.
     */
    private void onPostCreate() {
    }

}
