/*
 * Carries the entry context for opening the parent center: a selected menu and tab plus string
 * extras, which getBundle turns into a Bundle. The constructor argument goes into the companion's
 * enterFrom, which all instances share, so the most recently constructed EnterInfo decides its
 * value.
 */
package com.ralbetec.jalnoren.pc.base

import android.os.Bundle
import java.io.Serializable

class EnterInfo(from: Int) : Serializable {

    @MenuId
    var selectMenu = 0
    var selectTab = 0
    private val mDataList = HashMap<String, String>()

    init {
        // Overwrites the shared value rather than keeping one per instance.
        enterFrom = from
    }


    fun addExtra(key: String, value: String?) {
        // A null value deletes the key instead of storing null, so the map never holds nulls.
        if (value == null) {
            mDataList.remove(key)
        } else {
            mDataList[key] = value
        }
    }

    fun getBundle(): Bundle? {
        // Returns null rather than an empty Bundle when there are no extras.
        if (mDataList.isEmpty()) {
            return null
        }
        val bundle = Bundle()
        for (entry in mDataList.entries) {
            bundle.putString(entry.key, entry.value)
        }
        return bundle
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ShowFrom {
        companion object {
            const val NONE = 0
            const val MAIN = 1
            const val REST = 2
            const val GAME = 3
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class MenuId {
        companion object {
            const val ACCOUNT = 0
            const val DOWNLOAD_CONTROL = 1
            const val ABOUT_US = 2
            const val APP_SETTING = 3
            const val FEEDBACK = 4
            const val MALL = 5
        }
    }

    companion object {
        var enterFrom = ShowFrom.MAIN
    }
}
