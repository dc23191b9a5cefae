package com.jalnoren.plugins.interfaces;

/**
 * Describe：Google Play 内购插件
 */
public interface IGooglePlayPurchases {

    boolean isAllow();

    boolean checkIsPaid(String productId);

    void restorePurchase();
}
