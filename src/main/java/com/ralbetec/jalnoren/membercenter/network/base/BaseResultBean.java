package com.ralbetec.jalnoren.membercenter.network.base;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped response envelope with a string result code, a message and a generic payload.
 */
public class BaseResultBean<T> {
    public static final String RESULT_CODE_SUCCESS = "0";

    @SerializedName("resultCode")
    protected String resultCode;
    @SerializedName("resultMessage")
    protected String resultMessage;
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * A null resultCode yields false, because equals is called on the constant.
     */
    public boolean isSuccess() {
        return RESULT_CODE_SUCCESS.equals(resultCode);
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    @Override
    public String toString() {
        // The output leaves out data.
        return "BaseResponseBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMessage='" + resultMessage + '\'' +
                '}';
    }
}
