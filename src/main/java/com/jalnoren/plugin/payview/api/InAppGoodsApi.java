/*
 * Retrofit interface for fetching in-app goods, built through the user network manager.
 */
package com.jalnoren.plugin.payview.api;

import com.jalnoren.plugin.payview.bean.GetInAppGoodsBean;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Url;

@Deprecated
public interface InAppGoodsApi {

    class InAppGoodsApiFactory {
        public static InAppGoodsApi createApi() {
            return BBNetWorkHelper.getUserNetWorkManager().create(InAppGoodsApi.class);
        }
    }

    /**
     * The caller passes the full request address, which Retrofit uses in place of the base URL's
     * path.
     */
    @Deprecated
    @POST
    Observable<Response<BBResponse<GetInAppGoodsBean>>> fetchInAppGoods(@Url String url);
}
