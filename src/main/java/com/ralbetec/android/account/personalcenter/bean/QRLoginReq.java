package com.ralbetec.android.account.personalcenter.bean;

/**
 * 查询扫码登录结果的请求：二维码的 id
 */
public class QRLoginReq {
    private String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
