/*
 * Builds and sends Google purchase sync, sync-check and return-notification requests as JSON POST
 * bodies. The constructor creates one GoogleService proxy through BBNetwork. Each public method
 * then builds a Gson JsonObject, appends an endpoint path to a host from BaseModel, and passes
 * both to the matching interface method, returning its Observable. syncOrder and checkSyncOrder
 * share one body shape and use the pay host, while backInit uses getHost and adds comma-joined
 * token and order lists.
 */
package com.ralbetec.android.account.ordercenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.ordercenter.bean.SyncTradeResultBean;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class GoogleModel extends BaseModel {

    /**
     * Created once in the constructor and reused by every request method of this instance.
     */
    private final GoogleService googleService;

    public GoogleModel() {
        googleService = BBNetwork.getInstance().create(GoogleService.class);
    }

    public interface GoogleService {
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<List<SyncTradeResultBean>>> syncOrder(@Url String url, @Body JsonObject body);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<Object>> checkSyncOrder(@Url String url, @Body JsonObject body);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<Object>> backInit(@Url String url, @Body JsonObject body);
    }

    /**
     * Google同步订单
     */
    public Observable<BaseResponse<List<SyncTradeResultBean>>> syncOrder(List<String> data, String packageName) {
        String url = getPayHost() + "PayClient/CreateSyncGoogleOrder";

        JsonObject bodyObj = new JsonObject();
        // Each string in data is parsed as a JSON object, and one that fails to parse is dropped
        // after its stack trace is printed, so the array can hold fewer entries than data; data is
        // iterated directly and must not be null.
        JSONArray arr = new JSONArray();
        for (String item : data) {
            try {
                arr.put(new JSONObject(item));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // ReceiptData holds the array's text as a JSON string rather than a nested array, so an
        // empty data list sends the string "[]".
        bodyObj.addProperty("ReceiptData", arr.toString());
        bodyObj.addProperty("PackageName", packageName);
        return googleService.syncOrder(url, bodyObj);
    }

    /**
     * Google校验同步订单
     */
    public Observable<BaseResponse<Object>> checkSyncOrder(List<String> data, String packageName) {
        String url = getPayHost() + "PayClient/CreateCheckSyncGoogleOrder";

        JsonObject bodyObj = new JsonObject();
        // Parsing matches syncOrder: unparsable items are skipped and the array goes in as text.
        JSONArray arr = new JSONArray();
        for (String item : data) {
            try {
                arr.put(new JSONObject(item));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        bodyObj.addProperty("ReceiptData", arr.toString());
        bodyObj.addProperty("PackageName", packageName);
        return googleService.checkSyncOrder(url, bodyObj);
    }

    /**
     * Google回归通知
     */
    public Observable<BaseResponse<Object>> backInit(List<String> verifyToken, List<String> orderId, List<String> data) {
        JsonObject bodyObj = new JsonObject();
        // VerifyToken is comma-joined and only added when the list has items, so [t1, t2] becomes
        // "t1,t2"; a null or empty list leaves the key out.
        if (verifyToken != null && !verifyToken.isEmpty()) {
            StringBuilder arr= new StringBuilder();
            for (int i = 0; i < verifyToken.size(); i++) {
                if (i!=0){
                    arr.append(",");
                }
                arr.append(verifyToken.get(i));
            }
            bodyObj.addProperty("VerifyToken", arr.toString());
        }

        // OrderID follows the same joining rule and is omitted for a null or empty list.
        if (orderId!=null&&!orderId.isEmpty()){
            StringBuilder arr= new StringBuilder();
            for (int i = 0; i < orderId.size(); i++) {
                if (i!=0){
                    arr.append(",");
                }
                arr.append(orderId.get(i));
            }
            bodyObj.addProperty("OrderID", arr.toString());
        }

        // Unlike the two lists above, data has no null check, and ReceiptData is always written,
        // as "[]" when data is empty.
        JSONArray arr = new JSONArray();
        for (String item : data) {
            try {
                arr.put(new JSONObject(item));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        bodyObj.addProperty("ReceiptData", arr.toString());

        // This endpoint goes to getHost, not the getPayHost used by the sync methods.
        String url = getHost() + "OAuthApi/BackInitGoogle";
        return googleService.backInit(url, bodyObj);
    }

}
