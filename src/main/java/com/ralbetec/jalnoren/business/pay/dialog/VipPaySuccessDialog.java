/*
 * Builds a VIP purchase-success dialog that shows the membership level as permanently valid and
 * sends button taps either to an IPurchasesResultDialogListener or straight to dismiss. The
 * constructors store the background drawable and options. onCreate inflates the layout, checks
 * every required child, wraps the views in a PayFooterBinding, applies the showIncrease visibility
 * switch and the level text, and then calls setClickListeners. The attach and detach callbacks use
 * the binding that onCreate builds. The listener-bound taps are debounced for 800 ms through Once,
 * keyed by the view id.
 */
package com.ralbetec.jalnoren.business.pay.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.ralbetec.jalnoren.business.pay.R;
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener;
import com.ralbetec.jalnoren.business.pay.databinding.PayFooterBinding;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

import jonathanfinerty.once.Once;

/**
 * <b>DescriptionVip支付成功弹窗</b><br>
 */
public final class VipPaySuccessDialog extends BaseDialog {
    /**
     * False by default. When false, the visibilities set in the layout are left as they are.
     */
    public boolean showIncrease;
    /**
     * Used as the prefix of the validity text; the four-argument constructor replaces it only with
     * a non-empty value.
     */
    public String vipLevel = "SVIP";
    public PayFooterBinding binding;
    public IPurchasesResultDialogListener listener;
    public final Drawable bgDrawable;

    public VipPaySuccessDialog(Context context, Drawable bgDrawable) {
        super(context, R.style.Common_Dialog);
        this.bgDrawable = bgDrawable;
    }
    public VipPaySuccessDialog(Context context, Drawable bgDrawable, boolean showIncrease, String vipLevel) {
        super(context, R.style.Common_Dialog);
        this.bgDrawable = bgDrawable;
        this.showIncrease = showIncrease;
        // A null or empty vipLevel keeps the default, so the text never begins with "null" or with
        // nothing.
        if (!TextUtils.isEmpty(vipLevel)){
            this.vipLevel = vipLevel;
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.paybusiness_dialog_app_vip_pay_success, null, false);
        // Every view of the layout must be present, otherwise binding fails with the missing view's name
        findRequiredView(root, R.id.contentView);
        ImageView ivBtn = findRequiredView(root, R.id.ivBtn);
        ImageView ivCheckBtn = findRequiredView(root, R.id.ivCheckBtn);
        ImageView ivClose = findRequiredView(root, R.id.ivClose);
        ImageView ivCustomBtn = findRequiredView(root, R.id.ivCustomBtn);
        ImageView ivHeader = findRequiredView(root, R.id.ivHeader);
        AutoLinearLayout llIncreaseBtn = findRequiredView(root, R.id.llIncreaseBtn);
        View maskView = findRequiredView(root, R.id.maskView);
        findRequiredView(root, R.id.rlBottomBtn);
        AutoTextView tvTips = findRequiredView(root, R.id.tvTips);
        AutoTextView tvVipTime = findRequiredView(root, R.id.tvVipTime);
        View viewBg = findRequiredView(root, R.id.viewBg);
        // The constructor takes the views in this fixed order, so reordering the arguments would
        // bind views to the wrong fields.
        binding = new PayFooterBinding((AutoRelativeLayout) root, ivBtn, ivCheckBtn, ivClose, ivCustomBtn, ivHeader,
                llIncreaseBtn, maskView, tvTips, tvVipTime, viewBg);
        setContentView(root);
        if (getWindow() != null) {
            // A dim amount of 0 keeps the window behind the dialog from being darkened.
            getWindow().setDimAmount(0f);
        }
        // Gives bottomDivider a white fill, with 60-unit corners in the first two radius slots and
        // 48-unit corners in the last two.
        ShapeBuilder.create()
                .solid(R.color.white)
                .radius(60f,60f,48f,48f)
                .build(binding.bottomDivider);
        // Swaps iconOne out for firstText and iconContainer.
        if (showIncrease){
            binding.firstText.setVisibility(View.VISIBLE);
            binding.iconOne.setVisibility(View.GONE);
            binding.iconContainer.setVisibility(View.VISIBLE);
        }
        // For vipLevel "VIP" this reads "VIP会员有效期：永久有效  ", including the two trailing spaces.
        binding.secondText.setText(vipLevel + "会员有效期：永久有效  ");
        setClickListeners();
        if (bgDrawable !=null){
            binding.iconFive.setBackground(bgDrawable);
        }else {
            LogUtil.e("TinyTotsPay", "AppVipPayCancelDialog bgDrawable is null dismiss");
            // Posting the dismiss defers it until onCreate and the show call have finished.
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
        BBAnimatorUtil.setClickScaleAndSound(binding.iconOne);
        // Like iconThree, this only closes the dialog. The Once mark does not stop the dismiss, so
        // every tap closes it.
        binding.iconOne.setOnClickListener(v -> {
            if (!Once.beenDone(800L, String.valueOf(binding.iconOne.getId()))) {
                Once.markDone(String.valueOf(binding.iconOne.getId()));
            }
            dismiss();
        });
        BBAnimatorUtil.setClickScaleAndSound(binding.iconThree);
        binding.iconThree.setOnClickListener(v -> {
            if (!Once.beenDone(800L, String.valueOf(binding.iconThree.getId()))) {
                Once.markDone(String.valueOf(binding.iconThree.getId()));
            }
            dismiss();
        });
        BBAnimatorUtil.setClickScaleAndSound(binding.iconFour);
        // Reports a negative action without dismissing; the listener decides whether the dialog
        // closes.
        binding.iconFour.setOnClickListener(v -> {
            if (!Once.beenDone(800L, String.valueOf(binding.iconFour.getId()))) {
                Once.markDone(String.valueOf(binding.iconFour.getId()));
                if (listener != null) {
                    listener.onNegativeAction(this);
                }
            }
        });
        BBAnimatorUtil.setClickScaleAndSound(binding.iconTwo);
        // Counterpart to iconFour: it reports onPositiveAction, under the same 800 ms debounce,
        // and also leaves dismissing to the listener.
        binding.iconTwo.setOnClickListener(v -> {
            if (!Once.beenDone(800L, String.valueOf(binding.iconTwo.getId()))) {
                Once.markDone(String.valueOf(binding.iconTwo.getId()));
                if (listener != null) {
                    listener.onPositiveAction(this);
                }
            }
        });

    }

    /**
     * Returns the child with the given id, or throws if the layout lacks it.
     */
    private static <T extends View> T findRequiredView(View root, int id) {
        // Returns null when no child has this id, which the check below turns into an exception
        // naming the resource.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
