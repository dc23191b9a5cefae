package com.ralbetec.jalnoren.ad.own.internal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An own ad made ready to show (OwnNativeHelper.setMaterial): its texts and pictures, the material shown and how long, its audio, and what a tap does (invokeTypeCode with the JSON adConfig).
 */
public class OwnBean {
    public String title;
    public String desc;
    public String icon;
    public String btnText;
    public String btnPic;
    public String closeBtnPic;
    public String materialUrl;
    public int materialID;
    public int materialDuration;
    public int interval;
    public int width;
    public int height;
    public List<String> imgList = new ArrayList<>();
    public String audioLink;
    public Boolean audioLinkIndependent;
    public String invokeTypeCode;
    public String adConfig;
    public boolean isDownloadApp;
}
