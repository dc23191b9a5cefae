/*
 * Uses the same scheme as Base64Storage, a map held in memory and written as Base64 JSON to a
 * file. Here the file lives in the app's own files directory and isEnable is always true, so
 * DataStorage always initializes and writes it. Reads and writes only take effect after initData.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.storage

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.base.BBHelper
import java.lang.reflect.Type

/*
@Description 使用app自身目录下的文件缓存数据
*/
internal class SelfStorage : IStorage {
    private var totalDir = BBHelper.getAppContext().filesDir.absolutePath + "/keyChain/"
    private val fileName = "aif"
    private var data: MutableMap<String, String>? = null

    override fun isEnable(): Boolean {
        return true
    }

    override fun initData() {
        // The path is rebuilt from the app context each time initData runs.
        totalDir = BBHelper.getAppContext().filesDir.absolutePath + "/keyChain/"
        val value = FileManager.readSpecifiedFileData(totalDir + fileName)
        try {
            val type: Type = object : TypeToken<MutableMap<String, String>?>() {}.type
            val content =
                Base64.decode(value, Base64.DEFAULT).toString(charset = Charsets.UTF_8)
            data = Gson().fromJson<MutableMap<String, String>>(content, type)
        } catch (e: Exception) {
            // A file that cannot be decoded or parsed is deleted, and data then falls back to the
            // empty map below.
            FileManager.deleteFile(totalDir + fileName)
        }
        if (data == null) {
            data = mutableMapOf()
        }
    }

    override fun readData(key: String): String? {
        data?.let {
            return it[key]
        }
        return ""
    }

    override fun writeData(key: String, value: String) {
        data?.let {
            it[key] = value
            try {
                // Creates the file and its folders if they are missing, then writes the whole
                // encoded map over it.
                val file = FileManager.createFileToSdcardDir(totalDir + fileName)
                val dataStr = Gson().toJson(it)
                val encodeStr = Base64.encodeToString(
                    dataStr.toByteArray(Charsets.UTF_8), Base64.DEFAULT
                )
                file.writeBytes(encodeStr.toByteArray())
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        const val TAG = "SelfStorage"
    }
}
