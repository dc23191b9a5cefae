/*
 * Keeps one app-wide SQLCipher database of ad impression, stat, error, download and failure
 * records, using a separate debug file when either debug flag in the ad config is set. getInstance
 * builds the helper once, loads the SQLCipher native libraries, then publishes it. Callers open
 * the database with the password from getDbKey, which is derived from the package name. onCreate,
 * onUpgrade and onDowngrade keep the five tables present across schema versions.
 */
package com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class BaseDBHelper extends SQLiteOpenHelper {
    /**
     * Volatile so the unlocked null check in getInstance sees a fully built helper; it stays null
     * while construction keeps failing.
     */
    private static volatile BaseDBHelper baseDBHelper;
    private final Context mContext;
    private static final String DB_NAME = "babybusad.db";
    private static final String DEBUG_DB_NAME = "babybusad-debug.db";
    private static final int DB_VERSION = 3;

    /**
     * The debug flag only picks the file name, so debug and release data sit in separate files
     * with the same schema.
     */
    private BaseDBHelper(Context context, boolean debug) {
        super(context, debug ? DEBUG_DB_NAME : DB_NAME, null, 3);
        this.mContext = context;
    }

    /**
     * A failing statement skips the remaining drops and is only printed, so onDowngrade still goes
     * on to onCreate.
     */
    private void dropTable(SQLiteDatabase database) {
        try {
            database.execSQL("DROP TABLE IF EXISTS 'placement_ad_impression'");
            database.execSQL("DROP TABLE IF EXISTS 'ad_stat'");
            database.execSQL("DROP TABLE IF EXISTS 'ad_error'");
            database.execSQL("DROP TABLE IF EXISTS 'ad_download'");
            database.execSQL("DROP TABLE IF EXISTS 'ad_fail'");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first successful build wins, and later context arguments are ignored. An Activity is
     * swapped for its application context so the singleton does not hold it. Any Exception or
     * Error during setup is printed and null is returned, and the next call tries again.
     */
    public static BaseDBHelper getInstance(Context context) {
        if (baseDBHelper == null) {
            synchronized (BaseDBHelper.class) {
                Context appContext = context;
                //context传过来的有可能是null
                if (context == null) {
                    appContext = BBAdPlatform.getInstance().getContext();
                }
                if (appContext instanceof Activity) {
                    appContext = appContext.getApplicationContext();
                }
                try {
                    if (baseDBHelper == null) {
                        AdConfig adConfig = BBAdPlatform.getInstance().getAdConfig();
                        BaseDBHelper helper = new BaseDBHelper(appContext, adConfig.isDebug() || adConfig.isServerDebug());
                        // The native libraries load before the helper is published, so no thread
                        // can open a database before they are ready.
                        SQLiteDatabase.loadLibs(appContext);
                        baseDBHelper = helper;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }
            }
        }
        return baseDBHelper;
    }

    /**
     * Lowercase hex MD5 of the text's default-charset bytes, 32 characters for the 16-byte digest,
     * or an empty string for null or empty input.
     */
    private static String md5(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuilder builder = new StringBuilder();
            int i = digest.length;
            for (int j = 0; j < i; j++) {
                // The mask maps negative bytes to 0–255, and a single digit gets a leading zero;
                // for example, byte 10 gives "a", then "0a".
                text = Integer.toHexString(digest[j] & 0xFF);
                if (text.length() == 1) {
                    text = "0" + text;
                }
                builder.append(text);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDbKey() {
        try {
            // The first 8 hex characters of the hash of the package name plus ".ad", so every open
            // of the same app uses the same password; an empty hash makes substring throw, which
            // ends in an empty string.
            return md5(mContext.getPackageName() + ".ad").substring(0, 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // IF NOT EXISTS lets these run after dropTable or on an existing file; one failing
        // statement skips the rest.
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS placement_ad_impression(format INTEGER ,placement_id TEXT ,adsource_id TEXT ,hour_time TEXT ,hour_imp INTEGER ,date_time TEXT ,date_imp INTEGER , show_time INTEGER)");
            database.execSQL("CREATE TABLE IF NOT EXISTS ad_stat(id TEXT, content TEXT )");
            database.execSQL("CREATE TABLE IF NOT EXISTS ad_error(key TEXT ,value TEXT )");
            database.execSQL("CREATE TABLE IF NOT EXISTS ad_download(_id integer primary key autoincrement not null, type integer, uniqueId TEXT, downloadId integer, downloadUrl TEXT, path TEXT, state integer, downloadTime integer, startDownloadUrl TEXT, downloadedUrl TEXT, startInstallUrl TEXT, installedUrl TEXT )");
            database.execSQL("CREATE TABLE IF NOT EXISTS ad_fail(format INTEGER ,placement_id TEXT ,adsource_id TEXT ,date_time TEXT ,hour_time TEXT ,placement_hour_request INTEGER ,source_hour_request INTEGER , source_hour_show INTEGER)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any downgrade discards every stored row.
        dropTable(database);
        onCreate(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Going from 1 to 3 runs the fail-table statement twice, and IF NOT EXISTS makes the
        // repeat a no-op; unlike onCreate, errors here propagate.
        for (; oldVersion < newVersion; oldVersion++) {
            // 1->2 adds the stat, error and download tables; 1->2 and 2->3 add the fail table
            switch (oldVersion) {
                case 1:
                    database.execSQL("CREATE TABLE IF NOT EXISTS ad_stat(id TEXT, content TEXT )");
                    database.execSQL("CREATE TABLE IF NOT EXISTS ad_error(key TEXT ,value TEXT )");
                    database.execSQL("CREATE TABLE IF NOT EXISTS ad_download(_id integer primary key autoincrement not null, type integer, uniqueId TEXT, downloadId integer, downloadUrl TEXT, path TEXT, state integer, downloadTime integer, startDownloadUrl TEXT, downloadedUrl TEXT, startInstallUrl TEXT, installedUrl TEXT )");
                case 2:
                    database.execSQL("CREATE TABLE IF NOT EXISTS ad_fail(format INTEGER ,placement_id TEXT ,adsource_id TEXT ,date_time TEXT ,hour_time TEXT ,placement_hour_request INTEGER ,source_hour_request INTEGER , source_hour_show INTEGER)");
                    break;
                default:
                    break;
            }
        }
    }
}
