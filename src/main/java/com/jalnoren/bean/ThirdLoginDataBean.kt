/*
 * Carries the data returned by a third-party login, with Gson names for the id and token fields.
 * equals, hashCode and toString are written out by hand, and each first defers to the Robust
 * PatchProxy. Without a patch, they compare, hash and print all seven constructor properties, as a
 * generated data-class method would.
 */
package com.jalnoren.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Describe: 第三方登录回传的数据 参数
 */
data class ThirdLoginDataBean(
    val third: String,  //第三方平台名称
    @SerializedName("open_id")
    val openId: String?,
    @SerializedName("union_id")
    val unionId: String,
    val nickname: String?,    //昵称
    val avatar: String?,    //头像的地址
    @SerializedName("access_token")
    val accessToken: String?,  //凭证

    val status: String?//状态
) {


    override fun equals(other: Any?): Boolean {
        // A supported patch decides equality; its result is cast to Boolean.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, "equals(Object)", arrayOf(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true

        // null and other types fail this check; after it, other is smart-cast so its properties
        // can be compared.
        if (other !is ThirdLoginDataBean) return false

        // Properties are compared in declaration order with ==, which is null-safe for the
        // nullable ones.
        if (third != other.third) return false
        if (openId != other.openId) return false
        if (unionId != other.unionId) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (accessToken != other.accessToken) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        val patchResult: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, "hashCode()", emptyArray<Class<*>>(), Int::class.javaPrimitiveType)
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        // A 31-based polynomial over the same seven properties, with null counting as 0, so
        // objects equal under equals share a hash code; third and unionId are non-null and hashed
        // directly.
        var result = third.hashCode()
        result = 31 * result + (openId?.hashCode() ?: 0)
        result = 31 * result + unionId.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)//对象不为空在计算
        result = 31 * result + (avatar?.hashCode() ?: 0)//对象不为空在计算
        result = 31 * result + (accessToken?.hashCode() ?: 0)//对象不为空在计算
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, "toString()", emptyArray<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return "ThirdLoginDataBean(third=$third, openId=$openId, unionId=$unionId, nickname=$nickname, avatar=$avatar, accessToken=$accessToken, status=$status)"
    }


    companion object {
        // Robust 热修复补丁入口
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        //第三方平台名字
        const val XIAOMI = "XiaoMi"
        const val HUAWEI = "HuaWei"
    }
}
