package com.ralbetec.jalnoren.network.bean;

/**
 * A failed request as the presenters see it: errType is the code (server resultCode, HTTP status
 * or a local code such as "3001"), errMsg the text for the user, message the technical detail.
 */
public class ErrorEntity {
    public String errType;
    public String errMsg;
    public String message;

    public ErrorEntity(String errType, String errMsg) {
        this(errType, errMsg, "");
    }

    public ErrorEntity(String errType, String errMsg, String message) {
        this.errType = errType;
        this.errMsg = errMsg;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorEntity{errType='" + errType + "', errMsg='" + errMsg + "', message='" + message + "'}";
    }
}
