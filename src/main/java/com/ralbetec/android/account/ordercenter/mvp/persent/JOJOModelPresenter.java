/*
 * Creates app orders, lists pay channels and queries order status. JOJOModel builds each request,
 * and the inherited helpers createOrder, getPayChannelList and doSearchOrder carry it out.
 */
package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.ordercenter.mvp.BaseOrderCenterPresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.IJOJOModel;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.model.JOJOModel;

public class JOJOModelPresenter extends BaseOrderCenterPresenter implements IJOJOModel {
    /**
     * Created once in the constructor. All three methods build their requests from it.
     */
    private JOJOModel jojoModel;

    public JOJOModelPresenter(LifecycleOwner owner) {
        super(owner);
        jojoModel = new JOJOModel();
    }

    @Override
    public void createAppOrder(int goodsId, int promotionId, int payChannelId, ICreateOrderCallBack createOrderCallBack) {
        createOrder(jojoModel.createAppOrder(goodsId, promotionId, payChannelId), createOrderCallBack);
    }

    /**
     * Calls the inherited two-argument overload with a prepared request. Dropping that argument
     * would make the method call itself.
     */
    @Override
    public void getPayChannelList(IPayChannelCallback payChannelCallback) {
        getPayChannelList(jojoModel.getPayChannelList(), payChannelCallback);
    }

    /**
     * Follows the same order as the gold status query. The shared retryTime is reset to 0 and the
     * loading dialog is shown, then doSearchOrder runs. Here an empty string stands in for the
     * merchant number argument.
     */
    @Override
    public void searchOrder(String orderNo, ISearchOrderStatusCallback callback) {
        retryTime = 0;
        onShowLoadingDialogCallBack(callback);
        doSearchOrder(orderNo, "", jojoModel.searchOrder(orderNo), callback);
    }
}
