/*
 * Wraps native encryption routines behind a Kotlin API. A shared instance holds a native handle
 * that init must load with a key and its SHA-256 before encrypt and decrypt use it. Key strings
 * carry a Base64 key and a hex hash joined by an underscore. The companion's Independence methods
 * parse such a string on each call and pass both parts straight to native code without the handle.
 * Base64 helpers use NO_WRAP, so output has no line breaks.
 */
package com.ralbetec.android.security

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.ralbetec.android.sign.SignatureVerify

/**
 *  加密解密封装工具类。
 */
class Core {

    /**
     * The handle is a Long returned by native code and created on first use; lazy is synchronized
     * by default, so concurrent first calls share one handle.
     */
    private val handler by lazy { NewSecurity() }

    /**
     * 初始化加密解密组件。
     * @param metaKey 应用的加密密钥
     *
     * @param keySha256 应用的密钥的SHA256校验码
     */
    fun init(metaKey: ByteArray, keySha256: ByteArray) {
        SecurityInitialize(handler, metaKey, keySha256)
    }

    /**
     * 传入密钥和密钥校验码组合string初始化
     * */
    fun init(keyHashCombined: String) {

        // If parsing returns null because the string has no underscore, nothing is passed to
        // native code and no error is raised.
        metaKeyToKeyAndHash(keyHashCombined)?.let {
            //metaKey SHA256
            init(it[0], it[1])
        }
    }

    fun init(app: Context) {
        // Reads the application's manifest meta-data for its own package; the literal is used only
        // when that entry is absent.
        val key =
            (app
                .packageManager
                .getApplicationInfo(
                    app.packageName,
                    PackageManager.GET_META_DATA
                ).metaData.getString("SECURED_SERVER_KEY")
                    ?: "<SECURED_SERVER_KEY>")
        init(key)
    }

    /*
     * 使用本组件进行数据加密。
     * @param data 待加密的数据
     * @return 加密结果
     */
    fun encrypt(data: ByteArray) = SecurityEncrypt(handler, data)

    /*
    * 使用本组件进行数据加密,并base64编码加密后的数据
    * @param data 待加密的数据
    *
    * @return 加密结果
    */
    fun encryptAndBase64Encode(data: ByteArray): String {
        // A null result from native encryption becomes an empty string rather than null.
        return encrypt(data)?.let {
            Base64.encodeToString(
                it,
                Base64.NO_WRAP
            )
        } ?: ""
    }

    /** *
     * 使用本组件进行数据解密。
     * @param data 待解密的数据
     * @return 解密结果
     */
    fun decrypt(data: ByteArray) = SecurityDecrypt(handler, data)

    /**
     * 使用本组件进行数据解密。
     *
     * @param data Base64编码而成的待解密数据
     * @return data 解密结果
     */
    fun base64DecodeAndDecrypt(data: String): ByteArray? {
        // Base64.decode throws IllegalArgumentException on malformed input, and it is not caught
        // here.
        val sourceBytes = Base64.decode(
            data,
            Base64.NO_WRAP
        )
        return decrypt(sourceBytes)
    }

