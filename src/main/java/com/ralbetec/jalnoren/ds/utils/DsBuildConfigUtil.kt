/*
 * Reads the RELEASE_TIME static field from a package's BuildConfig class by reflection, and
 * returns null when that field cannot be read or cast.
 */
package com.ralbetec.jalnoren.ds.utils

object DsBuildConfigUtil {
    fun getReleaseTime(packName: String): String? {
        try {
            val obj =
                DsReflectUtil.getStaticProperty(packName + ".BuildConfig", "RELEASE_TIME")
            return obj as String
        } catch (e: Exception) {
            // Missing or non-string RELEASE_TIME field yields null
        }
        return null
    }
}
