package com.ralbetec.android.account.personalcenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.InAppGoodsListBean;
import com.ralbetec.android.account.base.interfaces.callback.IGetInAppGoodsCallback;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.model.UserEquityModel;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * 用户权益：已有的内购商品
 */
public class UserEquityPresenter extends BasePersonalCenterPresenter {

    private final UserEquityModel mModel;

    public UserEquityPresenter(LifecycleOwner owner) {
        super(owner);
        mModel = new UserEquityModel();
    }

    public void getInAppGoods(final IGetInAppGoodsCallback callBack) {
        subscribe(mModel.getInAppUserEquity(), new AccountCenterBaseObserver<InAppGoodsListBean>() {
            @Override
            public void onData(BaseResponse<InAppGoodsListBean> response) {
                if (response.isSuccess() && callBack != null) {
                    callBack.onGetInAppGoodsSuccess(response.getData() == null ? null : response.getData().getInAppGoodsInfoList());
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
