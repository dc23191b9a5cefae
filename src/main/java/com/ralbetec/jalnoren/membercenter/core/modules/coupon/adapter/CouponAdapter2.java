/*
 * Binds one coupon record to a list row: it fills price, name, description and end time, attaches
 * a use-button handler, draws the button background, then fades and badges the row by status. The
 * per-row CouponUseClickListener only acts once the owner has assigned the public useClickListener
 * field.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean;
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.BaseAdapter;
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Describe: 优惠券列表适配器
 */
public final class CouponAdapter2 extends BaseAdapter {
    /**
     * Static hook slot of the Robust patch library; when PatchProxy reports a patch supports
     * convert, the patch does the whole bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read by CouponUseClickListener at click time; while it is null, tapping the use button does
     * nothing.
     */
    public View.OnClickListener useClickListener;

    public CouponAdapter2() {
        super(R.layout.member_recycler_item_coupon_list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        if (PatchProxy.proxy(new Object[]{helper, item},CouponAdapter2.this, changeQuickRedirect, false,
                "convert(BaseViewHolder,Object)", new Class[]{BaseViewHolder.class, Object.class},
                void.class).isSupported) {
            return;
        }
        // The cast is outside the try, so an item that is not a DiscountCouponResultBean throws
        // out of convert instead of being caught.
        DiscountCouponResultBean coupon = (DiscountCouponResultBean) item;
        try {
            TextView tvPrice = helper.getView(R.id.tvPrice);
            TextView tvTag = helper.getView(R.id.tvTag);
            TextView tvExpired = helper.getView(R.id.tvExpired);
            TextView tvDes = helper.getView(R.id.tvDes);
            TextView tvMark = helper.getView(R.id.tvMark);
            TextView tvUse = helper.getView(R.id.tvUse);
            View vUse = helper.getView(R.id.vUse);
            ImageView ivStatus = helper.getView(R.id.ivStatus);
            // 数据填充
            tvPrice.setText(coupon.getVoucherValue().toString());
            tvDes.setText(coupon.getVoucherName());
            tvMark.setText(coupon.getVoucherDesc());
            // getEndDate is read as epoch milliseconds and formatted in the device's default time
            // zone, so an end date of 0 shows as 1970-01-01 00:00 only in UTC.
            tvExpired.setText(
                    mContext.getString(R.string.member_txt_expired,
                            new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(coupon.getEndDate())))
            );
            // 优惠券使用点击监听
            tvUse.setOnClickListener(new CouponUseClickListener(this,coupon));

            // 设置使用按钮的背景
            ShapeBuilder
                    .create()
                    .gradient(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.parseColor("#fea443"),
                                    Color.parseColor("#fa8838")}, null)
                    .radius(47)
                    .build(tvUse);
            // 显示优惠券状态
            ivStatus.setVisibility(View.GONE);

            // Each branch sets visibility and alpha on the same views explicitly, so a row holder
            // rebound to another coupon does not keep an earlier faded or badged look.
            int status = coupon.getStatus();
            if (status == 0 || status == 1) {//未使用
                vUse.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.GONE);
                tvPrice.setAlpha(1);
                tvDes.setAlpha(1);
                tvMark.setAlpha(1);
                tvExpired.setAlpha(1);
                tvTag.setAlpha(1);
            } else {
                if (status == 10) {//已使用
                    vUse.setVisibility(View.GONE);
                    ivStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.mipmap.member_ic_coupon_used);
                    tvPrice.setAlpha(0.6F);
                    tvDes.setAlpha(0.6F);
                } else {//已过期
                    // Any status other than 0, 1 or 10, including unknown codes, lands here and is
                    // shown as expired.
                    vUse.setVisibility(View.GONE);
                    ivStatus.setImageResource(R.mipmap.member_ic_coupon_expired);
                    ivStatus.setVisibility(View.VISIBLE);
                    tvPrice.setAlpha(0.6F);
                    tvDes.setAlpha(0.6F);
                }
                // Applied after both inner branches, so used and expired coupons share the same
                // faded secondary text.
                tvMark.setAlpha(0.6F);
                tvExpired.setAlpha(0.6F);
                tvTag.setAlpha(0.6F);
            }
        } catch (Exception e) {
            // A failure partway, such as a null voucher value at toString, leaves the remaining
            // views of this row unbound and only prints the stack trace.
            e.printStackTrace();
        }
    }



}
