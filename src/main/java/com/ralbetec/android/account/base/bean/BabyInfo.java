package com.ralbetec.android.account.base.bean;

import java.io.Serializable;

/**
 * 帐号中心的一条宝宝信息，由 Gson 按字段名填充。昵称、头像在审核中（状态 1）时，old* 为审核前的值
 */
public class BabyInfo implements Serializable {
    private long babyID;
    private String nickName;
    private String oldNickName;
    /**
     * 昵称审核状态，1 为审核中
     */
    private int nickNameStatus;
    private String avatarUrl;
    private String oldAvatarUrl;
    /**
     * 头像审核状态，1 为审核中
     */
    private int avatarStatus;
    /**
     * 性别，1-男，2-女，其他为未设置
     */
    private int sex;
    private long birthday;

    public long getBabyID() {
        return babyID;
    }

    public void setBabyID(long babyID) {
        this.babyID = babyID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOldNickName() {
        return oldNickName;
    }

    public void setOldNickName(String oldNickName) {
        this.oldNickName = oldNickName;
    }

    public int getNickNameStatus() {
        return nickNameStatus;
    }

    public void setNickNameStatus(int nickNameStatus) {
        this.nickNameStatus = nickNameStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getOldAvatarUrl() {
        return oldAvatarUrl;
    }

    public void setOldAvatarUrl(String oldAvatarUrl) {
        this.oldAvatarUrl = oldAvatarUrl;
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
}
