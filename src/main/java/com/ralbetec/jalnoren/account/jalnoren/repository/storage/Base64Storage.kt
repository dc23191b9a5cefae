/*
 * Keeps a string-to-string map in memory and mirrors it to one file under external storage, saved
 * as Base64 text of its Gson JSON. initData must run first, because until then data is null:
 * readData returns an empty string and writeData does nothing. Each write saves the whole map to
 * the file again through FileManager.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.storage

import android.os.Environment
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import java.lang.reflect.Type

/*
@Description 使用Base64编码将账号数据存储到SD卡文件
*/
internal class Base64Storage : IStorage {
    /**
     * Folder under the external storage root. It is joined with fileName for every file call.
     */
    private val totalDir = Environment.getExternalStorageDirectory()
        .path + "/com.ralbetec.jalnoren/keyChain/"
    private val fileName = "aif"
    private var data: MutableMap<String, String>? = null

    override fun initData() {
        try {
            val value = FileManager.readSpecifiedFileData(totalDir + fileName)
            val type: Type = object : TypeToken<MutableMap<String, String>>() {}.type
            val content =
                Base64.decode(value, Base64.DEFAULT).toString(charset = Charsets.UTF_8)
            data = Gson().fromJson<MutableMap<String, String>>(content, type)
        } catch (e: Exception) {
            // Any failure in reading, decoding or parsing deletes the file, so a damaged copy is
            // dropped instead of being read again on the next start.
            FileManager.deleteFile(totalDir + fileName)
        }
        if (data == null) {
            data = mutableMapOf<String, String>()
        }
    }

    override fun readData(key: String): String? {
        data?.let {
            return it[key]
        }
        return ""
    }

    override fun isEnable(): Boolean {
        return CommonAccountConfig.getWriteSDCard()
    }

    override fun writeData(key: String, value: String) {
        data?.let {
            it[key] = value
            try {
                val dataStr = Gson().toJson(data)
                val encodeStr = Base64.encodeToString(
                    dataStr.toByteArray(Charsets.UTF_8), Base64.DEFAULT
                )
                FileManager.writeDataToSpecifiedFile(totalDir + fileName, encodeStr)
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        const val TAG = "Base64Storage"
    }
}
