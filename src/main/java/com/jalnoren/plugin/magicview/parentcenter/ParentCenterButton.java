/*
 * Drives the welcome-screen parent center button: the constructor hides the image view, positions
 * it by the helper's layout type and installs a touch listener, while the host later calls
 * refreshVisibility or onReturnToHome to show it and onEnterGame to hide it. On release, a tap
 * either opens the privacy agreement, when the channel shows the preinstall agreement, or requests
 * two parent-center inserts and opens a verification dialog whose success callback shows the
 * parent center. Listener work is gated by DomesticWelcomeWidget.clickEnabled, and each lifecycle
 * step is logged through trackStep.
 */
package com.jalnoren.plugin.magicview.parentcenter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jalnoren.app.App;
import com.jalnoren.channel.ChannelUtil;
import com.jalnoren.managers.WebAgreementManager;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugin.magicview.R;
import com.jalnoren.plugin.magicview.common.MagicViewHelper;
import com.jalnoren.plugin.magicview.manager.DomesticWelcomeWidget;
import com.jalnoren.plugins.pao.ParentCenterInsertPao;
import com.jalnoren.plugins.pao.ParentCenterPao;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil;
import com.ralbetec.jalnoren.verify.base.listener.IVerifySuccessListener;
import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * 欢迎页家长中心按钮
 */
public class ParentCenterButton {

    private ImageView imageView;

    public ParentCenterButton(ImageView imageView) {
        this.imageView = imageView;
        // Starts hidden; it becomes visible only through refreshVisibility, and only when the
        // parent center switch is on.
        imageView.setVisibility(View.GONE);
        Context context = imageView.getContext();
        setupTouchListener();

        // 根据布局类型设置不同的布局
        if (MagicViewHelper.getLayoutType() == 2) {
            // With a notch the fifth argument becomes the notch unit size plus 18, e.g. 30 + 18 =
            // 48; without one it stays 18. Layout types other than 1 or 2 leave the view's layout
            // and image untouched.
            LayoutUtil.adapterView4RL(imageView, 0, 0, 0, 20f, NotchScreenUtil.hasNotch(context) ? NotchScreenUtil.getNotchUnitSize(context) + 18 : 18, 20f);

            if (ChannelUtil.showPreInstallAgreement()) {
                imageView.setImageResource(R.drawable.magic_view_about_us);
            }
        } else if (MagicViewHelper.getLayoutType() == 1) {
            // Here the notch unit size replaces the 21 rather than adding to it, so a unit size of
            // 30 passes 30.
            LayoutUtil.adapterView4RL(imageView, 0, 0, 5, NotchScreenUtil.hasNotch(context) ? NotchScreenUtil.getNotchUnitSize(context) : 21, 21f, 21f);

            if (ChannelUtil.showPreInstallAgreement()) {
                imageView.setImageResource(R.drawable.iv_about_us);
            }
        }
    }

    /**
     * 初始化触摸事件
     */
    private void setupTouchListener() {
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true while clicks are disabled still consumes every event, so no other
                // handler receives the touch.
                if (!DomesticWelcomeWidget.clickEnabled) return true;
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Press feedback: enlarge by 10% on down; up and cancel both restore scale 1.
                    view.setScaleX(1.1f);
                    view.setScaleY(1.1f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    AiolosAnalysisManager.getInstance().recordEvent("f7545d09-2f28-421e-accb-57a759092d84", "");
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);

                    // 隐私协议
                    if (ChannelUtil.showPreInstallAgreement()) {
                        if (App.get().isScreenVertical) {
                            // The orientation flag picks the portrait or landscape agreement page,
                            // opened on the current activity.
                            WebAgreementManager.toPrivacyAgreementV(App.get().getCurAct());
                        } else {
                            WebAgreementManager.toPrivacyAgreementH(App.get().getCurAct());
                        }
                    } else {
                        ParentCenterInsertPao.Companion.loadParentCenterInsert("16");
                        ParentCenterInsertPao.Companion.loadParentCenterInsert("73");
                        // The success callback ignores skipVerify and opens the parent center with
                        // argument 1 on whichever activity is current when verification succeeds.
                        BaseVerifyManager.verify()
                                .setTitleKind(2)
                                .setRequestVoice(false)
                                .setRequestCode(273)
                                .setVerifyAdListener(BaseVerifyManager.createAdListener())
                                .addSuccessListener(new IVerifySuccessListener() {
                                    @Override
                                    public void onVerifySuccess(boolean skipVerify) {
                                        ParentCenterPao.showParentCenter(App.get().getCurAct(), 1);
                                    }
                                })
                                .setPlace("家长中心")
                                .setVertical(App.get().isScreenVertical)
                                .show(App.get().getCurAct());
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Cancel restores the scale without firing any action, so an interrupted press
                    // does not leave the button enlarged.
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                }
                return true;
            }
        });
    }

    /**
     * 返回欢迎页时显示按钮
     */
    public void onReturnToHome() {
        trackStep("goBackToHomePage");
        refreshVisibility();
    }

    /**
     * 进入游戏时隐藏按钮
     */
    public void onEnterGame() {
        trackStep("intoGame");
        imageView.setVisibility(View.GONE);
    }

    /**
     * 根据开关显示或隐藏按钮
     */
    public void refreshVisibility() {
        trackStep("showUI");
        // 如果开关关闭，不显示
        if (!ApkUtil.isShowParentCenter()) {
            // Reuses onEnterGame to hide, so a switched-off refresh also logs the intoGame step
            // right after showUI.
            onEnterGame();
            return;
        }

        trackStep("showUI1111");
        imageView.setVisibility(View.VISIBLE);
    }


    private void trackStep(String msg) {
        // Every step name is prefixed with WelcomeParentCenterManger_ before going to the helper's
        // log.
        MagicViewHelper.log("WelcomeParentCenterManger_" + msg);
    }

}
