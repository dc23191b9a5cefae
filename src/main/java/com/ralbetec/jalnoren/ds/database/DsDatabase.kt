/*
 * A Room database whose log DAO is created on first access and then reused.
 */
package com.ralbetec.jalnoren.ds.database

import androidx.room.RoomDatabase
import com.ralbetec.jalnoren.ds.database.dao.LogDao

abstract class DsDatabase : RoomDatabase() {
    abstract fun createLogDao(): LogDao

    val logDao: LogDao by lazy { createLogDao() }
}
