/*
 * Creates API services for the activity-detail endpoints from a shared singleton bound to one
 * static BBDomain. createService returns an active Robust patch's result if there is one;
 * otherwise it delegates to the inherited create on INSTANCE. createDomain returns the same domain
 * object each time and has no patch check.
 */
package com.jalnoren.base.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;
import com.ralbetec.jalnoren.baseservice.template.BaseApiManager;

/**
 * Description: 活动详情网络请求管理类
 */
public class NewActivityApiManager extends BaseApiManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Debug and pre use the same host, and dev matches release; no tag is set. The domain is built
     * at class load, before INSTANCE, so it is ready while the singleton is constructed.
     */
    private static final BBDomain guaDomain = new BBDomain.Builder()
            .setTitle("活动相关域名")
            .setDevDomain("https://act.vendor.example")
            .setDebugDomain("https://act.development.platform.vendor.example")
            .setPreDomain("https://act.development.platform.vendor.example")
            .setReleaseDomain("https://act.vendor.example")
            .build();

    private static final String TAG = "NewActivityApiManager";

    private static NewActivityApiManager INSTANCE = new NewActivityApiManager();

    /**
     * 创建请求接口类
     *
     * @param clazz 请求接口类
     * @return 实例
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
     * 获取单例
     *
     * @return 实例
     */
    public static NewActivityApiManager getInstance() {
        return INSTANCE;
    }

    @Override
    public BBDomain createDomain() {
        // Returns the same shared object on every call, so a change to it reaches every service of
        // this manager.
        return guaDomain;
    }

    /**
     * Paths start with a slash and all sit under the Activity/Api group.
     */
    public interface URL {

        /**
         *  获取活动 接口
         */
        String GET_ACTIVITY_INFO = "/Activity/Api/ActivityData_App";

        /**
         * 领取活动奖励
         */
        String GET_GET_ACTIVITY = "/Activity/Api/Receive_App";
    }

}
