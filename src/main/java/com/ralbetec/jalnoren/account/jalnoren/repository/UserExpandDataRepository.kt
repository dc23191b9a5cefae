/*
 * Keeps a shared list of UserExpandDataCallback instances and runs them as one batch that ends
 * with funEnd. addUserExpand registers callbacks. initUserExpandData clears every isSuccess flag
 * and then starts each callback. As each callback finishes or throws, isCompleted checks whether
 * all flags are set before funEnd is called.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.ralbetec.jalnoren.account.jalnoren.repository.callback.UserExpandDataCallback

object UserExpandDataRepository {

    var userExpandList: MutableList<UserExpandDataCallback>? = null

    fun addUserExpand(callback: UserExpandDataCallback) {
        synchronized(this) {
            if (userExpandList == null) {
                userExpandList = ArrayList()
            }
            userExpandList!!.add(callback)
        }
    }

    /**
     * Returns true when the list is null or empty, so a batch with no callbacks counts as
     * finished.
     */
    fun isCompleted(): Boolean {
        userExpandList?.let {
            for (callback in it) {
                if (!callback.isSuccess) {
                    return false
                }
            }
        }
        return true
    }

    fun initUserExpandData(
        isLogin: Boolean, isLoginStatusChange: Boolean,
        isUserInfoChange: Boolean, isMembersStatusChange: Boolean, funEnd: () -> Unit
    ) {
        synchronized(this) {
            // Every flag is reset before any callback starts. Otherwise a callback that finishes
            // synchronously could see flags left true from an earlier run and fire funEnd too
            // early.
            userExpandList?.let {
                for (callback in it) {
                    callback.isSuccess = false
                }
                userExpandList?.let {
                    for (callback in it) {
                        try {
                            callback.initUserExpandData(
                                isLogin, isLoginStatusChange,
                                isUserInfoChange, isMembersStatusChange
                            ) {
                                callback.isSuccess = true
                                if (isCompleted()) {
                                    funEnd()
                                }
                            }
                        } catch (e: Exception) {
                            // A throwing callback counts as done, so one failure cannot keep
                            // funEnd from being reached.
                            callback.isSuccess = true
                            if (isCompleted()) {
                                funEnd()
                            }
                        }
                    }
                }
                // userExpandList为null时直接调用funEnd
            } ?: funEnd()
        }
    }
}
