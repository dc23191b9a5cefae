/*
 * Shows an SVIP offer dialog after a payment is cancelled, built from a layout whose required
 * children are checked and wrapped in a PayItemBinding during onCreate. The constructor stores the
 * background bitmap, whether to show the second action button, the package type and an optional
 * remaining discount time in milliseconds. onCreate uses these to pick the title image and
 * countdown label and to start a once-a-second countdown. Button taps are debounced and passed to
 * the public listener field, which callers set after construction. Show and dismiss animations run
 * when the window attaches and detaches, and they use the binding created in onCreate.
 */
package com.ralbetec.jalnoren.business.pay.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.ralbetec.jalnoren.business.pay.R;
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener;
import com.ralbetec.jalnoren.business.pay.databinding.PayItemBinding;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

import jonathanfinerty.once.Once;

public final class SvipPayCancelDialog extends BaseDialog {

    /**
     * Assigned only in onCreate, so the window attach and detach callbacks and the click handlers
     * depend on onCreate having run first.
     */
    public PayItemBinding binding;

    public final Bitmap bgBitmap;
    public final boolean showCancelButton;

    /**
     * Set by the caller after construction; when it is null, the two action buttons do nothing
     * beyond their tap debounce.
     */
    public IPurchasesResultDialogListener listener;

    /**
     * Only 200 and 300 change the title image and countdown label; countDown sets it to 100 once
     * the discount runs out.
     */
    public int packageType;

    /**
     * Remaining discount time in milliseconds; null or a value of zero or less hides the countdown
     * block, and countDown lowers it by 1000 on each tick.
     */
    public Long discountRemainTime;

