/*
 * Supports operation-recommendation entries: it decides whether an OperationRecommendBean is
 * inside its display window and configured well enough to use, and acts on a click on it.
 * clickRecommend is the main path. It classifies the entry with isOpenMiniProgram and
 * isOpenUrlAction and checks the package through ApkUtil and the local QR image through checkFile.
 * It then opens the mini program, shows the QR dialog via showQrCodeDialog, or opens a web view
 * whose place string comes from getPlaceWithPosition. Image loading, navigation and user-state
 * queries go to the business object held by OperationRecommendSDKManager's current config. Every
 * method except isOverLollipop first offers its arguments to PatchProxy and returns the patched
 * result when supported.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendSDKManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.dialog.RecommendQrCodeDialog;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IClickRecommend;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IShowQrCodeListener;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;

import java.io.File;

public class BusinessUtil {
    /**
     * Redirect handle passed to every PatchProxy.proxy call in the static methods; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getFileName(String targetString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{targetString}, null, BusinessUtil.changeQuickRedirect, true, "getFileName(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            try {
                ORLog.i("OR_CORE", " path = " + targetString);
                // Takes the text after the last "/", so "a/b/c.png" gives "c.png"; with no slash,
                // lastIndexOf is -1 and the whole string comes back.
                return targetString.substring(targetString.lastIndexOf("/") + 1);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * 判断是否在指定的时间段内，在时间点内返回true
     *
     * @param beginTime 开始时间
     * @param endTime   截至时间
     */
    public static boolean isInShowTime(final long beginTime, final long endTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(beginTime), new Long(endTime)}, null, BusinessUtil.changeQuickRedirect, true, "isInShowTime(long,long)", new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            long currentTime = System.currentTimeMillis();
            // A zero bound means that end is open. Both zero always shows; only beginTime zero
            // means before endTime; only endTime zero means after beginTime; otherwise the time
            // must lie strictly between them. Both ends are exclusive, so with beginTime 1000 and
            // endTime 2000 a current time of exactly 2000 returns false.
            return (beginTime == 0 && endTime == 0) || (beginTime == 0 ? currentTime < endTime : (endTime != 0 ? currentTime > beginTime && currentTime < endTime : currentTime > beginTime));
        }
    }

    /**
     * 是否在展示时间内
     */
    public static boolean isInShowTime(OperationRecommendBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, BusinessUtil.changeQuickRedirect, true, "isInShowTime(OperationRecommendBean)", new Class[]{OperationRecommendBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // The bean's start and end times must be epoch milliseconds, because they are compared
            // with System.currentTimeMillis.
            return isInShowTime(bean.getStartTime(), bean.getEndTime());
        }
    }

    /**
     * 判断当前参数配置是否可以使用
     */
    public static boolean isErrorParamsRecommend(OperationRecommendBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, BusinessUtil.changeQuickRedirect, true, "isErrorParamsRecommend(OperationRecommendBean)", new Class[]{OperationRecommendBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Returns true, meaning unusable, for a null bean and for any open type other than the
            // two recognised ones.
            if (bean == null) {
                return true;
            } else if (isOpenMiniProgram(bean.getOpenType()) || isOpenUrlAction(bean.getOpenType())) {
                if (isOpenMiniProgram(bean.getOpenType())) {
                    // A mini-program entry is unusable only when it is flagged as failing to open
                    // and also has no QR image to fall back on; either condition alone keeps it
                    // usable.
                    return bean.isErrorToOpenMiniProgram() && TextUtils.isEmpty(bean.getQrCodeImage());
                } else if (isOpenUrlAction(bean.getOpenType())) {
                    // A URL entry needs a non-empty open URL.
                    return TextUtils.isEmpty(bean.getOpenUrl());
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 判断是否打开小程序
     */
    public static boolean isOpenMiniProgram(String openType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{openType}, null, BusinessUtil.changeQuickRedirect, true, "isOpenMiniProgram(String)", new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Puts the literal on the left, so a null openType gives false instead of throwing.
            return "8".equals(openType);
        }
    }

    /**
     * 判断是否打开内部页面
     */
    public static boolean isOpenUrlAction(String openType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{openType}, null, BusinessUtil.changeQuickRedirect, true, "isOpenUrlAction(String)", new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Uses the same null-tolerant comparison as isOpenMiniProgram.
            return "2".equals(openType);
        }
    }

    /**
     * 推荐位置条目点击
     */
    public static void clickRecommend(final Constants.Position position, final OperationRecommendBean bean, final IClickRecommend iClickRecommend) {
        if (PatchProxy.proxy(new Object[]{position, bean, iClickRecommend}, null, BusinessUtil.changeQuickRedirect, true, "clickRecommend(Constants$Position,OperationRecommendBean,IClickRecommend)", new Class[]{Constants.Position.class, OperationRecommendBean.class, IClickRecommend.class}, Void.TYPE).isSupported) {
            return;
        } else {
            if (bean == null) {
                ORLog.i("OR_CORE", "clickRecommend bean == null");
            } else if (isOpenMiniProgram(bean.getOpenType())) {
                // The mini program opens directly only when the package check passes and the bean
                // is not flagged; the callback's openMinProgram runs before the open request.
                if (ApkUtil.isInstalledWeiXin() && !bean.isErrorToOpenMiniProgram()) {
                    iClickRecommend.openMinProgram();
                    openMiniProgram(bean.getMiniType(), bean.getMiniId(), bean.getMiniprogramPath());
                } else if (checkFile(bean.getLocalQrCodeImagePath())) {
                    showQrCodeDialog(BBHelper.getCurActivity(), bean, new IShowQrCodeListener() {
                        // Each anonymous class carries its own redirect field and passes itself,
                        // with the static flag false, to PatchProxy.
                        public static ChangeQuickRedirect changeQuickRedirect;

                        /**
                         * 展示二维码
                         */
                        @Override
                        public void show(String configId) {
                            if (PatchProxy.proxy(new Object[]{configId}, this, changeQuickRedirect, false, "show(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            } else {
                                iClickRecommend.openQRCodeDialog(configId);
                            }
                        }

                        /**
                         * 关闭二维码
                         */
                        public void close() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "close()", new Class[0], Void.TYPE).isSupported) {
                                return;
                            } else {
                                iClickRecommend.closeQRCodeDialog();
                            }
                        }
                    });
                    ORLog.i("OR_CORE", "\u8df3\u8f6c\u5931\u8d25\uff0c\u5e76\u5c55\u793a\u4e8c\u7ef4\u7801\u5f39\u7a97");
                } else if (!ApkUtil.isInstalledWeiXin()) {
                    ToastUtil.showToastLong("\u8bbe\u5907\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u8df3\u8f6c\u5931\u8d25\u3002");
                    iClickRecommend.error();
                } else {
                    ToastUtil.showToastLong("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002");
                }
            } else if (isOpenUrlAction(bean.getOpenType()) && !TextUtils.isEmpty(bean.getOpenUrl())) {
                iClickRecommend.openWebView();
                // The page opens in landscape only when getWebIsLandscape is exactly "1", and the
                // position is mapped to a place string by getPlaceWithPosition.
                openWebViewWithPosition(position, bean.getOpenUrl(), bean.getIsSystemBrowser(), TextUtils.equals(bean.getWebIsLandscape(), "1"));
            }

        }
    }

    /**
     * 展示二维码弹窗
     */
    public static void showQrCodeDialog(final Activity activity, final OperationRecommendBean operationRecommendBean, final IShowQrCodeListener iShowQrCodeListener) {
        if (PatchProxy.proxy(new Object[]{activity, operationRecommendBean, iShowQrCodeListener}, null, BusinessUtil.changeQuickRedirect, true, "showQrCodeDialog(Activity,OperationRecommendBean,IShowQrCodeListener)", new Class[]{Activity.class, OperationRecommendBean.class, IShowQrCodeListener.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // operationRecommendBean is dereferenced here before any check, so callers must pass a
            // non-null bean.
            ORLog.i("OR_CORE", "\u672c\u5730\u4e8c\u7ef4\u7801\u56fe\u7247\u5730\u5740\uff1a" + operationRecommendBean.getLocalQrCodeImagePath());
            // Without an activity nothing is shown; a log line records the case.
            if (activity == null) {
                ORLog.i("OR_CORE", "\u672c\u5730\u4e8c\u7ef4\u7801 activity == null");
            } else {
                // Dialog creation is posted through HandlerUtil.runOnUiThread, so the dialog is
                // built inside the posted Runnable rather than during this call.
                HandlerUtil.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        } else {
                            (new RecommendQrCodeDialog(activity, operationRecommendBean.getConfigId(), operationRecommendBean.getLocalQrCodeImagePath(), iShowQrCodeListener)).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * 使用图片加载框架加载图片
     */
    public static void loadImage(ImageView imageView, String url, int defaultResId) {
        if (PatchProxy.proxy(new Object[]{imageView, url, new Integer(defaultResId)}, null, BusinessUtil.changeQuickRedirect, true, "loadImage(ImageView,String,int)", new Class[]{ImageView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            // Image loading is delegated to the business object of the SDK manager's current
            // config. This and the other forwarding methods below rely on getCurConfig() returning
            // a config.
            OperationRecommendSDKManager.getInstance().getCurConfig().getOperationRecommendBusiness().loadImage(imageView, url, defaultResId);
        }
    }

    /**
     * 使用图片加载框架加载图片
     */
    public static void loadImage(ImageView imageView, String url) {
        if (PatchProxy.proxy(new Object[]{imageView, url}, null, BusinessUtil.changeQuickRedirect, true, "loadImage(ImageView,String)", new Class[]{ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            OperationRecommendSDKManager.getInstance().getCurConfig().getOperationRecommendBusiness().loadImage(imageView, url);
        }
    }

    /**
     * 打开小程序
     */
    public static void openMiniProgram(int miniType, String miniId, String miniProgramPath) {
        if (PatchProxy.proxy(new Object[]{new Integer(miniType), miniId, miniProgramPath}, null, BusinessUtil.changeQuickRedirect, true, "openMiniProgram(int,String,String)", new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Forwards the mini-program type, id and path unchanged.
            OperationRecommendSDKManager.getInstance().getCurConfig().getOperationRecommendBusiness().openMiniProgram(miniType, miniId, miniProgramPath);
        }
    }

    /**
     * 打开webview
     */
    public static void openWebViewWithType(String type, String url, String browser, boolean isLandscape) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{type, url, browser, new Byte(isLandscape ? (byte) 1 : (byte) 0)}, null, BusinessUtil.changeQuickRedirect, true, "openWebViewWithType(String,String,String,boolean)", new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            // The type key is turned into a place string by getPlaceWithType before the web view
            // opens.
            OperationRecommendSDKManager.getInstance().getCurConfig().getOperationRecommendBusiness().openWebView(getPlaceWithType(type), url, browser, isLandscape);
        }
    }

    /**
     * 打开webview
     */
    public static void openWebViewWithPosition(Constants.Position position, String url, String browser, boolean isLandscape) {
        if (PatchProxy.proxy(new Object[]{position, url, browser, new Byte(isLandscape ? (byte) 1 : (byte) 0)}, null, BusinessUtil.changeQuickRedirect, true, "openWebViewWithPosition(Constants$Position,String,String,boolean)", new Class[]{Constants.Position.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            OperationRecommendSDKManager.getInstance().getCurConfig().getOperationRecommendBusiness().openWebView(getPlaceWithPosition(position), url, browser, isLandscape);
        }
    }

    /**
     * 获取注册时间
     */
    public static long getRegisterDate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, BusinessUtil.changeQuickRedirect, true, "getRegisterDate()", new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        } else {
            // The answer comes entirely from the configured business object; nothing is cached
            // here, so each call asks again.
            return OperationRecommendSDKManager.getInstance().getCurConfig().getOperationRecommendBusiness().getRegisterDate();
        }
    }

    /**
     * 判断是否是VIP会员
     */
    public static boolean isMembers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, BusinessUtil.changeQuickRedirect, true, "isMembers()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return OperationRecommendSDKManager.getInstance().getCurConfig().getOperationRecommendBusiness().isMembers();
        }
    }

    /**
     * 判断是否登陆
     */
    public static boolean isLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, BusinessUtil.changeQuickRedirect, true, "isLogin()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return OperationRecommendSDKManager.getInstance().getCurConfig().getOperationRecommendBusiness().isLogin();
        }
    }


    /**
     * 判断文件是否存在
     */
    public static boolean checkFile(String localImgPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{localImgPath}, null, BusinessUtil.changeQuickRedirect, true, "checkFile(String)", new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Null or empty paths count as missing without touching the file system; otherwise
            // File.exists decides.
            return TextUtils.isEmpty(localImgPath) ? false : (new File(localImgPath)).exists();
        }
    }

    /**
     * 根据点击位置类型获取所对应的标示
     */
    public static String getPlaceWithType(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, BusinessUtil.changeQuickRedirect, true, "getPlaceWithType(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String place = "";
            // Unknown keys leave place as an empty string, so "rec_ad_vip_buy" gives "VIP_BUY" and
            // any unlisted string gives "".
            switch (type) {
                case "rec_ad_pc_login":
                    place = "LOGIN";
                    break;
                case "rec_ad_vip_buy":
                    place = "VIP_BUY";
                    break;
                case "rec_ad_purchasing_buy":
                    place = "APP_PURCHASE";
                    break;
            }

            return place;
        }
    }

    /**
     * 根据点击位置获取所对应的标示
     */
    public static String getPlaceWithPosition(Constants.Position position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, null, BusinessUtil.changeQuickRedirect, true, "getPlaceWithPosition(Constants$Position)", new Class[]{Constants.Position.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String place = "";
            // Only PAY_SUCCESS and VIP_HINT_GET_WEAL have place strings, the latter mapping to
            // "VIP_HINT"; every other position yields "".
            switch (position) {
                case PAY_SUCCESS:
                    place = "PAY_SUCCESS";
                    break;
                case VIP_HINT_GET_WEAL:
                    place = "VIP_HINT";
                    break;
            }

            return place;
        }
    }

    /**
     * Returns true unconditionally and, unlike the other methods, never consults PatchProxy.
     */
    public static boolean isOverLollipop() {
        return true;
    }
}
