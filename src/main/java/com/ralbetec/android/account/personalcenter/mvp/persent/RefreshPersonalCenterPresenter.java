package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRefreshCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.RefreshModel;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * 刷新登录：取回最新的用户（会员）信息并保存
 */
public class RefreshPersonalCenterPresenter extends BasePersonalCenterPresenter {

    private final RefreshModel mRefreshModel;

    public RefreshPersonalCenterPresenter(LifecycleOwner owner) {
        super(owner);
        mRefreshModel = new RefreshModel();
    }

    public void loginRefresh(final IRefreshCallBack callBack) {
        subscribe(mRefreshModel.loginRefresh(), new AccountCenterBaseObserver<UserBean>() {
            @Override
            public void onData(BaseResponse<UserBean> response) {
                if (response.isSuccess()) {
                    UserBean userBean = response.getData();
                    BBAccountCenter.getDefault().updateUserInfo(userBean);
                    if (callBack != null) {
                        callBack.refreshVipSuccess(userBean);
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callBack);
            }
        });
    }
}
