/*
 * Describes one entry of a member-expiry setup: a day count, an int open type, a style, two image
 * addresses and a url to open, all plain unchecked fields.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

public class MemberExpireConfigItemBean {
    private int dayNum;
    private int openType;
    private int style;
    private String image;
    private String buttonImage;
    private String openUrl;

    /**
     * These three are public static but not final, so their values can be changed at run time;
     * they are ints matching the int fields, and this class itself never compares against them.
     */
    public static int DAY_AFTER = 1;
    public static int DAY_BEFORE = 0;
    public static int OPEN_WEB = 2;
    public String getButtonImage() {
        return buttonImage;
    }

    public int getDayNum() {
        return dayNum;
    }

    public String getImage() {
        return image;
    }

    public int getOpenType() {
        return openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public int getStyle() {
        return style;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
