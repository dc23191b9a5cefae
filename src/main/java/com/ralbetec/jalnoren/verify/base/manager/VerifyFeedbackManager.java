/*
 * Passes whether a verification input was correct to the click-feedback callback on a static
 * builder, and the return value reports whether any callback received it.
 */
package com.ralbetec.jalnoren.verify.base.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyClickFeedback;

/**
 * @desc:点击反馈事件
 */
public class VerifyFeedbackManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static IVerifyForm.Builder builder;

    public static boolean feedBackCorrect(boolean isCorrect) {
        // The boolean goes into the proxy's argument array boxed as a Byte, 1 for true and 0 for
        // false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(isCorrect ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, "feedBackCorrect(boolean)", new Class[]{Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        IVerifyForm.Builder currentBuilder = builder;
        if (currentBuilder == null) {
            return false;
        }
        IVerifyClickFeedback iVerifyClickFeedback = currentBuilder.clickCallback;
        if (iVerifyClickFeedback == null) {
            return false;
        }
        iVerifyClickFeedback.onFeedback(isCorrect);
        // true means the feedback was delivered, not that the input was correct; false means there
        // was no builder or no callback.
        return true;
    }
}
