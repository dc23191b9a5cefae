/*
 * Holds the outcome of a bid in public mutable fields: whether it succeeded, the price, a token,
 * the win and loss notice URLs, and an error message. The fail and success factories fill the
 * fields that belong to each outcome and leave the rest null or zero. The two string constants are
 * ready-made messages for failed and timed-out bids.
 */
package com.ralbetec.jalnoren.ad.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BiddingResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String exception = "biddingResult error";
    public static final String timeout = "biddingResult timeout";
    public String errorMsg;
    public boolean isSuccess;
    public String loseNoticeUrl;
    public double price;
    public String token;
    public String winNoticeUrl;

    public BiddingResult(boolean isSuccess, double price, String token, String winNoticeUrl, String loseNoticeUrl, String errorMsg) {
        this.isSuccess = isSuccess;
        this.price = price;
        this.token = token;
        this.winNoticeUrl = winNoticeUrl;
        this.loseNoticeUrl = loseNoticeUrl;
        this.errorMsg = errorMsg;
    }

    /**
     * A failed result carries price 0.0 and a null token and URLs, so check isSuccess before
     * reading the price.
     */
    public static BiddingResult fail(String errorMsg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errorMsg}, null, changeQuickRedirect, true, "fail(String)", new Class[]{String.class}, BiddingResult.class);
        return proxy.isSupported ? (BiddingResult) proxy.result : new BiddingResult(false, 0.0d, null, null, null, errorMsg);
    }

    /**
     * errorMsg is left null on success, and the price is stored as given with no range check.
     */
    public static BiddingResult success(double price, String token, String winNoticeUrl, String loseNoticeUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Double(price), token, winNoticeUrl, loseNoticeUrl}, null, changeQuickRedirect, true, "success(double,String,String,String)", new Class[]{Double.TYPE, String.class, String.class, String.class}, BiddingResult.class);
        return proxy.isSupported ? (BiddingResult) proxy.result : new BiddingResult(true, price, token, winNoticeUrl, loseNoticeUrl, null);
    }
}
