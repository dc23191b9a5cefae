/*
 * Validates phone numbers, passwords and verification codes entered in account forms. Each check
 * method runs its tests in a fixed order and returns the Chinese message of the first test that
 * fails, or null when all pass, so callers treat null as valid input. The phone checks go through
 * isPhoneLength, which looks only at length, while isCellPhone applies a prefix pattern. Password
 * format is left to CommonUtil.matcher. Every method first consults PatchProxy and returns that
 * result instead when it isSupported.
 */
package com.ralbetec.jalnoren.account.core.utils

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.util.regex.Pattern

/**
 * 校验手机号及密码
 *
 */
object AccountCheckUtil {

    //8-16位，须含字母、数字和特殊符号，不含中文及全角符号
    private const val PASSWORD_REGEX =
        "^(?!.*[！·（）{}【】“”：；，》￥、。‘’——\\s……%\\n])(?=.*[a-zA-Z])(?=.*\\d)(?=.*[!\"#\$%&'()*+,-./:;<=>?@\\[\\]^_`{\\\\|}~])[^\\u4e00-\\u9fa5]{8,16}\$"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Apart from the proxy check, this returns whatever isNewCellPhone decides.
     */
    fun isCellPhone(number: String?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(number), this, changeQuickRedirect, false,
            "isCellPhone(String)", arrayOf<Class<*>>(String::class.java),
            java.lang.Boolean.TYPE
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return isNewCellPhone(number)

    }

    fun isNewCellPhone(number: String?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(number), this, changeQuickRedirect, false,
            "isNewCellPhone(String)", arrayOf<Class<*>>(String::class.java),
            java.lang.Boolean.TYPE
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The pattern accepts a three-digit prefix from the listed groups followed by exactly
        // eight digits, 11 characters in all. For 13812345678, the group 13[0-9] takes 138 and
        // \d{8} takes 12345678. For 12012345678, matching fails at the prefix.
        val regex = (
                "^((13[0-9])|" +
                        "(14[5,7,9])|" +
                        "(15([0-3]|[5-9]))|" +
                        "(166)|" +
                        "(17[0,1,3,5,6,7,8])|" +
                        "(18[0-9])|" +
                        "(19[8|9]))" +
                        "\\d{8}$"
                )
        // A null number returns false before any matching. The pattern is compiled again on every
        // call.
        return number != null && Pattern.compile(regex).matcher(number).matches()
    }

    fun isPhoneLength(number: String): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(number), this, changeQuickRedirect, false,
            "isPhoneLength(String)", arrayOf<Class<*>>(String::class.java),
            java.lang.Boolean.TYPE
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only the length is tested, so any 11 characters, letters included, count as a phone
        // number here.
        if (number.length != 11) return false
        return true
    }


    /**
     * The checks run in this order: phone empty, phone length, password empty, password format,
     * code empty. With phone 13812345678, a valid password and an empty code, the code message is
     * returned, since the code is tested last.
     */
    fun check(phone: String?, code: String, password: String): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(phone, code, password), this, changeQuickRedirect, false,
            "check(String,String,String)", arrayOf<Class<*>>(
                String::class.java,
                String::class.java,
                String::class.java
            ),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String?
        }
        if (TextUtils.isEmpty(phone)) {
            return "手机号不能为空"
        } else if (!isPhoneLength(phone!!)) {
            return "请输入正确的手机号"
        } else if (TextUtils.isEmpty(password)) {
            return "密码不能为空"
        } else if (!CommonUtil.matcher(password)) {
            return "密码由8-16位字母数字和特殊符号组成"
        } else if (TextUtils.isEmpty(code)) {
            return "验证码不能为空"
        }
        return null
    }

    /**
     * Unlike the three-argument check, this one only requires the password to be non-empty; its
     * format is not tested.
     */
    fun check(phone: String, password: String): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(phone, password), this, changeQuickRedirect, false,
            "check(String,String)", arrayOf<Class<*>>(
                String::class.java,
                String::class.java
            ),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String?
        }
        if (TextUtils.isEmpty(phone)) {
            return "手机号不能为空"
        } else if (!isPhoneLength(phone)) {
            return "请输入正确的手机号"
        } else if (TextUtils.isEmpty(password)) {
            return "密码不能为空"
        }
        return null
    }

    /**
     * The code only has to be non-empty here; the six-character rule is in checkVerifyCode.
     */
    fun checkPhoneAndCode(phone: String?, code: String): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(phone, code), this, changeQuickRedirect, false,
            "checkPhoneAndCode(String,String)",
            arrayOf<Class<*>>(
                String::class.java,
                String::class.java
            ), String::class.java
        )
        if (result.isSupported) {
            return result.result as String?
        }
        if (TextUtils.isEmpty(phone)) {
            return "手机号不能为空"
        } else if (!isPhoneLength(phone!!)) {
            return "请输入正确的手机号"
        } else if (TextUtils.isEmpty(code)) {
            return "验证码不能为空"
        }
        return null
    }

    fun checkPhone(phone: String?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(phone), this, changeQuickRedirect, false,
            "checkPhone(String)", arrayOf<Class<*>>(String::class.java),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String?
        }
        if (TextUtils.isEmpty(phone)) {
            return "手机号不能为空"
        } else if (!isPhoneLength(phone!!)) {
            return "请输入正确的手机号"
        }
        return null
    }

    /**
     * oldPwd only has to be non-empty. Equality is tested before format, so identical old and new
     * passwords report the sameness message even when the new one would also fail
     * CommonUtil.matcher.
     */
    fun checkPwd(oldPwd: String, newPwd: String): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(oldPwd, newPwd), this, changeQuickRedirect, false,
            "checkPwd(String,String)", arrayOf<Class<*>>(
                String::class.java,
                String::class.java
            ),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String?
        }
        if (TextUtils.isEmpty(oldPwd)) {
            return "密码不能为空"
        } else if (TextUtils.isEmpty(newPwd)) {
            return "新密码不能为空"
        } else if (TextUtils.equals(oldPwd, newPwd)) {
            return "新密码不能和旧密码相同"
        } else if (!CommonUtil.matcher(newPwd)) {
            return "密码由8-16位字母数字和特殊符号组成"
        }
        return null
    }

    /**
     * For a non-null phone this gives the same result as checkPhone. It measures the length
     * directly instead of calling isPhoneLength, so a PatchProxy replacement of isPhoneLength does
     * not reach it.
     */
    fun checkPhoneLength(phone: String): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(phone), this, changeQuickRedirect, false,
            "checkPhoneLength(String)", arrayOf<Class<*>>(String::class.java),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String?
        }
        if (TextUtils.isEmpty(phone)) {
            return "手机号不能为空"
        } else if (phone.length != 11) {
            return "请输入正确的手机号"
        }
        return null
    }


    fun checkVerifyCode(code: String): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(code), this, changeQuickRedirect, false,
            "checkVerifyCode(String)", arrayOf<Class<*>>(String::class.java),
            String::class.java
        )
        if (result.isSupported) {
            return result.result as String?
        }
        if (TextUtils.isEmpty(code)) {
            return "验证码不能为空"
        } else if (code.length != 6) {
            return "请输入正确的验证码"
        }
        return null
    }

}
