/*
 * Supplies the fixed settings for the welcome page bottom-left recommendation slot: its path
 * segment, config key, label and position constant. It also makes showDialogLogic return false.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.bo;

import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;

public class WelcomePageBottomLeftBo extends BaseRecommendBo {

    @Override
    public String getSecondPath() {
        return "welcomePageBottomLeft";
    }

    @Override
    public String getConfigKey() {
        return "matrix_Welcome_Page_Bottom_Left_Operations";
    }

    @Override
    public String getTAG() {
        return "欢迎页左下角";
    }

    @Override
    public Constants.Position getPosition() {
        return Constants.Position.WELCOME_PAGE_BOTTOM_LEFT;
    }

    @Override
    public boolean showDialogLogic() {
        return false;
    }
}
