/*
 * Manual test hooks for the debug system. One opens DsHomeActivity, and two write a sample network
 * or plain log entry to the debug database on the IO dispatcher in GlobalScope, so the calls
 * return at once without waiting for the save.
 */
package com.ralbetec.jalnoren.ds

import android.app.Activity
import android.content.Intent

import com.ralbetec.jalnoren.bbnetwork.logging.NetLogging
import com.ralbetec.jalnoren.ds.database.DsDatabaseManager
import com.ralbetec.jalnoren.ds.database.data.LogData
import com.ralbetec.jalnoren.ds.ui.activity.DsHomeActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DebugTest {

    fun dbTest() {
    }

    /**
     * 测试跳转数据库工具
     */
    fun testShowDatabaseActivity(activity: Activity) {
        activity.startActivity(Intent(activity, DsHomeActivity::class.java))
    }

    /**
     * 测试添加网络日志
     */
    fun testNetLog(netLogging: NetLogging) {
        GlobalScope.launch(Dispatchers.IO) {
            // The NetLogging object's hash code serves as the entry's tag id, so the same object
            // yields the same id.
            val tagId = netLogging.hashCode().toString()
            val logDao = DsDatabaseManager.db.logDao
            logDao.save(LogData.buildNetWork(tagId, netLogging))
        }
    }

    /**
     * 测试添加日志
     */
    fun testLog(subTags: List<String>, msg: Array<Any>) {
        GlobalScope.launch(Dispatchers.IO) {
            val logDao = DsDatabaseManager.db.logDao
            logDao.save(
                LogData.buildLog(null, subTags, msg)
            )
        }
    }

}
