package com.ralbetec.android.account.base.interfaces.callback;

/**
 * 保存的用户信息中会员类型或会员期限变化（含登录、退出）时回调
 */
public interface OnVipInfoChangedCallback {

    void onChanged();
}
