/*
 * Checks installation by package name and treats the name from BBMCoreUtil.getPackageName as
 * installed without asking PackageManager.
 */
package com.ralbetec.jalnoren.bbmarket.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class PackageUtil2 {

    public static boolean isAppInstalled(final String pkgName) {
        if (TextUtils.isEmpty(pkgName)) return false;
        if (TextUtils.equals(BBMCoreUtil.getPackageName(), pkgName)) return true;
        final PackageManager pm = BBMCoreUtil.getContext().getPackageManager();
        try {
            // getPackageInfo throws when the package is absent or not visible, and that maps to
            // false.
            pm.getPackageInfo(pkgName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
