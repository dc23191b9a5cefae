/*
 * Joins strings with a separator, leaving out empty entries so that no doubled or dangling
 * separators appear.
 */
package com.ralbetec.jalnoren.utils

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * @desc : String工具类
 */
class BBStringUtil {

    companion object{
        /**
         * When set, join first hands its call to PatchProxy.proxy and returns its result if
         * isSupported.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 实现类似于Python中的join方法
         */
        fun join(split: CharSequence, vararg array: String): String {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(split, array), this, changeQuickRedirect, false,
                "join(CharSequence,String[])", arrayOf<Class<*>>(CharSequence::class.java, Array<String>::class.java),
                String::class.java)
            if (result.isSupported) {
                return result.result as String
            }

            // No arguments yields "".
            if (array.isEmpty()) {
                return ""
            }
            val stringBuilder = StringBuilder()
            for (string in array) {
                // Empty entries add neither text nor a separator; for example, join(",", "a", "",
                // "b") appends "a," and "b," to give "a,b," before trimming.
                if (!TextUtils.isEmpty(string)) {
                    stringBuilder.append(string)
                    stringBuilder.append(split)
                }
            }
            // If every entry was empty, the builder stays empty and "" is returned; otherwise
            // exactly split.length characters are cut, so "a,b," becomes "a,b".
            if (stringBuilder.isNotEmpty()) {
                // drop the trailing separator
                stringBuilder.setLength(stringBuilder.length - split.length)
            }
            return stringBuilder.toString()
        }
    }



}
