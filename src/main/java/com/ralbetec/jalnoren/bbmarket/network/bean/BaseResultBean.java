package com.ralbetec.jalnoren.bbmarket.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Common result envelope. The alternate names let "ResultCode", "resultCode" or "code" all fill
 * the same field.
 */
public class BaseResultBean {
    public static final String RESULT_CODE_SUCCESS = "0";
    @SerializedName(value = "ResultCode",
            alternate = {"resultCode", "code"})
    protected String resultCode;

    /**
     * 错误提示语
     */
    @SerializedName(value = "ResultMessage",
            alternate = {"resultMessage", "message", "msg"})
    protected String resultMessage;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * Only the exact string "0" counts as success. A null code, or "00", is a failure.
     */
    public boolean isSuccess() {
        return RESULT_CODE_SUCCESS.equals(resultCode);
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }


    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    @Override
    public String toString() {
        return "BaseResponseBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMessage='" + resultMessage + '\'' +
                '}';
    }
}
