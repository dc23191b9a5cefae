/*
 * A three-tab header, with tabs indexed 0, 1 and 2. One tab at a time is styled as selected, with
 * its own text colour, top-rounded background and a taller height. initView builds the two shared
 * backgrounds and marks tab 0 as selected. Clicks map each tab view to its index and go through
 * selectTab. selectTab restyles the old and new tabs and, when a listener is set, moves the coupon
 * list activity's tab host to the same index.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponTabListener;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.superdo.magina.autolayout.AutoLayout;

public class MemberTabGroup extends RelativeLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float unitSize;
    public float cornerRadius;
    public int selectedBgColor;
    public int normalBgColor;
    public int selectedTextColor;
    public int normalTextColor;
    public int selectedHeight;
    public int normalHeight;
    public int currentTab;
    public TextView availableTab;
    public TextView usedTab;
    public TextView expiredTab;
    public GradientDrawable selectedBackground;
    public GradientDrawable normalBackground;
    public OnTabChangeListener onTabChangeListener;

    /**
     * Declares no methods; setOnTabChange only stores it, for selectTab to use.
     */
    public interface OnTabChangeListener {
    }

    public MemberTabGroup(Context context) {
        this(context, null);
    }

    public MemberTabGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberTabGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], void.class).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.member_layout_tab_group, this);
        this.unitSize = AutoLayout.getUnitSize();
        // Sizes scale with the unit size. With unitSize 1.5, the radius is 30 px, the selected
        // height 108 and the normal height 94, because the int cast truncates 63 × 1.5 = 94.5.
        this.cornerRadius = this.unitSize * 20.0f;
        this.availableTab = (TextView) findViewById(R.id.tvAvailable);
        this.usedTab = (TextView) findViewById(R.id.tvUsed);
        this.expiredTab = (TextView) findViewById(R.id.tvExpired);
        this.selectedBgColor = Color.parseColor("#515F7E");
        this.normalBgColor = Color.parseColor("#40935A2D");
        this.selectedTextColor = Color.parseColor("#FFFFFF");
        this.normalTextColor = Color.parseColor("#935A2D");
        this.selectedHeight = (int) (this.unitSize * 72.0f);
        this.normalHeight = (int) (this.unitSize * 63.0f);
        // One drawable instance per state is shared by every tab in that state, so setTabSelected
        // only swaps references.
        this.selectedBackground = createTabBackground(this.selectedBgColor, this.cornerRadius);
        this.normalBackground = createTabBackground(this.normalBgColor, this.cornerRadius);
        // This matches currentTab = 0 below: tab 0 starts selected.
        this.availableTab.setBackground(this.selectedBackground);
        this.usedTab.setBackground(this.normalBackground);
        this.expiredTab.setBackground(this.normalBackground);
        this.availableTab.setOnClickListener(this);
        this.usedTab.setOnClickListener(this);
        this.expiredTab.setOnClickListener(this);
        this.currentTab = 0;
    }

    // Rounded only at the top corners
    private GradientDrawable createTabBackground(int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // Radii are given as x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
        return gradientDrawable;
    }

    public final void selectTab(int tab) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(tab)}, this, changeQuickRedirect, false, "a(int)",
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Reselecting the current tab does nothing: no restyle, no tab host change and no sound.
        if (tab == this.currentTab) {
            return;
        }
        // Maps an index to its view: 0 to available, 1 to used, and any other value to expired.
        // For example, 5 styles the expired tab while currentTab becomes 5.
        setTabSelected((this.currentTab != 0 ? this.currentTab != 1 ? this.expiredTab : this.usedTab : this.availableTab), false);
        this.currentTab = tab;
        setTabSelected((tab != 0 ? tab != 1 ? this.expiredTab : this.usedTab : this.availableTab), true);
        // The listener must be a CouponTabListener, because it is cast to drive the coupon list
        // activity's tab host. Without a listener the tab still changes, but with no sound.
        if (this.onTabChangeListener != null) {
            ((CouponTabListener) this.onTabChangeListener).activity.tabHost.setCurrentTab(tab);
            BBSoundUtil.get().playClickSound();
        }
    }

    /**
     * The tab's layout params must be RelativeLayout.LayoutParams, because they are cast. Setting
     * them back makes the height change take effect.
     */
    public final void setTabSelected(TextView textView, boolean selected) {
        if (PatchProxy.proxy(new Object[]{textView, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, "a(TextView,boolean)", new Class[]{TextView.class, boolean.class}, void.class).isSupported) {
            return;
        }
        textView.setTextColor(selected ? this.selectedTextColor : this.normalTextColor);
        textView.setBackground(selected ? this.selectedBackground : this.normalBackground);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = selected ? this.selectedHeight : this.normalHeight;
        textView.setLayoutParams(layoutParams);
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "onClick(View)",
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Only the three tabs are registered for clicks, so the final branch handles the expired
        // tab.
        if (v == this.availableTab) {
            selectTab(0);
        } else if (v == this.usedTab) {
            selectTab(1);
        } else {
            selectTab(2);
        }
    }

    /**
     * Stores the listener for selectTab; this method never calls it.
     */
    public void setOnTabChange(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }
}
