package com.ralbetec.jalnoren.baseservice.module;

import android.app.Activity;

import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendConfig;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IClickRecommend;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IDialogListener;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IShowQrCodeListener;

import java.util.List;

/**
 * 运营推荐SDK接口
 */
public interface IOperationRecommend {
    void init(OperationRecommendConfig config);

    /**
     * 全局配置返回后处理该运营位的配置
     */
    void requestConfigData(Constants.Position position);

    List<OperationRecommendBean> getRecommendBeanList(Constants.Position position);

    void clickRecommend(Constants.Position position, int index, IClickRecommend clickRecommend);

    void showQrCodeDialog(Activity activity, Constants.Position position, IShowQrCodeListener listener);

    boolean showRecommendAd(Activity activity, String cover, String popupBtnName, IDialogListener listener);

    boolean showRecommendAd(Activity activity, String cover, String desc, String popupBtnName, IDialogListener listener);
}
