/*
 * Defines the numeric error codes passed to BBCallback.onFail and maps a code plus an optional
 * detail to a display message. getErrorMessage picks a fixed prefix for each known code and
 * appends ":" and the detail when the detail is not empty. Unknown codes get a generic text, and
 * their detail is dropped.
 */
package com.ralbetec.jalnoren.ad.strategy.server.base;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommonErrorCode {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 结果码异常
     */
    public static final int CODE_RESPONSE_FAIL = 3000;

    /**
     * 响应异常
     */
    public static final int CODE_RESPONSE_EXCEPTION = 3001;

    /**
     * 代码异常
     */
    public static final int CODE_CODE_EXCEPTION = 9999;

    private static String appendMesaage(String preMessage, String Message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{preMessage, Message}, null, changeQuickRedirect, true, "appendMesaage(String,String)", new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // For example, prefix "P" with message "timeout" gives "P:timeout", while a null or empty
        // message gives "P" alone.
        return !TextUtils.isEmpty(Message) ? preMessage + ":" + Message : preMessage;
    }

    public static String getErrorMessage(int code, String message) {

        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(code), message}, null, changeQuickRedirect, true, "getErrorMessage(int,String)", new Class[]{Integer.TYPE, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }

        String result = "";

        switch (code) {
            case CODE_RESPONSE_FAIL:
                result = "结果码错误";
                result = appendMesaage(result, message);
                break;
            case CODE_RESPONSE_EXCEPTION:
                result = "异常";
                result = appendMesaage(result, message);
                break;
            case CODE_CODE_EXCEPTION:
                result = "代码执行错误";
                result = appendMesaage(result, message);
                break;
            // Any other code, such as 404, ignores the message entirely.
            default:
                result = "程序错误，请联系客服。";
                break;
        }

        return result;
    }

}
