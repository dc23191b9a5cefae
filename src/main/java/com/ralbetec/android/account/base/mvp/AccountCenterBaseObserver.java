package com.ralbetec.android.account.base.mvp;

import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.network.BaseObserver;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * Observer of the account services' answers: a success goes to onData; an answer the server
 * refused goes to onError as an ErrorEntity with the server's code as errType, its message as
 * errMsg and its data (JSON, "" without data) as message, the way the presenters' onErrorProcess
 * reads them (Login, Password_Failure, CreateFail, HintMessage...). Stream errors and onAfter are
 * as in BaseObserver.
 */
public abstract class AccountCenterBaseObserver<T> extends BaseObserver<T> {

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            onData(response);
            return;
        }
        T data = response.getData();
        onError(new ErrorEntity(response.getCode(), response.getMsg(), data == null ? "" : GsonUtils.toJson(data)));
    }
}
