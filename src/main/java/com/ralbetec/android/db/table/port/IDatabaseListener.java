package com.ralbetec.android.db.table.port;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库创建与升级的回调
 */
public interface IDatabaseListener {

    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
