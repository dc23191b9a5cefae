package com.ralbetec.jalnoren.ipc.core;

import android.net.Uri;

public class IPCUtil {
    public final static String CONTENT = "content://";
    public final static String IPC_RESULT_KEY = "result";

    public static String getContentUri(String ipcAuthorities) {
        return CONTENT + ipcAuthorities;
    }

    /**
     * A null result adds no query parameter, so getCommonResultParameter later returns null for
     * this Uri.
     */
    public static Uri getCommonResultUri(String authority, String result) {
        Uri.Builder builder = new Uri.Builder().appendPath(authority);
        if(result != null){
            builder.appendQueryParameter(IPC_RESULT_KEY, result);
        }
        return builder.build();
    }

    public static Uri.Builder getCommonResultUriBuilder(String authority, String result) {
        Uri.Builder builder = new Uri.Builder().appendPath(authority);
        if(result != null){
            builder.appendQueryParameter(IPC_RESULT_KEY, result);
        }
        return builder;
    }

    /**
     * Returns null for a null Uri, or when the Uri carries no "result" parameter.
     */
    public static String getCommonResultParameter(Uri uri) {
        if(uri == null){
            return null;
        }
        return uri.getQueryParameter(IPC_RESULT_KEY);
    }
}
