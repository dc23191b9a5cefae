package com.ralbetec.jalnoren.download.core;

import android.text.TextUtils;

import com.ralbetec.jalnoren.login.internal.MD5;

/**
 * Naming helpers of the download module.
 */
public class DownloadHelper {
    public static final String TAG = "BBDownload";
    /** Downloads the engine runs at the same time, over all file types. */
    private static final int MAX_PARALLEL_RUNNING_COUNT = 3;
    private static final int MAX_SUFFIX_LENGTH = 10;

    public static int getMaxParallelRunningCount() {
        return MAX_PARALLEL_RUNNING_COUNT;
    }

    /**
     * The extension of the URL's last path segment with its dot, e.g. ".mp4" for
     * http://a/b/c.mp4?x=1; "" when there is none.
     */
    public static String getSuffixName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        String suffix = name.substring(dot);
        if (suffix.length() > MAX_SUFFIX_LENGTH) {
            return "";
        }
        for (int i = 1; i < suffix.length(); i++) {
            if (!Character.isLetterOrDigit(suffix.charAt(i))) {
                return "";
            }
        }
        return suffix;
    }

    /**
     * Lower-case hex MD5 of the text; "" for null.
     */
    public static String getMD5(String text) {
        return MD5.MD5Encode(text);
    }
}
