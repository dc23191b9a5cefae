/*
 * Exposes one feedback endpoint as a service interface, plus a manager that creates it against the
 * feedback config hosts. FeedbackService declares a POST to USER_FEED_BACK. It passes the given
 * RequestBody as the body, and the reply arrives as an RxJava Observable of BBResponse wrapping a
 * Gson JsonObject. Both createService() and createService(Class) get an implementation from the
 * shared INSTANCE, and each first returns an active Robust patch's result if there is one.
 * createDomain builds a new BBDomain on every call.
 */
package com.jalnoren.base.net;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;
import com.ralbetec.jalnoren.baseservice.template.BaseApiManager;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户反馈相关接口调用
 */
public class FeedbackApiManager extends BaseApiManager{

    public interface FeedbackService {
        /**
         * 设置反馈
         * @param body 反馈内容
         */
        @POST(URL.USER_FEED_BACK)
        Observable<BBResponse<JsonObject>> postVipFeedback(@Body RequestBody body);

    }

    private static final String TAG = "FeedbackApiManager";

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BBDomain createDomain() {
        // A supported patch result is returned in place of the domain built below.
        PatchProxyResult _result =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "createDomain()", new Class[0], BBDomain.class);
        if (_result.isSupported) {
            return (BBDomain) _result.result;
        }
        // No tag is set on this domain, and dev and debug point at the same host.
        return new BBDomain.Builder()
                .setTitle("feedBack")
                .setDebugDomain("https://apiconfig.Development.platform.vendor.example")
                .setDevDomain("https://apiconfig.Development.platform.vendor.example")
                .setPreDomain("https://apiconfig.Staging.platform.vendor.example")
                .setReleaseDomain("https://api-config.vendor.example")
                .build();
    }

    /**
     * 私有实例
     */
    private static final FeedbackApiManager INSTANCE = new FeedbackApiManager();

    /**
     * 创建接口实例
     *
     * @param clazz 接口类
     */
    public static <T> T createService(final Class<T> clazz) {
        PatchProxyResult _result =
                PatchProxy.proxy(new Object[]{clazz}, null, changeQuickRedirect, true, "createService(Class)", new Class[]{Class.class}, Object.class);
        if (_result.isSupported) {
            return (T) _result.result;
        }
        return getInstance().create(clazz);
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static FeedbackApiManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shorthand for createService(FeedbackService.class) that needs no type argument. It has its
     * own patch hook, keyed by the signature "createService()".
     */
    public static FeedbackService createService() {
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "createService()", new Class[]{}, FeedbackService.class);
        if (_result.isSupported) {
            return (FeedbackService) _result.result;
        }
        return FeedbackApiManager.getInstance().create(FeedbackService.class);
    }

    public interface URL {

        /**
         * VIP 反馈
         */
        String USER_FEED_BACK = "/FeedBack/SetFeedBack";
    }
}
