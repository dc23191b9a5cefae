package com.ralbetec.android.account.base.bean;

/**
 * H5 登录二维码：二维码内容与用来查询扫码结果的 id
 */
public class LoginH5QRCodeBean {
    private String id;
    private String qrCode;

    public String getId() {
        return id;
    }

    public String getQrCode() {
        return qrCode;
    }
}
