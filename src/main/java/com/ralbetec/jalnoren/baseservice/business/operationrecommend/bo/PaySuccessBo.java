/*
 * Handler for the PAY_SUCCESS position: it reads the matrix_VIP_Pay_Success_Operation
 * configuration, keeps its QR images under pay_success in the files directory, and takes all
 * loading, download and click logic from BaseRecommendBo.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.bo;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;

/**
 * 支付成功
 */
public class PaySuccessBo extends BaseRecommendBo {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getSecondPath() {
        return "pay_success";
    }

    @Override
    public String getTAG() {
        return "支付成功";
    }

    @Override
    public String getConfigKey() {
        return "matrix_VIP_Pay_Success_Operation";
    }

    @Override
    public Constants.Position getPosition() {
        return Constants.Position.PAY_SUCCESS;
    }

    @Override
    public boolean showDialogLogic() {
        return false;
    }
}
