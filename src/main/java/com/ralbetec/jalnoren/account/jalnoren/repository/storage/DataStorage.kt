/*
 * Fronts the three storages in storages, visited in insertion order because mutableMapOf keeps it.
 * Only storages whose isEnable is true take part. Writes go to every enabled storage, while a read
 * returns the first non-empty value found.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.storage

import android.text.TextUtils

/*
@Description 账号数据存储入口，依次读写各个可用的存储实现
*/
object DataStorage {
    private var storages = mutableMapOf(
        Pair("Base64Storage", Base64Storage()),
        Pair("CryStorage", CryStorage()),
        Pair("SelfStorage", SelfStorage())
    )
    const val ACCOUNT_USERINFO_KEY = "0001"
    const val ACCOUNT_BABYINFO_KEY = "0002"
    const val ACCOUNT_UCENTER_KEY = "0003"
    const val ACCOUNT_BINDINFO_KEY = "0004"
    const val ACCOUNT_INAPPORDER_KEY = "0005"

    fun initData() {
        for (item in storages.entries) {
            if (item.value.isEnable()) {
                item.value.initData()
            }
        }
    }

    fun readData(key: String): String? {
        return readData(key, "")
    }

    fun readData(key: String, defaultValue: String): String? {
        for (item in storages.entries) {
            if (item.value.isEnable()) {
                val value = item.value.readData(key)
                // A null or empty value counts as a miss. A stored empty string therefore falls
                // through to the next storage and finally to defaultValue.
                if (!TextUtils.isEmpty(value)) {
                    return value
                }
            }
        }
        return defaultValue
    }

    fun writeData(key: String, value: String) {
        for (item in storages.entries) {
            if (item.value.isEnable()) {
                item.value.writeData(key, value)
            }
        }
    }
}
