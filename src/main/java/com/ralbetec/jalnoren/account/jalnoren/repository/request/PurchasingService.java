package com.ralbetec.jalnoren.account.jalnoren.repository.request;

import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.bbnetwork.BBListResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.POST;

/**
 * 应用内购买相关接口
 */
public interface PurchasingService {
    /**
     * 获取已购买的VIP商品列表
     */
    String GET_VIP_GOODS_LIST = "InAppApi/GetVipGoodsList";

    /**
     * 获取内购的RestApi服务
     */
    class Build {
        public static PurchasingService getService() {
            return BBNetWorkHelper.getAccountNetWorkManager().create(PurchasingService.class);
        }
    }

    /**
     * 已购买的VIP商品列表
     */
    @POST(GET_VIP_GOODS_LIST)
    Observable<Response<BBListResponse<InAppOrderBean>>> getVipGoodsList();
}
