/*
 * Data holder for a subscription query result, laid out for Gson. Fields marked @SerializedName
 * use a JSON key equal to their own name. Under Gson's default naming the unmarked fields
 * (isSubValid, hwRetryFlag, orderNo) bind by field name as well. The accessors are plain get/set
 * pairs with no checks, so unset fields keep the Java defaults false, 0, 0f or null. renewPayDate
 * stays the string as received, and nothing here parses it as a date.
 */
package com.ralbetec.jalnoren.pay.internal;

import com.google.gson.annotations.SerializedName;

/**
 * 功能描述：订阅请求结果
 */
public class SubscriptionBean {

	/**
	 * isSubValid
	 * 是否是续费
	 */
	private boolean isSubValid;
	/**
	 * contractCode
	 * 自动签约编号
	 */
	@SerializedName("contractCode")
	private String contractCode;
	/**
	 * contractName
	 * 订阅的商品别名
	 */
	@SerializedName("contractName")
	private String contractName;
	/**
	 * renewPayDate
	 * 下个续费日
	 */
	@SerializedName("renewPayDate")
	private String renewPayDate;

	/**
	 * renewPrice
	 * 下个续费金额
	 */
	@SerializedName("renewPrice")
	private float renewPrice;
	/**
	 * 	hwRetryFlag
	 * 是否重试
	 */
	private int hwRetryFlag;

	/**
	 * channelType
	 * 支付渠道类型
	 */
	@SerializedName("channelType")
	private String channelType;

	/**
	 * orderNo
	 * 订单号
	 */
	private String orderNo;

	public boolean isSubValid() {
		return isSubValid;
	}

	public void setSubValid(boolean subValid) {
		isSubValid = subValid;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getRenewPayDate() {
		return renewPayDate;
	}

	public void setRenewPayDate(String renewPayDate) {
		this.renewPayDate = renewPayDate;
	}

	/**
	 * Kept as a float, so an amount with many decimal places is rounded to float precision.
	 */
	public float getRenewPrice() {
		return renewPrice;
	}

	public void setRenewPrice(float renewPrice) {
		this.renewPrice = renewPrice;
	}

	public int getHwRetryFlag() {
		return hwRetryFlag;
	}

	public void setHwRetryFlag(int hwRetryFlag) {
		this.hwRetryFlag = hwRetryFlag;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
