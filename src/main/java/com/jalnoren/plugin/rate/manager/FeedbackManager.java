/*
 * Sends user feedback from the rate flow to the server and resubmits a stored feedback draft.
 * postFeedback builds a form body, posts it on the io scheduler and reports the outcome on the
 * main thread as a success flag and a message to show. submitFeedback reads a stored FeedbackBean,
 * passes it through postFeedback and clears the store only after a success. The single instance is
 * created lazily and keeps no state of its own.
 */
package com.jalnoren.plugin.rate.manager;

import android.text.TextUtils;

import com.jalnoren.base.net.FeedbackApiManager;
import com.jalnoren.plugin.rate.bean.FeedbackBean;
import com.jalnoren.utils.NetUtil;
import com.google.gson.JsonObject;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;
import com.ralbetec.jalnoren.network.BaseSimpleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function2;

import okhttp3.RequestBody;

public class FeedbackManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private volatile static FeedbackManager instance;

    public static FeedbackManager getInstance() {
        if (instance == null) {
            synchronized (FeedbackManager.class) {
                if (instance == null) {
                    instance = new FeedbackManager();
                }
            }
        }
        return instance;
    }

    /**
     * On failure the stored bean stays in place, so a later call sends it again; the null returned
     * from the lambda is not used by postFeedback.
     */
    public void submitFeedback() {
        FeedbackBean bean = FeedbackBean.getFeedback();
        if (bean != null) {
            postFeedback(bean.contract, bean.content, (success, message) -> {
                if (success) {
                    RateManager.getInstance().log("重启后提交反馈成功");
                    FeedbackBean.saveContent(null);
                }
                return null;
            });
        }
    }

    /**
     * Without an active network this returns at once and never calls callback. Otherwise callback
     * is called once, either with true and a fixed thanks text, or with false and the server
     * message. When that message is empty, or the request errors, it gets a fixed failure text
     * instead.
     */
    public void postFeedback(String contract, String content, Function2<Boolean, String, Boolean> callback) {
        if (!NetUtil.isNetActive()) {
            return;
        }
        RequestBody body = NetUtil.createRequestBody()
                .addParameter("contract", contract)
                .addParameter("content", content)
                .addParameter("feedbackTags", "好评活动")
                .build();
        FeedbackApiManager.createService()
                .postVipFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSimpleObserver<BBResponse<JsonObject>>() {
                    @Override
                    public void onNext(BBResponse<JsonObject> bbResponse) {
                        if (bbResponse.isSuccess()) {
                            callback.invoke(true, "您的反馈已收到，感谢您的支持~");
                        } else {
                            if (!TextUtils.isEmpty(bbResponse.getResultMessage())) {
                                callback.invoke(false, bbResponse.getResultMessage());
                            } else {
                                callback.invoke(false, "提交反馈失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.invoke(false, "提交反馈失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
