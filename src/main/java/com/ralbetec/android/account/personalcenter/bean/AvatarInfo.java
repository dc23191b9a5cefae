package com.ralbetec.android.account.personalcenter.bean;

/**
 * 头像上传接口的数据：头像地址与审核状态
 */
public class AvatarInfo {
    private String avatarUrl;
    private int avatarStatus;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }
}
