/*
 * Builds a fixed six-slot array of runtime permissions to request, taken from the permissions the
 * app's manifest declares and kept only if GlobalConfig allows them. getRequestPermission reads
 * the declared list through getManifestPermissions and puts each kept permission at a set index by
 * kind, so callers get stable positions, with null in any slot that was not filled.
 */
package com.ralbetec.jalnoren.agreement.core.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.ralbetec.jalnoren.base.BBHelper

internal object PermissionUtil {

    fun getRequestPermission(): Array<String?>? {
        val applicationContext = BBHelper.getAppContext() ?: return null
        // Slots are 0 phone state, 1 coarse location, 2 storage, 3 installed apps, 4 audio and 5
        // camera; slots not filled stay null.
        val permissions = arrayOfNulls<String>(6)
        val manifestPermissions = getManifestPermissions(applicationContext)
        // Returns null, not an all-null array, when the context is missing, package info can't be
        // read or nothing is declared.
        if (manifestPermissions.isNullOrEmpty()) return null
        manifestPermissions.forEach { manifestPermission ->
            if (!GlobalConfig.canRequestPermission(manifestPermission)) return@forEach
            when (manifestPermission) {
                Manifest.permission.READ_PHONE_STATE -> {
                    permissions[0] = manifestPermission
                }
                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    permissions[1] = manifestPermission
                }
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    // Only the first storage permission seen fills slot 2: if the manifest lists
                    // READ then WRITE, slot 2 keeps READ and WRITE is skipped.
                    if (!permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && !permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                    )
                        permissions[2] = manifestPermission
                }
                GET_INSTALLED_APPS -> {
                    permissions[3] = manifestPermission
                }
                Manifest.permission.RECORD_AUDIO -> {
                    permissions[4] = manifestPermission
                }
                Manifest.permission.CAMERA-> {
                    permissions[5] = manifestPermission
                }
                else -> {}
            }
        }
        return permissions
    }

    fun getManifestPermissions(context: Context): ArrayList<String>? {
        // Any exception while reading package info or copying its requested permissions yields
        // null instead of propagating.
        return try {
            val packageInfo: PackageInfo = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            val permissions: ArrayList<String> = ArrayList()
            permissions.addAll(packageInfo.requestedPermissions)
            permissions
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Compared against manifest entries to fill slot 3.
     */
    const val GET_INSTALLED_APPS: String = "com.android.permission.GET_INSTALLED_APPS"
}
