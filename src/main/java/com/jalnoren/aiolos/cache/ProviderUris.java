/*
 * Holds the content-provider URIs for each table behind the AiolosContentProvider, all built from
 * one authority string, plus two static helpers: a count-query builder and the database key
 * derivation. setAuthority must run before the getters, or they return null; UserActiveStore.init
 * calls it with the package name. The singleton is created lazily without locking.
 */
package com.jalnoren.aiolos.cache;

import android.content.Context;
import android.net.Uri;

import com.jalnoren.aiolos.crypto.AesCipher;
import com.jalnoren.aiolos.util.LogUtil2;

public class ProviderUris {
    private static ProviderUris instance;
    private Uri headerDataUri;
    private Uri openIdUri;
    private Uri pushTokenUri;
    private Uri pushTokenPlatformUri;
    private Uri userActiveUri;
    private Uri analysisCodingUri;
    private Uri codeCountUri;

    /**
     * The table name is concatenated into the SQL, not bound; for "user_active" the result is
     * "SELECT count(*) FROM user_active WHERE createDate = ? and eventType = ?", leaving two
     * placeholders for the caller to bind.
     */
    public static String buildCountSql(String tableName) {
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT count(*)");
        sqlBuilder.append(" FROM " + tableName);
        sqlBuilder.append(" WHERE createDate = ? and eventType = ?");
        return sqlBuilder.toString();
    }

    public static ProviderUris getInstance() {
        if (instance == null) {
            instance = new ProviderUris();
        }
        return instance;
    }

    public Uri getOpenIdUri() {
        return openIdUri;
    }

    public Uri getPushTokenPlatformUri() {
        return pushTokenPlatformUri;
    }

    public Uri getPushTokenUri() {
        return pushTokenUri;
    }

    public Uri getUserActiveUri() {
        return userActiveUri;
    }

    /**
     * The key is AesCipher's output for the package name plus ".aiolos", so package "com.example"
     * encrypts "com.example.aiolos"; on failure it returns an empty string, which DatabaseHelper
     * and the migration treat as no key.
     */
    public static String getDbKey(Context context) {
        String dbAesKey;
        try {
            dbAesKey = AesCipher.encrypt(context.getPackageName() + ".aiolos");
        } catch (Exception e) {
            e.printStackTrace();
            dbAesKey = "";
            LogUtil2.error("getDbAesKey error ");
        }
        return dbAesKey;
    }

    public void setAuthority(String authority) {
        headerDataUri = Uri.parse("content://" + authority + ".AiolosContentProvider/header_data");
        openIdUri = Uri.parse("content://" + authority + ".AiolosContentProvider/open_id");
        pushTokenUri = Uri.parse("content://" + authority + ".AiolosContentProvider/push_token");
        pushTokenPlatformUri = Uri.parse("content://" + authority + ".AiolosContentProvider/push_token_platform");
        userActiveUri = Uri.parse("content://" + authority + ".AiolosContentProvider/user_active");
        analysisCodingUri = Uri.parse("content://" + authority + ".AiolosContentProvider/analysis_coding");
        codeCountUri = Uri.parse("content://" + authority + ".AiolosContentProvider/code_count");
    }

    public Uri getHeaderDataUri() {
        return headerDataUri;
    }
}
