/*
 * Exposes the report_data and download_data tables of an SQLCipher database through
 * ContentProvider calls. onCreate registers URI codes in a static UriMatcher and starts
 * DbInitTask. Each data method maps the matched code to a table name and runs the operation on
 * getDatabase(). getDatabase returns null until the ready flag is set, then opens the database
 * once through the shared CipherDbHelper singleton. Errors are caught and printed, so callers get
 * null, zero or the unchanged URI instead of an exception.
 */
package com.ralbetec.jalnoren.wmrecommend.core.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.CipherDbHelper;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 创建描述: 用来写入读取数据的ContentProvider
 */
public class WMRContentProvider extends ContentProvider {

    private static final String TAG_DATABASE = "WMR_数据库";
    /**
     * Static, so codes registered by any provider instance are shared; a URI that matches nothing
     * gives NO_MATCH (-1), which every method treats as having no table.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final String TABLE_NAME_REPORT_DATA = "report_data";
    private static final String TABLE_NAME_DOWNLOAD_DATA = "download_data";
    private static final int TYPE_REPORT_DATA = 1;
    private static final int TYPE_REPORT_MULTI_DATA = 2;
    /**
     * 下载数据存储
     */
    private static final int TYPE_DOWNLOAD_DATA = 100;
    public SQLiteDatabase database; // 只初始化一次

    /**
     * Set false in onCreate and true by DbInitTask once the libraries are loaded; getDatabase
     * returns null while it is false.
     */
    public boolean ready;

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            WMRLog.t(TAG_DATABASE, "ContentProvider Create");
            // The authority is the application package plus a suffix, e.g. package a.b gives
            // a.b.WMRContentProvider; URIs with any other authority do not match.
            String provider = context.getApplicationContext().getPackageName() + ".WMRContentProvider";
            uriMatcher.addURI(provider, TABLE_NAME_REPORT_DATA, TYPE_REPORT_DATA);
            uriMatcher.addURI(provider, "report_multi_data", TYPE_REPORT_MULTI_DATA);
            uriMatcher.addURI(provider, TABLE_NAME_DOWNLOAD_DATA, TYPE_DOWNLOAD_DATA);
            WMRLog.i(TAG_DATABASE, "数据库初始化开始");
            ready = false;
            // The database is opened off the calling thread and onCreate returns true at once, so
            // early calls may find no database yet.
            new Thread(new DbInitTask(this)).start();
        }
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs,
                        String sortOrder) {
        Cursor cursor = null;
        try {
            String tableName = "";
            switch (uriMatcher.match(uri)) {
                case TYPE_REPORT_DATA:
                    tableName = TABLE_NAME_REPORT_DATA;
                    break;

                case TYPE_DOWNLOAD_DATA:
                    tableName = TABLE_NAME_DOWNLOAD_DATA;
                    break;
            }

            // Unmatched URIs, including report_multi_data, leave the name empty and return a null
            // cursor; projection and sortOrder are not passed to the database.
            if (!TextUtils.isEmpty(tableName)) {
                cursor = getDatabase().query(tableName,
                        null, selection, selectionArgs, null, null, null);
            } else {
                WMRLog.i(TAG_DATABASE, "查询数据失败，tableName 为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        // Null or empty values insert nothing, and the URI is returned as given.
        if (values == null || values.size() == 0) {
            return uri;
        }
        try {
            int type = uriMatcher.match(uri);
            String tableName = "";
            if (type == TYPE_REPORT_DATA || type == TYPE_REPORT_MULTI_DATA) {
                tableName = TABLE_NAME_REPORT_DATA;
            } else if (type == TYPE_DOWNLOAD_DATA) {
                tableName = TABLE_NAME_DOWNLOAD_DATA;
            }
            if (!TextUtils.isEmpty(tableName)) {
                long rowId = getDatabase().insert(tableName, "", values);
                // Appends the SQLite row id, e.g. .../download_data/7; a failed insert gives -1 as
                // the id.
                return ContentUris.withAppendedId(uri, rowId);
            } else {
                WMRLog.i(TAG_DATABASE, "插入数据失败，tableName 为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    @Override
    public final int bulkInsert(Uri uri, ContentValues[] values) {
        int rows = 0;
        // Checked first so that no transaction begins before the database exists; in that case the
        // call returns 0.
        SQLiteDatabase db = getDatabase();
        if (db == null) {
            return rows;
        }
        try {
            db.beginTransaction();
            // The base implementation calls insert once per element, so all the rows commit in
            // this one transaction; insert catches its own errors, so the count is the number of
            // elements passed.
            rows = super.bulkInsert(uri, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return rows;
    }

    @Override
    public final int delete(Uri uri, String selection,
                      String[] selectionArgs) {
        int type = uriMatcher.match(uri);
        String tableName = "";
        // Unlike query and update, delete also maps the multi-report code to report_data.
        if (type == TYPE_REPORT_DATA || type == TYPE_REPORT_MULTI_DATA) {
            tableName = TABLE_NAME_REPORT_DATA;
        } else if (type == TYPE_DOWNLOAD_DATA) {
            tableName = TABLE_NAME_DOWNLOAD_DATA;
        }
        int rowId = 0;
        try {
            if (!TextUtils.isEmpty(tableName)) {
                // Holds the number of deleted rows; a null selection deletes every row of the
                // table.
                rowId = getDatabase().delete(tableName, selection, selectionArgs);
            } else {
                WMRLog.i(TAG_DATABASE, "删除数据失败，tableName 为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        String tableName = "";
        // Only the single report code and the download code resolve here; report_multi_data
        // updates nothing and returns 0.
        switch (uriMatcher.match(uri)) {
            case TYPE_REPORT_DATA:
                tableName = TABLE_NAME_REPORT_DATA;
                break;

            case TYPE_DOWNLOAD_DATA:
                tableName = TABLE_NAME_DOWNLOAD_DATA;
                break;
        }
        int rowId = 0;
        try {
            if (!TextUtils.isEmpty(tableName)) {
                rowId = getDatabase().update(tableName, values, selection, selectionArgs);
            } else {
                WMRLog.i(TAG_DATABASE, "更新数据失败，tableName 为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * 获取数据库
     */
    public final SQLiteDatabase getDatabase() {
        // Every caller gets null until DbInitTask marks the provider ready.
        if (!ready) {
            return null;
        }
        if (database == null) {
            Context context = getContext();
            SQLiteDatabase cipherDatabase;
            // Locks on the helper class so that concurrent callers and other provider instances
            // open the shared database only once.
            synchronized (CipherDbHelper.class) {
                if (CipherDbHelper.database == null && CipherDbHelper.getInstance(context) != null) {
                    try {
                        // 数据库密码由包名生成
                        String password;
                        try {
                            // The key comes from the package name, e.g. a.b gives a.b.wmr.
                            password = context.getPackageName() + ".wmr";
                        } catch (Exception e) {
                            e.printStackTrace();
                            password = "";
                        }
                        if (!TextUtils.isEmpty(password)) {
                            // If opening throws, the static field stays null and null is not
                            // cached in this instance either, so the next call tries again.
                            CipherDbHelper.database = CipherDbHelper.getInstance(context).getWritableDatabase(password);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                cipherDatabase = CipherDbHelper.database;
            }
            database = cipherDatabase;
        }
        return database;
    }

}
