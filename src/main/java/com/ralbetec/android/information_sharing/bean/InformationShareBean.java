package com.ralbetec.android.information_sharing.bean;

/**
 * 兄弟应用分享来的登录信息：帐号 id、签名与签名类型
 */
public class InformationShareBean {
    private String accountID;
    private String sign;
    private String signType;

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