    companion object {
        init {
            // 触发 SignatureVerify 的类初始化
            SignatureVerify.isSoLoadSuc
        }

        @Volatile
        private var inst: Core? = null

        /**
         * The volatile field lets later calls skip the lock, and the second check inside
         * synchronized stops two threads from each creating an instance; this does not call init.
         */
        fun instance() = inst ?: synchronized(this) { inst ?: Core().also { inst = it } }

        /**
         * 独立的加密方法，该加密方法 只使用新密钥中的数据进行的加密
         *
         * */
        fun encryptIndependence(data: ByteArray, metaKey: String): ByteArray? {

            metaKeyToKeyAndHash(metaKey)?.let {
                // Only the parsed key and hash are used, so the shared handle and any earlier init
                // have no effect here.
                return Encrypt(data, it[0], it[1])
            }
            return null
        }

        /**
         * 独立的加密方法，该加密方法 自动base64编码 只使用新密钥中的数据进行的加密
         *
         * */
        fun encryptAndBase64EncodeIndependence(data: ByteArray, metaKey: String): String {
            return encryptIndependence(data, metaKey)?.let {
                Base64.encodeToString(
                    it,
                    Base64.NO_WRAP
                )
            } ?: ""
        }

        /**
         * Splits on every underscore but uses only the first two parts. The first part is
         * Base64-decoded into key bytes. The second is read as hex in two-digit chunks, so "0aff"
         * gives 10 and 255, and toByte wraps 255 to -1. A non-hex digit throws
         * NumberFormatException.
         */
        private fun metaKeyToKeyAndHash(metaKey: String): Array<ByteArray>? {
            val sArr = metaKey.split('_')
            if (sArr.size < 2) {
                return null
            }
            val aes =
                Base64.decode(
                    sArr[0],
                    Base64.NO_WRAP
                )
            val hash =
                sArr[1].chunked(2).map { it.toInt(16).toByte() }
                    .toByteArray()
            return arrayOf(aes, hash)
        }

        /**
         * 独立的解密方法，该解密方法 只使用新密钥中的数据进行的解密
         *
         * */
        fun decryptIndependence(data: ByteArray, metaKey: String): ByteArray? {

            metaKeyToKeyAndHash(metaKey)?.let {
                return Decrypt(data, it[0], it[1])
            }
            return null
        }

        fun base64DecodeAndDecryptIndependence(data: String, metaKey: String): ByteArray? {

            val sourceBytes = Base64.decode(
                data,
                Base64.NO_WRAP
            )
            return decryptIndependence(sourceBytes, metaKey)
        }

        /**
         * 让安全组件返回字符串。
         *
         * @return 字符串
         */
        fun stringForMd5() = StringForMd5()

        /**
         *
         * 使用安全代码中的密钥加密，加密后进行base64编码。
         *
         * @param data 加密的原始数据
         * @return 加密结果
         */
        fun embeddedKeyEncryptAndBase64(data: String) = EncryptByEmbededKey(data.toByteArray())?.let {
            Base64.encodeToString(it, Base64.NO_WRAP)
        } ?: ""

        /**
         * 先base64解码，再使用安全代码中的密钥解密获取字符串
         * @param base64Data
         *
         * @return 解密后的字符串
         *
         */
        fun embeddedKeyBase64AndDecrypt(base64Data: String): String? {
            // decodeToString reads the bytes as UTF-8, matching the UTF-8 toByteArray in the
            // encrypt counterpart, and replaces malformed sequences instead of throwing.
            return DecryptByEmbededKey(Base64.decode(base64Data, Base64.NO_WRAP))?.decodeToString()
        }

        /**
         * These native functions are bound by name, so renaming one breaks the link. The ones
         * taking handler expect the value returned by NewSecurity.
         */
        @JvmStatic
        private external fun NewSecurity(): Long
        @JvmStatic
        private external fun StringForMd5(): String
        @JvmStatic
        private external fun EncryptByEmbededKey(data: ByteArray): ByteArray?
        @JvmStatic
        private external fun Encrypt(data: ByteArray, encryptedKey: ByteArray, keySha256: ByteArray): ByteArray?
        @JvmStatic
        private external fun SecurityInitialize(handler: Long, metaKey: ByteArray, keySha256: ByteArray)
        @JvmStatic
        private external fun SecurityEncrypt(handler: Long, data: ByteArray): ByteArray?
        @JvmStatic
        private external fun DecryptByEmbededKey(data: ByteArray): ByteArray?
        @JvmStatic
        private external fun Decrypt(data: ByteArray, encryptedKey: ByteArray, keySha256: ByteArray): ByteArray?
        @JvmStatic
        private external fun SecurityDecrypt(handler: Long, data: ByteArray): ByteArray?
    }
}
