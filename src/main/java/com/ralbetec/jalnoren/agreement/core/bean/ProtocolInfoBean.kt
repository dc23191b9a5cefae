/*
 * One protocol entry from the update response, mapping the JSON keys id, url, type and starttime
 * to String properties.
 */
package com.ralbetec.jalnoren.agreement.core.bean

import com.google.gson.annotations.SerializedName

data class ProtocolInfoBean(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String,
    @SerializedName("type") val type: String,
    @SerializedName("starttime") val startTime: String
)
