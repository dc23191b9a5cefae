package com.jalnoren.plugin.payview;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.base.AppModule;
import com.jalnoren.bean.SkuDetailBean;
import com.jalnoren.plugin.payview.business.MerchandisePurchaseManager;
import com.jalnoren.plugin.payview.manager.PayBusinessInit;
import com.jalnoren.plugins.interfaces.IPayView;
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData;
import com.ralbetec.jalnoren.business.pay.base.core.PayManager;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付界面插件：SDK 初始化时注册支付业务（PayManager 从此可用）；单机内购的商品、下单由 MerchandisePurchaseManager 完成
 */
public class PluginPayView extends AppModule<IPayView> implements IPayView {

    public PluginPayView(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "支付界面";
    }

    @Override
    public String getModuleName() {
        return "PayView";
    }

    @Override
    public IPayView getModuleImpl() {
        return this;
    }

    @Override
    public void initSDK() {
        super.initSDK();
        PayBusinessInit.INSTANCE.init();
    }

    /**
     * 支付中台给出的本机可用支付方式（渠道与服务商），支付业务未注册或尚无渠道时为空
     */
    @Override
    public JSONArray getPaySdk() {
        IPayBusiness business = PayManager.getPayBusiness();
        String json = business == null ? null : business.getSupportPayBeanListJson();
        if (TextUtils.isEmpty(json)) {
            return new JSONArray();
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    @Override
    public void getSkuDetails(boolean isGameCallback) {
        MerchandisePurchaseManager.INSTANCE.purchaseWithCallbacks(null, null, isGameCallback);
    }

    /**
     * 商品列表加载完成后回调各商品的商品 id；加载失败时不回调
     */
    @Override
    public void getSkuDetail(CallBack callBack, boolean isGameCallback) {
        MerchandisePurchaseManager.INSTANCE.purchaseWithCallbacks(skuDetails -> {
            List<String> productIds = new ArrayList<>();
            if (skuDetails != null) {
                for (SkuDetailBean skuDetail : skuDetails) {
                    productIds.add(skuDetail.getProductId());
                }
            }
            callBack.success(productIds);
            return null;
        }, null, isGameCallback);
    }

    @Override
    public PayMethodData createPayMethodData(String moduleId) {
        return MerchandisePurchaseManager.INSTANCE.findPayMethod(moduleId);
    }

    @Override
    public void toPurchasing(PayMethodData payMethodData, List<String> moduleIDList, boolean isLimitFree, String userType,
                             boolean isVerify, PurchaseTraceData purchaseTraceData) {
        MerchandisePurchaseManager.INSTANCE.startPurchase(payMethodData, moduleIDList, isLimitFree, userType, isVerify, purchaseTraceData);
    }
}
