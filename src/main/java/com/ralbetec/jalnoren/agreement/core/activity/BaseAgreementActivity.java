/*
 * Base activity that sets up a full-screen, immersive window and tracks the display cutout (notch)
 * as the screen turns. onCreate enables notch support, hides the navigation bars, keeps the screen
 * on and sets the AutoLayout design size. Subclasses opt in to notch tracking by overriding
 * registerOrientationEventListener. onResume then starts an orientation sensor listener that calls
 * refreshNotch. refreshNotch works out the rotation and notch size on a background task and posts
 * the resulting insets to the main thread, where onNotchUpdateImpl hands them to the subclass
 * hook, the registered listeners and the global BBNotchChangeManager.
 */
package com.ralbetec.jalnoren.agreement.core.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.baseservice.BBNotchChangeManager;
import com.ralbetec.jalnoren.baseservice.interfaces.INotchChangeListener;
import com.ralbetec.jalnoren.baseservice.interfaces.INotchChangeManager;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil;
import com.superdo.magina.autolayout.AutoLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseAgreementActivity extends AppCompatActivity implements INotchChangeManager {

    /**
     * Latest notch insets, written by the background task in refreshNotch and read on the main
     * thread; stays null until the first refresh posts a result.
     */
    private Rect notchRect;

    /**
     * Handle to the pending refreshNotch task, so a newer refresh or onDestroy can cancel it.
     */
    private TaskDisposable taskDisposable;

    /**
     * False until onResume has run its first refresh, which is forced; later resumes refresh only
     * when rotation or notch size changed.
     */
    private boolean hasRefreshNotch = false;

    /**
     * Set to false once the sensor turns out to be unable to report orientation, so onResume never
     * creates the listener again.
     */
    private boolean canDetectOrientation = true;

    /**
     * Display rotation from the last refresh that sent new insets, shared by all instances; -1
     * means none yet, which forces the next refresh through.
     */
    private static int rotation = -1;

    /**
     * Notch size from the last applied refresh, also static, so activities opened later compare
     * against the value an earlier one found.
     */
    private static int notchSize;

    private OrientationEventListener orientationEventListener;

    private boolean enablePendingTransition = false;

    private boolean hasHideNavigation = false;

    private boolean hasAudioFocused = true;

    private List<INotchChangeListener> notchUpdateListeners;

    /**
     * The listener list is created here, so addNotchUpdateListener and onNotchUpdateImpl can use
     * it without a null check.
     */
    public BaseAgreementActivity() {
        notchUpdateListeners = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure in window setup is printed and swallowed in release builds but rethrown in
        // debug builds.
        try {
            NotchScreenUtil.openNotchSupport(this);

            if (translucentNavigation()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getWindow().getDecorView().setForceDarkAllowed(false);
            }

            hideNavigation();

            // The listener removes itself the first time the bars become visible again, so the
            // re-hide happens only once per activity; the hide is posted so it runs after the
            // current visibility change finishes.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if (visibility == View.SYSTEM_UI_FLAG_VISIBLE && !hasHideNavigation) {
                        //导航栏第一次重新显示时，再次隐藏
                        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
                        hasHideNavigation = true;
                        HandlerUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                hideNavigation();
                            }
                        });
                    }
                }
            });
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            setAutoLayout();
        } catch (Throwable t) {
            t.printStackTrace();
            if (BBHelper.isDebug()) {
                throw t;
            }
        }
    }

    /**
     * 设置自适应布局单位
     * 使用AutoLayout
     */
    public void setAutoLayout() {
        // Design size given to AutoLayout: landscape passes 1080 then 1920, portrait passes the
        // two swapped, along with the matching orientation.
        final int uiWidth = 1080;
        final int uiHeight = 1920;

        AutoLayout.setUISizeAndScreenOrientation(
                isOrientationLandscape() ? uiWidth : uiHeight,
                isOrientationLandscape() ? uiHeight : uiWidth,
                isOrientationLandscape() ? AutoLayout.ScreenOrientation.LANDSCAPE
                        : AutoLayout.ScreenOrientation.PORTRAIT);
    }

    /**
     * 横竖屏判断
     */
    public boolean isOrientationLandscape() {
        // An explicit landscape request wins and an explicit portrait request loses; any other
        // request, such as unspecified, falls back to the current configuration.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT &&
                        getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT &&
                        getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }


    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 26 the flagged overload is used, so receivers registered through this activity
        // are marked not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter);
        }
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, Context.RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs again on each start so the AutoLayout size follows the orientation requested at
        // that time.
        setAutoLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideNavigation();

        try {
            // Needs a notched device, a sensor not yet found unable to detect orientation, the
            // subclass opt-in and no live listener; onPause clears the listener so each resume
            // creates a new one.
            if (NotchScreenUtil.hasNotch(this) && (canDetectOrientation && registerOrientationEventListener()) && (orientationEventListener == null)) {
                refreshNotch(!hasRefreshNotch);
                hasRefreshNotch = true;

                orientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                    @Override
                    public void onOrientationChanged(int orientation) {
                        //当前屏幕旋转对应的传感器角度
                        int curOrientation = (360 - rotation * 90);
                        if (Math.abs(curOrientation - orientation) > 90) {
                            LogUtil.e("BaseActivity", "**************屏幕发生旋转************** "
                                    + "orientation" + " = " + orientation + ";" + "curOrientation = " + curOrientation);
                            refreshNotch(false);
                        }
                    }
                };

                if (orientationEventListener.canDetectOrientation()) {
                    canDetectOrientation = true;
                    orientationEventListener.enable();
                } else {
                    orientationEventListener.disable();
                    orientationEventListener = null;
                    canDetectOrientation = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops sensor updates while paused; the field is nulled so the check in onResume lets the
        // next resume create a new listener.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationEventListener = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending notch refresh before the activity is destroyed.
        if (taskDisposable != null) {
            taskDisposable.cancel();
        }
        taskDisposable = null;
        super.onDestroy();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        NotchScreenUtil.updateCutModeHeight(this);
        // Because notchSize is static, this refresh runs only while no instance has yet recorded a
        // nonzero notch size.
        if ((notchSize == 0) && registerOrientationEventListener()) {
            refreshNotch(false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideNavigation();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override is applied right after super.finish(), where it affects the
        // closing animation.
        configFinishAnimation();
    }

    public void configFinishAnimation() {
        if (isEnablePendingTransition()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public boolean translucentNavigation() {
        return true;
    }

    public void pauseMusic() {

    }

    public boolean registerAudioFocusChangeListener() {
        return false;
    }

    /**
     * 是否处理屏幕旋转事件
     */
    public boolean registerOrientationEventListener() {
        return false;
    }

    public void resumeMusic() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A subclass returns true from onInterceptKeyEvent to consume the key before normal
        // dispatch.
        if (onInterceptKeyEvent(event)) {
            //拦截按键
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    public boolean onInterceptKeyEvent(KeyEvent event) {
        return false;
    }

    public void enableDefaultPendingTransition(boolean enable) {
        enablePendingTransition = enable;
    }

    public boolean isEnablePendingTransition() {
        return enablePendingTransition;
    }

    public void hideNavigation() {
        setSystemUiInVisibilityHide();
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setSystemUiInVisibilityHide() {
        // Immersive sticky mode: a swipe shows the bars briefly, then they hide again without
        // clearing these flags.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * 刘海屏更新的回调
     */
    public void onNotchUpdate(int left, int top, int right, int bottom) {

    }

    /**
     * Delivery order is the subclass hook, then listeners in the order they were added, then the
     * global manager.
     */
    public void onNotchUpdateImpl(int left, int top, int right, int bottom) {
        onNotchUpdate(left, top, right, bottom);

        if (notchUpdateListeners != null && notchUpdateListeners.size() > 0) {
            for (int i = 0; i < notchUpdateListeners.size(); i++) {
                notchUpdateListeners.get(i).onNotchUpdate(left, top, right, bottom);
            }
        }

        BBNotchChangeManager.getInstance().onNotchUpdate(left, top, right, bottom);
    }

    /**
     * Synchronized so that cancelling the previous task and storing the new one happen together
     * when calls overlap.
     */
    public synchronized void refreshNotch(final boolean forceRefresh) {
        LogUtil.e("BaseActivity", "**************调用方法  refreshNotch**************" + this.getClass().getSimpleName());
        if (taskDisposable != null) {
            taskDisposable.cancel();
        }

        taskDisposable = ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                try {

                    // Rotation and notch size are read inside the background task, so they reflect
                    // the display when the task runs, not when it was scheduled.
                    int currentRotation = getWindowManager().getDefaultDisplay().getRotation();
                    int newNotchSize = NotchScreenUtil.getNotchSize(BaseAgreementActivity.this);

                    LogUtil.e("NotchSize", "newNotchSize = " + newNotchSize);

                    //屏幕旋转方向与横竖屏设置不一致时不刷新
                    if (isOrientationLandscape()) {
                        // A landscape activity on a 0 or 180 rotation, or a portrait one on 90 or
                        // 270, returns without changing rotation or notchSize; a later call sees
                        // the real change.
                        if (currentRotation == Surface.ROTATION_0 || currentRotation == Surface.ROTATION_180) {
                            return;
                        }
                    } else if (currentRotation == Surface.ROTATION_90 || currentRotation == Surface.ROTATION_270) {
                        return;
                    }

                    // Updates when forced, when no rotation has been recorded, or when rotation or
                    // notch size differs from the last applied values.
                    if (forceRefresh || (rotation == -1) || (currentRotation != rotation) || (newNotchSize != notchSize)) {
                        LogUtil.e("BaseActivity", "**************屏幕发生旋转**************:" + currentRotation);
                        rotation = currentRotation;
                        notchSize = newNotchSize;
                        if (notchSize <= 0) {
                            notchRect = new Rect(0, 0, 0, 0);
                        } else {
                            // The notch sits on one edge for each rotation: 0 gives top, 90 gives
                            // left, 270 gives right and 180 gives bottom. For example, size 80 at
                            // ROTATION_90 gives Rect(80, 0, 0, 0).
                            notchRect = new Rect(rotation == Surface.ROTATION_90 ? notchSize : 0, rotation == Surface.ROTATION_0 ? notchSize : 0,
                                    rotation == Surface.ROTATION_270 ? notchSize : 0, rotation == Surface.ROTATION_180 ? notchSize : 0);
                        }
                        // Listeners are called on the main thread through HandlerUtil, not on the
                        // worker.
                        HandlerUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                onNotchUpdateImpl(notchRect.left, notchRect.top, notchRect.right, notchRect.bottom);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void forceRefreshNotch() {
        refreshNotch(true);
    }

    @Override
    public void addNotchUpdateListener(final INotchChangeListener listener) {
        // Adding the same listener twice is ignored.
        if (notchUpdateListeners.contains(listener)) {
            return;
        }

        notchUpdateListeners.add(listener);
        // A late listener gets the last known insets, posted to the main thread; if no refresh has
        // finished yet, it waits for the next one.
        if (notchRect != null) {
            HandlerUtil.post(new Runnable() {
                @Override
                public void run() {
                    listener.onNotchUpdate(notchRect.left, notchRect.top, notchRect.right, notchRect.bottom);
                }
            });
        }
    }

    @Override
    public void removeNotchUpdateListener(INotchChangeListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        notchUpdateListeners.remove(listener);
    }
}
