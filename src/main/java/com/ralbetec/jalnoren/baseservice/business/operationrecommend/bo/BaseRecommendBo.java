/*
 * Base for a per-position recommendation handler that reads a JSON array from the global
 * configuration under the subclass's key. It keeps only entries whose time window is active and
 * whose data passes validation, stores them as OperationRecommendBean items in a public list, and
 * then runs an overridable sorting step that does nothing in the base. A snapshot of the list goes
 * to a background thread, which downloads the QR code image of each mini-program item into a
 * per-position folder under the app's files directory. Subclasses supply that folder name, the
 * config key, the log tag and their Position. clickRecommend remembers the chosen item so that
 * showQrCodeDialog can later act on it.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.bo;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IClickRecommend;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IShowQrCodeListener;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.BusinessUtil;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.ORLog;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.download.DownloadManager;
import com.ralbetec.jalnoren.download.template.IconDownloadListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseRecommendBo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Item chosen by the last clickRecommend and read by showQrCodeDialog; it is null until the
     * first click, and loadData does not reset it, so it may still refer to an item from an
     * earlier load.
     */
    private OperationRecommendBean curOperationRecommendBean;
    /**
     * 推荐列表
     */
    public List<OperationRecommendBean> operationRecommendBeanList;
    /**
     * Computed once when the class is initialized, so BBHelper.getApplication() must already
     * return the application before any handler is created.
     */
    private static final String SELF_PATH = BBHelper.getApplication().getFilesDir().getAbsolutePath();
    private static final String QRCODE_PATH = "QR_CODE/";
    private static final String IMAGE_PATH = "recommend/";
    public String imagePath;
    public String qrCodeImagePath;
    private String position;

    /**
     * initPath runs here, inside the superclass constructor and before any subclass field
     * initializer; this works because the subclasses shown return string literals from
     * getSecondPath.
     */
    public BaseRecommendBo() {
        initPath();
        operationRecommendBeanList = new ArrayList<>();
    }

    private void initPath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initPath()", new Class[0], void.class).isSupported) {
            return;
        }
        // Example for MvLeftBo: imagePath becomes <filesDir>/mv_left/recommend/ and
        // qrCodeImagePath becomes <filesDir>/mv_left/recommend/QR_CODE/, both ending in a slash so
        // a file name can be appended directly.
        imagePath = SELF_PATH + "/" + getSecondPath() + "/" + IMAGE_PATH;
        qrCodeImagePath = imagePath + QRCODE_PATH;
        ORLog.i("OR_CORE", "iamgePath:" + imagePath);
        ORLog.i("OR_CORE", "qrCodeImagePath:" + qrCodeImagePath);
    }

    // 单独的二级目录
    public abstract String getSecondPath();

    // log tag
    public abstract String getTAG();

    public String getLogTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getLogTag()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For PaySuccessBo this yields the tag OR_运营推荐_支付成功.
        return "OR_运营推荐_" + getTAG();
    }

    public abstract Constants.Position getPosition();

    public abstract boolean showDialogLogic();

    // 获取全局配置 - key
    public abstract String getConfigKey();

    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "loadData()", new Class[0], void.class).isSupported) {
            return;
        }
        // Any exception from parsing or conversion is caught and printed; the list then keeps
        // whatever items were added before the failure, and sorting and downloading are skipped.
        try {
            // Cleared first, so a reload replaces items rather than appending them, and an empty
            // or missing config leaves the list empty.
            operationRecommendBeanList.clear();

            String data = ConfigManager.getInstance().getFullConfigList(getConfigKey());
            ORLog.i(getLogTag(), "完整的全局配置->数据: " + data);
            if (!TextUtils.isEmpty(data)) {
                JSONArray jsonArray = new JSONArray(data);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Missing fields read as defaults: optString gives an empty string and
                        // optLong gives 0, so an entry without times reaches the show-time check
                        // with startTime 0 and endTime 0.
                        String itemData = jsonObject.optString("data");
                        long startTime = jsonObject.optLong("startTime");
                        long endTime = jsonObject.optLong("endTime");

                        //只需要处理当前激活的广告位
                        if (BusinessUtil.isInShowTime(startTime, endTime)) {
                            String configId = jsonObject.optString("configID");
                            OperationRecommendBean operationRecommendBase = JsonUtil.fromJson(itemData, OperationRecommendBean.class);
                            if (null != operationRecommendBase) {
                                // 数据异常不处理
                                if (BusinessUtil.isErrorParamsRecommend(operationRecommendBase)) {
                                    ORLog.i(getLogTag(), "错误的推荐数据: " + itemData);
                                } else {
                                    // The config id and the time window come from the outer entry,
                                    // not from the data string, and are copied onto the bean here.
                                    operationRecommendBase.setConfigId(configId);
                                    operationRecommendBase.setStartTime(startTime);
                                    operationRecommendBase.setEndTime(endTime);

                                    operationRecommendBeanList.add(operationRecommendBase);
                                }
                            }

                        }
                    }

                    // 针对不同位置，数据的排序
                    sortData();

                    // 数据之后，紧接着就立即下载相应数据
                    downloadResource();

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 对列表进行排序
     */
    public void sortData() {
    }

    /**
     * 下载图片资源
     */
    public void downloadResource() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "downloadResource()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // With an empty list nothing is downloaded and no background task is started.
        if (null == operationRecommendBeanList || operationRecommendBeanList.isEmpty()) {
            return;
        }

        // The Runnable iterates a copy taken here, so a loadData in between does not change
        // what it iterates.
        final List<OperationRecommendBean> snapshot = new ArrayList<>(operationRecommendBeanList);
        // ThreadManager runs the loop off the caller's thread; the copy holds the same bean
        // objects, so local paths set on them during the download are also visible through the
        // live list.
        ThreadManager.run(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0],
                        void.class).isSupported) {
                    return;
                }
                for (OperationRecommendBean operationRecommendBean : snapshot) {
                    downloadQrCodeImage(operationRecommendBean);
                }
            }
        });
    }


    /**
     * 下载列表中的二维码图片
     */
    private void downloadQrCodeLogic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "downloadQrCodeLogic()", new Class[0],
                void.class).isSupported) {
            return;
        }
        for (OperationRecommendBean operationRecommendBean : operationRecommendBeanList) {
            downloadQrCodeImage(operationRecommendBean);
        }
    }

    /**
     * 把打开方式是小程序的二维码下载下来
     */
    private void downloadQrCodeImage(OperationRecommendBean operationRecommendBean) {
        if (PatchProxy.proxy(new Object[]{operationRecommendBean}, this, changeQuickRedirect, false,
                "downloadQrCodeImage(OperationRecommendBean)", new Class[]{OperationRecommendBean.class}, void.class).isSupported) {
            return;
        }
        if (null != operationRecommendBean) {
            // Only items whose open type BusinessUtil treats as a mini program are handled; other
            // items, and items without a QR image URL, get no local path.
            if (BusinessUtil.isOpenMiniProgram(operationRecommendBean.getOpenType())) {
                ORLog.i(getLogTag(), "打开方式-小程序,处理二维码图片逻辑");
                if (TextUtils.isEmpty(operationRecommendBean.getQrCodeImage())) {
                    ORLog.i(getLogTag(), "二维码路径为空");
                    return;
                }

                String localFilePath = getQrCodeImageFullPath(operationRecommendBean.getQrCodeImage());
                // The local path is stored on the bean before the existence check, so it is set
                // both when the file is already cached and when a download is only starting and
                // may not finish or may fail.
                operationRecommendBean.setLocalQrCodeImagePath(localFilePath);
                // 如果有，则不处理
                if (BusinessUtil.checkFile(localFilePath)) {
                    ORLog.i(getLogTag(), "二维码已经存在");
                    return;
                }

                // 文件不存在、再下载二维码逻辑
                ORLog.i(getLogTag(), "localFilePath：" + localFilePath);
                ORLog.i(getLogTag(), "getQrCodeImage：" + operationRecommendBean.getQrCodeImage());
                // The download result is only logged; after a failure the bean still points at a
                // path with no file, and the next loadData downloads again if checkFile reports
                // the file missing.
                DownloadManager.downloadImage(operationRecommendBean.getQrCodeImage(),
                        localFilePath, new IconDownloadListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCompleted(boolean success) {
                                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this,
                                        changeQuickRedirect, false, "onCompleted(boolean)",
                                        new Class[]{boolean.class}, void.class).isSupported) {
                                    return;
                                }
                                ORLog.i(getLogTag(), "二维码下载完成，结果是：" + success);

                            }
                        });

            }
        }
    }

    /**
     * 获取二维码绝对路径
     */
    public String getQrCodeImageFullPath(String imgPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imgPath}, this, changeQuickRedirect, false,
                "getQrCodeImageFullPath(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Empty or null input gives an empty string rather than the path of the bare folder.
        if (TextUtils.isEmpty(imgPath)) {
            return "";
        }

        // Only the name that BusinessUtil.getFileName derives is kept, so two URLs that yield the
        // same name share one local file.
        return qrCodeImagePath + BusinessUtil.getFileName(imgPath);
    }

    /**
     * 获取运营推荐列表
     */
    public List<OperationRecommendBean> getRecommendBeanList() {
        // Returns the live list itself, so callers see later reloads and can modify it.
        return operationRecommendBeanList;
    }

    public void clickRecommend(int pos, IClickRecommend clickRecommend) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos), clickRecommend}, this, changeQuickRedirect, false,
                "clickRecommend(int,IClickRecommend)", new Class[]{int.class, IClickRecommend.class}, void.class).isSupported) {
            return;
        }
        // An empty list only logs; otherwise pos goes to List.get unchecked, so an index outside
        // 0..size-1 throws IndexOutOfBoundsException.
        if (null == operationRecommendBeanList || operationRecommendBeanList.isEmpty()) {
            ORLog.i(getLogTag(), "clickRecommend，operationRecommendBeanList error");
            return;
        }
        curOperationRecommendBean = operationRecommendBeanList.get(pos);
        if (null == curOperationRecommendBean) {
            return;
        }
        // The item is remembered in curOperationRecommendBean before the click is handled, which
        // showQrCodeDialog relies on.
        BusinessUtil.clickRecommend(getPosition(), curOperationRecommendBean, clickRecommend);

    }

    public void showQrCodeDialog(Activity activity, IShowQrCodeListener showQrCodeListener) {
        if (PatchProxy.proxy(new Object[]{activity, showQrCodeListener}, this, changeQuickRedirect, false,
                "showQrCodeDialog(Activity,IShowQrCodeListener)",
                new Class[]{Activity.class, IShowQrCodeListener.class}, void.class).isSupported) {
            return;
        }
        // Uses the item from the last clickRecommend on this handler, which is null if no click
        // has happened yet.
        BusinessUtil.showQrCodeDialog(activity, curOperationRecommendBean, showQrCodeListener);
    }
}
