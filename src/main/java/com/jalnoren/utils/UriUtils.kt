/*
 * String helpers for URLs: reading the path's extension, testing for a .gif path, and appending
 * one query pair.
 */
package com.jalnoren.utils

import android.net.Uri
import android.text.TextUtils
import java.net.URL

class UriUtils {
    companion object {
        fun getUrlSuffix(urlString: String?): String {
            var endWith = ""
            try {
                if (urlString == null || urlString.isEmpty()) return endWith
                val e: URL = URL(urlString)
                val path = e.path
                // URL.path leaves out the query, so a path /a/b.png with a query gives .png; a
                // dotless path or a malformed URL throws, and the catch leaves the result empty.
                endWith = path.substring(path.lastIndexOf("."))
            } catch (e: Exception) {
            }
            return endWith
        }

        fun isPathEndWithGif(url: String?): Boolean {
            if(url == null || TextUtils.isEmpty(url)) return false
            val path = Uri.parse(url).path ?: ""
            if(TextUtils.isEmpty(path)) return false
            // The check is case-sensitive and covers only the parsed path, so .GIF does not match.
            return path.endsWith(".gif")
        }

        /**
         * description: 为url增加参数
         */
        fun urlAppendPara(url: String, key: String?, value: String?): String {
            if(TextUtils.isEmpty(url)) return ""
            var copyUrl = url
            if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return copyUrl
            // A ? anywhere in the URL selects &; key and value are appended without encoding.
            copyUrl += if (copyUrl.contains("?")) {
                "&"
            } else {
                "?"
            }
            copyUrl += "${key}=${value}"
            return copyUrl
        }
    }
}
