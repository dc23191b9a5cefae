/*
 * Carries the result of a third-party login back to the caller as one mutable object, with a group
 * of fields for each provider. The loginType field says which group the caller should read; the
 * other groups keep whatever they already held, which is null by default. The Huawei and Xiaomi
 * bulk setters write loginType together with their fields. The single-field setters and the Honor
 * bean leave loginType untouched, so code that fills those must also call setLoginType.
 */
package com.ralbetec.jalnoren.login;

/**
 * 登录类型封装
 */
public class LoginResponseBean {
    /**
     * Written only by setLoginType, setHuawei and setXiaomi, and null until one of them runs.
     * Changing it does not clear fields left behind by an earlier provider.
     */
    private LoginType loginType;
    /**
     * 华为
     */
    private   String huaweiOpenId;
    private   String huaweiUnionId;
    private String huaweiNickname;
    private String huaweiAvatar;
    private String huaweiAccessToken;
    /**
     * Kept as the raw string passed in; nothing here checks or parses its value.
     */
    private String huaweiStatus;

    /**
     * 小米
     */
    private String xiaomiUId;
    private String xiaomiNickName;
    private String xiaomiHeadImg;
    private String xiaomiSessionId;
    /**
     * 微信
     */
    private String weixinJson;

    /**
     * 闪验
     */
    private String shanyanToken;

    /**
     * 百度
     */
    private String xiaoduToken;

    /**
     * 联想
     */
    private String lenovoToken;
    /**
     * 荣耀
     */
    public HonorResponseBean honorBean;

    /**
     * Returns the same object as the public honorBean field, which is null until it is set.
     */
    public HonorResponseBean getHonorBean() {
        return honorBean;
    }

    public String getHuaweiAccessToken() {
        return huaweiAccessToken;
    }

    public String getHuaweiAvatar() {
        return huaweiAvatar;
    }

    public String getHuaweiNickname() {
        return huaweiNickname;
    }

    public String getHuaweiOpenId() {
        return huaweiOpenId;
    }

    public String getHuaweiStatus() {
        return huaweiStatus;
    }

    public String getHuaweiUnionId() {
        return huaweiUnionId;
    }

