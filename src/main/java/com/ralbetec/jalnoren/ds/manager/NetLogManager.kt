package com.ralbetec.jalnoren.ds.manager

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.bbnetwork.NetworkManager
import com.ralbetec.jalnoren.bbnetwork.logging.ILoggingListener
import com.ralbetec.jalnoren.bbnetwork.logging.NetLogging
import com.ralbetec.jalnoren.ds.database.DsDatabaseManager
import com.ralbetec.jalnoren.ds.database.data.LogData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object NetLogManager {
    fun init() {
        NetworkManager.getInstance().loggingController.addListener(object : ILoggingListener {
            // Holds each pending insert job by key so that onEnd can wait for it.
            val jobMap = mutableMapOf<String, Job>()
            override fun onStart(netLogging: NetLogging) {
                netLogging.apply {
                    val key = "${hashCode()}"
                    val job = GlobalScope.launch(Dispatchers.IO) {
                        DsDatabaseManager.db.logDao.save(LogData.buildNetWork(key, this@apply))
                    }
                    jobMap[key] = job
                }
            }

            override fun onEnd(netLogging: NetLogging) {
                netLogging.apply {
                    val key = "${hashCode()}"
                    // If onStart never ran for this key, no update happens. Waiting for the insert
                    // job keeps the update from running before the row exists.
                    jobMap[key]?.invokeOnCompletion {
                        GlobalScope.launch(Dispatchers.IO) {
                            val json = JsonUtil.toJson(netLogging)
                            DsDatabaseManager.db.logDao.updateNetData(key, startTime, "网络日志", json)
                        }
                    }
                    jobMap.remove(key)
                }
            }
        })
    }

    /**
     * 解析请求体和返回体
     * @param content String
     * @return String
     */
    fun parsingContent(content: String, isDecryptionDisplay: Boolean, isFormatting: Boolean): String {
        var newContent = content
        if (isDecryptionDisplay) {
            newContent = decryption(newContent)
        }
        if (isFormatting) {
            try {
                // Input that is not a JSON object throws here, so newContent stays as the possibly
                // decrypted text.
                val jsonObject = JsonParser().parse(newContent).asJsonObject
                val gson = GsonBuilder().setPrettyPrinting().create()
                val res = gson.toJson(jsonObject)
                newContent = try {
                    decode(res)!!
                } catch (e: Exception) {
                    res
                }
            } catch (e: Exception) {

            }
        }
        return newContent
    }

    fun decryption(data: String): String {
        return try {
            // Any exception falls back to returning the input unchanged.
            NetworkManager.getInstance().loggingController.decryption(1, data)
        } catch (e: Exception) {
            data
        }
    }

    fun filterUrl(url: String?): String? {
        try {
            // Keeps only the part before the first '?', so "a/b?x=1" gives "a/b"; a null URL stays
            // null.
            return url?.split("?")?.get(0)
        } catch (e: Exception) {
            return ""
        }
    }

    fun decode(unicodeStr: String?): String? {
        if (unicodeStr == null) {
            return null
        }
        var retBuf = StringBuffer()
        val maxLoop = unicodeStr.length
        var i = 0
        while (i < maxLoop) {
            if (unicodeStr[i] == '\\') {
                // Requires at least five characters after the backslash. With a length of 8, i=2
                // passes (2<3) and reads the hex digits at indices 4 to 7.
                if (i < maxLoop - 5 && (unicodeStr[i + 1] == 'u' || unicodeStr[i + 1] == 'U')) {
                    try {
                        retBuf.append(Integer.parseInt(unicodeStr.substring(i + 2, i + 6), 16).toChar())
                        // Together with i++ below, this skips the whole six-character escape. On a
                        // bad hex digit, only the backslash is copied and scanning resumes at the
                        // next character.
                        i += 5
                    } catch (nfe: NumberFormatException) {
                        retBuf.append(unicodeStr[i])
                    }
                } else retBuf.append(unicodeStr[i])
            } else {
                retBuf.append(unicodeStr[i])
            }
            i++
        }
        return retBuf.toString()
    }
}
