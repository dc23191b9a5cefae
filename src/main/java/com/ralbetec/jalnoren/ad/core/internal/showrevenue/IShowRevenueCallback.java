package com.ralbetec.jalnoren.ad.core.internal.showrevenue;

/**
 * 展示收益的上报接口
 */
public interface IShowRevenueCallback {

    /**
     * 收益上报
     * @param adId 广告位id
     * @param adPrice 广告价格
     * @param payChannel 广告价格的来源
     */
    void trackAdExposeRevenue(String adId,int adPrice,String payChannel);
}
