/*
 * Holds a picture address, two on/off switches and a second picture address, all exposed through
 * plain accessors.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

import com.google.gson.annotations.SerializedName;

public class MemberPayJumpConfigBean {

    private String picUrl;
    /**
     * Gson reads and writes this field under the JSON key "dynamicSwitch", so renaming the Java
     * field keeps the wire format but changing the annotation does not.
     */
    @SerializedName("dynamicSwitch")
    private boolean showAnim;
    private boolean statusSwitch;
    private String studyPicUr;

    public String getPicUrl() {
        return picUrl;
    }

    public String getStudyPicUr() {
        return studyPicUr;
    }

    public boolean isShowAnim() {
        return showAnim;
    }

    public boolean isStatusSwitch() {
        return statusSwitch;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    public void setStatusSwitch(boolean statusSwitch) {
        this.statusSwitch = statusSwitch;
    }

    public void setStudyPicUr(String studyPicUr) {
        this.studyPicUr = studyPicUr;
    }
}
