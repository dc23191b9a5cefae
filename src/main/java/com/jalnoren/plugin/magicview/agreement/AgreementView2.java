/*
 * Turns a given view into a button that opens the international web agreement, and pads it away
 * from a screen notch. The constructor sets up the click handler and the notch spacing only when
 * the "Agreement" plugin is present; otherwise targetView stays null and hide and show2 do
 * nothing. A click while the current screen is vertical opens the agreement at once. In any other
 * orientation a verification flow runs first, and its success callback opens the agreement.
 * showView only forwards to show2, and every method first lets an installed Robust patch replace
 * its body.
 */
package com.jalnoren.plugin.magicview.agreement;

import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.managers.WebAgreementManager;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.utils.PluginUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil;
import com.ralbetec.jalnoren.verify.base.listener.IVerifySuccessListener;
import com.superdo.magina.autolayout.util.LayoutUtil;

public class AgreementView2 {
    /**
     * Robust patch hook shared by every method here; when a loaded patch claims a method,
     * PatchProxy reports isSupported and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View targetView;

    public AgreementView2(View view) {
        // Without the plugin the view gets no listener and no spacing, and targetView stays null;
        // the null checks in hide and show2 depend on that.
        if (PluginUtil.getPlugin("Agreement") == null) {
            return;
        }
        this.targetView = view;
        this.targetView.setOnClickListener(this::onTargetClick);
        // Layout reads isScreenVertical once, at construction, while clicks read
        // isCurScreenVertical each time. In portrait the notch size fills the fourth numeric
        // argument of adapterView4LL, and in landscape the fifth; every other argument stays 0.
        if (App.get().isScreenVertical) {
            if (NotchScreenUtil.hasNotch(App.get())) {
                LayoutUtil.adapterView4LL(targetView, 0, 0, 0,
                        NotchScreenUtil.getNotchUnitSize(App.get()), 0, 0);
            }
        } else {
            if (NotchScreenUtil.hasNotch(App.get())) {
                LayoutUtil.adapterView4LL(targetView, 0, 0, 0, 0,
                        NotchScreenUtil.getNotchUnitSize(App.get()), 0);
            }
        }
    }

    private void onTargetClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "do(View)",
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        if (App.get().isCurScreenVertical) {
            showAgreement();
        } else {
            // Verification is set to title kind 1, no voice request and request code 8121, then
            // shown on the current activity.
            BaseVerifyManager.verify().
                            setTitleKind(1).
                            setRequestVoice(false).
                            setRequestCode(8121).
                    //验证结果监听
                            addSuccessListener(new IVerifySuccessListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onVerifySuccess(boolean isVerifySuccess) {
                                    // The boolean is boxed as a Byte, 1 or 0, because PatchProxy
                                    // takes its arguments as an Object array.
                                    if (PatchProxy.proxy(new Object[]{new Byte(isVerifySuccess ? (byte) 1 : (byte) 0)},
                                            this, changeQuickRedirect, false, "onVerifySuccess(boolean)",
                                            new Class[]{boolean.class}, void.class).isSupported) {
                                        return;
                                    }
                                    showAgreement();
                                }
                            }).
                            show(App.get().getCurAct());
        }
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "for()", new Class[0], void.class).isSupported) {
            return;
        }
        if (targetView == null) {
            return;
        }
        targetView.setVisibility(View.INVISIBLE);
    }

    public void showView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "if()", new Class[0], void.class).isSupported) {
            return;
        }
        show2();
    }

    public void show2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "try()", new Class[0], void.class).isSupported) {
            return;
        }
        if (targetView == null) {
            return;
        }
        targetView.setVisibility(View.VISIBLE);
    }

    public void showAgreement() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "do()", new Class[0], void.class).isSupported) {
            return;
        }
        // Opens the agreement on the main activity only after a delay of 40, posted through
        // HandlerUtil, rather than directly in the caller.
        HandlerUtil.postTaskDelay(() -> {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "new()", new Class[0], void.class).isSupported) {
                return;
            }
            WebAgreementManager.showInternationalAgreement(App.get().mainActivity);
        }, 40);
    }
}
