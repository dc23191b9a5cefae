/*
 * Callbacks for a package list: an item tap carries its position, bean and isNotGoodPrice flag,
 * and a description request carries the bean and isUseNewType.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;

/**
 * Description:列表点击事件
 */
public interface OnItemClickListener {
    void onItemClick(int position, VipPackageInfoBean packageInfoBean, boolean isNotGoodPrice);

    void onHandleDescribe(VipPackageInfoBean packageInfoBean, boolean isUseNewType);
}
