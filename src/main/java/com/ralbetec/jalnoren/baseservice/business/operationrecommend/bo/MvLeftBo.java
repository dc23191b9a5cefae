/*
 * Handler for the MV_LEFT position: it reads the matrix_MV_Recommended_Position configuration,
 * keeps its QR images under mv_left in the files directory, and takes all loading, download and
 * click logic from BaseRecommendBo.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.bo;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;

/**
 * mv左侧
 */
public class MvLeftBo extends BaseRecommendBo {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getSecondPath() {
        return "mv_left";
    }

    @Override
    public String getTAG() {
        return "mv左侧运营推荐";
    }

    @Override
    public String getConfigKey() {
        return "matrix_MV_Recommended_Position";
    }

    @Override
    public Constants.Position getPosition() {
        return Constants.Position.MV_LEFT;
    }

    @Override
    public boolean showDialogLogic() {
        return false;
    }
}
