package com.jalnoren.plugin.account.api;

import com.jalnoren.bean.BaseRespBean;
import com.jalnoren.plugin.account.common.AccountConstants;
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Account plugin's order service on the account domain: the in-app order sync.
 */
public interface AccountManage {

    static AccountManage get() {
        return BBNetWorkHelper.getAccountNetWorkManager().create(AccountManage.class);
    }

    /**
     * Reports unlocked goods as an in-app order; the answer is the account's in-app orders.
     */
    @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
    @POST(AccountConstants.OrderServiceUrls.sysInAppOrderUrl)
    Observable<Response<BaseRespBean<List<InAppOrderBean>>>> sysInAppOrder(@Body RequestBody body);
}
