/*
 * Carries the data for one payment request as a mutable Serializable bean with plain getters and
 * setters. That data runs from product, price and voucher identifiers to account token, merchant
 * and trade numbers. Setters store what they are given with no checks or copying, so nulls and any
 * int are accepted and callers share list references. Only toString has logic, and it first defers
 * to a Robust hotfix patch through changeQuickRedirect before building its own text.
 */
package com.ralbetec.jalnoren.pay.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.PriceType;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize.
 */
public class PayBean implements Serializable {
    /**
     * Static, so it is not serialized with the bean; it stays null unless the Robust runtime
     * installs a patch, in which case PatchProxy may route toString to that patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as raw text; nothing in this class parses or validates it, and the same holds for
     * payData.
     */
    private String initJson;
    private PayType payType;

    // 二维码支付类型
    private List<PayType> qrCodePayTypeList;
    // 价格类型
    private PriceType priceType;

    private String goodsId;
    private String sku;
    /**
     * Stored as a plain int with no range check, so zero or negative values are kept exactly as
     * given.
     */
    private int amount;

    // 商品名称
    private String productName;
    // 商品详细描述
    private String productDesc;
    private String accountId;

    private String restrictionId;
    private String userVoucherId;
    private String voucherId;

    /**
     * Defaults to false when never set, just as the int fields default to 0 and the reference
     * fields to null.
     */
    private boolean fromGame;

    private String accessToken;
    private String merchantNo;
    private String tradeNo;
    private String channelCode;
    private String providerCode;
    private String payData;

    private int childGoodsAmount;

    // 登陆类型
    private int loginType;
    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getAmount() {
        return amount;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public int getChildGoodsAmount() {
        return childGoodsAmount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getInitJson() {
        return initJson;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getPayData() {
        return payData;
    }

    public PayType getPayType() {
        return payType;
    }

    public PriceType getPriceType() {
        return priceType;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public List<PayType> getQrCodePayTypeList() {
        return qrCodePayTypeList;
    }

    public String getRestrictionId() {
        return restrictionId;
    }

    public String getSku() {
        return sku;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getUserVoucherId() {
        return userVoucherId;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public boolean isFromGame() {
        return fromGame;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChildGoodsAmount(int childGoodsAmount) {
        this.childGoodsAmount = childGoodsAmount;
    }

    public void setFromGame(boolean fromGame) {
        this.fromGame = fromGame;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setInitJson(String initJson) {
        this.initJson = initJson;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public void setPriceType(PriceType priceType) {
        this.priceType = priceType;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public void setQrCodePayTypeList(List<PayType> qrCodePayTypeList) {
        this.qrCodePayTypeList = qrCodePayTypeList;
    }

    public void setRestrictionId(String restrictionId) {
        this.restrictionId = restrictionId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setUserVoucherId(String userVoucherId) {
        this.userVoucherId = userVoucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    @Override
    public String toString() {
        // PatchProxy.proxy is called with no arguments and the toString() signature; when an
        // installed patch reports isSupported, its result replaces the built string entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Every field is concatenated in declaration order; String fields are quoted, so a null
        // goodsId prints as goodsId='null', while enum and list fields print through their own
        // toString and an unset amount prints amount=0.
        return "PayBean{" +
                "initJson='" + initJson + '\'' +
                ", payType=" + payType +
                ", qrCodePayTypeList=" + qrCodePayTypeList +
                ", priceType=" + priceType +
                ", goodsId='" + goodsId + '\'' +
                ", sku='" + sku + '\'' +
                ", amount=" + amount +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", accountId='" + accountId + '\'' +
                ", restrictionId='" + restrictionId + '\'' +
                ", userVoucherId='" + userVoucherId + '\'' +
                ", voucherId='" + voucherId + '\'' +
                ", fromGame=" + fromGame +
                ", accessToken='" + accessToken + '\'' +
                ", merchantNo='" + merchantNo + '\'' +
                ", tradeNo='" + tradeNo + '\'' +
                ", channelCode='" + channelCode + '\'' +
                ", providerCode='" + providerCode + '\'' +
                ", payData='" + payData + '\'' +
                ", childGoodsAmount=" + childGoodsAmount +
                ", loginType=" + loginType +
                '}';
    }
}
