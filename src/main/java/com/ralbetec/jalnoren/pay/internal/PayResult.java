/*
 * Value holder for one payment outcome: the pay type, a raw result map, a code, a message and a
 * status taken from the STATUS_ constants. Only status drives behaviour: isSuccess compares it to
 * STATUS_SUCCESS and getError maps it to a Chinese text. code and message are stored and printed
 * by toString, but neither method reads them.
 */
package com.ralbetec.jalnoren.pay.internal;

import com.ralbetec.jalnoren.pay.PayType;

import java.util.Map;

/**
 * 功能描述：支付结果
 */
public class PayResult {

    //PayType
    private PayType payType;

    //支付结果
    private Map<String, String> result;

    //支付状态码
    private int code;

    //支付结果信息
    private String message;

    //支付状态码
    public static final int STATUS_SUCCESS 	     = 1;	//订单支付成功
    public static final int STATUS_FAIL   	     = 2;	//订单支付失败
    public static final int STATUS_CANCEL 	     = 3;	//用户中途取消
    public static final int STATUS_REPEAT		 = 4;	//重复请求

    public static final int STATUS_NETWORK		 = 5;	//网络连接出错

    public static final int STATUS_OTHER		 = 6;	//其它支付错误

    public static final int STATUS_SENT		     = 7;	//发送错误

    public static final int STATUS_AUTH			 = 8;	//拒绝错误

    public static final int STATUS_UNSUPPORT	 = 9;	//不支持错误

    public static final int STATUS_VERSION_NOT_SUPPORT	 = 10;	//微信未安装或者版本太低

	public static final int STATUS_PARAM = 11;			//参数错误

	public static final int STATUS_RESULT_OVERTIME = 12;//支付结果请求超时

	public static final int STATUS_NOT_ENOUGH = 13; //充值成功，未完成支付

	/**
	 * PayGlobalController sets this when the WeChat activity resumes; isSuccess is false for it,
	 * so it only signals that the user came back.
	 */
	public static final int STATUS_ON_RESUME 	 = 98;	//微信onResume返回默认码

	@Deprecated
	public static final int STATUS_ON_START 	 = 99;	//微信onStart返回默认码

	public static final int STATUS_INIT = 14; //初始化失败

	public static final int STATUS_ORDER_WRONG = 15; //订单信息异常

	public static final int STATUS_QR_CODE = 16; //扫码支付状态码

	public static final int STATUS_APPLET_RETURN = 97;	//小程序返回

    /**
     * Defaults to 0, which matches no constant, so a fresh result is not successful and getError
     * gives the default text.
     */
    private int status;


    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public Map<String, String> getResult() {
        return result;
    }

    public void setResult(Map<String, String> result) {
        this.result = result;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

	public boolean isSuccess(){
		return status == STATUS_SUCCESS;
	}

	/**
	 * STATUS_SUCCESS, STATUS_OTHER, STATUS_QR_CODE, STATUS_ON_RESUME, STATUS_ON_START,
	 * STATUS_APPLET_RETURN and unknown values have no case and all fall to the default text, so
	 * check isSuccess before showing this message.
	 */
	public String getError(){
		String errorInfo;
		switch (status){
		case STATUS_FAIL:
			errorInfo = "订单支付失败";
			break;
		case STATUS_SENT:
			errorInfo = "发送错误";
			break;
		case STATUS_AUTH:
			errorInfo = "被拒绝";
			break;
		case STATUS_UNSUPPORT:
			errorInfo = "不支持错误";
			break;
		case STATUS_VERSION_NOT_SUPPORT:
		    errorInfo = "微信未安装或者版本太低";
		    break;
		case STATUS_REPEAT:
            errorInfo = "重复请求";
            break;
		case STATUS_CANCEL:
	        errorInfo = "用户中途取消";
	        break;
		case STATUS_NETWORK:
	        errorInfo = "网络连接出错";
	        break;
		case STATUS_PARAM:
			errorInfo = "参数错误";
			break;
		case STATUS_RESULT_OVERTIME:
			errorInfo = "支付结果请求超时";
			break;
		case STATUS_NOT_ENOUGH:
			errorInfo = "充值成功，未完成支付";
			break;
		case STATUS_INIT:
			errorInfo = "初始化失败";
			break;
		case STATUS_ORDER_WRONG:
			errorInfo = "订单信息异常";
			break;
		default:
		    errorInfo = "其它支付错误";
		    break;

		}

		return errorInfo;
	}

	@Override
    public String toString() {

        // The message is wrapped in single quotes, and the result map prints through its own
        // toString, or as null.
        return "PayResult{" +
                "payType=" + payType +
                ", status=" + status +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
