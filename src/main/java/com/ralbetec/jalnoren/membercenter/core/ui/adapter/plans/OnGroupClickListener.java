/*
 * Callbacks for an expandable package list, covering control taps, an item choice with its
 * position and VipPackageInfoBean, and scroll-state changes.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;

/**
 * Description:扩展列表点击事件
 */
public interface OnGroupClickListener {
    void onRetractClick();

    void onNoBuyClick();

    void onHandleDescribe();

    void onItemClick(int position, VipPackageInfoBean packageInfoBean);

    void onScrollStateChange(Boolean b);
}
