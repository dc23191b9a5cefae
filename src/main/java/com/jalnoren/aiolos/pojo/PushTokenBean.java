package com.jalnoren.aiolos.pojo;

/**
 * 推送token上报数据
 */
public class PushTokenBean {
    private String token;
    private int tokenType;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }
}
