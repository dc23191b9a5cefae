package com.ralbetec.android.account.base.bean;

/**
 * 登录二维码：二维码内容与用来查询扫码结果的 id
 */
public class LoginQRCodeBean {
    private String id;
    private String qrCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
