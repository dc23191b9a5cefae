/*
 * Plan card holder with a price layout; it adds title, price, price unit, original price and
 * activity text views to the base card's lookups, via a bindViews override that the base
 * constructor already invokes.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.vippackage;

import android.view.View;
import android.widget.LinearLayout;

import com.ralbetec.jalnoren.membercenter.R;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PlanPriceHolder extends MemberPlansBaseHolder {
    public AutoTextView priceUnitText, priceText, originalPriceText, titleText, activityText;
    public View lineView2;

    public PlanPriceHolder(View itemView) {
        super(itemView);
        // bindViews has already run once from the base constructor through this override, so this
        // call repeats the same lookups and assigns the same views.
        bindViews(itemView);
    }

    @Override
    public final void bindViews(View view) {
        super.bindViews(view);
        titleText = view.findViewById(R.id.tvTitle);
        priceUnitText = view.findViewById(R.id.tvPriceUnit);
        priceText = view.findViewById(R.id.tvPrice);
        originalPriceText = view.findViewById(R.id.tvOriginalPrice);
        activityText = view.findViewById(R.id.activityTextTv);
        lineView2 = view.findViewById(R.id.lineView);
        LinearLayout priceLayout = view.findViewById(R.id.llPriceContent);
    }

}
