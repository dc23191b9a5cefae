/*
 * Small java.io.File helpers for the storage classes: read a whole file as bytes, write a string
 * over a file's content, create a file with its parent folders, and delete a regular file. Reading
 * and writing swallow their exceptions.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.storage

import java.io.File
import java.io.IOException

/*
@Description sdcard文件读取存储
*/
internal object FileManager {
    /**
     * @Description:返回特定文件中的内容
     * @param pathName /sdcard/../../aa.txt
     * @return 文件中的全部字节内容，文件不存在或读取失败时返回null
     */
    fun readSpecifiedFileData(pathName: String): ByteArray? {
        try {
            val file = File(pathName)
            if (file.exists()) {
                return file.readBytes()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * @Description: 将字符串数据写入指定文件
     * @param pathName： 全路径文件名 如：/sdcard/../../test.txt
     * @param into：写入文件的字符串内容
     */
    fun writeDataToSpecifiedFile(pathName: String, into: String) {
        try {
            val file = createFileToSdcardDir(pathName)
            // toByteArray uses Kotlin's default UTF-8 here, and writeBytes replaces any earlier
            // content of the file.
            file.writeBytes(into.toByteArray())
        } catch (e: Exception) {
        }
    }

    /**
     * 在全路径文件名在SD卡/data/data下创建文件
     * @param pathName 全路径文件名
     * @return 创建或已存在的文件
     */
    @Throws(IOException::class)
    fun createFileToSdcardDir(pathName: String): File {
        val file = File(pathName)
        // An existing path is returned unchanged, so parent folders are made only for new files.
        // createNewFile can still throw IOException to the caller.
        if (file.exists()) {
            return file
        }
        val parent = file.parentFile
        if (parent != null) {
            if (!parent.exists()) {
                parent.mkdirs()
            }
        }
        file.createNewFile()
        return file
    }

    fun deleteFile(pathName: String) {
        val file = File(pathName)
        if (file.isFile && file.exists()) {
            file.absoluteFile.delete()
        }
    }
}
