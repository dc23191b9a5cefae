/*
 * Plan card holder that also shows an icon; its bindViews override adds the icon lookup, and
 * because the base constructor calls bindViews, iconView is set during construction.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.vippackage;

import android.view.View;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.ralbetec.jalnoren.membercenter.R;

public final class PlanIconHolder extends MemberPlansBaseHolder {

    public AutoRoundImageView iconView;

    public PlanIconHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindViews(View view) {
        super.bindViews(view);
        iconView = view.findViewById(R.id.ivIcon);
    }
}
