/*
 * Dialog base that shows a subclass's layout full screen over a transparent background. onCreate
 * sets the content, adds the window flags, sizes the window to the visible display frame, then
 * calls initView. show sets FLAG_NOT_FOCUSABLE, shows the dialog, hides the navigation bar, then
 * clears the flag. The navigation bar is hidden through a listener that reapplies the hiding on
 * every visibility change. Each method that has one asks PatchProxy first and returns early when a
 * patch handles the call.
 */
package com.ralbetec.jalnoren.ad.uiimpl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Initialized after the Dialog constructor has run, so it holds the dialog's window; show uses
     * this cached value.
     */
    private Window window = getWindow();

    public BaseDialog(Context context) {
        super(context);
    }

    private void clearFocusNotAle(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, this, changeQuickRedirect, false, "clearFocusNotAle(Window)", new Class[]{Window.class}, Void.TYPE).isSupported) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void focusNotAle(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, this, changeQuickRedirect, false, "focusNotAle(Window)", new Class[]{Window.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing the same value as flag and mask sets only the FLAG_NOT_FOCUSABLE bit and leaves
        // the other flags unchanged.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void initFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initFullScreen()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Translucent navigation and full screen. The transparent
        // background leaves only the layout visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (sdkInt >= Build.VERSION_CODES.Q) {
            getWindow().getDecorView().setForceDarkAllowed(false);
        }
        // The transparent background leaves only the content view visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract View getLayoutView();

    public void hideNavigationBar(final Window window) {
        if (PatchProxy.proxy(new Object[]{window}, this, changeQuickRedirect, false, "hideNavigationBar(Window)", new Class[]{Window.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the hide-navigation flag is set at first; the listener below switches to a fixed
        // combination of flags.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "onSystemUiVisibilityChange(int)", new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // There is no guard and the listener is never removed, so every system UI
                // visibility change reapplies the same fixed flag combination.
                window.getDecorView().setSystemUiVisibility(5894);
            }
        });
    }

    public abstract void initView();

    public boolean isFullscreen() {
        return false;
    }

    /**
     * Chooses the orientation of the size set in initSize; the default false gives landscape
     * dimensions.
     */
    public boolean isVerticalScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The content is set before the window is configured, and initSize runs after
        // initFullScreen, so sizing happens after the full-screen flags are in place.
        setContentView(getLayoutView());
        initFullScreen();
        initSize();
        initView();
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "show()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The window stays unfocusable while it is added and the navigation bar is hidden, and
        // becomes focusable again only afterwards.
        focusNotAle(this.window);
        super.show();
        hideNavigationBar(this.window);
        clearFocusNotAle(this.window);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void initSize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initSize()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Window window = getWindow();
        // Returns without sizing if the dialog has no window or decor view.
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (isVerticalScreen()) {
            // Example: a visible frame of 1080 by 2340 gives width 1080 and height 2340 here. In
            // the landscape branch it gives width 2340 and height 1080, whichever way the device
            // is held.
            attributes.width = Math.min(rect.width(), rect.height());
            attributes.height = Math.max(rect.width(), rect.height());
        } else {
            attributes.width = Math.max(rect.width(), rect.height());
            attributes.height = Math.min(rect.width(), rect.height());
        }
        window.setAttributes(attributes);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        super(context, cancelable, onCancelListener);
    }
}
