package com.jalnoren.plugins.interfaces;

import com.jalnoren.analysis.PurchaseTraceData;
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData;

import org.json.JSONArray;

import java.util.List;

/**
 * Describe：支付界面插件
 */
public interface IPayView {

    /**
     * 可用的支付 SDK 列表
     */
    JSONArray getPaySdk();

    /**
     * 拉取商品数据
     */
    void getSkuDetails(boolean isGameCallback);

    /**
     * 拉取商品数据，结果通过 callBack 返回
     */
    void getSkuDetail(CallBack callBack, boolean isGameCallback);

    PayMethodData createPayMethodData(String moduleId);

    void toPurchasing(PayMethodData payMethodData, List<String> moduleIDList, boolean isLimitFree, String userType,
                      boolean isVerify, PurchaseTraceData purchaseTraceData);

    interface CallBack {
        void success(List<String> result);
    }
}
