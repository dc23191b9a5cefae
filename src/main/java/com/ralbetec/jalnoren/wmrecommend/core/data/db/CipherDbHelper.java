/*
 * Opens the SQLCipher database file cipher_wmr_data.db at schema version 1 through
 * SQLiteOpenHelper, kept as a lazily created singleton. onCreate builds both tables on first open,
 * onUpgrade only logs, and onDowngrade rebuilds the schema. The static database field holds the
 * opened handle, which WMRContentProvider.getDatabase writes under this class's lock.
 */
package com.ralbetec.jalnoren.wmrecommend.core.data.db;

import android.content.Context;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class CipherDbHelper extends SQLiteOpenHelper {

    private static final String TAG_DATABASE = "WMR_数据库";

    public static CipherDbHelper instance;
    public static SQLiteDatabase database;

    public CipherDbHelper(Context context) {
        super(context, "cipher_wmr_data.db", null, 1);
    }

    /**
     * 获取单例
     */
    public static synchronized CipherDbHelper getInstance(Context context) {
        // If the constructor throws, instance stays null and null is returned, so callers must
        // check for it; the next call tries again.
        if (instance == null) {
            //双重检查锁定
            synchronized (CipherDbHelper.class) {
                if (instance == null) {
                    try {
                        instance = new CipherDbHelper(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 当数据库第一次被创建的时候执行，例如创建表
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        WMRLog.i(TAG_DATABASE, "数据库onCreate");
        if (db != null) {
            // report_data has no key column, so repeated identifiers are stored as separate rows.
            db.execSQL("CREATE TABLE IF NOT EXISTS report_data(identifier VARCHAR, data VARCHAR )");
            db.execSQL("CREATE TABLE IF NOT EXISTS download_data(_id integer primary key autoincrement not null, type integer, uniqueId TEXT, downloadId integer, downloadUrl TEXT, path TEXT, statsKey TEXT, state integer, downloadTime integer )");
        }
    }

    /**
     * 当数据库升级时被执行
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        WMRLog.i(TAG_DATABASE, "数据库版本升级，oldVersion =" + oldVersion + ",newVersion = " + newVersion);
    }

    /**
     * 版本降级时删除表
     */
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Called when the file's stored version is above 1.
        WMRLog.i(TAG_DATABASE, "数据库版本降级，oldVersion =" + oldVersion + ",newVersion = " + newVersion);
        // Both tables are dropped and then recreated empty in this method.
        if (db != null) {
            db.execSQL("drop table if exists report_data");
            db.execSQL("drop table if exists download_data");
            onCreate(db);
        }
    }
}
