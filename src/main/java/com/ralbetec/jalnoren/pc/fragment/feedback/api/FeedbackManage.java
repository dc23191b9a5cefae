/*
 * Lazily creates one FeedbackService from the account network manager and caches it in a static
 * field, so later calls reuse the same proxy. A patch can replace the returned value through
 * PatchProxy.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;

/**
 * 家长中心的反馈server
 */
public class FeedbackManage {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static FeedbackService instance;

    public static FeedbackService get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "get()", new Class[0], FeedbackService.class);
        if (proxy.isSupported) {
            return (FeedbackService) proxy.result;
        }
        // The outer check skips locking once the service exists; the inner check, under the class
        // lock, stops two threads racing on the first call from both creating it.
        if (instance == null) {
            synchronized (FeedbackManage.class) {
                if (instance == null) {
                    instance = BBNetWorkHelper.getAccountNetWorkManager()
                            .create(FeedbackService.class);
                }
            }
        }
        return instance;
    }
}
