/*
 * Base activity that sets up an immersive, screen-on window, tracks the notch inset for the
 * current display rotation and passes audio focus loss and regain to overridable hooks. Notch data
 * flows from refreshNotch, which reads the rotation and notch size in a ThreadManager task, into a
 * Rect. That Rect is posted through HandlerUtil to onNotchUpdate, then to registered listeners,
 * then to BBNotchChangeManager. rotation and notchSize are static, so all instances share them.
 * Subclasses opt into features by overriding boolean hooks such as
 * registerAudioFocusChangeListener, registerOrientationEventListener and isAdaptFold. onCreate may
 * finish the activity early and clear mEnable, in which case all window setup is skipped.
 */
package com.ralbetec.jalnoren.baseservice.template;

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
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.BBActivityResultManager;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.baseservice.BBNotchChangeManager;
import com.ralbetec.jalnoren.baseservice.BBPermissionRequestManager;
import com.ralbetec.jalnoren.baseservice.R;
import com.ralbetec.jalnoren.baseservice.ScreenFoldManager;
import com.ralbetec.jalnoren.baseservice.core.BBAudioManager;
import com.ralbetec.jalnoren.baseservice.interfaces.INotchChangeListener;
import com.ralbetec.jalnoren.baseservice.interfaces.INotchChangeManager;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil;
import com.superdo.magina.autolayout.AutoLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * AppCompatActivity 基类
 * 控制设置横竖屏
 */
