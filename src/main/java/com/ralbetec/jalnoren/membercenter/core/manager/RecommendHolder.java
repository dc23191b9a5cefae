package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;

/**
 * Mutable pair of an operation recommendation and a shown flag, with no logic.
 */
public final class RecommendHolder {
    public OperationRecommendBean recommend;

    public boolean shown;

}
