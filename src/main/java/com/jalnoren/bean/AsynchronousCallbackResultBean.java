/*
 * Holds the name of a called method and its boolean outcome; the name getter turns an unset name
 * into an empty string, so callers never get null from it.
 */
package com.jalnoren.bean;

/**
 * 描述 ：异步回调结果封装
 */
public class AsynchronousCallbackResultBean {
    private String callMethodName;
    private boolean result;

    public String getCallMethodName() {
        return callMethodName == null ? "" : callMethodName;
    }

    public boolean getResult() {
        return result;
    }

    public void setCallMethodName(String callMethodName) {
        this.callMethodName = callMethodName;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
