/*
 * A floating pay button that slides horizontally between an off-screen offset and its resting
 * place, and shows a purchase label with the price of the selected package. That package is held
 * in a static field shared by every instance. setNowClickPackage sets it either directly or, when
 * Huawei pay is available, later on the UI thread once product info is fetched. bindCallback
 * stores the click callback, clears the paid flag and subscribes to purchase-result events and to
 * the H5_PAY_RESULT bus. A success from either source calls setIsPayed(true), which hides the
 * button and makes show() do nothing until bindCallback runs again.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.android.util.LogUtils;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberAppPackageSourceBean;
import com.ralbetec.jalnoren.membercenter.core.listeners.IVipPackageClickCallback;
import com.ralbetec.jalnoren.membercenter.core.manager.MemberCenterEventManager;
import com.ralbetec.jalnoren.membercenter.helper.MemberAppPackageHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper;
import com.ralbetec.jalnoren.membercenter.helper.ScreenHelper;
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.utils.RxBus;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class MemberPayFloatLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so that each direction can cancel a running animation of the other, and can skip
     * starting while its own animation is still running.
     */
    public ObjectAnimator showAnimator = null;
    public ObjectAnimator hideAnimator = null;
    /**
     * Pixel offsets for the container's translationX: 0 layout units when shown and 1130 when
     * hidden.
     */
    public float shownTranslationX;
    public float hiddenTranslationX;
    /**
     * Set by bindCallback. show() refuses to display while it is null, and clicks are forwarded to
     * it.
     */
    public IVipPackageClickCallback clickCallback;
    public Subscription payResultSubscription;
    public MemberCenterEventManager.Listener purchaseListener;
    public View floatPayContainer;
    public TextView floatPayText;
    public ImageView floatPayIcon;
    /**
     * Static, so every instance reads the same package. It is read by the click handler, by show()
     * and by getPackageName().
     */
    public static VipPackageInfoBean nowClickPackage;
    /**
     * Once true, show() only logs. bindCallback clears it.
     */
    public Boolean isPayed = false;
    /**
     * Set true by hide() and false at the start of every show(), even a show() that returns early.
     */
    public Boolean isHidden = true;

    public MemberPayFloatLayout(Context context) {
        super(context);
        initView();
    }

    public MemberPayFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MemberPayFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static void log(String msg) {
        // When a patch is installed for this method, PatchProxy reports the call as supported and
        // the patched code replaces the body. The same check opens the other proxied methods
        // below.
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "a(String)", new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        LogUtils.d("MemberPayFloatLayout", msg);
    }

    /**
     * Converts both offsets, inflates the layout into this view, and looks up the container, label
     * and icon. Every constructor calls it before any other method can run.
     */
    public final void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], void.class).isSupported) {
            return;
        }
        this.shownTranslationX = LayoutUtil.getUnitSize(0);
        this.hiddenTranslationX = LayoutUtil.getUnitSize(1130);
        inflate(getContext(), R.layout.member_layout_float_pay, this);
        this.floatPayContainer = findViewById(R.id.rlFloatPayContainer);
        this.floatPayText = (TextView) findViewById(R.id.tvFloatPay);
        this.floatPayIcon = (ImageView) findViewById(R.id.ivFloatPayIcon);
        // Starts off-screen; show() slides it in
        this.floatPayContainer.setTranslationX(this.hiddenTranslationX);
        this.floatPayContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, MemberPayFloatLayout.this, changeQuickRedirect, false, "a(View)",
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Repeated taps caught by ScreenHelper.isFastClick are dropped before the sound
                // plays.
                if (ScreenHelper.isFastClick(v)) {
                    return;
                }
                BBSoundUtil.get().playClickSound();
                // The static field is copied to a local so that the null check and the callback
                // see the same package.
                VipPackageInfoBean vipPackageInfoBean = nowClickPackage;
                if (vipPackageInfoBean != null) {
                    // With no package selected, a click only plays the sound.
                    MemberPayFloatLayout.this.clickCallback.itemClick(0, vipPackageInfoBean, true);
                }
            }
        });
    }

    /**
     * Picks one of four labels. Members get the renew form and non-members the buy form. Each form
     * uses the confirm-protocol wording when a protocol check is needed or the package is a
     * subscription. Example: a non-member with no protocol check and subscribe type 2 gets 立即购买.
     * nowClickPackage must be non-null; show() checks this before calling.
     */
    private String getPackageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getPackageName()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only subscribe type 1 counts as a subscription; every other type gives 0.
        int subscribe = 1;
        if (nowClickPackage.getSubscribeType() != 1) {
            subscribe = 0;
        }
        if (MemberBusinessHelper.isNeedCheckProtocol() || subscribe != 0) {
            return AccountManager.getAccountData().getMemberData().isMembers() ? "确认协议并续费" : "确认协议并购买";
        }
        return AccountManager.getAccountData().getMemberData().isMembers() ? "立即续费" : "立即购买";
    }

    /**
     * A true value posts hide() so that the hide runs on the UI thread, whichever thread calls
     * this. A false value only stores the flag and does not show the button again.
     */
    public void setIsPayed(final Boolean isPayed) {
        if (PatchProxy.proxy(new Object[]{isPayed}, this, changeQuickRedirect, false, "setIsPayed(Boolean)",
                new Class[]{Boolean.class}, void.class).isSupported) {
            return;
        }
        LogUtils.d("MemberPayFloatLayout", "setIsPayed: " + isPayed);
        if (isPayed) {
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MemberPayFloatLayout.this.hide();
                }
            });
        }
        this.isPayed = isPayed;
    }

    /**
     * Slides the container from its current offset to the hidden offset over 500 ms. Nothing
     * starts if it is already there or a hide is still running. A running show is cancelled first,
     * so the two animators never drive translationX together.
     */
    public final void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], void.class).isSupported) {
            return;
        }
        float targetX = this.hiddenTranslationX;
        this.isHidden = true;
        if (this.floatPayContainer.getTranslationX() != targetX) {
            ObjectAnimator hideAnim = this.hideAnimator;
            if (hideAnim == null || !hideAnim.isRunning()) {
                ObjectAnimator showAnim = this.showAnimator;
                if (showAnim != null && showAnim.isRunning()) {
                    this.showAnimator.cancel();
                }
                View view = this.floatPayContainer;
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{view.getTranslationX(), targetX});
                this.hideAnimator = animator;
                animator.setDuration(500);
                this.hideAnimator.start();
                // Removes the scale-and-sound touch listener that show() sets on this layout.
                setOnTouchListener(null);
            }
        }
    }

    /**
     * Three guards are checked in order: already paid, no package, no callback. The first one that
     * fails is logged and nothing else happens. Otherwise the label is set, the container slides
     * in and becomes visible, and its icon is chosen.
     */
    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c()", new Class[0], void.class).isSupported) {
            return;
        }
        String message;
        this.isHidden = false;
        if (this.isPayed.booleanValue()) {
            message = "showLayout: isPayed";
        } else if (nowClickPackage == null) {
            message = "showLayout: nowClickPackage is null";
        } else if (this.clickCallback == null) {
            message = "showLayout: callback is null";
        } else {
            // The label comes first, then the price; for example, 立即续费 with price 30 gives
            // 立即续费¥30.
            this.floatPayText.setText(getPackageName() + "¥" + nowClickPackage.getPrice());
            if (!this.isHidden.booleanValue()) {
                float targetX = this.shownTranslationX;
                if (this.floatPayContainer.getTranslationX() != targetX) {
                    ObjectAnimator showAnim = this.showAnimator;
                    // The same rules as hide(), mirrored: skip if the container is in place or
                    // already showing, and cancel a running hide.
                    if (showAnim == null || !showAnim.isRunning()) {
                        ObjectAnimator hideAnim = this.hideAnimator;
                        if (hideAnim != null && hideAnim.isRunning()) {
                            this.hideAnimator.cancel();
                        }
                        View view = this.floatPayContainer;
                        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{view.getTranslationX(), targetX});
                        this.showAnimator = animator;
                        animator.setDuration(500);
                        this.showAnimator.start();
                        // Touch feedback is attached when the slide-in starts and removed again by
                        // hide().
                        setOnTouchListener(new BBAnimatorUtil.OnScaleAndSoundTouchListener());
                    }
                }
                this.floatPayContainer.setVisibility(VISIBLE);
                VipPackageInfoBean vipPackageInfoBean = nowClickPackage;
                if (vipPackageInfoBean != null) {
                    // Package products use the bottom pay background from the app package source,
                    // or no image when that source is null. Other packages use the default float
                    // pay drawable.
                    if (vipPackageInfoBean.getIsPackageProduct() == 1) {
                        ImageView imageView = this.floatPayIcon;
                        MemberAppPackageSourceBean appPackageSource = MemberAppPackageHelper.getAppPackageSource();
                        imageView.setImageDrawable(appPackageSource == null ? null : appPackageSource.getBottomFloatPayBg());
                    } else {
                        this.floatPayIcon.setImageResource(R.drawable.member_bg_float_pay);
                    }
                }
                return;
            }
            return;
        }
        log(message);
    }

    @Override
    public final void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDetachedFromWindow()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Both animators are cancelled and the purchase listener and pay result subscription are
        // released, so none of them acts on, or holds, a detached view.
        super.onDetachedFromWindow();
        ObjectAnimator showAnim = this.showAnimator;
        if (showAnim != null) {
            showAnim.cancel();
            this.showAnimator = null;
        }
        ObjectAnimator hideAnim = this.hideAnimator;
        if (hideAnim != null) {
            hideAnim.cancel();
            this.hideAnimator = null;
        }
        Subscription subscription = this.payResultSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
            this.payResultSubscription = null;
        }
        MemberCenterEventManager.getInstance().removeListener(this.purchaseListener);
        this.purchaseListener = null;
    }

    /**
     * Without Huawei pay, the field is set at once. With it, the field changes only later, on the
     * UI thread, to the first product returned. An empty or null result, or a missing pay
     * business, leaves the previous package in place, so a caller reading the field right after
     * this call may see the old value.
     */
    public static void setNowClickPackage(VipPackageInfoBean vipPackageInfoBean) {
        if (PatchProxy.proxy(new Object[]{vipPackageInfoBean}, null, changeQuickRedirect, true,
                "setNowClickPackage(VipPackageInfoBean)", new Class[]{VipPackageInfoBean.class}, void.class).isSupported) {
            return;
        }
        log("setNowClickPackage: " + GsonUtils.toJson(vipPackageInfoBean));
        if (MemberStateUtils.isHuaweiPayAvailable()) {
            log("isSupportHuaweiPay");
            // Huawei pay needs the product info resolved by the pay business before it can be used
            IPayBusiness payBusiness = MemberPayHelper.getPayBusiness();
            if (payBusiness != null) {
                payBusiness.obtainHuaweiProductInfo(vipPackageInfoBean, new Consumer<List<VipPackageInfoBean>>() {
                    @Override
                    public void accept(List<VipPackageInfoBean> vipPackageInfoBeans) {
                        MemberPayFloatLayout.log("btainProductInfo:" + JsonUtil.toJson(vipPackageInfoBeans));
                        if (vipPackageInfoBeans != null && !vipPackageInfoBeans.isEmpty()) {
                            // Posted so that the shared field is written on the UI thread.
                            HandlerUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MemberPayFloatLayout.nowClickPackage = vipPackageInfoBeans.get(0);
                                }
                            });
                        } else {
                            MemberPayFloatLayout.log("isSupportHuaweiPay but vipPackageInfoBeans is null");
                        }
                    }
                });
            }
            return;
        }
        nowClickPackage = vipPackageInfoBean;
    }

    /**
     * Call this before show(); it is the only method here that sets clickCallback and clears
     * isPayed.
     */
    public final void bindCallback(IVipPackageClickCallback iVipPackageClickCallback) {
        if (PatchProxy.proxy(new Object[]{iVipPackageClickCallback}, this, changeQuickRedirect, false,
                "a(IVipPackageClickCallback)", new Class[]{IVipPackageClickCallback.class}, void.class).isSupported) {
            return;
        }
        this.clickCallback = iVipPackageClickCallback;
        // Clearing the paid flag lets a rebound button show again after an earlier purchase.
        this.isPayed = false;
        // Each call replaces the listener and subscription of an earlier call, which are released.
        MemberCenterEventManager.getInstance().removeListener(this.purchaseListener);
        if (this.payResultSubscription != null) {
            this.payResultSubscription.unsubscribe();
        }
        // Only onPurchaseResult acts, and only for result 1, which marks the button paid. The
        // other events are ignored.
        this.purchaseListener = new MemberCenterEventManager.Listener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPurchaseResult(MemberCenterEventManager.ResultEventData event) {
                if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false,
                        "onPurchaseResult(MemberCenterEventManager$ResultEventData)",
                        new Class[]{MemberCenterEventManager.ResultEventData.class}, void.class).isSupported) {
                    return;
                }
                LogUtils.d("MemberPayFloatLayout", "onPurchaseResult: " + event.getResult());
                if (event.getResult() == 1) {
                    MemberPayFloatLayout.this.setIsPayed(true);
                }
            }

            @Override
            public final void onPurchaseStart(MemberCenterEventManager.EventData event) {
            }

            @Override
            public final void onMealExplore(MemberCenterEventManager.EventData event) {
            }

            @Override
            public final void onPageExplore(MemberCenterEventManager.EventData event) {
            }
        };
        MemberCenterEventManager.getInstance().addListener(this.purchaseListener);
        // Listens on the H5_PAY_RESULT bus channel for Boolean values. True marks the button paid;
        // false is only logged.
        this.payResultSubscription = RxBus.get().autoUnRegister("H5_PAY_RESULT", Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (PatchProxy.proxy(new Object[]{aBoolean}, MemberPayFloatLayout.this, changeQuickRedirect, false,
                        "a(Boolean)", new Class[]{Boolean.class}, void.class).isSupported) {
                    return;
                }
                LogUtils.d("MemberPayFloatLayout", "H5_PAY_RESULT: " + aBoolean);
                if (aBoolean) {
                    MemberPayFloatLayout.this.setIsPayed(true);
                }
            }
        });
    }
}
