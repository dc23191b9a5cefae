/*
 * Connects album purchase screens to the order backend. An AlbumModel built in the constructor
 * creates each request observable. Order creation, pay channel lookup and order status search are
 * passed to the inherited BaseOrderCenterPresenter routines. The user pay list is subscribed to
 * here with its own observer, between onShowLoadingDialogCallBack and onAfterCallBack.
 */
package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;
import com.ralbetec.android.account.ordercenter.bean.UserMediaPayServerListBean;
import com.ralbetec.android.account.ordercenter.mvp.BaseOrderCenterPresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.IAlbumModel;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IUserPayListCallBack;
import com.ralbetec.android.account.ordercenter.mvp.model.AlbumModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import io.reactivex.Observable;

public class AlbumModelPresenter extends BaseOrderCenterPresenter implements IAlbumModel {
    /**
     * Assigned once in the constructor and never reassigned, so every request from this presenter
     * goes through the same model.
     */
    private AlbumModel albumModel ;

    public AlbumModelPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        albumModel = new AlbumModel();
    }

    @Override
    public void createOrder(int packageType, int source, int packageId, int purchaseId, int platform, int isAuto, ICreateOrderCallBack callBack) {
        createOrder(albumModel.createOrder(packageType, source, packageId, purchaseId, platform, isAuto), callBack);
    }

    @Override
    public void getPayChannelList(IPayChannelCallback callback) {
        getPayChannelList(albumModel.getPayChannelList(), callback);
    }

    @Override
    public void getUserPayList(IUserPayListCallBack userPayListCallBack) {
        onShowLoadingDialogCallBack(userPayListCallBack);
        subscribe(albumModel.getUserPayList(), new AccountCenterBaseObserver<UserMediaPayServerListBean>() {
            @Override
            public void onAfter() {
                onAfterCallBack(userPayListCallBack);
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                // A failed request reports null, the same value an empty result gives, so the
                // callback cannot tell the two cases apart.
                if (userPayListCallBack != null) {
                    userPayListCallBack.userPayListCallBack(null);
                }
            }

            @Override
            public void onData(BaseResponse<UserMediaPayServerListBean> userMediaPayListBeanResponse) {
                // When isSuccess is false, neither branch runs and onData makes no
                // userPayListCallBack call.
                if (userMediaPayListBeanResponse.isSuccess()) {
                    // Only a list with at least one entry is passed on. Missing data, a missing
                    // list or an empty list all report null.
                    if (userMediaPayListBeanResponse.getData() != null && userMediaPayListBeanResponse.getData().getList() != null
                            && !userMediaPayListBeanResponse.getData().getList().isEmpty()) {
                        if (userPayListCallBack != null) {
                            userPayListCallBack.userPayListCallBack(userMediaPayListBeanResponse.getData().getList());
                        }
                    } else {
                        if (userPayListCallBack != null) {
                            userPayListCallBack.userPayListCallBack(null);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getOrderStatus(String orderId, ISearchOrderStatusCallback callBack) {
        // Resets the inherited retry counter before the new search so that a count left by an
        // earlier search does not carry over.
        retryTime = 0;
        onShowLoadingDialogCallBack(callBack);
        doSearchOrder(orderId,"",albumModel.getOrderStatus(orderId),callBack);
    }

    @Override
    public void searchOrderDisposeProcess(OrderStatusBean data, int payStatus, String orderId, String reportOrderType, Observable observable, ISearchOrderStatusCallback callback) {
        // The payStatus argument is ignored and the status read from data is passed up instead.
        // Because of this, data must be non-null or this line throws a NullPointerException.
        super.searchOrderDisposeProcess(data, data.getPayStatus(), orderId, reportOrderType, observable, callback);
    }
}
