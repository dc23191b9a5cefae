package com.ralbetec.android.account.ordercenter.bean;

import java.util.List;

/**
 * 支付渠道列表接口的返回。
 */
public class PayChannelBean {

    private List<PayChannelInfo> payChannelList;

    public List<PayChannelInfo> getPayChannelList() {
        return payChannelList;
    }
}
