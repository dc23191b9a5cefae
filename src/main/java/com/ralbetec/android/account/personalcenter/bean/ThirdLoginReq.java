/*
 * Holds the fields of a third-party login, grouped by the labels in the field comments (GUser,
 * GuestToken, GuestBasic, Boss), plus session, nickname, avatar and email. It is a plain holder
 * with one getter and setter per field and no checks.
 */
package com.ralbetec.android.account.personalcenter.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class ThirdLoginReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * GUser
     */
    private String UserName;

    /**
     * GUser
     */
    private int OAuthProvider;

    /**
     * -1老用户,,0新用户
     */
    private int AutoRegister;

    /**
     * GuestToken
     */
    private String RefreshToken;

    /**
     * GuestToken
     */
    private String AccessToken;

    /**
     * GuestToken
     */
    private String UserCode;

    /**
     * GuestToken
     */
    private long ExpiresIn;

    /**
     * GuestBasic
     */
    private String DisPlayName;

    /**
     * GuestBasic
     */
    private String PhotoUrl;

    /**
     * GuestBasic
     */
    private String UnionId;

    /**
     * Boss
     */
    private String uid;

    /**
     * These three lower-case fields sit beside DisPlayName and PhotoUrl under the GuestBasic
     * label. The class keeps the two sets apart, so setting one never fills the other.
     */
    private String sessionId;

    private String nickName;

    private String headImg;

    /**
     * 邮箱
     */
    private String Email;

    public String getUserName() {
        return UserName;
    }

    /**
     * Capitalized field names differ from the lower-case parameters, so these setters assign
     * without this; the lower-case fields use this instead.
     */
    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * The provider is an int code whose meanings are not defined in this class; an unset instance
     * reports 0.
     */
    public int getOAuthProvider() {
        return OAuthProvider;
    }

    public void setOAuthProvider(int oAuthProvider) {
        OAuthProvider = oAuthProvider;
    }

    /**
     * A fresh instance holds 0, which the field comment reads as a new user; an old user must be
     * set to -1 explicitly.
     */
    public int getAutoRegister() {
        return AutoRegister;
    }

    public void setAutoRegister(int autoRegister) {
        AutoRegister = autoRegister;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    /**
     * Stored as a long with no unit stated here; a fresh instance holds 0.
     */
    public long getExpiresIn() {
        return ExpiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        ExpiresIn = expiresIn;
    }

    public String getDisPlayName() {
        return DisPlayName;
    }

    public void setDisPlayName(String disPlayName) {
        DisPlayName = disPlayName;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getUnionId() {
        return UnionId;
    }

    public void setUnionId(String unionId) {
        UnionId = unionId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
