/*
 * Styles member package cards from two flags: whether a card is recommended and whether it is
 * selected. It sets card borders, tag and pay-button backgrounds, divider colors, the
 * struck-through original price and the coupon countdown tag. Shapes are built through
 * ShapeBuilder chains and applied straight to holder views; the text and line colors are resolved
 * through the app context. When useAppSource is true and MemberAppPackageHelper returns a source
 * bean, that bean's product-item colors replace the built-in resources. Icon holders get only a
 * border and skip the divider.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberAppPackageSourceBean;
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.MemberPlansBaseHolder;
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.PlanIconHolder;
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.PlanPriceHolder;
import com.ralbetec.jalnoren.membercenter.helper.MemberAppPackageHelper;

/**
 * Description:会员套餐适配器
 */
public class MemberPlansAdapter extends BaseMemberPlansAdapter {

    /**
     * Logs only in debug builds, tagged with the package category and an adapter name.
     */
    private void showLog(String msg) {
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog(msg, "套餐", "MemberPlansHomelandAdapter");
        }
    }

    @Override
    public void setBorder(MemberPlansBaseHolder holder, boolean isRecommend, boolean isSelected, boolean useAppSource) {
        // Icon cards use just a 6-width recommend border with radius 48, without the app-source
        // colors used below.
        if (holder instanceof PlanIconHolder) {
            ShapeBuilder shapeBuilder
                    = isRecommend ? ShapeBuilder.create()
                    .stroke(6.0F, R.color.member_vip_package_recommend_border)
                    .radius(48.0F) :
                    ShapeBuilder.create();
            // build runs even when the builder is empty, so a non-recommended icon card is styled
            // on every bind too.
            shapeBuilder.build(holder.bgFillView);
        } else {
            ShapeBuilder shapeBuilder;
            if (isRecommend) {
                int color = R.color.member_vip_package_recommend_bg;
                // The bean color is a color resource id, like the default it replaces, since
                // ShapeBuilder.solid receives either.
                if (useAppSource) {
                    MemberAppPackageSourceBean bean = MemberAppPackageHelper.getAppPackageSource();
                    if (bean != null) {
                        color = bean.getProductItem().getProductItemSelectedBgColor();
                    }
                }
                shapeBuilder
                        = ShapeBuilder.create()
                        .stroke(6.0F, R.color.member_vip_package_recommend_border)
                        .solid(color);
            } else {
                // A non-recommended card with a source bean gets a top-to-bottom gradient from the
                // bean's normal color to the package normal background, with a 4-width bean
                // border.
                if (useAppSource) {
                    MemberAppPackageSourceBean bean = MemberAppPackageHelper.getAppPackageSource();
                    if (bean != null) {
                        shapeBuilder
                                = ShapeBuilder.create()
                                .gradient(GradientDrawable.Orientation.TOP_BOTTOM,
                                        bean.getProductItem().getProductItemNormalBgColor(),
                                        R.color.member_product_package_normal_bg)
                                .stroke(4.0F, bean.getProductItem().getProductItemNormalBgBorderColor());
                        // This branch finishes the shape itself, radius included, and returns so
                        // the default stroke and solid below are not applied over it.
                        shapeBuilder.radius(48.0F).build(holder.bgFillView);
                        return;
                    }
                }
                shapeBuilder
                        = ShapeBuilder.create()
                        .stroke(4.0F, R.color.member_vip_package_normal_border)
                        .solid(R.color.member_vip_package_normal_bg);
            }
            // Every non-icon path ends with radius 48, matching the icon card's recommended
            // border.
            shapeBuilder.radius(48.0F).build(holder.bgFillView);
        }
    }

    @Override
    public void fitTag(View tv, boolean isRecommend) {
        ShapeBuilder shapeBuilder;
        if (isRecommend) {
            // A recommended tag gets a left-to-right gradient; other tags get one solid color.
            // fitCouponTag uses the same pair.
            shapeBuilder = ShapeBuilder.create().gradient(GradientDrawable.Orientation.LEFT_RIGHT, R.color.member_vip_package_recommend_tag_bg_start, R.color.member_vip_package_recommend_tag_bg_end);
        } else {
            shapeBuilder = ShapeBuilder.create().solid(R.color.member_vip_package_normal_tag_bg);
        }

        // Three corners take radius 28 and the last one is 0, giving the tag one square corner.
        shapeBuilder.radius(28.0F, 28.0F, 28.0F, 0.0F).build(tv);

        // Only a TextView gets a text color, so other views passed in receive just the background.
        if (tv instanceof TextView) {
            ((TextView) tv).setTextColor(ContextCompat.getColor(BBHelper.getAppContext(), isRecommend ? R.color.member_vip_package_recommend_tag_text_color : R.color.member_vip_package_normal_tag_text_color));
        }
    }

    @Override
    public int getDesMarginLeft() {
        // Fixed for this layout and independent of card state.
        return 96;
    }

    @Override
    public void resizePay(View ivPayment, float screenWidth, float screenHeight) {

    }

    @Override
    public void fitPay(MemberPlansBaseHolder holder, boolean isSelected, boolean isRecommend) {
        // Only isRecommend decides the pay button style; a selected non-recommended card looks the
        // same as an unselected one.
        if (isRecommend) {
            ShapeBuilder.create().gradient(GradientDrawable.Orientation.LEFT_RIGHT, R.color.member_vip_package_recommend_pay_bg_start, R.color.member_vip_package_recommend_pay_bg_end).radius(44.0F).build(holder.payText);
            holder.payText.setTextColor(ContextCompat.getColor(BBHelper.getAppContext(), R.color.member_vip_package_recommend_pay_text));
        } else {
            ShapeBuilder.create().solid(R.color.member_vip_package_normal_pay_bg).radius(44.0F).build(holder.payText);
            holder.payText.setTextColor(ContextCompat.getColor(BBHelper.getAppContext(), R.color.member_vip_package_normal_pay_text));
        }
    }

    @Override
    public void fitBg(MemberPlansBaseHolder holder, boolean isRecommend, boolean isSelected, boolean useAppSource) {
        // Icon holders have no divider to color, so nothing changes for them.
        if (holder instanceof PlanIconHolder) {
            return;
        }

        if (useAppSource) {
            MemberAppPackageSourceBean bean = MemberAppPackageHelper.getAppPackageSource();
            if (bean != null) {
                // The bean's line colors are resource ids passed to ContextCompat.getColor, as are
                // the built-in defaults below.
                holder.lineView.setBackgroundColor(ContextCompat.getColor(BBHelper.getAppContext(),
                        isSelected ? bean.getProductItem().getProductItemSelectedLineColor() : bean.getProductItem().getProductItemNormalLineColor()));
                return;
            }
        }

        // Without a source bean, a selected card takes the recommend line color and others take
        // the normal one.
        holder.lineView.setBackgroundColor(ContextCompat.getColor(BBHelper.getAppContext(), isSelected ? R.color.member_vip_package_recommend_line : R.color.member_vip_package_normal_line));
    }

    @Override
    public void fitColors(PlanPriceHolder holder, boolean isSelected) {
        // OR-ing keeps the paint's existing flags and adds strike-through, so repeated binds leave
        // the price unchanged.
        holder.originalPriceText.getPaint().setFlags(holder.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void fitCouponTag(MemberPlansBaseHolder holder, boolean isShow, boolean isRecommend) {
        // Hiding touches only the countdown container; recommendText keeps whatever visibility it
        // had.
        if (!isShow) {
            showLog("不显示滚动tag");
            holder.countdownContainer.setVisibility(View.GONE);
            return;
        }
        showLog("显示滚动tag");
        // The countdown tag takes the place of recommendText, so both never show together after
        // this path.
        holder.recommendText.setVisibility(View.GONE);
        holder.countdownContainer.setVisibility(View.VISIBLE);
        ShapeBuilder shapeBuilder;
        if (isRecommend) {
            shapeBuilder = ShapeBuilder.create().gradient(GradientDrawable.Orientation.LEFT_RIGHT, R.color.member_vip_package_recommend_tag_bg_start, R.color.member_vip_package_recommend_tag_bg_end);

        } else {
            shapeBuilder = ShapeBuilder.create().solid(R.color.member_vip_package_normal_tag_bg);
        }
        // Same corner shape as fitTag, so the countdown tag lines up with the tag it replaces.
        shapeBuilder.radius(28.0F, 28.0F, 28.0F, 0.0F).build(holder.countdownContainer);
    }

}
