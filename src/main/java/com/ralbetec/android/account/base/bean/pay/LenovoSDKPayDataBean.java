/*
 * Holds the order and recurring-deduction data for one payment made through a payment SDK, as a
 * plain bean exposed through IOrderPayData. Fields are set one by one through setters and read
 * back unchanged, and no method validates or derives anything.
 */
package com.ralbetec.android.account.base.bean.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.android.account.base.interfaces.IOrderPayData;

/**
 * @className: LenovoSDKPayDataBean
 * @packageName: com.ralbetec.android.account.base.bean.pay
 */
public class LenovoSDKPayDataBean implements IOrderPayData {
    /**
     * Robust hot-patch hook slot; the accessors below never consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 商品编码
     */
    private String goodsCode;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 描述
     */
    private String goosDesc;
    /**
     * 商户号
     */
    private String mchNo;
    /**
     * 支付的总金额
     */
    private long payAmount;
    /**
     * 支付结果通知地址
     */
    private String payNotify;
    /**
     * Stored as given, with no check that it is a well-formed address.
     */
    private String contractUrl;
    /**
     * deductionFee is a long like payAmount, and deductionPeriod is an int; both read 0 when never
     * set, which cannot be told apart here from an explicit zero.
     */
    private long deductionFee;
    private int deductionPeriod;

    //协议子产品编号
    private String productId;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoosDesc() {
        return goosDesc;
    }

    public void setGoosDesc(String goosDesc) {
        this.goosDesc = goosDesc;
    }

    public String getMchNo() {
        return mchNo;
    }

    public void setMchNo(String mchNo) {
        this.mchNo = mchNo;
    }

    /**
     * Returns the total as a whole long with no currency or unit conversion in this class, so
     * callers must agree on the unit the setter was given.
     */
    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayNotify() {
        return payNotify;
    }

    public void setPayNotify(String payNotify) {
        this.payNotify = payNotify;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public long getDeductionFee() {
        return deductionFee;
    }

    public void setDeductionFee(long deductionFee) {
        this.deductionFee = deductionFee;
    }

    public int getDeductionPeriod() {
        return deductionPeriod;
    }

    public void setDeductionPeriod(int deductionPeriod) {
        this.deductionPeriod = deductionPeriod;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
