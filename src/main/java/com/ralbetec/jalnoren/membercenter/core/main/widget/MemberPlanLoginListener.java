/*
 * Listens for login state changes and makes the purchase widget's plan lists redraw. The default
 * plan list is always notified, and the second plan list is notified only while its group is
 * shown. When the change came from the UI, the user is now logged out and the coupon entry is
 * visible, the coupon manager is refreshed.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget;

import android.view.View;

import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.plan.MemberPlanGroupLayout;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.plan.MemberPlanJavaLayout;

public final class MemberPlanLoginListener extends IAccountListener {
    public final PurchaseWidget holder;

    public MemberPlanLoginListener(PurchaseWidget holder) {
        this.holder = holder;
    }

    @Override
    public final void loginStateChange(final boolean logged, final boolean fromUI) {
        super.loginStateChange(logged, fromUI);
        MemberPlanGroupLayout planGroupLayout = holder.planGroupLayout;
        MemberPlanJavaLayout mainPlanLayout = planGroupLayout.binding.layMemberPlansDefault;
        mainPlanLayout.adapter.notifyDataSetChanged();
        mainPlanLayout.logInfo("adapter.notifyDataSetChanged()");
        if (planGroupLayout.indGroupShown) {
            MemberPlanJavaLayout extraPlanLayout = planGroupLayout.binding.layMemberPlansInd;
            extraPlanLayout.adapter.notifyDataSetChanged();
            extraPlanLayout.logInfo("adapter.notifyDataSetChanged()");
        }
        // Logins and changes not made from the UI leave coupons untouched.
        if (fromUI && holder.getCouponsEnterView().getVisibility() == View.VISIBLE) {
            if (!logged) {
                //更新UI
                CouponManager2.instance.refresh();
            }
        }
    }
}
