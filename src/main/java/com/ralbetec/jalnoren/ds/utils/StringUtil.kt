package com.ralbetec.jalnoren.ds.utils

import java.io.File

object StringUtil {
    /**
     * 把文字写入 path 目录下的 fileName（目录不存在时先创建，已有文件被覆盖）
     */
    fun writeTxtToFile(content: String, path: String, fileName: String): File {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        file.writeText(content)
        return file
    }
}
