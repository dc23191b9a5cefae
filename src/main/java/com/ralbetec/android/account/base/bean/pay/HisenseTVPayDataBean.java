/*
 * Holds the order fields for one payment through a TV payment platform, as a plain mutable bean
 * that can be passed around as an IOrderPayData. Every getter returns its field as stored, and
 * every setter overwrites it without checks, so string fields stay null and flowType stays 0 until
 * set. Prices, counts and validity days are kept as text, so the code that fills the bean decides
 * their format and any reader must parse them.
 */
package com.ralbetec.android.account.base.bean.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.android.account.base.interfaces.IOrderPayData;

/**
 * @className: HisenseTVPayDataBean
 * @packageName: com.ralbetec.android.account.base.bean.pay
 */
public class HisenseTVPayDataBean implements IOrderPayData {
    /**
     * Static hook slot of the Robust hot-patch library; none of this class's own methods read it,
     * and it stays null unless set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String platform;//支付平台
    private String planId;//计划ID planid
    private String productNo;//计划编码
    private String tradeNum;//平台订单号
    private String thirdUserId;//第三方用户标识
    private String contractDisplayAccount;
    public String getContractDisplayAccount() {
        return contractDisplayAccount;
    }

    public void setContractDisplayAccount(String contractDisplayAccount) {
        this.contractDisplayAccount = contractDisplayAccount;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }


    /**
     * 商品详情
     */
    private String body;
    /**
     * 计划类型
     */
    private int flowType;
    /**
     * Kept as a string rather than a number, so an empty or non-numeric value is stored exactly as
     * given; nothing here converts it.
     */
    private String productAvailDays;
    private String goodsPrice;


    private String goodsName;
    private String goodsDesc;
    private String goodsCount;
    /**
     * 异步接口
     */
    private String notifyUrl;
    /**
     * 终端商户
     */
    private String subTradeNo;
    private String relationFlag;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getFlowType() {
        return flowType;
    }

    /**
     * flowType is a primitive int, so a bean that was never given a type reports 0 rather than
     * null.
     */
    public void setFlowType(int flowType) {
        this.flowType = flowType;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getProductAvailDays() {
        return productAvailDays;
    }

    public void setProductAvailDays(String productAvailDays) {
        this.productAvailDays = productAvailDays;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getSubTradeNo() {
        return subTradeNo;
    }

    public void setSubTradeNo(String subTradeNo) {
        this.subTradeNo = subTradeNo;
    }

    public String getRelationFlag() {
        return relationFlag;
    }

    public void setRelationFlag(String relationFlag) {
        this.relationFlag = relationFlag;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    /**
     * Replaces any earlier platform order number; the bean keeps only the latest value.
     */
    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
