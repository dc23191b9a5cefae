/*
 * Contract for reading cached member packages and for starting the package and member add-on
 * fetches. The fetches report through consumers, not through return values.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.vippackage;

import androidx.core.util.Consumer;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.membercenter.core.modules.increase.bean.MemberIncreaseBean;

import java.util.ArrayList;
import java.util.List;

/** 会员套餐列表数据源，提供获取会员套餐列表的入口*/
public interface VipPackageDataSource {
    ArrayList<VipPackageInfoBean> getAllPackageInfoList();

    List<VipPackageInfoBean> getPackageInfoList();

    /**
     * The consumer learns whether new package data was stored.
     */
    void fetchVipPackages(Consumer<Boolean> consumer);
    void fetchMemberIncreases(Consumer<List<MemberIncreaseBean>> consumer);
}
