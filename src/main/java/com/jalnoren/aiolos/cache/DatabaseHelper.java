/*
 * Opens one SQLCipher-encrypted database file, "cipher_aiolosdata.db" at schema version 4, keyed
 * by ProviderUris.getDbKey. The helper and the opened handle are both kept in static fields. The
 * first successful openDatabase call fixes the connection that every later call returns. onCreate
 * builds the user_active table. onUpgrade removes the code_index index and the analysis_coding
 * table only when coming from version 2. onDowngrade rebuilds user_active empty.
 */
package com.jalnoren.aiolos.cache;

import android.content.Context;
import android.database.SQLException;
import android.text.TextUtils;

import com.jalnoren.aiolos.util.LogUtil2;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {


    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "cipher_aiolosdata.db", null, 4);
    }

    /**
     * Returns null when construction threw, so openDatabase checks the result before using it; a
     * failed attempt is retried on the next call because instance stays null.
     */
    private static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    try {
                        instance = new DatabaseHelper(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return instance;
    }

    private static SQLiteDatabase database;

    /**
     * Returns null when the helper could not be made, the key is empty or opening threw; a null is
     * not cached, so the next call tries again.
     */
    synchronized public static SQLiteDatabase openDatabase(Context context) {
        if (database == null) {
            if (getInstance(context) != null) {
                // 获取数据库，如果数据库版本变化，则回调onCreate，onUpgrade方法
                try {
                    // getDbKey returns an empty string when its encryption fails, and in that case
                    // no open is attempted.
                    if (!TextUtils.isEmpty(ProviderUris.getDbKey(context))) {
                        database = getInstance(context).getWritableDatabase(ProviderUris.getDbKey(context));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil2.info("【数据库】:", "数据库onCreate");
        if (db != null) {
            db.execSQL("CREATE TABLE IF NOT EXISTS user_active(sessionId VARCHAR,createDate INTEGER,seconds INTEGER,totalSeconds INTEGER,isUpdate INTEGER)");
            // On a brand-new file these two statements find nothing to drop; IF EXISTS keeps them
            // from failing.
            db.execSQL("DROP INDEX IF EXISTS code_index");
            db.execSQL("drop table if exists analysis_coding");
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil2.info("【数据库】:", "数据库版本降级，oldVersion =" + oldVersion + ",newVersion = " + newVersion);
         // Dropping and recreating means every stored user_active row is lost whenever the file
         // carries a version above 4.
         db.execSQL("drop table if exists user_active");
         db.execSQL("CREATE TABLE IF NOT EXISTS user_active(sessionId VARCHAR,createDate INTEGER,seconds INTEGER,totalSeconds INTEGER,isUpdate INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil2.info("【数据库】:", "数据库版本升级，oldVersion =" + oldVersion + ",newVersion = " + newVersion);
        if (db != null) {
            // Only a version-2 file gets this cleanup; going from 3 to 4 changes nothing, and only
            // the imported android.database.SQLException type is caught here.
            if (oldVersion == 2) {
                try {
                    db.execSQL("DROP INDEX IF EXISTS code_index");
                    db.execSQL("drop table if exists analysis_coding");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
