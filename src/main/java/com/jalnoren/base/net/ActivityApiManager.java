/*
 * Builds API service instances for the activity endpoints from one shared singleton, which is tied
 * to a single static BBDomain holding the dev, debug, pre and release hosts. Callers go through
 * createService. If a Robust patch is active for that method, createService returns the patch's
 * result; otherwise it calls the inherited create on INSTANCE. createDomain returns the same
 * domain object on every call.
 */
package com.jalnoren.base.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;
import com.ralbetec.jalnoren.baseservice.template.BaseApiManager;

/**
 * Description: 活动网络请求管理类
 */
public class ActivityApiManager extends BaseApiManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once when the class loads. It is declared above INSTANCE, so it already exists while
     * the singleton is being constructed; moving it below would leave it null during that
     * construction.
     */
    private static final BBDomain guaDomain = new BBDomain.Builder()
            .setTitle("活动域名")
            .setTag("activity")
            .setDevDomain("https://act-api.dev.vendor.example")
            .setDebugDomain("https://act-api.beta.vendor.example")
            .setPreDomain("https://act-api.sim.vendor.example")
            .setReleaseDomain("https://act-api.vendor.example")
            .build();
    public static final String TAG = "activity";

    private static ActivityApiManager INSTANCE = new ActivityApiManager();

    /**
     * 创建请求接口类
     *
     * @param clazz 请求接口类
     * @return 实例
     */
    public static <T> T createService(final Class<T> clazz) {
        // When a Robust patch is registered for this method, isSupported is true and the patched
        // result replaces the normal path below.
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
    public static ActivityApiManager getInstance() {
        return INSTANCE;
    }

    @Override
    public BBDomain createDomain() {
        // There is no patch check here, and every call returns the same shared object, so a change
        // made to it is seen by every user of this manager.
        return guaDomain;
    }

    /**
     * Relative endpoint paths, each starting with a slash. Interface fields are implicitly public
     * static final, so these can serve as annotation values.
     */
    public interface URL {
        /**
         * 幸运儿 点击领取红包
         */
        String RECEIVE_ENCOURAGE = "/receiveEncourage";
        /**
         * 幸运儿 用户中奖信息
         */
        String GET_ENCOURAGE_INFO = "/sign/getEncourageInfo";


        /**
         * 长度锤游戏 获取奖励
         */
        String SAVE_LENGTH_HAMMER = "/holiday/saveLengthHammer";
        /**
         * 长度锤游戏 数值参数接口
         */
        String TEST_DEL_DAY_USERINFO = "/holiday/testDelDayUserInfo";
        /**
         * 长度锤游戏 数值参数接口
         */
        String TEST_DEL_USERINFO = "/holiday/testDelUserInfo";
        /**
         * 长度锤游戏 获取倒计时
         */
        String GET_APP_USER_NEW_INFO = "/holiday/getAppUserNewInfo";
    }
}
