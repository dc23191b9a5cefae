package com.ralbetec.jalnoren.persist.core.sp;

import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;

public final class ProviderUri {

    public static String getProviderUri() {
        if (TextUtils.isEmpty(PackageNameHolder.packageName)) {
            PackageNameHolder.packageName = BBModuleManager.getContext().getPackageName();
        }
        return "content://" + PackageNameHolder.packageName + ".ipcsphelper";
    }
}
