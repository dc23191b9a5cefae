/*
 * Supplies constant settings to BaseRecommendBo: the "vip_hint" path segment, its config key, a
 * tag and the VIP_HINT_GET_WEAL position. It returns false from showDialogLogic, unlike
 * RecommendAdBo, which returns true, and adds no state or behaviour of its own.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.bo;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;

public class VipHintGetWealBo extends BaseRecommendBo{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getSecondPath() {
        return "vip_hint";
    }

    @Override
    public String getConfigKey() {
        return "matrix_VIP_Tip_Bottom_Welfare";

    }

    @Override
    public String getTAG() {
        return "会员中心领取福利";

    }

    @Override
    public Constants.Position getPosition() {
        return Constants.Position.VIP_HINT_GET_WEAL;
    }

    @Override
    public boolean showDialogLogic() {
        return false;
    }
}
