package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IAvatarUploadCallBack;

/**
 * 上传用户、宝宝头像
 */
public interface IAvatarUpload {

    void uploadAvatar(String filePath, IAvatarUploadCallBack iAvatarUploadCallBack);

    void uploadBabyAvatar(String filePath, IAvatarUploadCallBack iAvatarUploadCallBack);
}
