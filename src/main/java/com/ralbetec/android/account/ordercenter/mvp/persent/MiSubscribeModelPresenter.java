/*
 * Runs the subscription requests of the order center: cancelling a subscription by ID and looking
 * up the order status of a subscribed package. Each public method first calls the inherited
 * loading hook with the caller's callback. It then passes the request built by the
 * MISubscribeModel field to the inherited subscribe, together with an anonymous observer whose
 * onAfter calls onAfterCallBack with the same callback. The status lookup resets the inherited
 * retryTime to 0 before sending and hands that counter to every success or failure result, so the
 * value the callback sees is shared presenter state rather than a per-call value.
 */
package com.ralbetec.android.account.ordercenter.mvp.persent;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.ordercenter.R;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;
import com.ralbetec.android.account.ordercenter.mvp.BaseOrderCenterPresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.IMISubscribeModel;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchSubscribeStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IUnSubscribeCallBack;
import com.ralbetec.android.account.ordercenter.mvp.model.MISubscribeModel;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * 订阅相关Presenter
 */
public class MiSubscribeModelPresenter extends BaseOrderCenterPresenter implements IMISubscribeModel {
    /**
     * One model instance per presenter builds the requests for both unSubscribe and
     * searchSubscribeOrder.
     */
    private MISubscribeModel miSubscribeModel = new MISubscribeModel();

    public MiSubscribeModelPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Reports unSubscribeSuccess only when the response is a success. A non-success response
     * reaches the callback only through onAfterCallBack, while errors go to the inherited
     * onErrorProcess.
     */
    @Override
    public void unSubscribe(int subscribeID, IUnSubscribeCallBack unSubscribeCallBack) {
        onShowLoadingDialogCallBack(unSubscribeCallBack);
        subscribe(miSubscribeModel.unSubscribe(subscribeID), new AccountCenterBaseObserver<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                if (response.isSuccess()) {
                    if (unSubscribeCallBack != null) {
                        unSubscribeCallBack.unSubscribeSuccess();
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, unSubscribeCallBack);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(unSubscribeCallBack);
            }
        });
    }

    @Override
    public void searchSubscribeOrder(int packageID, ISearchSubscribeStatusCallback showLoading) {
        // Resets the shared counter so this lookup starts at zero; doSearch reports whatever
        // retryTime holds when its response arrives.
        super.retryTime = 0;
        onShowLoadingDialogCallBack(showLoading);
        doSearch(packageID, showLoading);
    }

    /**
     * 查询订阅订单状态
     */
    private void doSearch(int packageID, ISearchSubscribeStatusCallback searchSubscribeStatusCb) {
        subscribe(miSubscribeModel.searchSubscribeOrder(packageID), new AccountCenterBaseObserver<OrderStatusBean>() {

            @Override
            public void onData(BaseResponse<OrderStatusBean> response) {
                if (response.isSuccess()) {
                    OrderStatusBean orderStatus = response.getData();
                    if (orderStatus != null) {
                        if (searchSubscribeStatusCb != null) {
                            // Stamps the requested package ID onto the returned bean before
                            // handing it on, so the callback can tell which package the status
                            // belongs to.
                            orderStatus.setSubscribePackageID(packageID);
                            searchSubscribeStatusCb.subscribeSearchSuccess(orderStatus, retryTime);
                        }
                    } else {
                        //数据为空时按查询失败处理，带上服务端提示语
                        if (searchSubscribeStatusCb != null) {
                            // TextUtils.isEmpty is true for both null and "", so a missing server
                            // message becomes "" and the callback never receives null here.
                            String msg = (!TextUtils.isEmpty(response.getMsg())) ? response.getMsg() : "";
                            searchSubscribeStatusCb.subscribeSearchFail(packageID, msg, retryTime);
                        }
                    }
                } else {
                    //非成功码一律返回失败结果
                    if (searchSubscribeStatusCb != null) {
                        String msg = (!TextUtils.isEmpty(response.getMsg())) ? response.getMsg() : "";
                        searchSubscribeStatusCb.subscribeSearchFail(packageID, msg, retryTime);
                    }
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                if (searchSubscribeStatusCb != null) {
                    // Message precedence is errMsg if non-empty, else message, else the
                    // order_center_search_order_tip string. For example, an entity with an empty
                    // errMsg and message "timeout" reports "timeout".
                    String msg = BBModuleManager.getContext().getString(R.string.order_center_search_order_tip);
                    if (!TextUtils.isEmpty(errorEntity.errMsg)) {
                        msg = errorEntity.errMsg;
                    } else if (!TextUtils.isEmpty(errorEntity.message)) {
                        msg = errorEntity.message;
                    }
                    searchSubscribeStatusCb.subscribeSearchFail(packageID, msg, retryTime);
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(searchSubscribeStatusCb);
            }
        });
    }
}
