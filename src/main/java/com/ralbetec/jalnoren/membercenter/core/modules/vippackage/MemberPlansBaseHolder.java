/*
 * Base view holder for one member-plan card in a list. It looks up the card's child views at
 * construction and offers calls that show the coupon or member-increase countdown, fill the
 * discount text, pulse the pay button and show or hide the pay area. bindViews runs from the
 * constructor, and subclasses override it, calling this version first and then adding their own
 * lookups. The countdown text is scrolled inside a ScrollView by integer events from the RxBus
 * channel "tag_rotate_anime". countdownSubscription records whether that listener is active, so
 * only one runs at a time.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.vippackage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2;
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseManager;
import com.ralbetec.jalnoren.membercenter.core.ui.anime.AnimeHelper;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.CountdownBgRelativeLayout;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MealViewExposureControlRL;
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.utils.RxBus;
import com.superdo.magina.autolayout.widget.AutoTextView;

import rx.Subscription;

public abstract class MemberPlansBaseHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public MealViewExposureControlRL parentLayout;
    public AutoTextView payText, recommendText,
            discountText1, discountText2, countdownAllText;
    /**
     * Built lazily on the first startScaleAnimation and kept for reuse; null until then.
     */
    public AnimatorSet scaleAnimator;
    public View lineView, topSelectView, bottomPayView, bgFillView;
    public ScrollView countdownScroll;

    public RelativeLayout debugMsgContainer;
    public TextView debugMsgText;
    public LinearLayout countdownContainer;
    public CountdownBgRelativeLayout countdownLayout;

    /**
     * Listener on the tag rotation events; null means none is active, and updateCountdown checks
     * it to avoid subscribing twice.
     */
    public Subscription countdownSubscription;

    /*优惠券倒计时 显示滑动文本*/
    public final void showCouponCountdown(long countdownStart) {
        CouponManager2.INSTANCE.log("showCouponCountdownUI");
        //计时时间，显示UI
        countdownLayout.setVisibility(View.VISIBLE);
        countdownLayout.bindViews(rootView, false);
        CountdownBgRelativeLayout.CountdownType coupon = CountdownBgRelativeLayout.CountdownType.coupon;
        CouponManager2.INSTANCE.log("setCountdownCouponType:" + coupon + "," + countdownStart);
        // The type and start time are assigned before refreshCountdown, so the refresh uses this
        // coupon's values.
        countdownLayout.countdownType = coupon;
        countdownLayout.countdownStart = countdownStart;
        countdownLayout.refreshCountdown();
    }

    /*处理倒计时相关逻辑*/
    @SuppressLint("SetTextI18n")
    public final void bindDiscountText(double discount, int increaseTimeValue,
                                       String increaseTimeType, String firstRenewHintText, String price) {
        {
            String msg = "discount:" + discount + "  increaseTimeValue:" + increaseTimeValue + "  increaseTimeType:" + increaseTimeType
                    + "  tagText:" + firstRenewHintText + "  priceHint:" + price;
            // The message is always built but is logged only when BBHelper.isDebug() is true.
            if (BBHelper.isDebug()) {
                MemberCenterLogTag.INSTANCE.showLog(msg, "套餐", "MemberPlansBaseHolder");
            }
        }

        countdownContainer.setVisibility(View.VISIBLE);
        /*显示内容*/
        String text = "";
        String typeStr = "";
        // Unit for the extra time: "1" gives the day unit and "2" the month unit; any other type
        // leaves the unit empty, so only the number is shown.
        if (TextUtils.equals("1", increaseTimeType)) {
            typeStr = "天";
        } else if (TextUtils.equals("2", increaseTimeType)) {
            typeStr = "个月";
        }
        //折扣不为0
        if (discount > 0 && increaseTimeValue > 0) {
            // price is a prefix placed before the amount; the discount is formatted by
            // TextFormatUtils and followed by the yuan sign, then the extra time.
            text = price + TextFormatUtils.formatDouble(discount) + "元,再送" + increaseTimeValue + typeStr;
        } else if (discount > 0) {
            text = price + TextFormatUtils.formatDouble(discount) + "元";
        } else if (increaseTimeValue > 0) {
            // With only extra time, the first-renewal hint is put in front, but the hint is
            // dropped if the result is over 10 characters; e.g. an 8-character hint plus "再送3天"
            // makes 12 characters, leaving just "再送3天".
            text = firstRenewHintText + "再送" + increaseTimeValue + typeStr;
            //再送语义短一点
            if (text.length() > 10) {
                text = "再送" + increaseTimeValue + typeStr;
            }
        }
        // Both views get the same text; when discount and extra time are both zero or below, no
        // branch matches and the text is empty.
        discountText1.setText(text);
        discountText2.setText(text);
    }

    /*会员充值倒计时 显示滑动文本*/
    public final void showMemberIncreaseCountdown() {
        MemberIncreaseManager.logDebug("showMemberIncreaseCountdownUI");
        countdownLayout.setVisibility(View.VISIBLE);
        countdownLayout.bindViews(rootView, false);
        // Unlike the coupon path, no start time is set here and refreshCountdown is not called;
        // the type goes through the widget's setter.
        countdownLayout.setCountdownMemberIncreaseType(CountdownBgRelativeLayout.CountdownType.memberIncrease);
    }

    public final void updateCountdown(double discount, int increaseTimeValue) {
        // Runs 50 ms later through HandlerUtil; discount and increaseTimeValue are captured at
        // call time, but the views are read when the task runs.
        HandlerUtil.postTaskDelay(() -> {
            if (discount > 0 || increaseTimeValue > 0) {
                // Returning early stops repeated calls from restarting the rotation or adding a
                // second listener while the offer lasts.
                if (countdownSubscription != null) {
                    return;
                }

                AnimeHelper.INSTANCE.startTagRotate();
                countdownSubscription = RxBus.get().autoUnRegister("tag_rotate_anime", Integer.class)
                        .subscribe(duration -> {
                            int scrollY = 0;
                            // Maps the event value to a scroll offset, with h as the view height:
                            // 2000–2300 slides from 0 to h, 2300–4300 holds at h, 4300–4600 slides
                            // from h to 2h, and any other value gives 0. E.g. 2150 gives h*150/300
                            // = h/2; the 300f divisor keeps the fraction from being truncated to
                            // zero.
                            if (duration > 2000 && duration < 2300) {
                                scrollY = (int) (countdownScroll.getHeight() * ((duration - 2000) / 300f));
                            } else if (duration >= 2300 && duration < 4300) {
                                scrollY = countdownScroll.getHeight();
                            } else if (duration >= 4300 && duration <= 4600) {
                                scrollY = (int) (countdownScroll.getHeight() * (1 + (duration - 4300) / 300f));
                            }
                            // The offset is written only when it changed, which skips redundant
                            // scroll calls during the hold and idle ranges.
                            if (scrollY != countdownScroll.getScrollY()) {
                                countdownScroll.setScrollY(scrollY);
                            }
                        });
            } else {
                // With no offer left, the listener is dropped so a later call with a positive
                // value can subscribe again, and the scroll rests at one view height.
                if (countdownSubscription != null) {
                    countdownSubscription.unsubscribe();
                    countdownSubscription = null;
                }
                countdownScroll.setScrollY(countdownScroll.getHeight());
            }
        }, 50);
    }

    /**
     * Runs from the constructor, so an override in a subclass executes before that subclass's
     * constructor body.
     */
    public void bindViews(View rootView) {
        this.rootView = rootView;
        parentLayout = rootView.findViewById(R.id.parentRl);
        ViewGroup contentLayout = rootView.findViewById(R.id.contentLl);
        ViewGroup contentTopLayout = rootView.findViewById(R.id.contentTopLl);
        payText = rootView.findViewById(R.id.tvPay);
        recommendText = rootView.findViewById(R.id.tvRecommend);
        discountText1 = rootView.findViewById(R.id.tvDiscount1);
        discountText2 = rootView.findViewById(R.id.tvDiscount2);
        countdownAllText = rootView.findViewById(R.id.tvCountdownAll);

        countdownScroll = rootView.findViewById(R.id.svCountdown);
        countdownLayout = rootView.findViewById(R.id.rlCountdown);
        lineView = rootView.findViewById(R.id.lineView);
        countdownContainer = rootView.findViewById(R.id.llCountdownContainer);
        topSelectView = rootView.findViewById(R.id.topSelectClickView);
        bottomPayView = rootView.findViewById(R.id.bottomPayClickView);
        bgFillView = rootView.findViewById(R.id.llBgFill);
        debugMsgContainer = rootView.findViewById(R.id.rlDebugMsgContainer);
        debugMsgText = rootView.findViewById(R.id.tvDebugMsg);
    }

    /* The pay area under the card shows only on the plan that is clicked. */
    public final void showBottomPay() {
        bottomPayView.setVisibility(View.VISIBLE);
    }

    public final void hideBottomPay() {
        // GONE rather than INVISIBLE, so the hidden pay area takes no space in the card.
        bottomPayView.setVisibility(View.GONE);
    }

    /*开始按钮缩放动画*/
    public final void startScaleAnimation() {
        if (null == scaleAnimator) {
            AnimatorSet animatorSet = new AnimatorSet();

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(payText, "scaleX", 1.0f, 0.9f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(payText, "scaleY", 1.0f, 0.9f);
            // Infinite repeats in REVERSE mode make the button pulse 1.0 → 0.9 → 1.0 until
            // stopScaleAnimation cancels it; the set's 500 ms duration applies to each pass.
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            scaleX.setRepeatMode(ValueAnimator.REVERSE);
            scaleY.setRepeatMode(ValueAnimator.REVERSE);

            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(500);
            scaleAnimator = animatorSet;
        }

        // Repeated calls while the animation is running do not restart it.
        if (!scaleAnimator.isRunning()) {
            scaleAnimator.start();
        }
    }

    /*停止按钮缩放动画*/
    public final void stopScaleAnimation() {
        if (null != scaleAnimator) {
            scaleAnimator.cancel();
            // cancel leaves the button at whatever scale it had reached, so it is reset to full
            // size here.
            payText.setScaleX(1);
            payText.setScaleY(1);
        }
    }

    public MemberPlansBaseHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }
}
