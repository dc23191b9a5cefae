/*
 * Base for server responses. Gson fills resultCode and resultMessage from the JSON keys of the
 * same names, and isSuccess reports whether the code equals "0".
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.google.gson.annotations.SerializedName;

public class BaseResultBean {
    /**
     * Any other code, including a null one, counts as a failure.
     */
    public static final String RESULT_CODE_SUCCESS = "0";//请求成功，其他全为失败码
    @SerializedName("resultCode")
    protected String resultCode;
    @SerializedName("resultMessage")
    protected String resultMessage;


    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * Calls equals on the constant, so a missing resultCode gives false rather than a
     * NullPointerException.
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
        // The label printed here is BaseResponseBean, not the class name.
        return "BaseResponseBean{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMessage='" + resultMessage + '\'' +
                '}';
    }
}
