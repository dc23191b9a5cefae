/*
 * Receives a click on a VIP package item with its position, bean and whether to animate.
 */
package com.ralbetec.jalnoren.membercenter.core.listeners;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;

public interface IVipPackageClickCallback {
    void itemClick(final int position, VipPackageInfoBean packageInfoBean, boolean needAnim);
}
