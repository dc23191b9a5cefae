/*
 * Fetches the list of in-app goods and creates in-app purchase orders, with each request built by
 * InAppPurchaseModel. getInAppGoods runs through the inherited subscribe between
 * onShowLoadingDialogCallBack and onAfterCallBack. Order creation is handed whole to the inherited
 * createOrder.
 */
package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.InAppGoodsListBean;
import com.ralbetec.android.account.base.interfaces.callback.IGetInAppGoodsCallback;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.ordercenter.mvp.BaseOrderCenterPresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.IInAppPurchase;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.model.InAppPurchaseModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

public class InAppPurchaseModelPresenter extends BaseOrderCenterPresenter implements IInAppPurchase {
    /**
     * Created once in the constructor. Both methods build their requests from it.
     */
    private InAppPurchaseModel mInAppPurchaseModel;

    public InAppPurchaseModelPresenter(LifecycleOwner owner) {
        super(owner);
        mInAppPurchaseModel = new InAppPurchaseModel();
    }

    /**
     * The callback is used without a null check, so a non-null one is required whenever a
     * successful response carries data.
     */
    @Override
    public void getInAppGoods(IGetInAppGoodsCallback callback) {
        onShowLoadingDialogCallBack(callback);
        subscribe(mInAppPurchaseModel.getInAppGoods(), new AccountCenterBaseObserver<InAppGoodsListBean>() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, callback);
            }

            @Override
            public void onAfter() {
                onAfterCallBack(callback);
            }

            @Override
            public void onData(BaseResponse<InAppGoodsListBean> response) {
                // Both conditions are needed. A successful response with null data produces no
                // success callback, and only the goods info list is forwarded, not the whole bean.
                if (response.isSuccess() && response.getData() != null) {
                    callback.onGetInAppGoodsSuccess(response.getData().getInAppGoodsInfoList());
                }
            }
        });
    }

    /**
     * channelId, comboId and skuId pass unchanged to the model. The rest of the flow is left to
     * the inherited createOrder.
     */
    @Override
    public void createInAppGoodsOrder(int channelId, int comboId, String skuId, ICreateOrderCallBack callBack) {
        createOrder(mInAppPurchaseModel.createInAppPurchaseOrder(channelId, comboId, skuId), callBack);
    }
}
