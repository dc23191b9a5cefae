package com.jalnoren.plugin.googleplaypurchases;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IGooglePlayPurchases;
import com.jalnoren.utils.BBLogUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Google Play 内购插件。已购买的商品由 Google Play 结算服务告知；本构建不含结算库，
 * 没有可询问的商店，因此没有任何已购买的商品，恢复购买也恢复不到商品。
 */
public class PluginGooglePlayPurchases extends AppModule<IGooglePlayPurchases> implements IGooglePlayPurchases {
    private static final String TAG = "GooglePlayPurchases";
    /**
     * 商店确认过的已购买商品
     */
    private final Set<String> paidProducts = new HashSet<>();

    public PluginGooglePlayPurchases(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "GooglePlayPurchases";
    }

    @Override
    public String desc() {
        return "Google Play 内购";
    }

    @Override
    public IGooglePlayPurchases getModuleImpl() {
        return this;
    }

    /**
     * 是否已购买（免广告），购买过任一商品即为已购买
     */
    @Override
    public boolean isAllow() {
        synchronized (paidProducts) {
            return !paidProducts.isEmpty();
        }
    }

    @Override
    public boolean checkIsPaid(String productId) {
        synchronized (paidProducts) {
            return productId != null && paidProducts.contains(productId);
        }
    }

    @Override
    public void restorePurchase() {
        BBLogUtil.d(TAG, "Google Play 结算服务不可用，没有可恢复的购买");
    }
}
