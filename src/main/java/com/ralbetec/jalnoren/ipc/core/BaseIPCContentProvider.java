/*
 * Makes insert the only working entry point for IPC calls and forwards each inserted ContentValues
 * to BBIPCImpl. query, getType and delete return null or 0, and update runs the same path as
 * insert but returns 0.
 */
package com.ralbetec.jalnoren.ipc.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.ralbetec.jalnoren.ipc.IPCHelper;

public abstract class BaseIPCContentProvider extends ContentProvider {
    /**
     * Set in onCreate, so getIPCAuthorities returns null until the provider has been created in
     * this process.
     */
    static BaseIPCContentProvider INSTANCE;// ContentProvider 是单例

    @Override
    public boolean onCreate() {
        INSTANCE = this;// ContentProvider是单例，这样做可以让其他地方访问到这个实例。
        // Fills in the shared app context only when none is set, so a context set earlier is kept.
        if (IPCHelper.getAppContext() == null) {
            IPCHelper.setContext(getContext());
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        try {
            IPCInterface ipcInterface = getIPCInterface();
            if (ipcInterface == null) {
                return null;
            }
            return ipcInterface.insert(getContext(), contentValues);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        // Runs the call through insert and discards its result Uri.
        insert(uri, contentValues);
        return 0;
    }

    private IPCInterface getIPCInterface() {
        return BBIPCImpl.getInstance();
    }

    public abstract String getAuthorities();

    public static String getIPCAuthorities(){
        if(INSTANCE != null){
            return INSTANCE.getAuthorities();
        }
        return null;
    }
}
