/*
 * Presents VIP membership ordering to a lifecycle-bound view: each public method asks VipModel for
 * an Observable request and hands it to a shared routine together with the caller's callback.
 * Order creation, pay-channel queries and order-status searches use routines inherited from
 * BaseOrderCenterPresenter, while the package queries and the order list subscribe here. Each
 * subscription shows a loading dialog first, delivers data only on a successful response, routes
 * errors through onErrorProcess, and finishes with onAfterCallBack. The presenter keeps no
 * per-request state of its own besides the inherited retry counter used by searches.
 */
package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.ordercenter.bean.OrderInfoList;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;
import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean;
import com.ralbetec.android.account.ordercenter.mvp.BaseOrderCenterPresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.IVipModelOrder;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IOrderInfoListCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.model.VipModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import io.reactivex.Observable;

/**
 * 功能描述:IVipModelOrder接口用于设置vip订单流程，包括创建订单，查询订单支付结果，查询套餐与支付渠道等功能。
 */
public class VipModelPresenter extends BaseOrderCenterPresenter implements IVipModelOrder {


    /**
     * Builds every request Observable; it is created once per presenter and shared by all calls.
     */
    private VipModel vipModel = new VipModel();

    /**
     * The lifecycle owner is passed up to the base presenter, which uses it for its subscriptions.
     */
    public VipModelPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 创建vip订单
     * @param packageId 套餐id
     * @param payChannel 支付渠道
     */
    @Override
    public void createVipPackageOrder(int packageId, int payChannel, ICreateOrderCallBack orderCallBack) {
        createOrder(vipModel.createVipPackageOrder(packageId, payChannel), orderCallBack);
    }



    /**
     * 支付渠道查询
     */
    @Override
    public void getVipPayChannel(IPayChannelCallback payChannelCallback) {
        getPayChannelList(vipModel.getVipPayChannel(), payChannelCallback);
    }

    @Override
    public void getVipPackageAndPayChannel(IPackageAndPayChannelCallback payChannelCallback) {
        getPackageInfo(vipModel.getVipPackageAndPayChannel(), payChannelCallback);
    }

    @Override
    public void searchVipOrder(String tradeNo, String merchantNo, ISearchOrderStatusCallback statusCallback) {
        // Resets the inherited retryTime counter so a new search starts counting from zero instead
        // of carrying over attempts from an earlier search on this presenter.
        retryTime = 0;
        // The loading dialog is requested before the search starts, so the view shows progress
        // during the query and any repeated attempts.
        onShowLoadingDialogCallBack(statusCallback);
        doSearchOrder(tradeNo, merchantNo, vipModel.searchVipOrder(tradeNo, merchantNo), statusCallback);
    }

    /**
     * 查询订单状态（带渠道）
     */
    @Override
    public void searchVipOrderWithPayChannel(OrderStatusBean orderStatusBean, ISearchOrderStatusCallback statusCallback) {
        retryTime = 0;
        onShowLoadingDialogCallBack(statusCallback);
        // orderStatusBean must be non-null, since its trade and merchant numbers are read here to
        // build the query; the whole bean is also passed on so the result can be tied to its pay
        // channel.
        doSearchOrderWithPayChannel(orderStatusBean, vipModel.searchVipOrder(orderStatusBean.getTradeNo(), orderStatusBean.getMerchantNo()), statusCallback);
    }

    /**
     * 创建vip套餐订单（代金券）
     */
    @Override
    public void createVipPackageOrderVoucher(int packageId, int payChannel, String voucherId, String userCode, ICreateOrderCallBack orderCallBack) {
        createOrder(vipModel.createVipPackageOrderVoucher(packageId, payChannel, voucherId, userCode), orderCallBack);
    }

    /**
     * 创建vip套餐签约订单
     */
    @Override
    public void createVipPackageContractOrder(int packageId, int payChannel, String packageCode, ICreateOrderCallBack orderCallBack) {
        // This overload always requests a contract order with rotation set to false.
        createVipPackageContractOrder(packageId, payChannel, packageCode, false, orderCallBack);
    }

    @Override
    public void createVipPackageContractOrder(int packageId, int payChannel, String packageCode, boolean rotation, ICreateOrderCallBack orderCallBack) {
        createOrder(vipModel.createVipPackageContractOrder(packageId, payChannel, packageCode, rotation), orderCallBack);
    }


