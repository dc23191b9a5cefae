/*
 * Loads a pre-request setup from a bundled asset file on a worker thread, has the bean run its
 * request, and later hands the bean's cached response to callers. preRequest() must finish loading
 * before getPreRequestData() can return anything but an empty string. The shared preRequestBean
 * field is written by the worker thread and read by callers.
 */
package com.jalnoren.managers;

import androidx.annotation.StringDef;

import com.jalnoren.app.App;
import com.jalnoren.bean.PreRequestBean;
import com.ralbetec.jalnoren.utils.AssetsUtil;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

/**
 * 描述： 预请求 管理类
 */
public class PreRequestManager {

    private static final String       TAG     = "PreRequestManager";
    private static PreRequestManager  INSTANCE;                    // 预请求管理类本身对象

    /**
     * Path inside the app's assets. When the file is absent, pre-requesting is skipped.
     */
    private static final String       PATH    = "gameConfig/pageSetting.json";

    @StringDef({RequestType.get, RequestType.post})
    public @interface RequestType {
        String get  = "GET";
        String post = "POST";
    }

    private PreRequestBean preRequestBean;

    public static PreRequestManager get() {
        if (INSTANCE == null) {
            INSTANCE = new PreRequestManager();
        }
        return INSTANCE;
    }

    private PreRequestBean getBeanFormLocalFile() {

        if (!AssetsUtil.checkFileExist(App.get(), PATH)) {
            showLog("本地文件不存在");
            return null;
        }

        String json = AssetsUtil.getAssetsString(App.get(), PATH);
        showLog("本地文件数据：" + json);

        PreRequestBean bean = JsonUtil.fromJson(json, PreRequestBean.class);
        // A bean that fails its own error check is discarded, so no request is made from bad
        // config.
        if (bean.checkIsError()) {
            showLog("预请求数据信息有误。");
            return null;
        }
        // Both the params map and the request observer are prepared here, before the bean is
        // returned to run its request.
        bean.setParamsMapLogic();
        bean.createRequestObserver();
        return bean;
    }

    /**
     * 获取预请求数据
     *
     * @return 缓存的预请求结果，未初始化时为空字符串
     */
    public String getPreRequestData() {
        if (preRequestBean == null) {
            return "";
        }
        return preRequestBean.getCacheResponse();
    }

    /**
     * 在子线程中读取本地配置并执行预请求
     */
    public void preRequest() {
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                // Assigned even when null, so a failed reload clears a bean loaded earlier and
                // getPreRequestData falls back to an empty string.
                preRequestBean = getBeanFormLocalFile();
                if (preRequestBean == null) {
                    showLog("预请求数据对象为空。不执行接下来操作");
                    return;
                }
                preRequestBean.doPreRequest();
            }
        });
    }

    public void showLog(final String msg) {
        LogUtil.i(TAG, msg);
    }

}
