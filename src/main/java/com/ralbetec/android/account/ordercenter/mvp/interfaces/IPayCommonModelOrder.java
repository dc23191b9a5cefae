/*
 * Declares the shared payment operations of the order center. Each one returns nothing and
 * delivers its outcome through the callback passed as its last argument. The operations cancel a
 * contract by order number, load product contracts, check a trade's status, fetch pay channel
 * lists for a pay source, and submit an in-app purchase receipt.
 */
package com.ralbetec.android.account.ordercenter.mvp.interfaces;

import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateInAppReceiptData;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IGetAccountProductContractCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IUnSubscribeCallBack;

public interface IPayCommonModelOrder {
    void subscribeContractUnSign(String orderNo, IUnSubscribeCallBack iUnSubscribeCallBack);

    void getAccountProductContract(int productId, int paySource, IGetAccountProductContractCallback iGetAccountProductContractCallback);

    /**
     * Takes a contractType as well as the productId and paySource that getAccountProductContract
     * takes.
     */
    void getAccountProductContractWithProduct(int contractType,int paySource,int productId,IGetAccountProductContractCallback iGetAccountProductContractCallback);

    void searchOrder(String tradeNo,ISearchOrderStatusCallback iSearchOrderStatusCallback);

    void appGetPayChannelList(int paySource,IPayChannelCallback iPayChannelCallback);

    void getMatrixPayChannelList(int paySource,IPayChannelCallback iPayChannelCallback);

    void getPayChannelList(int paySource,IPayChannelCallback iPayChannelCallback);

    void createInAppReceiptData(String tradeNo,String productId,String receiptData,
                                String signatureId, String skuCurrencyCode, int skuPrice,
                                String skuTitle, int receiptType,ICreateInAppReceiptData iCreateInAppReceiptData);
}
