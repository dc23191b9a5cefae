/*
 * Stores and reads a few small values (an open id, a push token, its platform code and a header
 * string) through the application's ContentResolver, with one URI per value taken from
 * ProviderUris. init must run before any other instance method. Until then resolver is null, and
 * the resulting NullPointerException is caught inside each method: getters return their defaults
 * ("" or 0), and setters and clears do nothing. Writes use insert, clears use delete, and reads
 * take column 0 of the query result. Every method first passes its arguments to PatchProxy.proxy
 * and returns that result instead of running its own body when it reports isSupported.
 */
package com.jalnoren.aiolos.cache;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 初始化数据存储
 * 包括openid等信息
 *
 */
public class InitDataStore {


    /**
     * Returns one lazily created shared instance. The null test is repeated inside the class lock
     * so that a thread which waited on the lock does not create a second object after the first
     * thread has set it.
     */
    public static InitDataStore getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "", new Class[]{}, InitDataStore.class);
        if (result.isSupported) {
            return (InitDataStore) result.result;
        }
        if (instance == null) {
            synchronized (InitDataStore.class) {
                if (instance == null) {
                    instance = new InitDataStore();
                }
            }
        }
        return instance;
    }

    /**
     * Set by getInstance. The public constructor can still create other instances, and each of
     * those needs its own init call.
     */
    private static InitDataStore instance;

    /**
     * Null until init assigns it; calling init again replaces it.
     */
    private ContentResolver resolver;

    public InitDataStore() {
    }

    public void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, "a(Application)", new Class[]{Application.class}, void.class).isSupported) {
            return;
        }
        resolver = application.getContentResolver();
    }

    public String getOpenId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "", new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Stays "" when the query returns null, returns no rows or throws, so callers see "" as no
        // open id.
        String openId = "";
        try {
            Cursor cursor = resolver.query(ProviderUris.getInstance().getOpenIdUri(), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Every row is visited and each one overwrites openId, so rows "a" then "b" give
                // "b", the last row's column 0.
                while (cursor.moveToNext()) {
                    openId = cursor.getString(0);
                }
            }
            // An exception from query itself jumps to the catch before any cursor exists.
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return openId;
    }

    public String getPushToken() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "", new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The default "" covers a missing resolver, a null or empty cursor, and any exception from
        // the provider.
        String token = "";

        try {
            Cursor cursor = resolver.query(ProviderUris.getInstance().getPushTokenUri(), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    token = cursor.getString(0);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return token;
    }

    public int getPushTokenPlatform() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "", new Class[]{}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 0 is returned when nothing is stored or the read fails, so it cannot be told apart from
        // a stored 0.
        int platform = 0;
        try {
            Cursor cursor = resolver.query(ProviderUris.getInstance().getPushTokenPlatformUri(), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Read with getInt from column 0; as in getOpenId, the last row wins.
                    platform = cursor.getInt(0);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return platform;
    }

    public void clearPushToken() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "", new Class[]{}, void.class).isSupported) {
            return;
        }
        try {
            // Deletes with no selection, so every row behind the push-token URI is removed;
            // failures are only printed.
            resolver.delete(ProviderUris.getInstance().getPushTokenUri(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearPushTokenPlatform() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "", new Class[]{}, void.class).isSupported) {
            return;
        }
        try {
            // The same whole-URI delete for the platform value. clearPushToken does not call this,
            // so both must be called to clear both values.
            resolver.delete(ProviderUris.getInstance().getPushTokenPlatformUri(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Header 存储
     *
     * @param headerData
     */
    public void setHeaderData(String headerData) {
        if (PatchProxy.proxy(new Object[]{headerData}, this, changeQuickRedirect, false, "a(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            // The value is inserted under "header_data", but getHeaderData reads it back by
            // position, as column 0, not by this name.
            values.put("header_data", headerData);
            resolver.insert(ProviderUris.getInstance().getHeaderDataUri(), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header 读取
     */
    public String getHeaderData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "", new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String data = "";
        try {
            Cursor cursor = resolver.query(ProviderUris.getInstance().getHeaderDataUri(), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    data = cursor.getString(0);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 设置pushToken
     *
     * @param token
     */
    public void setPushToken(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, "b(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            // Stored under "push_token"; getPushToken reads it back as column 0 of the same URI.
            values.put("push_token", token);
            resolver.insert(ProviderUris.getInstance().getPushTokenUri(), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置pushToken平台类型
     *
     * @param platform
     */
    public void setPushTokenPlatform(int platform) {
        if (PatchProxy.proxy(new Object[]{new Integer(platform)}, this, changeQuickRedirect, false, "a(int)", new Class[]{Integer.TYPE}, void.class).isSupported) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            // Stored as an Integer under "push_token_platform" and read back by
            // getPushTokenPlatform with getInt.
            values.put("push_token_platform", platform);
            resolver.insert(ProviderUris.getInstance().getPushTokenPlatformUri(), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; it is public so it can be
     * assigned from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
