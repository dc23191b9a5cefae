package com.ralbetec.jalnoren.ds.utils

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

/**
 * 按拼音排序：汉字换成拼音，其他字符不变
 */
object PinyinComparator {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    fun getPingYin(text: String?): String {
        if (text == null) {
            return ""
        }
        val builder = StringBuilder()
        for (c in text) {
            val pinyins = try {
                PinyinHelper.toHanyuPinyinStringArray(c, format)
            } catch (e: Exception) {
                null
            }
            if (pinyins.isNullOrEmpty()) {
                builder.append(c.lowercaseChar())
            } else {
                builder.append(pinyins[0])
            }
        }
        return builder.toString()
    }
}
