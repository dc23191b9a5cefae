/*
 * Static string helpers that take the extension from a URL or path and append one query parameter
 * to a URL.
 */
package com.ralbetec.jalnoren.utils

import java.net.URL

class UriUtils {
    companion object {
        fun getUrlSuffix(urlString: String?): String {
            if (!urlString.isNullOrEmpty()) {
                return try {
                    val path = URL(urlString).path
                    return getUrlSuffixHandle(path ?: "")
                } catch (e: Exception) {
                    getUrlSuffixHandle(urlString)
                }
            }
            return ""
        }

        private fun getUrlSuffixHandle(url: String): String {
            val lastDotIndex = url.lastIndexOf(".")
            return if (lastDotIndex > -1) {
                // The dot is kept, so "a.tar.gz" gives ".gz".
                url.substring(lastDotIndex)
            } else ""
        }

        fun urlAppendPara(url: String, key: String?, value: String?): String {
            if (url.isNullOrEmpty()) return ""
            var urlAfter = url
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                val builder = StringBuilder()
                builder.append(url)
                // "x?a=1" plus b and 2 becomes "x?a=1&b=2"; an empty key or value leaves the URL
                // unchanged.
                if (url.contains("?")) {
                    builder.append("&")
                } else {
                    builder.append("?")
                }
                builder.append(key).append("=").append(value)
                urlAfter = builder.toString()
            }
            return urlAfter
        }

    }
}
