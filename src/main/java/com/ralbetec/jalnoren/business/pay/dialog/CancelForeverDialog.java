/*
 * Builds a purchase-cancellation dialog that reports button taps to an
 * IPurchasesResultDialogListener and animates itself in and out. onCreate inflates the layout,
 * checks that every required child exists, wraps the views in a RoundShadowBinding, labels and
 * styles the buttons according to showChangePay, and then calls setClickListeners. The attach and
 * detach callbacks use the binding that onCreate builds. Taps on the action buttons pass through
 * an 800 ms Once check keyed by the view id, so rapid repeats reach the listener only once.
 */
package com.ralbetec.jalnoren.business.pay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundShadowView;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.ralbetec.jalnoren.business.pay.R;
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener;
import com.ralbetec.jalnoren.business.pay.databinding.RoundShadowBinding;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.superdo.magina.autolayout.util.LayoutUtil;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

import jonathanfinerty.once.Once;

/**
 * <b>Description永久取消弹窗</b><br>
 */
public final class CancelForeverDialog extends BaseDialog {
    /**
     * Set by the caller before the user taps; while it is null, action taps are ignored, but the
     * dismiss-only control still closes the dialog.
     */
    public IPurchasesResultDialogListener listener;
    /**
     * Chooses between the two-button layout and the one-button layout, and also decides which
     * listener callback secondText fires.
     */
    public final boolean showChangePay;
    /**
     * Required background; if it is null, the dialog closes itself right after creation.
     */
    public final Drawable bgDrawable;
    public RoundShadowBinding binding;

    public CancelForeverDialog(Context context, boolean showChangePay, Drawable bgDrawable) {
        super(context, R.style.Common_Dialog);
        this.showChangePay = showChangePay;
        this.bgDrawable = bgDrawable;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root keeps only the layout parameters that
        // setContentView gives it.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.paybusiness_dialog_cancel_forever, null, false);
        // Every view of the layout must be present, otherwise binding fails with the missing view's name
        findRequiredView(root, R.id.contentView);
        ImageView ivBg = findRequiredView(root, R.id.iv_bg);
        ImageView ivClose = findRequiredView(root, R.id.ivClose);
        View maskView = findRequiredView(root, R.id.maskView);
        findRequiredView(root, R.id.rlBottom);
        AutoRoundShadowView rlLeft = findRequiredView(root, R.id.rlLeft);
        AutoTextView tvLeft = findRequiredView(root, R.id.tvLeft);
        AutoTextView tvRight = findRequiredView(root, R.id.tvRight);
        AutoRoundShadowView tvRightShadow = findRequiredView(root, R.id.tvRightShadow);
        binding = new RoundShadowBinding((AutoRelativeLayout) root, ivBg, ivClose, maskView, rlLeft, tvLeft, tvRight,
                tvRightShadow);
        setContentView(root);
        if (getWindow() != null) {
            // A dim amount of 0 keeps the window behind the dialog from being darkened.
            getWindow().setDimAmount(0f);
        }
        // In both branches the "继续购买" button leads to onNegativeAction: that is firstShadowView
        // when showChangePay is true, and secondText when it is false.
        if (showChangePay){
            binding.secondText.setText("更换支付方式");
            binding.firstShadowView.setVisibility(View.VISIBLE);
            binding.firstText.setText("继续购买");
        }else {
            binding.secondText.setText("继续购买");
            binding.firstShadowView.setVisibility(View.GONE);
        }
        // Replaces secondText's background with an orange left-to-right gradient that has 53-unit
        // rounded corners, whichever branch ran above.
        ShapeBuilder.create()
                .gradient(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#FFFF9703"), Color.parseColor("#FFFF711C")}, null)
                .radius(53f)
                .build(binding.secondText);
        // Both buttons get the same 406×96 design size, so when both are visible they match.
        LayoutUtil.adapterView4RL(binding.secondText, 406f, 96f);
        LayoutUtil.adapterView4LL(binding.firstShadowView, 406f, 96f);
        binding.secondText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.secondShadowView.setVisibility(View.VISIBLE);
        setClickListeners();
        if (bgDrawable !=null){
            binding.iconOne.setBackground(bgDrawable);
        }else {
            LogUtil.e("TinyTotsPay", "AppVipPayCancelDialog bgDrawable is null dismiss");
            // Posting the dismiss defers it until onCreate and the show call have finished, rather
            // than dismissing the dialog while it is still being shown.
            root.post(this::dismiss);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needs binding, which onCreate has already set by the time the dialog is attached.
        BBAnimatorUtil.dialogShowAnimation(binding.rootView, binding.dividerView);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BBAnimatorUtil.dialogDismissAnimation(binding.rootView);
    }

    public final void setClickListeners() {
        BBAnimatorUtil.setClickScaleAndSound(binding.secondText);
        binding.secondText.setOnClickListener(v -> {
            // beenDone(800L, tag) is true when the tag was marked within the last 800 ms, so a
            // second tap 300 ms after the first is ignored, while one 900 ms later goes through.
            if (!Once.beenDone(800L, String.valueOf(binding.secondText.getId()))) {
                Once.markDone(String.valueOf(binding.secondText.getId()));
                if (listener != null) {
                    // The listener decides whether to dismiss; this handler never calls dismiss
                    // itself.
                    if (showChangePay){
                        listener.onPositiveAction(this);
                    }else {
                        listener.onNegativeAction(this);
                    }
                }
            }
        });
        BBAnimatorUtil.setClickScaleAndSound(binding.firstShadowView);
        binding.firstShadowView.setOnClickListener(v -> {
            if (!Once.beenDone(800L, String.valueOf(binding.firstShadowView.getId()))) {
                Once.markDone(String.valueOf(binding.firstShadowView.getId()));
                if (listener != null) {
                    listener.onNegativeAction(this);
                }
            }
        });
        BBAnimatorUtil.setClickScaleAndSound(binding.iconTwo);
        binding.iconTwo.setOnClickListener(v -> {
            if (!Once.beenDone(800L, String.valueOf(binding.iconTwo.getId()))) {
                Once.markDone(String.valueOf(binding.iconTwo.getId()));
            }
            // Sits outside the debounce check, so every tap dismisses the dialog, even a repeat
            // within 800 ms.
            dismiss();
        });
    }

    /**
     * Returns the child with the given id, or throws if the layout lacks it.
     */
    private static <T extends View> T findRequiredView(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
