/*
 * Collects the classify keys under which route actions are grouped, and registers every route
 * table with BBRoute at startup. It also offers thin wrappers that dispatch a protocol string
 * through BBRoute. Callers run init (or initRouteTable) first so the tables have added their
 * actions; after that, openProtocol hands the protocol and a platform code to BBRoute and returns
 * its string result. The three-argument form also attaches a context tag to the request before
 * dispatch. showNotFoundToast is a debug-only hint that route handlers call when an action does
 * nothing.
 */
package com.jalnoren.route;

import com.jalnoren.route.routetable.AccountRouteTable;
import com.jalnoren.route.routetable.AdRouteTable;
import com.jalnoren.route.routetable.AnalysisRouteTable;
import com.jalnoren.route.routetable.ApkRouteTable;
import com.jalnoren.route.routetable.AppRouteTable;
import com.jalnoren.route.routetable.BugRouteTable;
import com.jalnoren.route.routetable.BusinessRouteTable;
import com.jalnoren.route.routetable.CameraRouteTable;
import com.jalnoren.route.routetable.CrashRouteTable;
import com.jalnoren.route.routetable.CustomRouteTable;
import com.jalnoren.route.routetable.DownloadRouteTable;
import com.jalnoren.route.routetable.FileRouteTable;
import com.jalnoren.route.routetable.GameRouteTable;
import com.jalnoren.route.routetable.HardwareRouteTable;
import com.jalnoren.route.routetable.MusicRouteTable;
import com.jalnoren.route.routetable.RecordRouteTable;
import com.jalnoren.route.routetable.RestRouteTable;
import com.jalnoren.route.routetable.RouteTable;
import com.jalnoren.route.routetable.SoundEvaluationRouteTable;
import com.jalnoren.route.routetable.UtilRouteActions;
import com.jalnoren.route.routetable.VideoRoutes;
import com.jalnoren.route.routetable.WeMediaRoutes;
import com.jalnoren.route.routetable.WorldRoutes;
import com.jalnoren.utils.ToastUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;

/**
 * The CLASSIFY_ constants are the first key passed to BBRoute.addAction. ApkRouteTable, for
 * example, registers all its actions under CLASSIFY_APK, so changing a value changes the address
 * every caller must use.
 */
public class BBRouteUtil {



    //设备
    public static final String CLASSIFY_HARDWARE = "hardware";
    //安装包、包管理器、下载管理器
    public static final String CLASSIFY_APK = "apk";
    public static final String CLASSIFY_CUSTOM = "custom";
    public static final String CLASSIFY_SOUND_EVALUATION = "soundevaluation";
    //录音
    public static final String CLASSIFY_RECORD = "record";
    public static final String CLASSIFY_REST = "rest";
    //统计分析
    public static final String CLASSIFY_ANALYSUS = "analysis";
    //拍照、摄像
    public static final String CLASSIFY_CAMERA = "camera";
    public static final String CLASSIFY_BUSINESS = "business";
    public static final String CLASSIFY_AD = "ad";
    //Bugly->Analysis
    public static final String CLASSIFY_BUGLY = "bugly";
    public static final String CLASSIFY_VIDEO = "video";
    public static final String CLASSIFY_GAME = "game";
    public static final String CLASSIFY_WE_MEDIA = "wemedia";
    public static final String CLASSIFY_WORLD = "world";
    public static final String CLASSIFY_UTIL = "util";
    public static final String CLASSIFY_ACCOUNT = "account";
    public static final String CLASSIFY_MUSIC = "music";
    //bbdownloadmanager -> apk
    public static final String CLASSIFY_DOWNLOADMANAGER = "download";
    public static final String CLASSIFY_PUSH = "push";
    public static final String CLASSIFY_BASE = "base";

    //bbresourcemanager->file
    public static final String CLASSIFY_FILE = "file";


    //bbcrashhandler currectversion
    public static final String CLASSIFY_CRASH = "crash";
    public static final String GAME_ERROR_COUNT = "e52c02c2-72f4-46dc-b697-1fa72cbd3445";

