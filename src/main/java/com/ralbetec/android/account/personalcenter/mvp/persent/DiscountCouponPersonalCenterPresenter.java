/*
 * Exposes voucher and coupon operations by taking an Observable from a DiscountCouponModel and
 * subscribing to it through the inherited subscribe with an AccountCenterBaseObserver. Most
 * operations go through fetchData, which forwards successful data to an IDiscountCouponCallBack
 * and passes completion and errors to the inherited onAfterCallBack and onErrorProcess.
 * getProductVoucherList wraps a list response in a DiscountCouponBean, so its caller receives the
 * same bean type as the others. getVouchers reports to a separate IVouchersCallBack. The string
 * arguments of exchangeVoucher and getUserVoucherInfoList are checked for emptiness before any
 * request is built.
 */
package com.ralbetec.android.account.personalcenter.mvp.persent;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.base.bean.DiscountCouponBean;
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean;
import com.ralbetec.android.account.base.mvp.AccountCenterBaseObserver;
import com.ralbetec.android.account.personalcenter.mvp.BasePersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.IDiscountCoupon;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IDiscountCouponCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IVouchersCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.DiscountCouponModel;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import io.reactivex.Observable;

import java.util.List;

public class DiscountCouponPersonalCenterPresenter extends BasePersonalCenterPresenter implements IDiscountCoupon {

    /**
     * Created once in the constructor and shared by every request method. It supplies the
     * Observable that each method subscribes to.
     */
    private DiscountCouponModel discountCouponModel;

    public DiscountCouponPersonalCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        discountCouponModel = new DiscountCouponModel();
    }

    @Override
    public void exchangeVoucher(String voucher, final IDiscountCouponCallBack discountCouponCallBack) {
        // TextUtils.isEmpty treats null and "" alike. Either one skips the request and reports a
        // locally built ErrorEntity through the same onErrorProcess path that a failed request
        // uses.
        if (!TextUtils.isEmpty(voucher)) {
            fetchData(discountCouponModel.exchangeVoucher(voucher), discountCouponCallBack);
        } else {
            onErrorProcess(new ErrorEntity("3001", "参数不能为空，请检查", ""), discountCouponCallBack);
        }
    }

    @Override
    public void getVoucher(long uid, IDiscountCouponCallBack discountCouponCallBack) {
            fetchData(discountCouponModel.getVoucher(uid), discountCouponCallBack);
    }

    @Override
    public void vipVoucherList(long uid, int vipId, IDiscountCouponCallBack discountCouponCallBack) {
        fetchData(discountCouponModel.vipVoucherList(uid,vipId), discountCouponCallBack);
    }
    @Override
    public void getVoucherResultList(IDiscountCouponCallBack discountCouponCallBack) {
        fetchData(discountCouponModel.getVoucherResultList(), discountCouponCallBack);
    }

    @Override
    public void getProductVoucherList(String productId,IDiscountCouponCallBack discountCouponCallBack) {
        // This method does not use fetchData because the response data here is a List rather than
        // a DiscountCouponBean. The list is placed into a new bean with setVoucherList, so the
        // callback still receives a DiscountCouponBean.
        subscribe(discountCouponModel.getProductVoucherList(productId), new AccountCenterBaseObserver<List<DiscountCouponResultBean>>() {

            @Override
            public void onData(BaseResponse<List<DiscountCouponResultBean>> response) {
                // An unsuccessful response produces no onSuccess call, and a null callback is
                // tolerated here. onAfter and onError still pass the callback on.
                if (response.isSuccess() && discountCouponCallBack != null) {
                    DiscountCouponBean mBean = new DiscountCouponBean();
                    mBean.setVoucherList(response.getData());
                    discountCouponCallBack.onSuccess(mBean);
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(discountCouponCallBack);
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, discountCouponCallBack);
            }
        });
    }

    @Override
    public void getSuperVIPVoucherList(IDiscountCouponCallBack discountCouponCallBack) {
        fetchData(discountCouponModel.getSuperVIPVoucherList(), discountCouponCallBack);
    }

    @Override
    public void getSuperVIPGoodsVoucherList(IDiscountCouponCallBack discountCouponCallBack) {
        fetchData(discountCouponModel.getSuperVIPGoodsVoucherList(), discountCouponCallBack);
    }

    @Override
    public void getVouchers(String voucherIds, IVouchersCallBack iVouchersCallBack) {
        // Uses a raw observer and reports to IVouchersCallBack. It passes the response's message
        // field rather than its data. Because onAfter does nothing here, no completion hook
        // reaches the caller.
        subscribe(discountCouponModel.getVouchers(voucherIds), new AccountCenterBaseObserver() {
            @Override
            public void onError(ErrorEntity errorEntity) {
                iVouchersCallBack.onError(errorEntity);
            }

            @Override
            public void onData(BaseResponse response) {
                iVouchersCallBack.success(response.message);
            }

            @Override
            public void onAfter() {

            }
        });

    }

    @Override
    public void getUserVoucherInfoList(String id, IDiscountCouponCallBack couponCallBack) {
        if (!TextUtils.isEmpty(id)) {
            fetchData(discountCouponModel.getUserVoucherInfoList(id), couponCallBack);
        } else {
            onErrorProcess(new ErrorEntity("3001", "参数不能为空，请检查", ""), couponCallBack);
        }
    }

    /**
     * The Observable is raw, so treating its payload as a DiscountCouponBean is unchecked. Each
     * caller must pass an Observable whose response data really is a DiscountCouponBean.
     */
    private void fetchData(Observable mObservable, final IDiscountCouponCallBack discountCouponCallBack) {
        subscribe(mObservable, new AccountCenterBaseObserver<DiscountCouponBean>() {

            @Override
            public void onData(BaseResponse<DiscountCouponBean> response) {
                // Both conditions must hold. An unsuccessful response or a null callback silently
                // drops the data, while completion and errors are still routed through the base
                // hooks.
                if (response.isSuccess() && discountCouponCallBack != null) {
                    discountCouponCallBack.onSuccess(response.getData());
                }
            }

            @Override
            public void onAfter() {
                onAfterCallBack(discountCouponCallBack);
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
                onErrorProcess(errorEntity, discountCouponCallBack);
            }
        });
    }
}
