/*
 * Removes VIP packages that conflict with remotely configured package ids and subscription types.
 * loadProductIds and loadProductTypes read comma-separated values from the matrix_Package_Mutual
 * config into two lists, and filter consults them afterwards; a list that was never loaded stays
 * null and excludes nothing.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.text.TextUtils;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MutualPackageFilter {
    public static volatile MutualPackageFilter instance;
    public List<String> mutualProductIds;
    public List<String> mutualProductTypes;
    public List<String> productList;

    /**
     * The one filter of the process; instance is volatile, so the double-checked lock hands other
     * threads a fully built filter.
     */
    public static MutualPackageFilter getInstance() {
        if (instance == null) {
            synchronized (MutualPackageFilter.class) {
                if (instance == null) {
                    instance = new MutualPackageFilter();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps source order. Packages in productList and packages with isHide 1 are kept before any
     * exclusion test; any other package is dropped if its id is in mutualProductIds or its
     * subscription type is in mutualProductTypes. With ids [101] and types [3], package 101 and
     * every type-3 package are dropped unless productList names them.
     */
    public final ArrayList<VipPackageInfoBean> filter(ArrayList<VipPackageInfoBean> source, List<String> productList) {
        ArrayList<VipPackageInfoBean> result = new ArrayList<>();

        for (VipPackageInfoBean item : source) {
            // Ids and types are compared as decimal strings, the same form the split config values
            // have.
            if (productList.contains(String.valueOf(item.getPackageID()))) {
                log("属于主推套餐，添加到列表中，套餐id：" + item.getPackageID());
                result.add(item);
                continue;
            }

            //分群套餐直接展示
            if (item.getIsHide() == 1) {
                log("是分群套餐，添加到列表中，套餐id：" + item.getPackageID());
                result.add(item);
                continue;
            }


            boolean shouldRemove = false;

            String packageId = String.valueOf(item.getPackageID());
            if (mutualProductIds != null) {
                if (mutualProductIds.contains(packageId)) {
                    log("属于互斥套餐id，不添加到列表中，套餐id：" + item.getPackageID() + ",套餐类型：" + item.getSubscribeLiveTimeType());
                    shouldRemove = true;
                }
            }
            if (!shouldRemove) {
                if (mutualProductTypes != null) {
                    String productType = String.valueOf(item.getSubscribeLiveTimeType());
                    if (mutualProductTypes.contains(productType)) {
                        log("属于互斥套餐类型，不添加到列表中，套餐id：" + item.getPackageID() + ",套餐类型：" + item.getSubscribeLiveTimeType());
                        shouldRemove = true;
                    }
                }
            }

            if (!shouldRemove) {
                log("不满足互斥条件，添加到列表中，套餐id：" + item.getPackageID() + ",套餐类型：" + item.getSubscribeLiveTimeType());
                result.add(item);
            }
        }

        return result;

    }

    public final boolean loadProductIds() {
        IConfigManager manager = ConfigManager.getInstance();
        String mutualProductConfig = manager.getConfig("matrix_Package_Mutual", "mutualProductId", "");
        if (TextUtils.isEmpty(mutualProductConfig)) {
            log("互斥套餐Id信息为空");
            return false;
        } else {
            log("互斥套餐Id信息不为空：" + mutualProductConfig);
            // split does not trim, so the value "101, 102" yields " 102" with a leading space,
            // which never equals a package id; Arrays.asList gives a fixed-size list.
            mutualProductIds = Arrays.asList(mutualProductConfig.split(","));

            // Can be false even for a non-empty value: a config of only commas splits to an empty
            // array.
            return !mutualProductIds.isEmpty();
        }

    }

    public final boolean loadProductTypes() {
        IConfigManager manager = ConfigManager.getInstance();
        String mutualProductConfig = manager.getConfig("matrix_Package_Mutual", "mutualProductType", "");
        if (TextUtils.isEmpty(mutualProductConfig)) {
            log("互斥套餐类型信息为空");
            return false;
        } else {
            log("互斥套餐类型信息不为空：" + mutualProductConfig);
            // Same parsing and emptiness rules as loadProductIds.
            mutualProductTypes = Arrays.asList(mutualProductConfig.split(","));
            return !mutualProductTypes.isEmpty();
        }
    }

    public static void log(String msg) {
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog(msg, "套餐", "VIP套餐互斥逻辑");
        }

    }
}