    /**
     * 注册预装路由、初始化路由配置
     */
    public static void init() {
        // Actions exist in BBRoute only after their tables register them here, so this needs to
        // run before any openProtocol call that targets a registered action.
        initRouteTable();
    }

    /**
     * 注册预装路由
     */
    public static void initRouteTable() {
        //登录
        AccountRouteTable.registerAccountRoutes();
        //预装广告
        AdRouteTable.registerActions();
        //时长、截屏统计
        AnalysisRouteTable.registerAll();
        //安装包
        ApkRouteTable.registerActions();
        //启动软件、桌面、版本、签名
        RouteTable.registerRoutes();
        //崩溃、异常处理
        BugRouteTable.registerActions();
        //业务、登录、自定义广告位、更多游戏
        BusinessRouteTable.registerRoutes();
        //拍照、摄像
        CameraRouteTable.registerActions();
        //集成、crashhandler
        CrashRouteTable.registerActions();
        //主线流程集成的独有的路由
        CustomRouteTable.registerRoutes();
        //下载管理
        DownloadRouteTable.registerRoutes();
        //文件管理
        FileRouteTable.registerActions();
        //游戏错误次数
        GameRouteTable.registerActions();
        //硬件
        HardwareRouteTable.registerRoutes();
        //音效
        MusicRouteTable.registerRoutes();
        //Common公共
        AppRouteTable.registerRoutes();
        //录音
        RecordRouteTable.registerRoutes();
        //宝贝成长档案
        RestRouteTable.registerRoutes();
        //听音测评
        SoundEvaluationRouteTable.registerRoutes();
        //公共爸爸api
        UtilRouteActions.registerActions();
        //视频
        VideoRoutes.registerActions();
        //自媒体
        WeMediaRoutes.registerActions();
        //常用
        WorldRoutes.registerActions();
    }

    /**
     * 通过协议调用
     *
     * @param protocol 协议
     */
    public static String openProtocol(String protocol) {
        // Passes platform code 0, which is not among the 1, 2 and 3 listed for the other
        // overloads. BBRoute.openProtocol takes the platform first and the protocol second, the
        // reverse of this method's parameter order.
        return BBRoute.openProtocol(0, protocol);
    }

    /**
     * 通过协议调用
     *
     * @param protocol 协议
     * @param platform 调用平台，1.Android原生 2.Android cocos 3.Android web
     */
    public static String openProtocol(String protocol, int platform) {
        // Works like the one-argument form, but the caller's platform code reaches BBRoute. A
        // handler that branches on platform, such as checkDownloadMarket treating 3 specially,
        // therefore sees the real value.
        return BBRoute.openProtocol(platform, protocol);
    }

    /**
     * 通过协议调用
     *
     * @param protocol   协议或路由表地址
     * @param platform   调用平台，1.Android原生 2.Android cocos 3.Android web
     * @param contextTag 上下文标识,即 CrossContextProperty 唯一标识
     */
    public static String openProtocol(String protocol, int platform, String contextTag) {
        // Builds a request object instead of calling BBRoute.openProtocol directly, because only a
        // request can carry extra parameters.
        BBRouteRequest bbRouteRequest = BBRoute.create(platform, protocol);
        // The parameter has to be added before the request is opened, or the handler would never
        // receive it; handlers look it up under the key contextTag.
        bbRouteRequest.addParam("contextTag", contextTag);
        return bbRouteRequest.openProtocol();
    }

    /**
     * 提示未找到路由方法
     * @param methodName
     */
    public static void showNotFoundToast(String methodName) {
        // Only debug builds show the toast, and in release this does nothing. Callers such as the
        // apk install actions return success either way, so the toast is the only sign that the
        // action had no effect.
        if(BBHelper.isDebug()) {
            ToastUtil.showToastShort("method:" + methodName + "无实现/已经废弃，可以删除！！！");
        }
    }
}
