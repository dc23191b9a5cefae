/*
 * Converts byte counts into readable size strings with the platform Formatter, then turns Chinese
 * unit words in the result into Latin letters. Both public methods format first and pass the text
 * through changeToAbbreviation, so callers get "B", "K", "M", "G" or "T" units whatever the
 * locale's wording.
 */
package com.ralbetec.jalnoren.pc.core.utils

import android.content.Context
import android.text.format.Formatter
import com.ralbetec.jalnoren.base.proxy.LogUtil

/**
 * 存储大小格式化工具类
 */
object FormatterUtil {

    const val TAG = "FormatterUtil_TAG"

    /**
     * Works only when the text contains "字节"; any other text is returned unchanged. After "字节"
     * becomes "B", the when replaces just the first prefix found, in the order 兆, 吉, 千, 太. For
     * example, "1.5 兆字节" becomes "1.5 兆B" and then "1.5 MB".
     */
    private fun changeToAbbreviation(byteStr: String): String {
        //判断是否存在中文
        return if (byteStr.contains("字节")) {
            LogUtil.d(TAG, "存在中文" + " 替换前字符 $byteStr")
            var resStr = byteStr
            resStr = resStr.replace("字节", "B")
            when {
                resStr.contains("兆") -> resStr = resStr.replace("兆", "M")
                resStr.contains("吉") -> resStr = resStr.replace("吉", "G")
                resStr.contains("千") -> resStr = resStr.replace("千", "K")
                resStr.contains("太") -> resStr = resStr.replace("太", "T")
            }
            LogUtil.d(TAG, "替换后字符 $resStr")
            resStr
        } else {
            LogUtil.d(TAG, "不存在中文")
            byteStr
        }
    }

    /**
     * 获取文件存储大小
     *
     * @param context 上下文对象
     * @param sizeBytes 大小字节
     */
    fun formatFileSize(context: Context, sizeBytes: Long): String {
        val byteStr = Formatter.formatFileSize(context, sizeBytes)
        return changeToAbbreviation(byteStr)
    }

    /**
     * 获取短文件存储大小
     *
     * @param context 上下文对象
     * @param sizeBytes 大小字节
     */
    fun formatShortFileSize(context: Context, sizeBytes: Long): String {
        // The short variant rounds to fewer digits than formatFileSize, and its output goes
        // through the same unit replacement.
        val byteStr = Formatter.formatShortFileSize(context, sizeBytes)
        return changeToAbbreviation(byteStr)
    }
}
