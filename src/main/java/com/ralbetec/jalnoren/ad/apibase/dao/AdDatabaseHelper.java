/*
 * Lazily builds one process-wide SQLiteOpenHelper over advertisement2.db at schema version 19 and
 * offers a plain table query. onCreate and onUpgrade are empty, so this helper never creates or
 * migrates tables. query returns null on any error, including a missing table.
 */
package com.ralbetec.jalnoren.ad.apibase.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AdDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Not used by the constructor, which opens DATABASE_NAME2.
     */
    public static String DATABASE_NAME = "advertisement.db";
    public static final String DATABASE_NAME2 = "advertisement2.db";
    private static final int DATABASE_VERSION = 19;
    private static volatile AdDatabaseHelper instance;

    /**
     * Double-checked locking on a volatile field, so concurrent first calls still create exactly
     * one instance.
     */
    public static AdDatabaseHelper getDefault(Context context) {
        if (instance == null) {
            synchronized (AdDatabaseHelper.class) {
                if (instance == null) {
                    instance = new AdDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    private AdDatabaseHelper(Context context) {
        // Uses the application context so the singleton does not hold on to an Activity.
        super(context.getApplicationContext(), DATABASE_NAME2, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Selects every column with no ordering. The caller owns the returned cursor and must close
     * it.
     */
    public Cursor query(String tableName, String where, String[] selectionArgs) {
        try {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            return sqLiteDatabase.query(tableName, null, where, selectionArgs, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
