/*
 * Lists the kinds of purchasable item and converts them to a Chinese description, an int code or a
 * string code. In the two code converters, null gives the same result as CONSUMABLE, while the
 * description converter gives an empty string for null.
 */
package com.ralbetec.jalnoren.pay;

import com.meituan.robust.ChangeQuickRedirect;

public enum PriceType {
    CONSUMABLE,//消耗型
    NONCONSUMABLE,//非消耗型
    SUBSCRIPTION,//订阅型
    ;

    /**
     * These match what getPayTypeCode returns: CONSUMABLE 0, NONCONSUMABLE 1, SUBSCRIPTION 2.
     */
    public static final int INT_CONSUME = 0;
    public static final int INT_NO_CONSUMABLE = 1;
    public static final int INT_SUBSCRIPTION = 2;

    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static String convertDescFromPriceType(PriceType priceType) {
        return priceType == null ? "" : priceType == CONSUMABLE ? "消耗型" : priceType == NONCONSUMABLE ? "非消耗型" : priceType == SUBSCRIPTION ? "订阅型" : "";
    }

    public static int getPayTypeCode(PriceType priceType) {
        return priceType == null ? 0 : priceType == CONSUMABLE ? 0 : priceType == NONCONSUMABLE ? 1 : priceType == SUBSCRIPTION ? 2 : 0;
    }

    public static String getPriceType(PriceType priceType) {
        return priceType == null ? "0" : priceType == CONSUMABLE ? "0" : priceType == NONCONSUMABLE ? "1" : priceType == SUBSCRIPTION ? "2" : "";
    }
}
