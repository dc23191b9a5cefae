/*
 * Asks the server whether a keyword is right and reports success to a callback. An empty keyword
 * is rejected locally with error code 3001 and no request is sent. Otherwise the callback is asked
 * to show loading and the CheckModel request is subscribed. Errors and completion then go through
 * the base presenter's onErrorProcess and onAfterCallBack.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.ICheck;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ICheckCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.CheckModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * 功     能：检测接口的Presenter
 */
public class CheckPersonalCenterPresenter extends BasePersonalCenterPresenter implements ICheck {


    private CheckModel mCheckModel = new CheckModel();

    public CheckPersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void checkKeyWordRight(String keyWord, ICheckCallBack iCheckCallBack) {
        if (TextUtils.isEmpty(keyWord)) {
            // Returns before loading is requested, so this path never reaches onAfterCallBack.
            onErrorProcess(new ErrorEntity("3001", "\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u8bf7\u68c0\u67e5", ""), iCheckCallBack);
            return;
        }
        onShowLoadingDialogCallBack(iCheckCallBack);
        // The observer is raw-typed, so only isSuccess decides the outcome and the response body
        // is never read.
        subscribe(mCheckModel.checkKeyWordRight(keyWord), new AccountCenterBaseObserver() {
            @Override
            public void onData(BaseResponse response) {
                if (response.isSuccess()) {
                    // With a null callback, success does nothing further here.
                    if (iCheckCallBack != null) {
                        iCheckCallBack.checkSuccess();
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, iCheckCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(iCheckCallBack);
            }
        });
    }
}
