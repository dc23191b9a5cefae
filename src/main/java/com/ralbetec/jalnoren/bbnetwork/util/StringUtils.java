/*
 * Encrypts and decrypts strings with AES through EncryptHelper, using the secured server key from
 * ProjectUtil. On null or empty input, a null result or any thrown error, the input comes back
 * unchanged, so callers cannot tell a failed call from a success.
 */
package com.ralbetec.jalnoren.bbnetwork.util;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.network.util.EncryptHelper;

public class StringUtils {

    public static String e(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            String encryptString = EncryptHelper.encryptByAes(content, ProjectUtil.getSecuredServerKey());
            return encryptString == null ? content : encryptString;
        } catch (Throwable t) {
            // Errors are logged, not rethrown; the original text is returned below.
            LogUtil.e(t);
        }
        return content;
    }

    public static String d(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        try {
            String decryptString = EncryptHelper.decryptByAes(content, ProjectUtil.getSecuredServerKey());
            return decryptString == null ? content : decryptString;
        } catch (Throwable t) {
            LogUtil.e(t);
        }
        return content;
    }

    /**
     * Decrypts a server response; same as d.
     */
    public static String decrypt(String content) {
        return d(content);
    }
}
