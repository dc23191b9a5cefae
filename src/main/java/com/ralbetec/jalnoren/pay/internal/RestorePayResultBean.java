/*
 * Mutable holder for a restore-purchase outcome: a code from RestoreCode, a message and a growing
 * list of product receipts. updateProductInfo appends entries, creating the list on first use, and
 * reset returns the holder to its defaults so it can be reused.
 */
package com.ralbetec.jalnoren.pay.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：恢复购买回调对象
 */
public class RestorePayResultBean {
	/**
	 * Fields of an annotation type are implicitly public static final, so these work as plain int
	 * constants.
	 */
	public @interface RestoreCode {
		int DEFAULT = -1;
		int SUCCESS = 0;
		int FAIL = 1;
		int NO_DATA = 2;
	}

	/**
	 * code
	 * 结果码
	 */
	private int code;
	
	/**
	 * message
	 * 结果信息描述
	 */
	private String message;
	
	/**
	 * productInfo
	 * 支付凭证
	 */
	private List<String> productInfo;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<String> getProductInfo(){
		return productInfo;
	}

	public void setProductInfo(List<String> productInfo){
		this.productInfo = productInfo;
	}

	public void updateProductInfo(String productInfo){

		if(this.productInfo == null){
			this.productInfo = new ArrayList<>();
		}
		// Null entries are added as given.
		this.productInfo.add(productInfo);
	}

	public void reset(){
		message = "";
		// -1 equals RestoreCode.DEFAULT; the list is emptied in place, so a list obtained earlier
		// from getProductInfo also becomes empty.
		code = -1;
		if(productInfo != null){
			productInfo.clear();
		}
	}
}