    /**
     * 查询选择要购买的超级会员套餐
     */
    @Override
    public void getVipSuperPackage(IPackageAndPayChannelCallback channelCallback) {
        getPackageInfo(vipModel.getVipSuperPackage(), channelCallback);
    }

    /**
     * 查询选择要购买的超级会员套餐 矩阵
     */
    @Override
    public void getVipMatrixSuperPackage(IPackageAndPayChannelCallback channelCallback ) {
        getPackageInfo(vipModel.getVipMatrixSuperPackage(),channelCallback);
    }

    /**
     * 查询VIP 订单列表
     */
    @Override
    public void getAppVipOrderList(IOrderInfoListCallBack infoListCallBack) {
        onShowLoadingDialogCallBack(infoListCallBack);
        // Handled here rather than in getPackageInfo because the response type is OrderInfoList
        // and only its order list is passed to the callback.
        subscribe(vipModel.getAppVipOrderList(), new AccountCenterBaseObserver<OrderInfoList>() {
            @Override
            public void onData(BaseResponse<OrderInfoList> infoListBaseResponse) {
                // A response that arrives but is not marked successful reaches no callback method
                // here; the view then only receives the onAfter notification.
                if (infoListBaseResponse.isSuccess() && infoListCallBack != null) {
                    infoListCallBack.orderInfoCallBack(infoListBaseResponse.getData().getOrderList());
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                // Errors go through the shared base handler so failures are reported to the view
                // the same way as in the other requests.
                onErrorProcess(errorEntity, infoListCallBack);
            }

            @Override
            public void onAfter() {
                // Runs after data or error and is the counterpart of the loading dialog shown at
                // the start.
                onAfterCallBack(infoListCallBack);
            }
        });
    }

    /**
     * 获取会员套餐及权益信息
     */
    @Override
    public void getVipPackageAndRightsInfo(IPackageAndPayChannelCallback channelCallback) {
        getPackageInfo(vipModel.getVipPackageAndRightsInfo(), channelCallback);
    }

    /**
     * 获取会员套餐及权益信息（含用户优惠券）
     */
    @Override
    public void getVipPackageAndRightsInfoWithUserVoucher(IPackageAndPayChannelCallback channelCallback) {
        getPackageInfo(vipModel.getVipPackageAndRightsInfoWithUserVoucher(), channelCallback);
    }

    /**
     * 查询全部商品会员套餐信息
     */
    @Override
    public void getVipProductPackage(IPackageAndPayChannelCallback channelCallback) {
        getPackageInfo(vipModel.getVipProductPackage(), channelCallback);
    }

    /**
     * 查询全部超级会员和商品会员套餐信息
     */
    @Override
    public void getVipSuperAndProductPackage(IPackageAndPayChannelCallback channelCallback) {
        getPackageInfo(vipModel.getVipSuperAndProductPackage(), channelCallback);
    }

    /**
     * Shared by all the package queries, which all decode to VipPackageAndPayChannelListBean. The
     * Observable is raw, so each caller must pass a request whose payload really has that type.
     * For example, getVipSuperPackage and getVipProductPackage both land here and differ only in
     * which VipModel request they pass.
     */
    private void getPackageInfo(Observable observable, IPackageAndPayChannelCallback channelCallback) {
        onShowLoadingDialogCallBack(channelCallback);
        subscribe(observable, new AccountCenterBaseObserver<VipPackageAndPayChannelListBean>() {
            @Override
            public void onData(BaseResponse<VipPackageAndPayChannelListBean> vipPackageAndPayChannelListBeanBaseResponse) {
                // A null callback is allowed: the request still runs, but its data is dropped.
                if (vipPackageAndPayChannelListBeanBaseResponse.isSuccess() && channelCallback != null) {
                    channelCallback.getVipPackageAndPayChannel(vipPackageAndPayChannelListBeanBaseResponse.getData());
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, channelCallback);
            }

            @Override
            public void onAfter() {
                // Lets the callback close the loading dialog opened at the start of
                // getPackageInfo.
                onAfterCallBack(channelCallback);
            }
        });
    }
}
