/*
 * Adds a QR code link and a contract type on top of the shared payment data inherited from
 * BasePayDataBean.
 */
package com.ralbetec.android.account.base.bean.pay;

import com.meituan.robust.ChangeQuickRedirect;

public class MergeQrCodePayDataBean extends BasePayDataBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String qrCodeContent; // 二维码链接
    /**
     * A primitive int, so an unset contract type reads as 0.
     */
    private int contractType; // 协议类型
    /**
     * 二维码链接
     */
    public String getQrCodeContent() {
        return qrCodeContent;
    }


    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }
}
