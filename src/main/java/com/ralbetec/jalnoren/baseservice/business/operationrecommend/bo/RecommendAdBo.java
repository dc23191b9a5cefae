/*
 * Picks a recommendation ad for a given mark and shows it as a RecommendAdDialog. Before that, it
 * prefetches each configured entry's image into a local file, plus the QR code image for
 * mini-program entries. downloadResource walks operationRecommendBeanList one entry at a time
 * through currentIndex; each completion, synchronous or from a download callback, calls
 * handlerNextData, which advances until the end and then clears isHandlerData. showRecommendAd
 * needs a network, and getData returns the first entry for the mark that passes the time, user
 * type, click, package and show-count checks. Show counts and click flags live in the SpUtil file
 * named by FILE_NAME_SP, keyed by configId, and sortData moves "rec_ad_vip_buy" entries behind all
 * others.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.bo;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.dialog.RecommendAdDialog;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IDialogListener;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IProcessLogic;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.BusinessUtil;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.ORLog;
import com.ralbetec.jalnoren.download.DownloadManager;
import com.ralbetec.jalnoren.download.template.IconDownloadListener;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.utils.NetUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class RecommendAdBo  extends BaseRecommendBo {
    /**
     * Static hook that PatchProxy.proxy checks at the start of each guarded method; when the
     * result reports isSupported, the patched result is returned and the body is skipped. Each
     * anonymous class below carries its own hook field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getSecondPath() {
        return "wemedia";
    }

    @Override
    public String getConfigKey() {
        return "matrix_Business_Recommend";
    }

    @Override
    public String getTAG() {
        return "展示时机";
    }

    /**
     * Preferences file holding two entries per configId: the show count under the configId itself,
     * and a boolean under "pc_rec_" + configId that getData treats as already clicked.
     */
    public static final String FILE_NAME_SP = "SP_WE_MEDIA_966";

    private SpUtil getSp(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getSp()", new Class[0], SpUtil.class);
        if (patchProxyResult.isSupported){
            return (SpUtil) patchProxyResult.result;
        }
        return SpUtil.getInstance(FILE_NAME_SP);
    }



    @Override
    public boolean showDialogLogic() {
        return true;
    }

    /**
     * Returns true as soon as the Runnable is handed to HandlerUtil, so a failure in the dialog
     * constructor or show() is reported only through listener.showError, never through the return
     * value. Returns false when offline, when activity is null, or when no entry qualifies.
     */
    public boolean showRecommendAd(Activity activity, String mark, String packageId, String analysisIdKey, IDialogListener listener){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity, mark, packageId, analysisIdKey, listener}, this, changeQuickRedirect, false, "showRecommendAd(Activity,String,String,String,IDialogListener)", new Class[]{Activity.class, String.class, String.class, String.class, IDialogListener.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported){
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Checked before getData, so no show count is spent while offline.
        if (!NetUtil.isNetActive()){
            ORLog.i(getLogTag(), "无网络，不展示");
            return false;
        }
        // getData already increments the stored show count of the chosen entry before any dialog
        // exists; the local is final so the Runnable can capture it.
        final OperationRecommendBean bean = getData(mark, packageId);
        if ((bean != null) && (activity != null)) {
            // Dialog creation and both listener calls happen inside this Runnable, not in the
            // calling method.
            HandlerUtil.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        new RecommendAdDialog(activity, bean, analysisIdKey, listener).show();
                        // Reached only if construction and show() returned without throwing.
                        if (listener != null) {
                            listener.show(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.showError();
                        }
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Guards against overlapping passes: set when a pass starts and cleared only by
     * endHandlerData, so a downloadResource call during a running pass does nothing.
     */
    private boolean isHandlerData = false;
    /**
     * Position in operationRecommendBeanList of the entry the current pass is handling.
     */
    private int currentIndex;

    /**
     * Starts a prefetch pass over the whole list from index 0 and returns; images arrive through
     * download callbacks. A null or empty list, or a pass already running, makes this a no-op.
     */
    @Override
    public void downloadResource() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "downloadResource()", new Class[0], Void.TYPE).isSupported){
            return;
        }
        if ((operationRecommendBeanList != null) && !operationRecommendBeanList.isEmpty() && !isHandlerData) {
            currentIndex = 0;
            startHandlerData();
            startDownLoadRes();
        }
    }

    private void startHandlerData() {
        isHandlerData = true;
    }

    private void endHandlerData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "endHandlerData()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ORLog.i(getLogTag(), "endRequestAdList");
        isHandlerData = false;
    }

    /**
     * Handles the entry at currentIndex, which handlerNextData keeps below the list size. When
     * files are already present, startDownLoadRes and handlerNextData call each other
     * synchronously, so a fully cached list is walked in one call stack whose depth grows with its
     * length.
     */
    private void startDownLoadRes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "startDownLoadRes()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        OperationRecommendBean bean = operationRecommendBeanList.get(currentIndex);
        // An entry that is null or has no image URL is skipped without touching the disk.
        if ((bean == null) || TextUtils.isEmpty(bean.getImage())) {
            handlerNextData();
            return;
        }
        String path = getFullPath(bean.getImage());
        // A cached image is not fetched again, but a mini-program entry still needs its QR code
        // image before the pass moves on.
        if (BusinessUtil.checkFile(path)) {
            ORLog.i(getLogTag(), "文件已经存在");
            if (BusinessUtil.isOpenMiniProgram(bean.getOpenType())){
                handlerQRCodeLogic(bean, new IProcessLogic() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void end() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "end()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        RecommendAdBo.this.handlerNextData();
                    }
                });
            }else {
                handlerNextData();
            }
        } else {
            ORLog.i(getLogTag(), "文件不存在，下载");
            downloadResource(bean, path);
        }
    }

    /**
     * Downloads the entry image to path, then continues as the cached-file branch does. The result
     * flag is ignored, so a failed download still advances the pass; isRightAdData later rejects
     * that entry because its file is missing.
     */
    private void downloadResource(final OperationRecommendBean tempBean, final String path) {
        if (PatchProxy.proxy(new Object[]{tempBean, path}, this, changeQuickRedirect, false, "downloadResource(OperationRecommendBean,String)", new Class[]{OperationRecommendBean.class, String.class}, Void.TYPE).isSupported){
            return;
        }
        ORLog.i(getLogTag(), "下载数据，地址= [" + tempBean.getImage() + " ]" + ",path = [ " + path + " ]");
        DownloadManager.downloadImage(tempBean.getImage(), path, new IconDownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompleted(boolean result) {
                if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "onCompleted(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (BusinessUtil.isOpenMiniProgram(tempBean.getOpenType())) {
                    handlerQRCodeLogic(tempBean, new IProcessLogic() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void end() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "end()", new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            RecommendAdBo.this.handlerNextData();
                        }
                    });
                } else {
                    handlerNextData();
                }
            }
        });
    }

    /**
     * Advances the pass. With three entries, after index 2 finishes currentIndex becomes 3, which
     * is not below size 3, so endHandlerData ends the pass; otherwise the next entry is handled.
     */
    private void handlerNextData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "handlerNextData()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        currentIndex++;
        if (currentIndex >= operationRecommendBeanList.size()) {
            endHandlerData();
        } else {
            startDownLoadRes();
        }
    }

    /**
     * Ensures the entry's QR code image exists locally. Each branch ends by calling
     * iProcessData.end, either at once (null bean, empty QR URL, file already cached) or from the
     * download callback whatever its result, so the pass is not left waiting on this step.
     */
    private void handlerQRCodeLogic(OperationRecommendBean tempBean, final IProcessLogic iProcessData) {
        if (PatchProxy.proxy(new Object[]{tempBean, iProcessData}, this, changeQuickRedirect, false, "handlerQRCodeLogic(OperationRecommendBean,IProcessLogic)", new Class[]{OperationRecommendBean.class, IProcessLogic.class}, Void.TYPE).isSupported){
            return;
        }
        ORLog.i(getLogTag(), "打开方式-小程序,处理二维码图片逻辑");
        if (tempBean == null) {
            iProcessData.end();
            return;
        }
        if (TextUtils.isEmpty(tempBean.getQrCodeImage())) {
            ORLog.i(getLogTag(), "二维码路径为空");
            iProcessData.end();
            return;
        }
        String qrCodeImageFullPath = getQrCodeImageFullPath(tempBean.getQrCodeImage());
        if (BusinessUtil.checkFile(qrCodeImageFullPath)) {
            ORLog.i(getLogTag(), "二维码已经存在");
            iProcessData.end();
            return;
        }
        DownloadManager.downloadImage(tempBean.getQrCodeImage(), qrCodeImageFullPath, new IconDownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompleted(boolean result) {
                if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "onCompleted(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ORLog.i(getLogTag(), "二维码下载完成，结果：" + result);
                iProcessData.end();
            }
        });
    }

    /**
     * Builds the local path as imagePath plus the file name BusinessUtil derives from the URL.
     * Prefetch, isRightAdData and getDataWithFinalLogic all use it, so they agree on where the
     * file lives.
     */
    private String getFullPath(String url) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, "getFullPath(String)", new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return this.imagePath + BusinessUtil.getFileName(url);
    }

    /**
     * Runs the base sort first, then splits the list by mark. For example, [A vip_buy with 1
     * package, B other, C vip_buy with 3 packages] becomes [B, C, A]. Collections.sort is stable,
     * so vip_buy entries with equal package counts keep their previous relative order, as do all
     * other entries.
     */
    @Override
    public void sortData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "sortData()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.sortData();
        if ((operationRecommendBeanList != null) && !operationRecommendBeanList.isEmpty()) {
            ORLog.i(getLogTag(), "排序前数据：" + JsonUtil.toJson(operationRecommendBeanList));
            List<OperationRecommendBean> noPackageList = new ArrayList<>();
            List<OperationRecommendBean> vipBuyList = new ArrayList<>();
            for (OperationRecommendBean bean : operationRecommendBeanList) {
                if (TextUtils.equals(bean.getMark(), "rec_ad_vip_buy")) {
                    vipBuyList.add(bean);
                }else {
                    noPackageList.add(bean);
                }
            }
            if (vipBuyList.isEmpty()){
                ORLog.i(getLogTag(), "排序数据： vipBuyList is empty，不进行排序");
                return;
            }
            // Entries with more configured packages come first
            Collections.sort(vipBuyList, new Comparator<OperationRecommendBean>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public int compare(OperationRecommendBean o1, OperationRecommendBean o2) {
                            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, "compare(OperationRecommendBean,OperationRecommendBean)", new Class[]{OperationRecommendBean.class, OperationRecommendBean.class}, Integer.TYPE);
                            if (patchProxyResult.isSupported)
                                return (Integer) patchProxyResult.result;

                            // A null bean, or a null or empty package list, counts as zero
                            // packages, so such entries sort after every entry that lists
                            // packages.
                            int length1 = 0;
                            int length2 = 0;
                            if ((o1 != null) && (o1.getPackageID() != null) && !o1.getPackageID().isEmpty()) {
                                length1 = o1.getPackageID().size();
                            }
                            if ((o2 != null) && (o2.getPackageID() != null) && !o2.getPackageID().isEmpty()) {
                                length2 = o2.getPackageID().size();
                            }
                            return Integer.compare(length2,length1);
                        }
                    }
            );
            // The same list object is cleared and refilled: the other entries first, then the
            // sorted vip_buy entries.
            operationRecommendBeanList.clear();
            if (!noPackageList.isEmpty()){
                operationRecommendBeanList.addAll(noPackageList);
            }
            operationRecommendBeanList.addAll(vipBuyList);
            ORLog.i(getLogTag(), "排序后数据：" + JsonUtil.toJson(operationRecommendBeanList));
        } else {
            ORLog.i(getLogTag(), "排序数据：operationRecommendBeanList is empty");
        }
    }

    /**
     * Scans the list in its sorted order and returns for the first entry with the requested mark
     * that passes, in order, the show-time window, the user type, the clicked flag (skipped for
     * "rec_ad_vip_buy") and, for "rec_ad_vip_buy", the package check. Returns null if nothing
     * qualifies.
     */
    private OperationRecommendBean getData(String tempMark, String packageId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tempMark, packageId}, this, changeQuickRedirect, false, "getData(String,String)", new Class[]{String.class, String.class}, OperationRecommendBean.class);
        if (patchProxyResult.isSupported) {
            return (OperationRecommendBean) patchProxyResult.result;
        }
        if ((operationRecommendBeanList != null) && !operationRecommendBeanList.isEmpty()) {
            for (OperationRecommendBean bean : operationRecommendBeanList) {
                if (TextUtils.equals(tempMark, bean.getMark())) {
                    String configId = bean.getConfigId();
                    if (!BusinessUtil.isInShowTime(bean)) {
                        ORLog.i(getLogTag(), "数据已过有效期或者还未到展示时间，不展示" + configId);
                    } else if (!isRightUserType(bean.getUserType())) {
                        ORLog.i(getLogTag(), "获取时，用户类型不匹配，跳过该条数据，数据md5值为" + configId);
                    } else if (!"rec_ad_vip_buy".equals(tempMark) && getSp().get("pc_rec_" + configId, false)) {
                        ORLog.i(getLogTag(), "此数据已经展示并被点击，数据md5值为" + configId);
                    } else {
                        // For vip_buy, an entry with a package list is used only when packageId is
                        // in it; otherwise the loop moves on. An entry with no packages accepts
                        // any packageId, and because sortData places it after entries with
                        // packages, it is reached only when none of them matched.
                        if ("rec_ad_vip_buy".equals(tempMark)){
                            ORLog.i(getLogTag(), "会员中心套餐支付成功时机");
                            if ((bean.getPackageID() != null) && !bean.getPackageID().isEmpty()) {
                                ORLog.i(getLogTag(), "下发套餐列表不为空，需要判断支付成功的套餐是否在list里面，否则走没有配置套餐的弹窗。");
                                ORLog.i(getLogTag(), "bean.getPackageID()：" + JsonUtil.toJson(bean.getPackageID()));
                                ORLog.i(getLogTag(), "packageId：" + packageId);
                                if (bean.getPackageID().contains(packageId)) {
                                    ORLog.i(getLogTag(), "在下发的套餐列表内，展示这个运营推荐");
                                    // Whatever getDataWithFinalLogic returns is returned as is, so
                                    // a null from its checks ends the search instead of trying
                                    // later entries.
                                    return getDataWithFinalLogic(bean);
                                }else {
                                    ORLog.i(getLogTag(), "不在下发的套餐列表内，不展示这个运营推荐");
                                    continue;
                                }
                            }else {
                                ORLog.i(getLogTag(), "下发套餐列表为空，接下来走没有配置套餐的弹窗。");
                                return getDataWithFinalLogic(bean);
                            }
                        }else {
                            return getDataWithFinalLogic(bean);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Final gate through isRightAdData: show limit, image URL and local image file. On success, it
     * records one more show and fills in the local image path for the dialog, plus the local QR
     * path for mini-program entries.
     */
    private OperationRecommendBean getDataWithFinalLogic(OperationRecommendBean bean) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, "getDataWithFinalLogic(OperationRecommendBean)", new Class[]{OperationRecommendBean.class}, OperationRecommendBean.class);
        if (patchProxyResult.isSupported) {
            return (OperationRecommendBean) patchProxyResult.result;
        }
        if (isRightAdData(bean)) {
            updateShowNumber(bean);
            bean.setLocalImagePath(getFullPath(bean.getImage()));
            if (BusinessUtil.isOpenMiniProgram(bean.getOpenType())){
                bean.setLocalQrCodeImagePath(getQrCodeImageFullPath(bean.getQrCodeImage()));
            }
            ORLog.i(getLogTag(), JsonUtil.toJson(bean));
            return bean;
        }
        return null;
    }

    /**
     * Reads the count stored under configId, starting from 0 when absent, and writes it back plus
     * one: a stored 2 becomes 3.
     */
    public void updateShowNumber(OperationRecommendBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, "updateShowNumber(OperationRecommendBean)", new Class[]{OperationRecommendBean.class}, Void.TYPE).isSupported) {
            return;
        }
        String configId = bean.getConfigId();
        int count = getSp().get(configId, 0) + 1;
        getSp().set(configId, count);
    }

    /**
     * Maps the configured user type code to a check on the current user: "1" not paying, "2"
     * paying, "3" registered today, "4" logged in. Any other code rejects the entry. Membership
     * and login state are read fresh on every call.
     */
    private boolean isRightUserType(String type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, "isRightUserType(String)", new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        boolean isVip = BusinessUtil.isMembers();
        boolean isLogin = BusinessUtil.isLogin();
        ORLog.i(getLogTag(), "用户是否付费：" + isVip);
        ORLog.i(getLogTag(), "用户是否登录：" + isLogin);
        switch (type) {
            case "1":
                ORLog.i(getLogTag(), "判断是否非付费用户：" + !isVip);
                return !isVip;
            case "2":
                ORLog.i(getLogTag(), "判断是否付费用户：" + isVip);
                return isVip;
            case "3":
                return isNewRegister();
            case "4":
                ORLog.i(getLogTag(), "判断是否登录用户：" + isLogin);
                return isLogin;
            default:
                return false;
        }
    }

    /**
     * Any exception while reading the registration time or comparing it counts as not newly
     * registered.
     */
    private boolean isNewRegister() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isNewRegister()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        try {
            long time = BusinessUtil.getRegisterDate();
            ORLog.i(getLogTag(), "用户注册时间为：" + time);
            return isSameDay(time);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Treats time as epoch milliseconds and compares calendar days in the Asia/Shanghai zone by
     * formatting both instants as yyyyMMdd. Registration at 23:50 and now at 00:10 the next day
     * give different strings, so the result is false although only twenty minutes passed.
     */
    private boolean isSameDay(long time) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "isSameDay(long)", new Class[]{Long.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        ORLog.i(getLogTag(), "判断是否是同一天：" + time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date curDate = new Date();
        Date registDate = new Date(time);
        try {
            ORLog.i(getLogTag(), "判断是否是同一天：" + TextUtils.equals(sdf.format(curDate), sdf.format(registDate)));
            return TextUtils.equals(sdf.format(curDate), sdf.format(registDate));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks in order: show limit reached, empty image URL, then whether the image file is on
     * disk. An entry whose prefetch has not finished, or has failed, is therefore not shown.
     */
    public boolean isRightAdData(OperationRecommendBean bean) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, "isRightAdData(OperationRecommendBean)", new Class[]{OperationRecommendBean.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (isLimitToShow(bean)) {
            ORLog.i(getLogTag(), "展示次数有误");
            return false;
        } else if (TextUtils.isEmpty(bean.getImage())) {
            ORLog.i(getLogTag(), "图片配置有误，图片地址为：" + bean.getImage());
            return false;
        } else if (BusinessUtil.checkFile(getFullPath(bean.getImage()))) {
            return true;
        } else {
            ORLog.i(getLogTag(), "文件不存在");
            return false;
        }
    }

    /**
     * A showNum of -1 means unlimited. Otherwise, the stored count is compared with showNum: with
     * showNum 3, counts 0 to 2 allow a show and 3 blocks it, and a showNum of 0 blocks every show.
     */
    public boolean isLimitToShow(OperationRecommendBean bean) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, "isLimitToShow(OperationRecommendBean)", new Class[]{OperationRecommendBean.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        String configId = bean.getConfigId();
        if (-1 == bean.getShowNum()) {
            return false;
        }
        return getSp().get(configId, 0) >= bean.getShowNum();
    }

    @Override
    public Constants.Position getPosition() {
        return Constants.Position.RECOMMEND_AD;
    }
}
