/*
 * Routes order creation, pay channel lookup and order search through an EnlightenCourseModel built
 * in the constructor, forwarding each request observable to the inherited BaseOrderCenterPresenter
 * routines. Of the two create calls, one takes only a goods id and the other also takes a course,
 * channel and subject; both report through ICreateOrderCallBack.
 */
package com.ralbetec.android.account.ordercenter.mvp.persent;

import androidx.lifecycle.LifecycleOwner;

import com.ralbetec.android.account.ordercenter.mvp.BaseOrderCenterPresenter;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.IEnlightenCourseModel;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPayChannelCallback;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.model.EnlightenCourseModel;

public class EnlightenCourseModelPresenter extends BaseOrderCenterPresenter implements IEnlightenCourseModel {
    private EnlightenCourseModel enlightenCourseModel ;

    public EnlightenCourseModelPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        enlightenCourseModel = new EnlightenCourseModel();
    }

    @Override
    public void createAppOrder(int goodsId, int platform, int source, ICreateOrderCallBack callBack) {
        createOrder(enlightenCourseModel.createAppOrder(goodsId, platform, source), callBack);
    }

    @Override
    public void createCourseOrder(int courseId, int goodsId, int platform, int source, String channel, int subjectId, ICreateOrderCallBack callBack) {
        createOrder(enlightenCourseModel.createCourseOrder(courseId, goodsId, platform, source, channel, subjectId), callBack);
    }

    @Override
    public void getPayChannelList(IPayChannelCallback callback) {
        getPayChannelList(enlightenCourseModel.getPayChannelList(), callback);
    }

    @Override
    public void searchOrder(String orderId, ISearchOrderStatusCallback callBack) {
        // Zeroes the inherited retry counter and shows the loading dialog before searching, in the
        // same order the other order presenters use.
        retryTime = 0;
        onShowLoadingDialogCallBack(callBack);
        doSearchOrder(orderId,"",enlightenCourseModel.searchOrder(orderId),callBack);
    }

}
