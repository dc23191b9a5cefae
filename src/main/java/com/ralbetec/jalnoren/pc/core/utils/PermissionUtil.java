package com.ralbetec.jalnoren.pc.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ralbetec.jalnoren.base.BBHelper;

/**
 * 权限工具：打开本应用的系统权限（应用详情）页
 */
public class PermissionUtil {

    public static void jumpToPermissionPage() {
        Context context = BBHelper.getAppContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
