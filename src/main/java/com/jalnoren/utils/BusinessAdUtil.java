package com.jalnoren.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.jalnoren.activity.CommonActivePageActivity;
import com.jalnoren.app.App;
import com.jalnoren.config.bean.RecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.BusinessUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 业务推广的跳转：活动 H5 页面、微信小程序
 */
public class BusinessAdUtil {

    /**
     * 打开活动 H5 页面
     */
    public static void openH5Page(String url, boolean isLandscape) {
        CommonActivePageActivity.toActivity(!isLandscape, App.get().getCurAct(), url, 0);
    }

    /**
     * 广告类型（ADMediaBean.adType，由广告插件按广告来源填写）："ad" 直客广告，"selfad" 自媒体，"thirdad" 第三方广告
     */
    public static boolean isAd(String adType) {
        return "ad".equals(adType);
    }

    public static boolean isThirdAd(String adType) {
        return "thirdad".equals(adType);
    }

    /**
     * 打开方式为 "0"：广告无操作（无终端）
     */
    public static boolean isNoAction(String openType) {
        return "0".equals(openType);
    }

    /**
     * 打开微信小程序，param 为 {"miniId":…, "path":…, "type":…}（type：0 正式版，1 开发版，2 体验版）
     */
    public static boolean openMiniProgram(String param) {
        try {
            JSONObject object = new JSONObject(param);
            return openMiniProgram(object.optInt("type"), object.optString("miniId"), object.optString("path"));
        } catch (JSONException e) {
            BBLogUtil.e("openMiniProgram 参数错误：" + param);
            return false;
        }
    }

    /**
     * 用清单中的微信 AppId（meta-data A31）拉起小程序；没有 AppId、小程序 id 或未装微信时返回 false
     */
    public static boolean openMiniProgram(int type, String miniId, String path) {
        String appId = ManifestUtil.getValueWithSubString("A31");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(miniId)) {
            return false;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(App.get(), appId);
        if (!api.isWXAppInstalled()) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniId;
        req.path = path;
        req.miniprogramType = type;
        return api.sendReq(req);
    }

    /**
     * 应用市场标记（市场包名，BBMarketSDKManager.getMarketTag）对应的渠道号，没有对应渠道时返回空串
     */
    public static String getChannelWithMarketTag(String marketTag) {
        if (TextUtils.isEmpty(marketTag)) {
            return "";
        }
        switch (marketTag) {
            case "com.xiaomi.market":
                return "A004";
            case "com.oppo.market":
                return "A016";
            case "com.bbk.appstore":
                return "A017";
            case "com.sec.android.app.samsungapps":
                return "A022";
            case "com.huawei.appmarket":
                return "A023";
            case "com.hihonor.appmarket":
                return "A028";
            default:
                return "";
        }
    }

    /**
     * 同步账号数据（支付后会员状态变化），同步结果交给调用方；广告按新的会员状态由广告模块重新请求
     */
    public static void synAccountDataAndRequestAd(kotlin.jvm.functions.Function0<kotlin.Unit> succeedFun,
                                                  kotlin.jvm.functions.Function0<kotlin.Unit> failedFun) {
        com.ralbetec.jalnoren.account.base.AccountManager.getAccountCore().synAccountData(succeedFun, failedFun);
    }

    // Member centre: the recommend slots the member centre's ad interface checks and opens.

    /**
     * 推荐位是否在展示时间内（与运营推荐位同一规则：0 表示该端不限）
     */
    public static boolean isInShowTime(long startTime, long endTime) {
        return BusinessUtil.isInShowTime(startTime, endTime);
    }

    /**
     * 打开方式为 "8"：打开微信小程序
     */
    public static boolean isOpenMiniProgram(String openType) {
        return BusinessUtil.isOpenMiniProgram(openType);
    }

    /**
     * 推荐位参数不可用：小程序既没有小程序 id 也没有二维码，跳转页面没有地址，其他打开方式
     */
    public static boolean isErrorParamsRecommend(RecommendBean bean) {
        if (bean == null) {
            return true;
        }
        if (isOpenMiniProgram(bean.getOpenType())) {
            return TextUtils.isEmpty(bean.getMiniId()) && TextUtils.isEmpty(bean.getQrCodeImage());
        }
        if (BusinessUtil.isOpenUrlAction(bean.getOpenType())) {
            return TextUtils.isEmpty(bean.getOpenUrl());
        }
        return true;
    }

    /**
     * 点击推荐位：拉起小程序，拉不起时把二维码（本地文件优先）交给 showQrCode；跳转页面时打开活动 H5 页面
     */
    public static void clickRecommend(Activity activity, RecommendBean bean,
                                      kotlin.jvm.functions.Function1<String, kotlin.Unit> showQrCode) {
        if (bean == null) {
            return;
        }
        if (isOpenMiniProgram(bean.getOpenType())) {
            if (!openMiniProgram(bean.getMiniType(), bean.getMiniId(), bean.getMiniprogramPath())) {
                String localQrCode = bean.getLocalQrCodeImagePath();
                showQrCode.invoke(!TextUtils.isEmpty(localQrCode) && new File(localQrCode).exists()
                        ? localQrCode : bean.getQrCodeImage());
            }
        } else if (BusinessUtil.isOpenUrlAction(bean.getOpenType())) {
            openH5Page(bean.getOpenUrl(), "1".equals(bean.getWebIsLandscape()));
        }
    }
}
