/*
 * Fetches the welcome-page bottom-left operation recommendation through
 * OperationRecommendSDKManager, keeps the first usable entry, and uses it to draw an icon and
 * forward clicks. requestRecommendData asks the SDK to request config for that position.
 * loadRecommendBean then reads the bean list once and caches the first entry whose image is
 * non-empty. showBusIcon and onRecommendClick act only when that cache is set. The shared
 * singleton state is recommendBean plus fetchState, which becomes FETCHED after the first read and
 * is not reset anywhere in this class.
 */
package com.jalnoren.plugin.welcomewemedia.manager;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jalnoren.managers.BBImageLoader;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendSDKManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IClickRecommend;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;

import java.util.List;

/**
 * Describe: 欢迎页运营推荐位-应用层
 */
public class WelcomeRecommendHelper {

    private static final String TAG = "欢迎页运营推荐位-应用层";

    private static WelcomeRecommendHelper instance;
    private OperationRecommendBean recommendBean;
    public static final int FETCHED = 1;
    /**
     * Starts at 0 by Java default, meaning no read yet; only loadRecommendBean changes it, and
     * only to FETCHED.
     */
    private int fetchState;


    /**
     * Created lazily, with the null check repeated inside the class lock before the instance is
     * built.
     */
    public static WelcomeRecommendHelper getInstance() {
        if (instance == null) {
            synchronized (WelcomeRecommendHelper.class) {
                if (instance == null) {
                    instance = new WelcomeRecommendHelper();
                }
            }
        }
        return instance;
    }

    public void onRecommendClick() {
        log("click");
        // Clicks do nothing until loadRecommendBean has cached a bean.
        if (recommendBean == null) {
            log("mRecommendBean == null");
            return;
        }
        // Passed to the SDK as the click source; the callback below only logs which outcome the
        // SDK reported.
        int source = 0;
        OperationRecommendSDKManager.getInstance().clickRecommend(Constants.Position.WELCOME_PAGE_BOTTOM_LEFT, source, new IClickRecommend() {
            @Override
            public void closeQRCodeDialog() {
                log("click closeQRCodeDialog");
            }

            @Override
            public void openQRCodeDialog(String qrCodePath) {
                log("click openQRCodeDialog:" + qrCodePath);
            }

            @Override
            public void openMinProgram() {
                log("click openMinProgram");
            }

            @Override
            public void openWebView() {
                log("click openWebView");
            }

            @Override
            public void error() {
                log("click error");
            }
        });
    }


    public OperationRecommendBean loadRecommendBean() {
        if (fetchState == FETCHED) {
            log("已经获取过数据");
            if (recommendBean != null) {
                log("已存在，返回之前的数据");
                return recommendBean;
            }
            log("返回null");
            return null;
        }
        log("开始获取数据");
        List<OperationRecommendBean> operationRecommendBeans = OperationRecommendSDKManager.getInstance().getRecommendBeanList(Constants.Position.WELCOME_PAGE_BOTTOM_LEFT);
        // Marked fetched before the result is checked, so an empty list, a null entry or an empty
        // image also ends fetching. For example, if the first call gets an empty list it returns
        // null; the second call takes the FETCHED branch and returns null without asking the SDK
        // again.
        fetchState = FETCHED;
        if (operationRecommendBeans == null || operationRecommendBeans.isEmpty()) {
            log("无数据");
            return null;
        }
        // Only the first entry is considered; later entries are ignored even when the first is
        // rejected.
        OperationRecommendBean operationRecommendBean = operationRecommendBeans.get(0);
        if (operationRecommendBean == null) {
            log("operationRecommendBean == null");
            return null;
        }
        // A bean without an image is rejected and recommendBean stays null, so showBusIcon and
        // onRecommendClick both stay no-ops.
        if (TextUtils.isEmpty(operationRecommendBean.getImage())) {
            log("isEmpty(getLocalImagePath()");
            return null;
        }
        recommendBean = operationRecommendBean;
        log("获取数据为：" + JsonUtil.toJson(recommendBean));
        return recommendBean;
    }


    public void requestRecommendData() {
        // International builds return before any request is sent.
        if (ApkUtil.isInternationalApp()) {
            log("海外环境，不触发请求");
            return;
        }
        OperationRecommendSDKManager.getInstance().requestConfigData(Constants.Position.WELCOME_PAGE_BOTTOM_LEFT);
        log("请求数据");
    }

    public static void log(String log) {
        LogUtil.i(TAG, log);
    }

    public void showBusIcon(ImageView busIcon) {
        if (busIcon == null) {
            log("busIcon == null");
            return;
        }
        if (recommendBean == null) {
            log("show mRecommendBean == null");
            return;
        }
        // Loads the cached bean's image into the view, handing the loader the bus icon drawable
        // together with it.
        BBImageLoader.loadImage(busIcon, recommendBean.getImage(), R.drawable.magic_view_bus_icon);
    }
}
