package com.ralbetec.jalnoren.network;

import com.google.gson.annotations.SerializedName;

/**
 * Common envelope of the business servers: resultCode, resultMessage and data. Only the code "0"
 * means success.
 */
public class BaseResponse<T> {
    public static final String CODE_SUCCESS = "0";

    @SerializedName("resultCode")
    public String code;
    @SerializedName("resultMessage")
    public String message;
    @SerializedName("data")
    public T data;

    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{code='" + code + "', message='" + message + "', data=" + data + '}';
    }
}
