/*
 * Carries the outcome of one ad bid: whether it won, the winning and runner-up provider types, the
 * price that applies on a win or a loss, and an integer loss reason drawn from the LOSS_REASON_*
 * codes. getLossReson turns such a code into a Chinese label for display or logging. All fields
 * are plain mutable state set through setters. Primitives start at false and 0, so an untouched
 * result reads win=false with lossReason 0, which equals LOSS_REASON_SUCCESS.
 */
package com.ralbetec.jalnoren.ad.core.bean;

import com.ralbetec.jalnoren.ad.core.AdProviderType;

/**
 * 广告竞价结果
 */
public class AdBiddingResult {
    private AdProviderType secondAdProviderType;
    private float price;
    /**
     * Holds one of the LOSS_REASON_* constants below; getLossReson renders it as text.
     */
    private int lossReason;
    private float secondPrice;
    private AdProviderType winAdProviderType;
    private boolean win;

    /**
     * 是否竞价成功
     */
    public boolean isWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    /**
     * 获胜平台
     */
    public AdProviderType getWinAdProviderType() {
        return winAdProviderType;
    }

    public void setWinAdProviderType(AdProviderType winAdProviderType) {
        this.winAdProviderType = winAdProviderType;
    }

    /**
     * 返回价格（竞败时使用）
     */
    public float getSecondPrice() {
        return secondPrice;
    }

    public void setSecondPrice(float secondPrice) {
        this.secondPrice = secondPrice;
    }

    /**
     * 该用户广告实际刊登的价格（竞价成功时使用）
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * 失败原因（竞价失败时使用）
     *  竞争力不足 -- LOSS_REASON_LOW_PRICE
     *  回包不合法 -- LOSS_REASON_AD_DATA_ERROR
     *  未超过底价限制 -- LOSS_REASON_FLOORPRICE_LIMIT
     *  无广告回包 -- LOSS_REASON_NO_AD
     *  内部错误 -- LOSS_REASON_INTERNAL_ERROR
     *  低价为 0， -- LOSS_REASON_LOW_PRICE_ZERO
     *  询价请求失败时 -- LOSS_REASON_REQUEST_PRICE_FAIL
     *  询价未超过底价限制 -- LOSS_REASON_REQUEST_PRICE_LOW_PRICE
     *  询价超时 -- LOSS_REASON_REQUEST_PRICE_TIMEOUT
     *  返回超时 -- LOSS_REASON_TIME_OUT
     *  其他 -- LOSS_REASON_OTHER
     */
    public int getLossReason() {
        return lossReason;
    }

    public void setLossReason(int lossReason) {
        this.lossReason = lossReason;
    }

    /**
     * 次优平台
     */
    public AdProviderType getSecondAdProviderType() {
        return secondAdProviderType;
    }

    public void setSecondAdProviderType(AdProviderType secondAdProviderType) {
        this.secondAdProviderType = secondAdProviderType;
    }

    /**
     * The codes are not contiguous: 9 and 10 have no constant, so LOSS_REASON_AD_DATA_ERROR jumps
     * to 11 after LOSS_REASON_LOW_PRICE_ZERO at 8.
     */
    public static final int LOSS_REASON_SUCCESS = 0;
    public static final int LOSS_REASON_LOW_PRICE = 1;
    public static final int LOSS_REASON_TIME_OUT = 2;
    public static final int LOSS_REASON_NO_AD = 3;
    public static final int LOSS_REASON_FLOORPRICE_LIMIT = 4;
    public static final int LOSS_REASON_REQUEST_PRICE_FAIL = 5;
    public static final int LOSS_REASON_REQUEST_PRICE_LOW_PRICE = 6;
    public static final int LOSS_REASON_REQUEST_PRICE_TIMEOUT = 7;
    public static final int LOSS_REASON_LOW_PRICE_ZERO = 8;
    public static final int LOSS_REASON_AD_DATA_ERROR = 11;
    public static final int LOSS_REASON_INTERNAL_ERROR = 12;
    public static final int LOSS_REASON_OTHER = 13;

    /**
     * Maps a loss code to its Chinese label with a switch that starts from the fallback 其他. Codes
     * with no case keep that fallback, including LOSS_REASON_LOW_PRICE_ZERO (8), LOSS_REASON_OTHER
     * (13) and any unknown value such as 9. For example, 2 gives 返回超时 and 0 gives 成功.
     */
    public static String getLossReson(int lossReson) {
        String reasonStr = "其他";
        switch (lossReson) {
            case LOSS_REASON_LOW_PRICE:
                reasonStr = "竞争力不足";
                break;
            case LOSS_REASON_AD_DATA_ERROR:
                reasonStr = "回包不合法";
                break;
            case LOSS_REASON_FLOORPRICE_LIMIT:
                reasonStr = "未超过底价限制";
                break;
            case LOSS_REASON_NO_AD:
                reasonStr = "无广告回包";
                break;
            case LOSS_REASON_SUCCESS:
                reasonStr = "成功";
                break;
            case LOSS_REASON_TIME_OUT:
                reasonStr = "返回超时";
                break;
            case LOSS_REASON_REQUEST_PRICE_FAIL:
                reasonStr = "询价失败";
                break;
            case LOSS_REASON_REQUEST_PRICE_LOW_PRICE:
                reasonStr = "询价未超过底价限制";
                break;
            case LOSS_REASON_REQUEST_PRICE_TIMEOUT:
                reasonStr = "询价超时";
                break;
            case LOSS_REASON_INTERNAL_ERROR:
                reasonStr = "内部错误";
                break;
        }
        return reasonStr;
    }
}
