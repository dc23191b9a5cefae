package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

import java.util.List;
import java.util.Map;

/**
 * 第三方帐号绑定、解绑、查询的回调
 */
public interface IThirdProcessCallBack extends ICallBack {

    void getBindLoginDetailInfoSuccess(Map<String, String> infos);

    void getBindLoginInfoSuccess(List<Integer> infos);

    void removeBindLoginSuccess(int oAuthProvider);

    void bindLoginByThirdSuccess(int oAuthProvider, String disPlayName);
}
