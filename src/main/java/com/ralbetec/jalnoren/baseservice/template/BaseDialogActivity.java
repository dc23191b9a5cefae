/*
 * Activity shown as a dialog, with transitions on by default. When content is set through
 * setContentView(View), a fade-in window transition plays along with the main-view and mask
 * animation. Finishing plays the dismiss animation plus a fade-out window transition. Subclasses
 * must supply the main and mask views.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.animation.Animator;
import android.view.View;

import com.ralbetec.jalnoren.baseservice.R;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;

public abstract class BaseDialogActivity extends BaseActivity {
    /**
     * Returning true here makes both animation methods below active unless a subclass turns them
     * off.
     */
    @Override
    public boolean isEnablePendingTransition() {
        return true;
    }

    @Override
    public void configFinishAnimation() {
        if (isEnablePendingTransition()) {
            BBAnimatorUtil.dialogDismissAnimation(null);
            //noinspection RestrictedApi
            overridePendingTransition(R.anim.slide_null, R.anim.common_dialog_fade_out);
        }
    }

    public void configShowAnimation() {
        //重写默认的展示动效（窗口动画部分）
        if (isEnablePendingTransition()) {
            //noinspection RestrictedApi
            overridePendingTransition(R.anim.common_dialog_fade_in, R.anim.slide_null);
            // This runs inside the setContentView override below, after super.setContentView, so
            // the views returned by the getters can already be found.
            BBAnimatorUtil.dialogShowAnimation(getDialogMainView(), getDialogMaskView(), getShowAnimatorListener());
        }
    }

    /**
     * 获取对话框主体部分
     */
    public abstract View getDialogMainView();

    /**
     * 获取对话框黑色半透明背景部分
     */
    public abstract View getDialogMaskView();

    /**
     * 获取对话框主体部分显示动画监听器
     */
    public Animator.AnimatorListener getShowAnimatorListener() {
        return null;
    }

    /**
     * Only the View overload triggers the show animation in this class; a layout resource ID goes
     * straight to BaseActivity.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        //配置动画
        configShowAnimation();
    }
}
