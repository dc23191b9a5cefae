/*
 * Sends validated JumpMarketData to a domestic app market chosen by its market tag. jumpToMarket
 * switches on getMarketTag. Most branches pass the source tag and the target package name to a
 * MarketJumper helper. A few build their own Intent or URI and start it with the context from
 * BBMCoreUtil. Branches that call startActivity directly catch exceptions and either show the
 * not-supported toast or, for the Lenovo tag, fall back to a plain package jump. Tags that are not
 * listed also show the toast.
 */
package com.ralbetec.jalnoren.bbmarket.logic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralbetec.jalnoren.bbmarket.bean.JumpMarketData;
import com.ralbetec.jalnoren.bbmarket.manager.SilentMarketConfig;
import com.ralbetec.jalnoren.bbmarket.network.logic.HonorMarketJumper;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;
import com.ralbetec.jalnoren.bbmarket.util.MarketJumper;
import com.ralbetec.jalnoren.bbmarket.util.MarketUtil;
import com.ralbetec.jalnoren.bbmarket.util.ToastUtil2;

/**
 * 国内渠道的跳转市场通用实现
 */
public final class DomesticMarketJumper extends BaseMarketJumper {

    /**
     * isDataInvalid in the base class uses this as its log tag.
     */
    @Override
    public final String getLogTag() {
        return "BBM_CORE_国内逻辑";
    }

