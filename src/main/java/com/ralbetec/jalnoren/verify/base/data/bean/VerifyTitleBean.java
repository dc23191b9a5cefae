/*
 * Holds a title's two int resource values, its type, and the text sizes and resize flag that
 * VerifyDataSource.getTitleBean copies in from a VerifyTitleStringBean.
 */
package com.ralbetec.jalnoren.verify.base.data.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class VerifyTitleBean {
    public static ChangeQuickRedirect changeQuickRedirect ;
    private int res;//title的资源图
    private int resV2;
    private int type;
    /**
     * These defaults apply only when no setter runs. parentCenterTxtSize starts at -1, netTxtSize
     * and bannerTxtSize at 44, and doubleLineTxtSize at 36; getTitleBean overwrites all four.
     */
    private float parentCenterTxtSize = -1;
    private float netTxtSize = 44;
    private float bannerTxtSize = 44;
    private float doubleLineTxtSize = 36;
    /**
     * Starts false; getTitleBean replaces it with the string bean's needResize.
     */
    private boolean needResize = false;// 设置文字大小

    public float getBannerTxtSize() {
        return bannerTxtSize;
    }

    public float getDoubleLineTxtSize() {
        return doubleLineTxtSize;
    }

    public float getNetTxtSize() {
        return netTxtSize;
    }

    public float getParentCenterTxtSize() {
        return parentCenterTxtSize;
    }

    public int getRes() {
        return res;
    }

    public int getResV2() {
        return resV2;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedResize() {
        return needResize;
    }

    public void setBannerTxtSize(float bannerTxtSize) {
        this.bannerTxtSize = bannerTxtSize;
    }

    public void setDoubleLineTxtSize(float doubleLineTxtSize) {
        this.doubleLineTxtSize = doubleLineTxtSize;
    }

    public void setNeedResize(boolean needResize) {
        this.needResize = needResize;
    }

    public void setNetTxtSize(float netTxtSize) {
        this.netTxtSize = netTxtSize;
    }

    public void setParentCenterTxtSize(float parentCenterTxtSize) {
        this.parentCenterTxtSize = parentCenterTxtSize;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setResV2(int resV2) {
        this.resV2 = resV2;
    }

    public void setType(int type) {
        this.type = type;
    }
}
