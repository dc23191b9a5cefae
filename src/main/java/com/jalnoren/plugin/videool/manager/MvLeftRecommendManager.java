/*
 * Keeps one operation-recommend item for the MV left slot in a lazily created singleton.
 * requestData only asks the SDK to fetch config for the slot. getRecommendBean reads the SDK's
 * list once, keeps the first entry if it has an image, and caches it in recommendBean. showImage
 * and clickRecommend2 work only after that read has filled recommendBean; otherwise they log and
 * return.
 */
package com.jalnoren.plugin.videool.manager;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jalnoren.managers.BBImageLoader;
import com.jalnoren.plugin.videool.R;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendSDKManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IClickRecommend;

import java.util.List;

/**
 * Describe：MV左侧推荐逻辑
 */
public class MvLeftRecommendManager {

    private static final String TAG = "mv左侧推荐";

    private static MvLeftRecommendManager instance;

    public static final int STATE_LOADED = 1;
    /**
     * Starts at 0; once it equals STATE_LOADED nothing in this class sets it back, so the SDK list
     * is read at most once per instance.
     */
    private int state;

    private OperationRecommendBean recommendBean;

    private MvLeftRecommendManager() {
    }

    /**
     * Created on the first call; the class lock is taken only while instance is still null.
     */
    public static MvLeftRecommendManager getInstance() {
        if (null == instance) {
            synchronized (MvLeftRecommendManager.class) {
                if (null == instance) {
                    instance = new MvLeftRecommendManager();
                }
            }
        }
        return instance;
    }

    /**
     * Results are not read here; getRecommendBean reads them later, so it should run after the SDK
     * has stored the fetched data.
     */
    public void requestData() {
        if (ApkUtil.isInternationalApp()) {
            log("海外环境，不触发请求");
            return;
        }
        OperationRecommendSDKManager.getInstance().requestConfigData(Constants.Position.MV_LEFT);
        log("请求数据");
    }

    public boolean hasImage() {
        // Called for its side effect of filling recommendBean when no read has happened yet.
        getRecommendBean();
        return (null != recommendBean && !TextUtils.isEmpty(recommendBean.getImage()));
    }

    public OperationRecommendBean getRecommendBean() {
        if (state == STATE_LOADED) {
            log("已经获取过数据");
            if (null != recommendBean) {
                log("已存在，返回之前的数据");
                return recommendBean;
            }
            log("返回null");
            return null;
        }
        log("开始获取数据");
        List<OperationRecommendBean> operationRecommendBeans = OperationRecommendSDKManager.getInstance().getRecommendBeanList(Constants.Position.MV_LEFT);
        // Set before the result is checked, so an empty list, a null first entry or a missing
        // image also counts as loaded, and later calls return null without asking the SDK again.
        state = STATE_LOADED;
        if (null == operationRecommendBeans || operationRecommendBeans.isEmpty()) {
            log("无数据");
            return null;
        }
        // Only the first item is used; any further items are ignored.
        OperationRecommendBean operationRecommendBean = operationRecommendBeans.get(0);
        if (null == operationRecommendBean) {
            log("operationRecommendBean == null");
            return null;
        }
        if (TextUtils.isEmpty(operationRecommendBean.getImage())) {
            log("isEmpty(getLocalImagePath()");
            return null;
        }
        recommendBean = operationRecommendBean;
        log("获取数据为：" + JsonUtil.toJson(recommendBean));
        return recommendBean;
    }

    public void showImage(ImageView icon) {
        if (null == icon) {
            log("busIcon == null");
            return;
        }
        if (null == recommendBean) {
            log("show mRecommendBean == null");
            return;
        }
        BBImageLoader.loadImage(icon, recommendBean.getImage(), R.drawable.mv_left_default);
    }

    public void clickRecommend2() {
        log("click");
        if (null == recommendBean) {
            log("mRecommendBean == null");
            return;
        }
        // Index 0 matches the first-item choice in getRecommendBean; the SDK carries out the
        // action, and these callbacks only log which path it took.
        OperationRecommendSDKManager.getInstance().clickRecommend(Constants.Position.MV_LEFT, 0, new IClickRecommend() {

            @Override
            public void openWebView() {
                log("click openWebView");
            }


            @Override
            public void openMinProgram() {
                log("click openMinProgram");
            }

            @Override
            public void openQRCodeDialog(String path) {
                log("click openQRCodeDialog:" + path);
            }

            @Override
            public void closeQRCodeDialog() {
                log("click closeQRCodeDialog");
            }

            @Override
            public void error() {
                log("click error");
            }


        });
    }

    private static void log(String message) {
        LogUtil.i(TAG, message);
    }
}
