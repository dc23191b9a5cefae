package com.ralbetec.android.account.base.bean;

import java.util.List;

/**
 * 用户内购权益接口的数据
 */
public class InAppGoodsListBean {
    private List<InAppGoodsInfo> inAppGoodsInfoList;

    public List<InAppGoodsInfo> getInAppGoodsInfoList() {
        return inAppGoodsInfoList;
    }
}
