/*
 * Forwards click callbacks from a plan list to a MemberPlanJavaLayout. Item clicks go straight to
 * the layout's onPlanClick. Describe toggles update views in the layout's binding from the bean's
 * activity text, then notify the layout's group listener. Both methods first offer the call to
 * PatchProxy and skip their own body when it reports the call as supported.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget.plan;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans.OnGroupClickListener;
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans.OnItemClickListener;

/**
 * 会员中心，会员套餐组点击事件处理器。
 */
public final class PlanItemClickHandler implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Layout that receives item clicks and whose binding and groupClickListener the describe
     * handler reads. It is set once in the constructor and never replaced.
     */
    public final MemberPlanJavaLayout layout;

    public PlanItemClickHandler(MemberPlanJavaLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onItemClick(int position, VipPackageInfoBean bean, boolean selected) {
        // 热修复补丁入口
        if (PatchProxy.proxy(new Object[]{new Integer(position), bean, new Byte(selected ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "onItemClick(int,VipPackageInfoBean,boolean)",
                new Class[]{int.class, VipPackageInfoBean.class, boolean.class}, void.class).isSupported) {
            // The patched code has handled the call, so the forwarding below is skipped. The
            // boolean reaches PatchProxy as Byte 1 for true and 0 for false.
            return;
        }
        // Position, bean and selection pass through unchanged, because this handler keeps no
        // selection state of its own.
        layout.onPlanClick(position, bean, selected);
    }

    @Override
    public final void onHandleDescribe(VipPackageInfoBean bean, boolean open) {
        // 热修复补丁入口
        if (PatchProxy.proxy(new Object[]{bean, new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "onHandleDescribe(VipPackageInfoBean,boolean)", new Class[]{VipPackageInfoBean.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        // A null bean leaves the views and the group listener untouched, and the open flag is not
        // read at all.
        if (bean == null) {
            return;
        }
        String text = bean.getActivityText();
        // Null or empty activity text hides originalPrice with GONE, so it takes no space. Any
        // non-empty text shows it.
        boolean hasActivity = !TextUtils.isEmpty(text);
        layout.binding.originalPrice.setVisibility(hasActivity ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = layout.binding.tagTwo.getLayoutParams();
        // tagTwo's height is reset to WRAP_CONTENT on every non-null call, whatever the activity
        // text is. setLayoutParams is called again so the change is applied.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.binding.tagTwo.setLayoutParams(params);
        // The text is set even when the view was just hidden, so a null or empty value also clears
        // any earlier text.
        layout.binding.originalPrice.setText(text);

        OnGroupClickListener listener = layout.groupClickListener;
        // The listener is optional. When it is set, it is told only after the views above have
        // been updated.
        if (listener != null) {
            listener.onHandleDescribe();
        }
    }
}
