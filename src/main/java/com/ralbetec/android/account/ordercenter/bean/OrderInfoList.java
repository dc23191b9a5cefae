package com.ralbetec.android.account.ordercenter.bean;

import java.util.List;

/**
 * App 的会员订单列表（VipApi/getVipAppOrderList 的返回）。
 */
public class OrderInfoList {

    private List<OrderInfoBean> orderList;

    public List<OrderInfoBean> getOrderList() {
        return orderList;
    }
}
