/*
 * Dialog base that shows full screen and immersive by default. Subclasses change that through
 * three boolean hooks. onCreate prepares the window: notch support, translucent navigation, the
 * fullscreen flag, no forced dark mode on API 29 and up, and a transparent background. Each
 * setContentView variant stretches the window to MATCH_PARENT when isFullScreen holds. show and
 * every regained focus hide the system bars again when autoHideSystemUi holds. Attaching and
 * detaching from the window trigger the show and dismiss animations, but only when
 * isEnablePendingTransition returns true, and by default it returns false.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil;

/**
 * 描述：UI公共模板基类
 */
public abstract class BaseDialog extends Dialog {

    /**
     * 自动隐藏系统UI（状态栏、导航栏）
     */
    public boolean autoHideSystemUi() {
        return true;
    }

    /**
     * 是否全屏显示
     */
    public boolean isFullScreen() {
        return true;
    }

    /**
     * 是否开启消失切换动效
     */
    public boolean isEnablePendingTransition() {
        return false;
    }

    /**
     * init with style theme
     *
     * @param context      Context
     * @param theme_common Theme Ref: R.style.xxx
     */
    public BaseDialog(Context context, int theme_common) {
        super(context, theme_common);
    }

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Must run after content is set, as the setContentView overrides do. Zero decor padding lets
     * the content reach the window edges instead of sitting inside the theme's insets.
     */
    public void setFullScreen() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    @Override
    public void onAttachedToWindow() {
        // Animations are tied to attach and detach rather than to show and dismiss, so they follow
        // the window's real lifetime.
        super.onAttachedToWindow();
        //配置动画
        configShowAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //配置消失动画
        configFinishAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotchScreenUtil.openNotchSupport(getWindow());
        int currentApiVersion = Build.VERSION.SDK_INT;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setForceDarkAllowed exists only from API 29 (Android 10), so the guard keeps older
        // devices from calling a missing method.
        if (currentApiVersion >= 29) {
            //禁止强制暗色模式
            getWindow().getDecorView().setForceDarkAllowed(false);
        }
        //设置Dialog透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system bars can come back while the dialog lacks focus, so the hiding is applied
        // again each time focus returns.
        if (hasFocus) {
            if (autoHideSystemUi()) {
                hideNavigation();
            }
        }
    }


    public void hideNavigation() {
        setSystemUiInVisibilityHide();
    }

    public void setSystemUiInVisibilityHide() {
        // IMMERSIVE_STICKY lets a swipe reveal the bars for a moment before they hide again on
        // their own. The LAYOUT flags keep the content laid out as if the bars were absent, so the
        // layout does not jump.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

    }


    @Override
    public void show() {
        super.show();

        // The flags are set after super.show, once the window's decor view is showing.
        if (autoHideSystemUi()) {
            hideNavigation();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        if (isFullScreen()) {
            setFullScreen();
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (isFullScreen()) {
            setFullScreen();
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        if (isFullScreen()) {
            setFullScreen();
        }
    }


    public void configShowAnimation() {
        if (isEnablePendingTransition()) {
            // With the default getters below, null views and a null listener are passed, so a
            // subclass enabling the transition overrides them.
            BBAnimatorUtil.dialogShowAnimation(getDialogMainView(), getDialogMaskView(),
                    getShowAnimatorListener());
        }
    }

    public void configFinishAnimation() {
        if (isEnablePendingTransition()) {
            BBAnimatorUtil.dialogDismissAnimation(null);
        }
    }

    public Animator.AnimatorListener getShowAnimatorListener() {
        return null;
    }

    public View getDialogMaskView() {
        return null;
    }

    public View getDialogMainView() {
        return null;
    }
}
