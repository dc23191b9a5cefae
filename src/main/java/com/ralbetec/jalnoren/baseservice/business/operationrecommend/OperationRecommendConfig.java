/*
 * Carries the settings that OperationRecommendSDKManager.init reads: a debug flag that is copied
 * into Constants.isDebug, and the business implementation the SDK needs before it counts as
 * initialised.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IOperationRecommendBusiness;

/**
 * 运营推荐SDK配置类
 */
public class OperationRecommendConfig {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 是否为调式模式，true为调式模式
     */
    private boolean isDebug;
    /**
     * 内置实现
     */
    private IOperationRecommendBusiness operationRecommendBusiness;

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public IOperationRecommendBusiness getOperationRecommendBusiness() {
        return operationRecommendBusiness;
    }

    public void setOperationRecommendBusiness(IOperationRecommendBusiness operationRecommendBusiness) {
        this.operationRecommendBusiness = operationRecommendBusiness;
    }

    /**
     * True when no IOperationRecommendBusiness was set; init then logs this and leaves the SDK
     * uninitialised. The debug flag is not checked.
     */
    public boolean checkError() {
        return this.operationRecommendBusiness == null;
    }
}