public class BaseActivity extends AppCompatActivity
        implements BBAudioManager.OnAudioFocusChangeListener, INotchChangeManager, ScreenFoldManager.OnScreenFoldListen {
    /**
     * Handle of the last refreshNotch task; it is cancelled before each new refresh and again in
     * onDestroy.
     */
    private TaskDisposable taskDisposable;
    /**
     * Insets from the latest published refresh, with at most one side holding notchSize; null
     * until a refresh has published.
     */
    private Rect notchRect;
    /**
     * Static, so shared by every instance; 0 until a refresh stores a size, which
     * onAttachedToWindow checks.
     */
    private static int notchSize;
    /**
     * Last display rotation, 0 to 3, that refreshNotch accepted; -1 means none yet, which makes
     * the first refresh publish.
     */
    private static int rotation = -1;
    /**
     * Makes only the first onResume of this instance pass forceRefresh as true.
     */
    private boolean hasRefreshNotch = false;
    private OrientationEventListener orientationEventListener;
    /**
     * Cleared once OrientationEventListener reports it cannot detect orientation, after which
     * onResume stops creating listeners for this instance.
     */
    private boolean canDetectOrientation = true;
    private boolean enablePendingTransition = false;
    /**
     * One-shot guard for the system UI visibility listener set in onCreate.
     */
    private boolean hasHideNavigation = false;
    /**
     * Starts true, so no resume happens until onMusicPause has cleared it.
     */
    private boolean hasAudioFocused = true;//是否持有音频焦点
    /**
     * Notified on each notch update after onNotchUpdate; addNotchUpdateListener rejects
     * duplicates.
     */
    private List<INotchChangeListener> notchUpdateListeners = new ArrayList<>();
    /**
     * onCreate 中因进程重启而 finish 时置为 false
     */
    private boolean mEnable = true;

    /**
     * @return 适配组合折叠屏
     */
    public boolean isAdaptFold() {
        // Return true to register with ScreenFoldManager in onCreate and receive onFoldChange.
        return false;
    }

    @Override
    public void onFoldChange(boolean isFolded) {
        // The cut-mode height is updated first, then refreshNotch(true) publishes even if the
        // rotation and size look unchanged.
        NotchScreenUtil.updateCutModeHeight(this);
        forceRefreshNotch();
    }

    @Override
    public void addNotchUpdateListener(INotchChangeListener listener) {
        // A listener that is already present is ignored, so it is not notified twice per update.
        if (notchUpdateListeners.contains(listener)) {
            return;
        }
        notchUpdateListeners.add(listener);
        // A listener added after a refresh gets the current insets posted to it at once, instead
        // of waiting for the next change.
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
        notchUpdateListeners.remove(listener);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // The locale reset runs after super, once the base context is attached.
        BBAppHelper.resetLocale(this);
    }

    /**
     * 设置页面跳转动画
     */
    public void configFinishAnimation() {
        // Runs after super.finish, because overridePendingTransition applies to the transition
        // just started; it is switched on through enableDefaultPendingTransition.
        if (isEnablePendingTransition()) {
            overridePendingTransition(R.anim.fade_in, R.anim.slide_null);
        }
    }

    @Override
    public void finish() {
        super.finish();
        configFinishAnimation();
    }

    /**
     * False when onCreate finished the activity because of a process restart; subclasses can check
     * it before doing their own setup.
     */
    public boolean enable() {
        return mEnable;
    }

    public void initBase() {
    }

    @Override
    public void onMusicPause() {
        // The hook runs through ThreadManager.run, and the flag is cleared so that a later
        // onMusicResume or safeToResumeMusic resumes playback.
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                pauseMusic();
            }
        });
        hasAudioFocused = false;
    }

    @Override
    public void onMusicResume() {
        // Resumes only if a pause was recorded, so repeated focus-gain callbacks call resumeMusic
        // once.
        if (!hasAudioFocused) {
            hasAudioFocused = true;
            ThreadManager.run(new Runnable() {
                @Override
                public void run() {
                    resumeMusic();
                }
            });
        }
    }

    /**
     * onMusicPause/onResume方法被回调之前的焦点管理
     */
    private void safeToResumeMusic() {
        // Called on every touch, every key and each window focus gain. Does nothing while focus is
        // held or when the subclass has not opted in; otherwise it requests focus again before
        // resumeMusic in the ThreadManager task.
        if (!hasAudioFocused) {
            if (registerAudioFocusChangeListener()) {
                hasAudioFocused = true;
                ThreadManager.run(new Runnable() {
                    @Override
                    public void run() {
                        BBAudioManager.getInstance().requestAudioFocus();
                        resumeMusic();
                    }
                });
            }
        }
    }

    @CallSuper
    public void pauseMusic() {

    }

    @CallSuper
    public void resumeMusic() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBase runs even when the activity then finishes because of a process restart.
        initBase();
        // BBAppHelper decides about a restart only when SDK use is needed, the SDK is not yet
        // initialised and the agreement is accepted.
        if (needInitSDK() && !AppModuleManager.get().hasInitSDK() && AppModuleManager.get().isAgreement()) {
            boolean restartProcess = BBAppHelper.onProcessRestart(this);
            if (restartProcess) {
                // Returning here skips all window setup, and mEnable false tells subclasses to
                // skip theirs.
                finish();
                mEnable = false;
                return;
            } //Else 隐私协议未完成或者程序已运行.忽略
        }
        try {
            NotchScreenUtil.openNotchSupport(this);
            int sdkInt = android.os.Build.VERSION.SDK_INT;
            if (translucentNavigation()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            // setForceDarkAllowed exists only from API 29.
            if (sdkInt >= 29) {
                getWindow().getDecorView().setForceDarkAllowed(false);
            }
            hideNavigation();
            // On the first visibility change to 0, meaning no hide flags are set, the listener
            // removes itself and posts hideNavigation once more. Later reappearances are handled
            // by onResume and onWindowFocusChanged.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if (visibility == 0 && !hasHideNavigation) {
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
            // Volume keys adjust the music stream while this activity is in front.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            getWindow()
                    .addFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setAutoLayout();
            // The listener is added once here; onDestroy removes it unconditionally.
            if (this.registerAudioFocusChangeListener()) {
                BBAudioManager.getInstance().addListener(this);
            }
            if (isAdaptFold()) {
                ScreenFoldManager.INSTANCE.addOnScreenFoldListen(this);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (BBHelper.isDebug()) {
                throw e;
            }
        }
    }

    public void enableDefaultPendingTransition(boolean enable) {
        enablePendingTransition = enable;
    }

    public boolean isEnablePendingTransition() {
        return enablePendingTransition;
    }

    public void setSystemUiInVisibilityHide() {
        // Immersive sticky mode: the bars are hidden, the layout extends under them and stays
        // stable when a swipe shows them briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * 透明导航栏
     */
    public boolean translucentNavigation() {
        return true;
    }

    /**
     * 使用SDK类是否需要初始化
     */
    @CallSuper
    public boolean needInitSDK() {
        return true;
    }

    public void setAutoLayout() {
        // The design size follows the orientation, 1920 by 1080 in landscape and 1080 by 1920 in
        // portrait; the variables are passed to AutoLayout in the order height, then width.
        final int UI_VIEW_WIDTH = isOrientationLandscape() ? 1920 : 1080;
        final int UI_VIEW_HEIGHT = isOrientationLandscape() ? 1080 : 1920;
        final AutoLayout.ScreenOrientation orientation = isOrientationLandscape() ? AutoLayout.ScreenOrientation.LANDSCAPE : AutoLayout.ScreenOrientation.PORTRAIT;
        AutoLayout.setUISizeAndScreenOrientation(UI_VIEW_HEIGHT,
                UI_VIEW_WIDTH,
                orientation
        );
    }

    /**
     * @return 是否横屏
     */
    public boolean isOrientationLandscape() {
        // The requested orientation decides first; any other value, such as unspecified or full
        // sensor, falls back to the current configuration.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        ) {
            return true;
        } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            return false;
        }
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied again on every start, because the AutoLayout setting is static and another
        // activity may have changed it in between.
        setAutoLayout();
    }

    public boolean registerAudioFocusChangeListener() {
        // Opt-in hook; true enables focus tracking in onCreate, onResume, onWindowFocusChanged and
        // safeToResumeMusic.
        return false;
    }

    public boolean registerOrientationEventListener() {
        // Opt-in hook for the notch refresh on attach and for the rotation listener in onResume.
        return false;
    }

    /**
     * 隐藏虚拟导航栏
     */
    public void hideNavigation() {
        setSystemUiInVisibilityHide();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        NotchScreenUtil.updateCutModeHeight(this);
        //有的手机启动黑屏下，无法获取初始化的旋转角度，这里动态刷新一次，以解决这个问题
        if (notchSize == 0) {
            if (registerOrientationEventListener()) {
                refreshNotch(false);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is a chance to regain audio focus lost earlier, before normal dispatch.
        safeToResumeMusic();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        safeToResumeMusic();
        // When a subclass intercepts the key, true is returned and the key never reaches the
        // views.
        if (onInterceptKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 拦截按键监听处理事件。
     *
     * @param event 事件
     * @return 是否拦截
     */
    public boolean onInterceptKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is dropped here so that onResume builds and enables a fresh one.
        if (null != orientationEventListener) {
            try {
                orientationEventListener.disable();
            } catch (Exception e) {
                e.printStackTrace();
            }
            orientationEventListener = null;
        }
        try {
            // Focus is abandoned on every pause, even when registerAudioFocusChangeListener
            // returns false.
            BBAudioManager.getInstance().abandonFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideNavigation();
        }
        if (hasFocus) {
            if (this.registerAudioFocusChangeListener()) {//注册了音频焦点监听
               safeToResumeMusic();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideNavigation();
        try {
            // Runs only on notch devices, and only while orientation detection has not been found
            // unavailable.
            if (NotchScreenUtil.hasNotch(this) && canDetectOrientation) {
                if (registerOrientationEventListener()) {//要注册屏幕旋转监听
                    if (null == orientationEventListener) {
                        // forceRefresh is true only on the first resume of this instance.
                        refreshNotch(!hasRefreshNotch);
                        hasRefreshNotch = true;
                        orientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
                            @Override
                            public void onOrientationChanged(int newOrientation) {
                                // Maps the stored rotation to a sensor angle. Rotation 1 gives
                                // 270, so a reading of 0 differs by 270 and triggers a refresh,
                                // while a reading of 300 differs by 30 and does not. With rotation
                                // still -1 the value is 450, so any reading triggers a refresh.
                                int curRotateOrientation = 360 - rotation * 90;
                                if (Math.abs(curRotateOrientation - newOrientation) > 90) {
                                    LogUtil.e("BaseActivity", "**************屏幕发生旋转**************" +
                                            " orientation = " + newOrientation + ";curOrientation = " + curRotateOrientation);
                                    refreshNotch(false);
                                }
                            }
                        };
                        // When the sensor cannot report orientation, the listener is discarded and
                        // canDetectOrientation stays false.
                        canDetectOrientation = orientationEventListener.canDetectOrientation();
                        if (canDetectOrientation) {
                            orientationEventListener.enable();
                        } else {
                            orientationEventListener.disable();
                            orientationEventListener = null;
                        }
                    }
                }
            }
            if (this.registerAudioFocusChangeListener()) {//注册了音频焦点监听
                // Focus is requested on each resume, paired with the abandon in onPause.
                BBAudioManager.getInstance().requestAudioFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (null != taskDisposable) {
            taskDisposable.cancel();
        }
        taskDisposable = null;
        // Removal runs even if this activity never registered itself.
        BBAudioManager.getInstance().removeListener(this);
        ScreenFoldManager.INSTANCE.removeOnScreenFoldListen(this);
        super.onDestroy();
    }

    //第一次会回调此方法，之后屏幕发生旋转时也会回调此方法
    public synchronized void refreshNotch(boolean forceRefresh) {
        // Synchronized so that cancelling the previous task and storing the new handle happen
        // together when calls come from both the orientation listener and lifecycle methods.
        LogUtil.e("BaseActivity", "**************调用方法  refreshNotch**************" + getClass().getSimpleName());
        if (taskDisposable != null) {
            taskDisposable.cancel();
        }
        taskDisposable = ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                try {
                    // The display rotation, 0 to 3, is read inside the task together with the
                    // notch size.
                    int screenRotation = getWindowManager().getDefaultDisplay().getRotation();
                    int newNotchSize = NotchScreenUtil.getNotchSize(BaseActivity.this);
                    LogUtil.e("NotchSize", "newNotchSize = " + newNotchSize);
                    // 旋转角度与当前横竖屏不一致时忽略
                    if (isOrientationLandscape() ? (screenRotation == 0 || screenRotation == 2) : (screenRotation == 1 || screenRotation == 3)) {
                        // Reached when the rotation disagrees with the orientation, for example
                        // portrait with rotation 1; the refresh is dropped and the stored rotation
                        // and size stay unchanged.
                        return;
                    }
                    // Publishes when forced, on the first refresh, or when the rotation or the
                    // size has changed.
                    if (forceRefresh || rotation == -1 || screenRotation != rotation || newNotchSize != notchSize) {
                        LogUtil.e("BaseActivity", "**************屏幕发生旋转**************" + ":" + screenRotation);
                        rotation = screenRotation;
                        notchSize = newNotchSize;
                        // Only the side holding the notch gets notchSize. With a size of 80,
                        // rotation 0 sets top, 1 left, 2 bottom and 3 right, so rotation 1 gives
                        // Rect(80, 0, 0, 0); a size of 0 or less gives an empty Rect.
                        notchRect = notchSize <= 0 ? new Rect(0, 0, 0, 0)
                                : new Rect((rotation == 1 ? notchSize : 0), (rotation == 0 ? notchSize : 0), (rotation == 3 ? notchSize : 0), (rotation == 2 ? notchSize : 0));
                        // Delivery goes through HandlerUtil.post rather than running inside the
                        // ThreadManager task.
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

    public void onNotchUpdate(int left, int top, int right, int bottom) {

    }

    public void onNotchUpdateImpl(int left, int top, int right, int bottom) {
        // Order: the activity's own onNotchUpdate hook, then registered listeners in insertion
        // order, then BBNotchChangeManager.
        onNotchUpdate(left, top, right, bottom);
        if (notchUpdateListeners != null && notchUpdateListeners.size() > 0) {
            for (int i = 0; i < notchUpdateListeners.size(); i++) {
                notchUpdateListeners.get(i).onNotchUpdate(left, top, right, bottom);
            }
        }
        BBNotchChangeManager.getInstance().onNotchUpdate(left, top, right, bottom);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0使用此方法
            int receiver_not_exported_flag = 0x4;
            return super.registerReceiver(receiver, filter, receiver_not_exported_flag);
        } else {
            // Android 8.0之前使用原方法
            return super.registerReceiver(receiver, filter);
        }
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0使用此方法
            int receiver_not_exported_flag = 0x4;
            // The same flag goes to the overload that also takes a permission and a handler.
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, receiver_not_exported_flag);
        } else {
            // Android 8.0之前使用原方法
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so that the shared manager sees every result delivered to this
        // activity.
        BBActivityResultManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after super so that the shared permission manager gets every result for this
        // activity.
        BBPermissionRequestManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 强制刷新一次刘海屏信息
     */
    public void forceRefreshNotch() {
        // Skips the rotation and size comparison, so listeners always get a new post.
        refreshNotch(true);
    }
}
