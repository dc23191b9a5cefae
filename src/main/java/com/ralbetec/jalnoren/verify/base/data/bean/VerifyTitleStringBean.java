package com.ralbetec.jalnoren.verify.base.data.bean;

/**
 * Description : 各类标题的字符串资源 id 与字号，字号的默认值同 VerifyTitleBean
 */
public class VerifyTitleStringBean {
    public int strTitleParent;
    public int strTitleParentVerify;
    public int strTitleWifi;
    public int strTitleWifiV2;
    public int strTitleLimit;
    public int strTitleLimitV2;
    public float parentCenterTxtSize = -1;
    public float netTxtSize = 44;
    public float bannerTxtSize = 44;
    public float doubleLineTxtSize = 36;
    public boolean needResize = false;
}
