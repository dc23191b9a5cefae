/*
 * Generic response wrapper holding status, info and a list of T. It counts as successful only when
 * status is exactly the string "1".
 */
package com.ralbetec.jalnoren.agreement.core.bean

import com.google.gson.annotations.SerializedName

class BaseNetBean<T> {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("info")
    var info: String? = null

    @SerializedName("data")
    var data: List<T>? = null

    fun isSuccess(): Boolean {
        return status != null && "1" == status
    }
}