    public String getLenovoToken() {
        return lenovoToken;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public String getShanyanToken() {
        return shanyanToken;
    }

    public String getWeixinJson() {
        return weixinJson;
    }

    public String getXiaoduToken() {
        return xiaoduToken;
    }

    public String getXiaomiHeadImg() {
        return xiaomiHeadImg;
    }

    public String getXiaomiNickName() {
        return xiaomiNickName;
    }

    public String getXiaomiSessionId() {
        return xiaomiSessionId;
    }

    public String getXiaomiUId() {
        return xiaomiUId;
    }

    /**
     * Does not set loginType to HONOR, so callers must set that separately.
     */
    public void setHonorBean(HonorResponseBean honorBean) {
        this.honorBean = honorBean;
    }

    /**
     * Sets the login type and all six Huawei fields in one call, matching arguments by position. A
     * null argument overwrites the earlier value with null, and Xiaomi and other provider fields
     * are left as they were.
     */
    public void setHuawei(LoginType loginType, String openId, String unionId, String nickName, String avatar, String accessToken, String huaweiStatus) {
        this.loginType = loginType;
        this.huaweiOpenId = openId;
        this.huaweiUnionId = unionId;
        this.huaweiNickname = nickName;
        this.huaweiAvatar = avatar;
        this.huaweiAccessToken = accessToken;
        this.huaweiStatus = huaweiStatus;
    }

    public void setHuaweiAccessToken(String huaweiAccessToken) {
        this.huaweiAccessToken = huaweiAccessToken;
    }

    public void setHuaweiAvatar(String huaweiAvatar) {
        this.huaweiAvatar = huaweiAvatar;
    }

    public void setHuaweiNickname(String huaweiNickname) {
        this.huaweiNickname = huaweiNickname;
    }

    public void setHuaweiOpenId(String huaweiOpenId) {
        this.huaweiOpenId = huaweiOpenId;
    }

    public void setHuaweiStatus(String huaweiStatus) {
        this.huaweiStatus = huaweiStatus;
    }


    public void setHuaweiUnionId(String huaweiUnionId) {
        this.huaweiUnionId = huaweiUnionId;
    }

    public void setLenovoToken(String lenovoToken) {
        this.lenovoToken = lenovoToken;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    public void setShanyanToken(String shanyanToken) {
        this.shanyanToken = shanyanToken;
    }

    public void setWeixinJson(String weixinJson) {
        this.weixinJson = weixinJson;
    }

    public void setXiaoduToken(String xiaoduToken) {
        this.xiaoduToken = xiaoduToken;
    }

    /**
     * Like setHuawei, it writes loginType together with the four Xiaomi fields and leaves every
     * other group unchanged.
     */
    public void setXiaomi(LoginType loginType, String uId, String nickName, String headImg, String sessionId) {
        this.loginType = loginType;
        this.xiaomiUId = uId;
        this.xiaomiNickName = nickName;
        this.xiaomiHeadImg = headImg;
        this.xiaomiSessionId = sessionId;
    }

    public void setXiaomiHeadImg(String xiaomiHeadImg) {
        this.xiaomiHeadImg = xiaomiHeadImg;
    }

    public void setXiaomiNickName(String xiaomiNickName) {
        this.xiaomiNickName = xiaomiNickName;
    }

    public void setXiaomiSessionId(String xiaomiSessionId) {
        this.xiaomiSessionId = xiaomiSessionId;
    }

    public void setXiaomiUId(String xiaomiUId) {
        this.xiaomiUId = xiaomiUId;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order and prints null for unset ones. Token and session
        // values appear as plain text, and the Honor group is rendered through
        // HonorResponseBean.toString, or as null.
        return "LoginResponseBean{" +
                "loginType=" + loginType +
                ", huaweiOpenId='" + huaweiOpenId + '\'' +
                ", huaweiUnionId='" + huaweiUnionId + '\'' +
                ", huaweiNickname='" + huaweiNickname + '\'' +
                ", huaweiAvatar='" + huaweiAvatar + '\'' +
                ", huaweiAccessToken='" + huaweiAccessToken + '\'' +
                ", huaweiStatus='" + huaweiStatus + '\'' +
                ", xiaomiUId='" + xiaomiUId + '\'' +
                ", xiaomiNickName='" + xiaomiNickName + '\'' +
                ", xiaomiHeadImg='" + xiaomiHeadImg + '\'' +
                ", xiaomiSessionId='" + xiaomiSessionId + '\'' +
                ", weixinJson='" + weixinJson + '\'' +
                ", shanyanToken='" + shanyanToken + '\'' +
                ", xiaoduToken='" + xiaoduToken + '\'' +
                ", lenovoToken='" + lenovoToken + '\'' +
            ", honorBean=" + honorBean +
                '}';
    }
    /**
     * Plain holder for the Honor result. Its fields are public with no accessors, so callers fill
     * it by direct assignment and then attach it with setHonorBean.
     */
    public  static class HonorResponseBean{
        /**
         * honor
         */
        public   String honorCode;
        public   String   honorAvatar;
        public   String   honorEmail;
        public   String  honorIdToken;
        public   String  honorUid;
        public   String   honorOpenId;

        @Override
        public String toString() {
            // Uses the same format as the outer toString, so it nests inside that output as one
            // braced block.
            return "HonorResponseBean{" +
                    "honorCode='" + honorCode + '\'' +
                    ", honorAvatar='" + honorAvatar + '\'' +
                    ", honorEmail='" + honorEmail + '\'' +
                    ", honorIdToken='" + honorIdToken + '\'' +
                    ", honorUid='" + honorUid + '\'' +
                    ", honorOpenId='" + honorOpenId + '\'' +
                    '}';
        }
    }
}
