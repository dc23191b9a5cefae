package com.ralbetec.jalnoren.ipc.core;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.ralbetec.jalnoren.ipc.IPCHelper;

/**
 * IPC工具类
 */
public class BaseIPCHelper {
    /**
     * 执行IPC，忽略返回结果
     */
    public void execute(String ipcAuthorities, ContentValues contentValues) {
        try {
            String uriStr = IPCUtil.getContentUri(ipcAuthorities);
            ContentResolver cr = IPCHelper.getAppContext().getContentResolver();
            Uri uri = Uri.parse(uriStr);
            cr.insert(uri, contentValues == null ? new ContentValues() : contentValues);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步方法
     */
    public String executeString(String ipcAuthorities, ContentValues contentValues) {
        try {
            String uriStr = IPCUtil.getContentUri(ipcAuthorities);
            ContentResolver cr = IPCHelper.getAppContext().getContentResolver();
            Uri uri = Uri.parse(uriStr);
            // An unstable client is used so that if the provider's process dies, this call fails
            // with an exception that is caught below, rather than killing this process too. A null
            // client means no provider matched, and the method returns null.
            ContentProviderClient contentProviderClient = cr.acquireUnstableContentProviderClient(uri);
            if(contentProviderClient != null){
                try {
                    Uri resultUri = contentProviderClient.insert(uri, contentValues == null ? new ContentValues() : contentValues);
                    return IPCUtil.getCommonResultParameter(resultUri);
                } finally {
                    // Released in finally, so the client is freed even when insert throws or the
                    // method returns.
                    contentProviderClient.release();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 同步操作
     */
    public Uri executeUri(String ipcAuthorities, ContentValues contentValues) {
        try {
            String uriStr = IPCUtil.getContentUri(ipcAuthorities);
            ContentResolver cr = IPCHelper.getAppContext().getContentResolver();
            Uri uri = Uri.parse(uriStr);
            return cr.insert(uri, contentValues == null ? new ContentValues() : contentValues);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
