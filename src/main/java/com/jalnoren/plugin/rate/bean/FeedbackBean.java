/*
 * Persists one pending feedback entry, a contact and a content text, as JSON through SpUtil under
 * the key "FeedbackBean". saveContent writes the entry, or an empty string when given null.
 * getFeedback reads it back and returns null when the stored text is empty or fails to parse. Both
 * paths log the JSON through RateManager.
 */
package com.jalnoren.plugin.rate.bean;

import android.text.TextUtils;

import com.jalnoren.plugin.rate.manager.RateManager;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;

/**
 * 文件描述：用于保存用户反馈的消息
 */
public class FeedbackBean{

    /**
     * TAG is also the storage key used by both static methods.
     */
    private static final String TAG = "FeedbackBean";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 记录联系方式
     */
    public String contract;

    /**
     * 描述内容
     */
    public String content;

    public static FeedbackBean getFeedback() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getFeedback()", new Class[0], FeedbackBean.class);
        if (proxyResult.isSupported) {
            return (FeedbackBean) proxyResult.result;
        }
        // Any exception from reading or parsing is printed and swallowed, so corrupt stored data
        // yields null instead of a crash.
        try {
            String json = SpUtil.getString(TAG, "");
            RateManager.getInstance().log(json);
            // An empty string is what saveContent(null) writes to clear the entry, so it maps back
            // to null here.
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JsonUtil.fromJson(json, FeedbackBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveContent(FeedbackBean feedback) {
        if (PatchProxy.proxy(new Object[]{feedback}, null, changeQuickRedirect, true, "saveContent(FeedbackBean)",
                new Class[]{FeedbackBean.class}, void.class).isSupported) {
            return;
        }
        if (feedback == null) {
            // The entry is cleared by writing "" instead of removing the key, and getFeedback
            // reads that as no feedback.
            SpUtil.putString(TAG, "");
        } else {
            // The object is serialized twice, once for the log and once for storage.
            RateManager.getInstance().log(JsonUtil.toJson(feedback));
            SpUtil.putString(TAG, JsonUtil.toJson(feedback));
        }
    }

}
