/*
 * Sends one keyword to the CheckKeyWordRight endpoint as a JSON body and returns the service's
 * Observable of an untyped BaseResponse, whose payload is not parsed into a specific type.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class CheckModel extends BaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public interface CheckService {
        @POST
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse> loginRefresh(@Url String url, @Body JsonObject json);
    }

    /**
     * Created once in the constructor and reused for every check.
     */
    private CheckService checkService;

    public CheckModel() {
        checkService = BBNetwork.getInstance().create(CheckService.class);
    }

    public Observable<BaseResponse> checkKeyWordRight(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false,
                "checkKeyWordRight(String)", new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        JsonObject json = new JsonObject();
        // The key is sent under "KeyWord"; a null key becomes a JSON null member.
        json.addProperty("KeyWord", key);
        String url = getHost() + "OAuthApi/CheckKeyWordRight";
        return checkService.loginRefresh(url, json);
    }
}
