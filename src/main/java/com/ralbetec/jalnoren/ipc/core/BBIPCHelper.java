/*
 * Sends a method call, encoded as a JSON string, to a content provider by inserting it through the
 * app's ContentResolver, then reads the reply from a query parameter of the returned Uri.
 */
package com.ralbetec.jalnoren.ipc.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ipc.IPCHelper;

public class BBIPCHelper extends BaseIPCHelper {
    public static final String TAG = "BBIPCHelper";
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static BBIPCHelper instance = new BBIPCHelper();

    public static BBIPCHelper getInstance() {
        return instance;
    }

    public static final String KEY_ASYNC = "KEY_ASYNC";
    public static final String KEY_IPC = "KEY_IPC";
    public static final String KEY_URI = "KEY_URI";

    /**
     * Returns null for an empty parameter, a missing resolver or any thrown error. It also returns
     * null for async calls, because the provider returns no result Uri for them.
     */
    public String communicate(String ipcAuthorities, String parameter, boolean async) {
        if (TextUtils.isEmpty(parameter)) {
            return null;
        }
        try {
            String uriStr = IPCUtil.getContentUri(ipcAuthorities);
            ContentResolver cr = IPCHelper.getAppContext().getContentResolver();
            if (cr == null) {
                return null;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_IPC, parameter);
            contentValues.put(KEY_URI, uriStr);
            contentValues.put(KEY_ASYNC, async);
            Uri uri = Uri.parse(uriStr);
            Uri result = cr.insert(uri, contentValues);
            return IPCUtil.getCommonResultParameter(result);
        } catch (Throwable e) {
            IPCHelper.logE(TAG, "IPC 通信异常:" + e.getMessage());
        }
        return null;
    }

    public boolean needIPC() {
        // True when a provider is flagged or when the caller runs outside the main process.
        return IPCHelper.hasProvider() || !IPCHelper.isMainProcess();
    }
}
