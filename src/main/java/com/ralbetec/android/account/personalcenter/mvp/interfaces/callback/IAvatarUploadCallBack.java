package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 头像上传的回调
 */
public interface IAvatarUploadCallBack extends ICallBack {

    void onUploadSuccess(String avatarUrl, int avatarStatus);
}
