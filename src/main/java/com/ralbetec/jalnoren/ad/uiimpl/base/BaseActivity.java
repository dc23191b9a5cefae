/*
 * Keeps an activity in immersive full-screen mode and sets the AutoLayout design size from its
 * orientation. onCreate sets up the window: translucent navigation when translucentNavigation()
 * allows it, force dark off, hidden system UI, media volume keys, screen kept on. It also
 * registers a one-shot listener that hides the system UI again the first time it becomes fully
 * visible. The hasHideNavigation flag makes that listener act only once. onResume and each gain of
 * window focus hide the system UI again, and onStart reapplies AutoLayout. Every method first asks
 * PatchProxy whether a patch handles the call, and returns early if so.
 */
package com.ralbetec.jalnoren.ad.uiimpl.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.AutoLayout;

public class BaseActivity extends AppCompatActivity {
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class. When the proxy reports
     * isSupported, the method body is skipped, and proxy.result is used where a value is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes true the first time the visibility listener reacts. After that the listener is
     * removed and never re-armed for this instance.
     */
    private boolean hasHideNavigation = false;

    public void hideNavigation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "hideNavigation()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hiding goes through an overridable method, so a subclass can change which UI flags are
        // applied without touching the callers.
        setSystemUiInVisibilityHide();
    }

    /**
     * Example: with SCREEN_ORIENTATION_UNSPECIFIED requested and a landscape configuration,
     * neither requested-orientation check matches, so the result comes from the configuration and
     * is true.
     */
    public boolean isOrientationLandscape() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isOrientationLandscape()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A requested SCREEN_ORIENTATION_LANDSCAPE or SENSOR_LANDSCAPE counts as landscape
        // before the current configuration is consulted.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            return true;
        }
        // An explicitly requested portrait orientation is never landscape
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            return false;
        }
        // Any other requested orientation falls back to the current configuration.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The whole window setup is wrapped in a catch of Throwable. A failure prints the stack
        // trace and skips the remaining steps, but the activity still opens.
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // translucentNavigation() returns true here, so subclasses turn the flag off by
            // overriding it.
            if (translucentNavigation()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            // setForceDarkAllowed exists only from API 29 (Q), hence the version guard.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                getWindow().getDecorView().setForceDarkAllowed(false);
            }
            hideNavigation();
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // The listener acts only when visibility is 0, meaning no system UI flags
                    // remain set, and only if it has not already acted.
                    if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "onSystemUiVisibilityChange(int)", new Class[]{Integer.TYPE}, Void.TYPE).isSupported || visibility != 0 || BaseActivity.this.hasHideNavigation) {
                        return;
                    }
                    // The listener is detached before the hide is scheduled, so the hide it
                    // triggers cannot call back into it.
                    BaseActivity.this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
                    BaseActivity.this.hasHideNavigation = true;
                    // Posting to the decor view's queue runs the hide after this callback returns,
                    // not inside it.
                    BaseActivity.this.getWindow().getDecorView().post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            BaseActivity.this.hideNavigation();
                        }
                    });
                }
            });
            // The volume keys change media volume, and the screen is kept on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // AutoLayout is set here and again in every onStart, so it follows the orientation the
            // activity has at each start.
            setAutoLayout();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onResume()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Hides the system UI again each time the activity resumes.
        hideNavigation();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onStart()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        setAutoLayout();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "onWindowFocusChanged(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // Losing focus does nothing; only regaining focus re-applies the hidden UI.
        if (hasFocus) {
            hideNavigation();
        }
    }

    public void setAutoLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "setAutoLayout()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // isOrientationLandscape() is evaluated three times, so all three choices come from the
        // same check. Traced in landscape, the call receives 1080, 1920 and LANDSCAPE; in portrait
        // it receives 1920, 1080 and PORTRAIT.
        int uiHeight = isOrientationLandscape() ? 1920 : 1080;
        AutoLayout.setUISizeAndScreenOrientation(isOrientationLandscape() ? 1080 : 1920, uiHeight, isOrientationLandscape() ? AutoLayout.ScreenOrientation.LANDSCAPE : AutoLayout.ScreenOrientation.PORTRAIT);
    }

    public void setSystemUiInVisibilityHide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "setSystemUiInVisibilityHide()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Applies one fixed combination of system UI visibility flags to the decor view.
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    /**
     * Read once in onCreate; subclasses return false to keep the navigation bar opaque.
     */
    public boolean translucentNavigation() {
        return true;
    }
}