    /**
     * Needs a non-null market tag, because a switch on a null String throws NullPointerException,
     * so call isDataInvalid first. Every case, including both paths of each try/catch, ends in
     * break, so exactly one branch runs per call.
     */
    public final void jumpToMarket(JumpMarketData jumpMarketData) {
        switch (jumpMarketData.getMarketTag()) {
            case "com.huawei.appmarket":  // 华为应用商店
            {
                // The source value is passed through unchanged as the sign; this method never
                // inspects it.
                String sourceSign = jumpMarketData.getSourceAppJumpMarketPackageName();
                String packageName = jumpMarketData.getJumpMarketPackageName();//packageName
                MarketJumper.jumpToHuaweiMarket(BBMCoreUtil.getContext(), sourceSign, packageName);
                break;
            }
            case "com.oppo.market":   //OPPO市场
            {
                String sourceSign = jumpMarketData.getSourceAppJumpMarketPackageName();
                String packageName = jumpMarketData.getJumpMarketPackageName();
                Uri uri = Uri.parse("market://details?id=" + packageName + "&caller=" + sourceSign);
                MarketJumper.jumpToOppoMarket(uri, BBMCoreUtil.getContext());
                break;
            }
            // Generic branch: the last argument repeats the case tag and is used as the market
            // package. Several later cases follow the same pattern with their own literal.
            case "com.pp.assistant":
                MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName(), "com.pp.assistant");
                break;
            case "com.baidu.appsearch": //百度手机助手
                MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName(), "com.baidu.appsearch");
                break;
            case "com.xiaomi.market":  //小米应用商店
            {
                // autoDownType and the app ID go to MarketUtil.openMarketByType unchanged. The
                // type is logged first so the chosen mode shows up in the logs.
                int autoDownType = jumpMarketData.getAutoDownType();
                LogUtil2.logMessage("i", "BBM_跳转市场", "【数据向】小米渠道跳转方式:" + jumpMarketData.getAutoDownType());
                String markTag = jumpMarketData.getSourceAppJumpMarketPackageName();
                String packageName = jumpMarketData.getJumpMarketPackageName();
                int appID = jumpMarketData.getAppID();
                MarketUtil.openMarketByType(autoDownType, appID, markTag, packageName);
                break;
            }
            case "com.sec.android.app.samsungapps":    //三星GalaxyStore
            {
                Context context = BBMCoreUtil.getContext();
                // Only the package name is used here; the source tag is not sent to this market.
                String packageName = jumpMarketData.getJumpMarketPackageName();
                try {
                    String url = "http://apps.samsung.com/appquery/appDetail.as?appId=" + packageName;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    ComponentName componentName = new ComponentName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
                    // Setting an explicit class makes startActivity throw if that activity is
                    // absent. The catch below turns that failure into the not-supported toast.
                    intent.setClassName(componentName.getPackageName(), componentName.getClassName());
                    intent.setData(Uri.parse(url));
                    // NEW_TASK lets startActivity work when the context from BBMCoreUtil is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Breaking inside the try skips the catch on success, so the toast appears
                    // only on failure.
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil2.showMarketNotSupportedToast();
                    break;
                }
            }
            case "com.meizu.mstore":
                MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName(), "com.meizu.mstore");
                break;
            case "com.wyt.appstore_baidu":
                MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName(), "com.wyt.appstore_baidu");
                break;
            case "com.bbk.appstore": //vivo应用商店
                MarketJumper.jumpToVivoMarket(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName());
                break;
            case "com.lenovo.leos.appstore":
            {
                Context context = BBMCoreUtil.getContext();
                // markTag is not part of the deep link below; it is read here only for the
                // fallback jump in the catch.
                String markTag = jumpMarketData.getSourceAppJumpMarketPackageName();//来源渠道
                String packageName = jumpMarketData.getJumpMarketPackageName();//包名
                try {
                    // The link carries a fixed versioncode of -1 and a hard-coded source value,
                    // plus the unencoded package name.
                    String nuri = "leapp://ptn/appinfo.do?packagename=" + packageName + "&versioncode=-1&source=jalnoren";
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The AutoDownload extra is the String "true", not a boolean, unlike the
                    // autoDownload extra in the curtainapp case.
                    intent.putExtra("AutoDownload", "true");
                    final Uri content_url = Uri.parse(nuri);
                    intent.setData(content_url);
                    // The intent names no component, so if no installed app handles the leapp
                    // scheme startActivity throws, and the catch takes the plain package jump.
                    context.startActivity(intent);
                    break;
                } catch (Exception e) {
                    LogUtil2.logMessage("i", "BBM_跳转市场", "联想分发出现异常，走默认实现");
                    e.printStackTrace();
                    // If the leapp link fails, the plain package jump targets
                    // com.lenovo.leos.appstore.pad when isLenovoPad is set, otherwise
                    // com.lenovo.leos.appstore.
                    MarketJumper.jumpToMarketWithPackage(context, markTag, packageName, SilentMarketConfig.getInstance().isLenovoPad ? "com.lenovo.leos.appstore.pad" : "com.lenovo.leos.appstore");
                    break;
                }
            }
            case "com.eebbk.bbkmiddlemarket":
                //步步高
                MarketJumper.jumpToMarketAutoDown(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName());
                break;
            case "com.wandoujia.phoenix2":  //豌豆荚
                MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName(), "com.wandoujia.phoenix2");
                break;
            case "com.tencent.android.qqdownloader":    //腾讯应用宝
                MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName(), "com.tencent.android.qqdownloader");
                break;
            case "cn.dream.android.appstore":
            {
                Context context = BBMCoreUtil.getContext();
                String packageName = jumpMarketData.getJumpMarketPackageName();
                try {
                    final Intent intent = new Intent();
                    // The explicit component's class name ends in an underscore and must match
                    // exactly, or startActivity throws and the toast is shown.
                    intent.setComponent(new ComponentName("cn.dream.android.appstore", "cn.dream.android.appstore.ui.activity.AppDetailActivity_"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only the target package is sent, under the key "pkg"; no source tag is
                    // passed.
                    intent.putExtra("pkg", packageName);
                    context.startActivity(intent);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil2.showMarketNotSupportedToast();
                    break;
                }
            }
            case "com.noahedu.appdetail.curtainapp":
            {
                Context context = BBMCoreUtil.getContext();
                String packageName = jumpMarketData.getJumpMarketPackageName();
                try {
                    Intent intent = new Intent();
                    // Only an action string is used, so which app opens depends on what declares
                    // that action. The extras carry the package and boolean flags for curtain mode
                    // and auto-download.
                    intent.setAction("com.noahedu.appdetail.curtainapp");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("curtainapp", true);
                    intent.putExtra("packagename", packageName);
                    intent.putExtra("autoDownload", true);
                    context.startActivity(intent);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil2.showMarketNotSupportedToast();
                    break;
                }
            }
            case "com.qihoo.appstore":
                MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), jumpMarketData.getSourceAppJumpMarketPackageName(), jumpMarketData.getJumpMarketPackageName(), "com.qihoo.appstore");
                break;
            case "com.hihonor.appmarket"://荣耀市场
            {
                LogUtil2.logMessage("i", "BBM_跳转市场", "【数据向】荣耀渠道跳转方式:" + jumpMarketData.getAutoDownType());
                int autoDownType = jumpMarketData.getAutoDownType();
                String markTag = jumpMarketData.getSourceAppJumpMarketPackageName();
                String packageName = jumpMarketData.getJumpMarketPackageName();
                int appID = jumpMarketData.getAppID();
                // isRequestDeepLink decides from autoDownType whether to request a deep-link
                // download or do a plain package jump to this market.
                if (BBMCoreUtil.isRequestDeepLink(autoDownType)) {//deeplink方式
                    // 懒加载单例（双重检查锁）
                    if (HonorMarketJumper.instance == null) {
                        synchronized (HonorMarketJumper.class) {
                            if (HonorMarketJumper.instance == null) {
                                HonorMarketJumper.instance = new HonorMarketJumper();
                            }
                        }
                    }
                    // instance is a shared static field, so every deep-link request in this branch
                    // reuses the same HonorMarketJumper.
                    HonorMarketJumper.instance.requestDeepLinkDownload(autoDownType, appID, markTag, packageName);
                } else {//纯跳转，按市场包名跳转
                    MarketJumper.jumpToMarketWithPackage(BBMCoreUtil.getContext(), markTag, packageName, "com.hihonor.appmarket");
                }
                break;
            }
            case "DEFAULT_METHOD":   //纯跳转
            {
                // This branch ignores the market and source tags and passes only the package name
                // to the fallback jump.
                MarketJumper.jumpToFallbackMarket(BBMCoreUtil.getContext(), jumpMarketData.getJumpMarketPackageName());
                break;
            }
            default:
                // Any tag not matched above ends here, and nothing is launched.
                ToastUtil2.showMarketNotSupportedToast();
                break;
        }
    }
}
