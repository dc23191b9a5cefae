/*
 * Copies every plain log call into the database's log table on an IO coroutine launched in
 * GlobalScope, and silently drops any failure while saving. Calls to json and xml are not
 * recorded, and log, json and xml all return false.
 */
package com.ralbetec.jalnoren.ds.manager

import com.ralbetec.jalnoren.base.impl.LogInterceptor
import com.ralbetec.jalnoren.ds.database.DsDatabaseManager
import com.ralbetec.jalnoren.ds.database.data.LogData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DebugLogInterceptor : LogInterceptor() {
    override fun log(printBorder: Boolean, type: Int, tag: String?, subTags: MutableList<String>?, vararg msgs: Any?): Boolean {
        // Saving runs asynchronously, so log returns before the row is written.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                DsDatabaseManager.db.logDao.save(LogData.buildLog(tag, subTags, msgs))
            } catch (e: Exception) {

            }
        }
        return false
    }

    override fun isEnable(): Boolean {
        return true
    }

    override fun json(type: Int, tag: String?, subTags: MutableList<String>?, msg: Any?): Boolean {
        return false
    }

    override fun xml(type: Int, tag: String?, subTags: MutableList<String>?, xml: String?): Boolean {
        return false
    }

    override fun getTags(): Array<String> {
        return arrayOf()
    }
}
