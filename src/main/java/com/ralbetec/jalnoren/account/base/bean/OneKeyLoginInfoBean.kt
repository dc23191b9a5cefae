/*
 * Holds a one-key login result whose fields map to JSON keys of the same names. It turns the
 * carrier code into a display sentence naming the authentication provider.
 */
package com.ralbetec.jalnoren.account.base.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.util.Locale

data class OneKeyLoginInfoBean(
    @SerializedName("innerCode") val innerCode: Int,
    @SerializedName("innerDesc") val innerDesc: String,
    @SerializedName("message") val message: String,
    @SerializedName("number") val number: String,
    @SerializedName("protocolName") val protocolName: String,
    @SerializedName("protocolUrl") val protocolUrl: String,
    @SerializedName("telecom") val telecom: String
) {

    fun getOperatorsDes():String{
        val des = when {
            // The code is lowercased with the English locale, so matching ignores case and does
            // not depend on the device locale. Any code other than the three known ones is shown
            // unchanged.
            TextUtils.equals(telecom.lowercase(Locale.ENGLISH), "ctcc") -> "中国电信"
            TextUtils.equals(telecom.lowercase(Locale.ENGLISH), "cmcc") -> "中国移动"
            TextUtils.equals(telecom.lowercase(Locale.ENGLISH), "cucc") -> "中国联通"
            else -> telecom
        }
        // The provider name is always followed by the same fixed suffix.
        return "$des"+"提供认证服务"
    }
}