    public SvipPayCancelDialog(Context context, boolean showCancelButton, Bitmap bgBitmap, int packageType, Long discountRemainTime) {
        super(context, R.style.Common_Dialog);
        this.showCancelButton = showCancelButton;
        this.bgBitmap = bgBitmap;
        this.packageType = packageType;
        this.discountRemainTime = discountRemainTime;
        log("SvipPayCancelDialog packageType:" + packageType + " discountRemainTime:" + discountRemainTime);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the show animation on views from the binding, which must already exist at this
        // point.
        BBAnimatorUtil.dialogShowAnimation(binding.rootView, binding.dividerView);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BBAnimatorUtil.dialogDismissAnimation(binding.rootView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and then set as the content, so the root's layout params
        // come from the dialog window.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.paybusiness_dialog_cancel_svip, null, false);
        // The results of this lookup and the other unused ones are discarded, but each call still
        // throws if the layout lacks that child.
        findRequiredView(view, R.id.contentView);
        ImageView ivBannerContent = findRequiredView(view, R.id.iv_banner_content);
        findRequiredView(view, R.id.iv_bg);
        ImageView ivChangePayStyleBtn = findRequiredView(view, R.id.iv_change_pay_style_btn);
        ImageView ivClose = findRequiredView(view, R.id.ivClose);
        ImageView ivPayBtn = findRequiredView(view, R.id.iv_pay_btn);
        ImageView ivPayCancelTitle = findRequiredView(view, R.id.iv_pay_cancel_title);
        View maskView = findRequiredView(view, R.id.maskView);
        findRequiredView(view, R.id.rlBottom);
        AutoRelativeLayout rlCountDown = findRequiredView(view, R.id.rlCountDown);
        AutoTextView tvCountDown = findRequiredView(view, R.id.tvCountDown);
        AutoTextView tvCountDownTitle = findRequiredView(view, R.id.tvCountDownTitle);
        // The views are passed by position, so their order must match the PayItemBinding
        // constructor parameters.
        binding = new PayItemBinding((AutoRelativeLayout) view, ivPayCancelTitle, ivPayBtn, ivBannerContent,
            ivClose, ivChangePayStyleBtn, maskView, rlCountDown, tvCountDown, tvCountDownTitle);
        setContentView(binding.getRoot());

        if (getWindow() != null) {
            // A dim amount of zero keeps the screen behind the dialog undimmed.
            getWindow().setDimAmount(0f);
        }

        if (showCancelButton) {
            binding.iconTwo.setVisibility(View.VISIBLE);
        } else {
            binding.iconTwo.setVisibility(View.GONE);
        }

        // The handlers read the binding when a tap happens, so attaching them before the content
        // is filled in is fine.
        setupClickListeners();

        //初始化背景
        if (bgBitmap != null) {
            try {
                // Guarded so that a failure while setting the bitmap is only logged and the dialog
                // still shows.
                binding.iconOne.setImageBitmap(bgBitmap);
            } catch (Exception e) {
                log("SvipPayCancelDialog initBg error:" + e.getMessage());
            }
        } else {
            log("SvipPayCancelDialog bgDrawable is null");
        }

        // Any other package type keeps the title image the layout defines.
        if (packageType == 200) {
            binding.iconFive.setImageDrawable(
                ContextCompat.getDrawable(BBHelper.getAppContext(),
                    R.drawable.paybusiness_ic_svip_pay_cancel_title_increase));
        } else if (packageType == 300) {
            binding.iconFive.setImageDrawable(
                ContextCompat.getDrawable(BBHelper.getAppContext(),
                    R.drawable.paybusiness_ic_svip_pay_cancel_title_limited));
        }

        // The null check comes first so that unboxing in the comparison never meets a null.
        if (discountRemainTime != null && discountRemainTime > 0) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            if (packageType == 200) {
                binding.secondText.setText(BBHelper.getAppContext().getText(R.string.increase_countdown));
            } else if (packageType == 300) {
                binding.secondText.setText(BBHelper.getAppContext().getText(R.string.discount_countdown));
            }

            // Example: 3725000 ms is 3725 seconds, shown as 01:02:05 (3725 / 3600 gives 1 hour,
            // 3725 % 3600 / 60 gives 2 minutes, 3725 % 60 gives 5 seconds).
            binding.firstText.setText(String.format("%02d:%02d:%02d", (discountRemainTime / 1000) / 3600,
                ((discountRemainTime / 1000) % 3600) / 60, (discountRemainTime / 1000) % 60));

            // The first tick comes one second after this initial text, so the shown value and the
            // decrement stay in step.
            startCountDown();
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    // 查找布局中必需的子View，缺失时抛出异常。
    private static <T extends View> T findRequiredView(View rootView, int id) {
        T child = ViewBindings.findChildViewById(rootView, id);
        if (child == null) {
            // getResourceName turns the numeric id into its resource name, so the message says
            // which child is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return child;
    }

    public static void log(String message) {
        // All messages from this dialog share the JalnoRenPay tag.
        LogUtil.d("JalnoRenPay", message);
    }

    public final void startCountDown() {
        // Each countDown call schedules this one-second task again, so the chain continues only
        // while the dialog shows and time remains.
        HandlerUtil.postTaskDelay(this::countDown, 1000);
    }

    public final void setupClickListeners() {
        BBAnimatorUtil.setClickScaleAndSound(binding.iconFour);
        // Once.beenDone with 800 ms ignores a repeat tap within that window, keyed by the view id;
        // markDone then restarts the window.
        binding.iconFour.setOnClickListener(v -> {
            if (Once.beenDone(800L, String.valueOf(binding.iconFour.getId())))
                return;
            Once.markDone(String.valueOf(binding.iconFour.getId()));

            if (listener != null) {
                listener.onNegativeAction(this);
            }
        });

        BBAnimatorUtil.setClickScaleAndSound(binding.iconTwo);
        // Same debounce as above, but it calls onPositiveAction; this button is hidden when
        // showCancelButton is false.
        binding.iconTwo.setOnClickListener(v -> {
            if (Once.beenDone(800L, String.valueOf(binding.iconTwo.getId())))
                return;
            Once.markDone(String.valueOf(binding.iconTwo.getId()));

            if (listener != null) {
                listener.onPositiveAction(this);
            }
        });

        BBAnimatorUtil.setClickScaleAndSound(binding.iconThree);
        binding.iconThree.setOnClickListener(v -> {
            if (!Once.beenDone(800L, String.valueOf(binding.iconThree.getId()))) {
                Once.markDone(String.valueOf(binding.iconThree.getId()));
            }

            // The debounce result does not gate this call, so every tap on this button dismisses
            // the dialog.
            dismiss();
        });

    }

    private void countDown() {
        // The time is lowered before the showing check, so a dismissed dialog still loses one more
        // second and then stops scheduling ticks.
        discountRemainTime = discountRemainTime - 1000;
        if (!isShowing()) return;

        // When time runs out, the countdown is hidden, packageType becomes 100 and no further tick
        // is scheduled. Example: with 1000 ms left, one tick takes it to 0 and ends here.
        if (discountRemainTime <= 0) {
            binding.firstText.setText("00:00:00");
            binding.contentLayout.setVisibility(View.GONE);
            packageType = 100;
            return;
        }

        binding.firstText.setText(String.format("%02d:%02d:%02d", (discountRemainTime / 1000) / 3600,
            ((discountRemainTime / 1000) % 3600) / 60, (discountRemainTime / 1000) % 60));

        startCountDown();
    }

}
