/*
 * Connects course purchase screens to the order backend through a CourseModel created once in the
 * constructor. Order creation, pay channel lookup and order search are handed to the inherited
 * BaseOrderCenterPresenter routines. The purchased-package check subscribes here and turns the
 * response into two booleans for ICoursePayCallBack, sending failures to onErrorProcess. The
 * loading dialog is shown before the search and package requests, and onAfterCallBack closes out
 * the package request.
 */
package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.ordercenter.bean.HaveBuyCoursePackage;
import com.ralbetec.android.account.ordercenter.mvp.BaseOrderCenterPresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.ICourseModel;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICoursePayCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.model.CourseModel;
import com.ralbetec.jalnoren.network.BaseObserver;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

public class CourseModelPresenter extends BaseOrderCenterPresenter implements ICourseModel {
    private CourseModel courseModel ;

    public CourseModelPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        courseModel = new CourseModel();
    }

    @Override
    public void createCourseOrder(int courseId, int currentPlatform, ICreateOrderCallBack callBack) {
        createOrder(courseModel.createCourseOrder(courseId, currentPlatform), callBack);
    }

    @Override
    public void getCoursePayChannel(IPayChannelCallback callback) {
        getPayChannelList(courseModel.getCoursePayChannel(), callback);
    }

    @Override
    public void searchCourseOrder(String orderId, ISearchOrderStatusCallback callBack) {
        // Starts the inherited retry counter at zero for this new search.
        retryTime = 0;
        onShowLoadingDialogCallBack(callBack);
        doSearchOrder(orderId,"",courseModel.searchCourseOrder(orderId),callBack);
    }

    @Override
    public void haveBuyCoursePackage(String productType, ICoursePayCallBack iCoursePayCallBack) {
        onShowLoadingDialogCallBack(iCoursePayCallBack);
        subscribe(courseModel.haveBuyCoursePackage(productType), new BaseObserver<HaveBuyCoursePackage>() {
            @Override
            public void onAfter() {
                onAfterCallBack(iCoursePayCallBack);
            }

            @Override
            public void onData(BaseResponse<HaveBuyCoursePackage> haveBuyPlayTeacherNumberResponse) {
                if (haveBuyPlayTeacherNumberResponse.isSuccess()) {
                    HaveBuyCoursePackage haveBuyCoursePackage = haveBuyPlayTeacherNumberResponse.getData();
                    if (haveBuyCoursePackage != null) {
                        if (iCoursePayCallBack != null) {
                            // Each flag is true only when its field equals 1. For example, isBuy 0
                            // and needBuy 1 give onResult(false, true).
                            iCoursePayCallBack.onResult(haveBuyCoursePackage.getIsBuy() == 1, haveBuyCoursePackage.getNeedBuy() == 1);
                        }
                    } else {
                        if (iCoursePayCallBack != null) {
                            // When a successful response has no data, it is reported as not bought
                            // and needing purchase.
                            iCoursePayCallBack.onResult(false, true);
                        }
                    }
                } else {
                    // A non-success status becomes an ErrorEntity with code 1001 and the server
                    // message. It then reaches the callback through the same onErrorProcess path
                    // as a network error.
                    onErrorProcess(new ErrorEntity("1001", haveBuyPlayTeacherNumberResponse.getMsg(), "状态码返回异常"), iCoursePayCallBack);
                }
            }

            @Override
            public void onError(ErrorEntity errorEntity) {
               // Transport and parsing errors share the handler used for non-success responses, so
               // the callback sees one error path.
               onErrorProcess(errorEntity, iCoursePayCallBack);
            }
        });
    }
}
