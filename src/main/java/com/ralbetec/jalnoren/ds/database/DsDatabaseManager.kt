/*
 * Lazily builds one Room database from the app context the first time db is read. When versions do
 * not match, it drops and recreates the tables instead of migrating them.
 */
package com.ralbetec.jalnoren.ds.database

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ralbetec.jalnoren.base.BBHelper

object DsDatabaseManager {
    private const val DB_NAME = "debugSystem.db"
    private val dbDelegate = lazy {
        Room.databaseBuilder(BBHelper.getAppContext(), DsDatabase::class.java, DB_NAME)
            .addCallback(CreatedCallBack)
            .fallbackToDestructiveMigration()
            .build()
    }
    val db by dbDelegate

    /**
     * 数据库创建后执行迁移
     */
    private object CreatedCallBack : RoomDatabase.Callback() {
        /**
         * Runs each migration in MIGRATIONS, in array order, against the newly created database.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            for (migration in MIGRATIONS) {
                migration.migrate(db)
            }
        }
    }

    private val MIGRATIONS = arrayOf(Migration1)
    /**
     * Covers version 1 to 2, and its migrate body makes no changes.
     */
    private object Migration1 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }
}
