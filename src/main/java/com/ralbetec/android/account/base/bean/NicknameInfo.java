package com.ralbetec.android.account.base.bean;

/**
 * 修改昵称接口的数据：修改后的昵称
 */
public class NicknameInfo {
    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
