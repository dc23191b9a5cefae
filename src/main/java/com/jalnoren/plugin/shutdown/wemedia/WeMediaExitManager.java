/*
 * A single eagerly created instance that holds the self-media ad shown on the exit screen and the
 * click callback bound to it. bindAdMediaBean sets both and attaches the callback to the bean,
 * onWeMediaResult finishes that callback, and clear drops both.
 */
package com.jalnoren.plugin.shutdown.wemedia;

import android.text.TextUtils;

import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.bean.WeMediaData;

/**
 * 用处：展示自媒体广告管理类
 */
public class WeMediaExitManager {

    private static WeMediaExitManager instance = new WeMediaExitManager();

    private ADMediaBean adMediaBean;
    private WeMediaClickCallback clickCallback;

    private WeMediaExitManager() {
    }

    public static WeMediaExitManager getInstance() {
        return instance;
    }

    /**
     * 清空
     */
    public void clear() {
        if (adMediaBean != null) {
            adMediaBean = null;
        }
        if (clickCallback != null) {
            clickCallback = null;
        }
    }

    /**
     * 自媒体结果返回
     */
    public void onWeMediaResult(WeMediaData weMediaData) {
        // A result is ignored if its app key differs, or if it arrives before a bind or after
        // clear. A cancelled result runs failure, and any other result runs success.
        if (weMediaData != null && adMediaBean != null && TextUtils.equals(adMediaBean.getAppKey(), weMediaData.getAppKey())) {// 具体某一个广告
            if (clickCallback != null) {
                if (weMediaData.isCancel()) {
                    clickCallback.runFailure();
                } else {
                    clickCallback.runSuccess();
                }
            }
        }
    }


    /**
     * 绑定广告模型以及回调
     */
    public void bindAdMediaBean(ADMediaBean bean) {
        this.adMediaBean = bean;
        this.clickCallback = new WeMediaClickCallback(bean);
        // The bean must be non-null here, because the callback is attached through it.
        this.adMediaBean.setIWeMediaClickCallback(clickCallback);
    }

}
