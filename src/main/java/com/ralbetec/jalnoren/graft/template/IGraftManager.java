package com.ralbetec.jalnoren.graft.template;

import android.app.Activity;
import android.app.Application;
import android.widget.RelativeLayout;

import java.util.Map;

/**
 * The contract the graft engine exposes to its host. Per-product work goes through
 * getProductManager, while login, VIP state and parent verification are answered here for all
 * products.
 */
public interface IGraftManager {

    /**
     * 判定 Graft 模块是否已经启动
     *
     * @return
     */
    boolean enable();

    /**
     * 通过模块名称判定是否已经启动
     *
     * @param moduleName 模块名称
     * @return
     */
    boolean enable(String moduleName);

    /**
     * 调用登录
     */
    void login();

    /**
     * 去会员中心
     *
     * @return true: 用户去了会员中心，false: 用户没有去会员中心
     */
    boolean toMemberCenter(final String coin, Map<String, String> extra );

    /**
     * @return header
     */
    Map<String, String> getHeader();


    /**
     * 引擎对外参数
     *
     * @return GraftAppInfo
     */
    GraftAppInfo getAppInfo();

    /**
     * 是否已经登录
     *
     * @return true: 已经登录，false: 未登录
     */
    boolean isLogin();

    /**
     * 是否是会员用户
     *
     * @return
     */
    boolean isVip();

    /**
     * 刷新 VIP 状态
     */
    void refreshVipState();

    /**
     * 是否是订阅用户
     *
     * @return true: 是订阅用户，false: 不是订阅用户
     */
    boolean isSubscriber();


    /**
     * 获取指定产品的管理器
     *
     * @param productName
     */
    IGraftProductManager getProductManager(String productName);


    /**
     * 流量访问提示弹窗
     *
     * @return
     */
    boolean needTrafficAccessVerify();


    /**
     * 流量访问提示弹窗消失，由外部进行调用启动产品页面
     * @param activity
     * @param isNeedVerifyTrafficAccessWifi
     */
    void requireTrafficAccessVerify(Activity activity, IGraftCommonCallback<Boolean> isNeedVerifyTrafficAccessWifi);

    /**
     * 判断某个Activity是否需要展示Loading状态
     * @param act
     * @return 是否在Loading状态
     */
    boolean showMainPageLoadingView(Activity act);


    /**
     * 添加 Deeplink 返回 View
     * @param astrictTag  控制扩展参数
     * @param layout
     */
    void addDeeplinkBackView(String astrictTag,RelativeLayout layout);


    /**
     * 添加 View 到主页面
     * @param position  位置
     * @param layout
     */
    void addViewToMainPage(String position,RelativeLayout layout);

    /**
     * 退出嫁接引擎
     */
    void exit();

    /**
     * Application.onCreate调用
     *
     * @param app
     */
    void onApplicationCreate(Application app);

    /**
     * @return 是不是主进程
     */
    boolean isMainProcess(String processName);


    /**
     * @param dispatchCode 是否是可用的进程
     * @return 当前进程是否是可用进程
     */
    boolean isAvailableProcess(String dispatchCode);

    /**
     * @return 是否是调试模式
     */
    boolean isDebugApp();

    /**
     *
     * @param productName 产品名称
     */
    void unInstall(String productName);

    /**
     *
     * @param packName 产品ID标识
     */
    long getTotalSize(String packName);


    /**
     * 发起家长身份验证
     */
    void requireParentVerify(Activity act, IGraftCommonCallback<Boolean> result);

    /**
     * 每个产品进行协议分发
     * @param protocolKey
     */
    default String dispatchProtocol(String protocolKey){
        // Products that do not override this give no protocol value, so callers get null and must
        // handle it.
        return null;
    }

}
