package com.ralbetec.android.account.ordercenter.bean;

import com.ralbetec.android.account.ordercenter.param.VipOrderParam;

/**
 * 会员订单列表中的一项。
 */
public class OrderInfoBean {

    private String orderNo;//订单编号
    private String price;//价格
    private long payDate;//购买时间（毫秒）
    private String channelTypeName;//支付方式
    private int vipGroupID;//会员分组
    private String vipType;//会员类型（VipOrderParam.TYPE_*）
    private String vipOrderName;//会员名称

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrice() {
        return price;
    }

    public long getPayDate() {
        return payDate;
    }

    public String getChannelTypeName() {
        return channelTypeName;
    }

    public int getVipGroupID() {
        return vipGroupID;
    }

    /**
     * 订单的会员类型和名称，供订单列表显示名称与图标
     */
    public VipOrderParam assembleVipOrderParam() {
        return VipOrderParam.build(vipType, vipOrderName);
    }
}
