package com.jalnoren.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 权限列表：清单中声明的权限、业务需要的运行时权限
 */
public class ExtendPermissonUtil {

    /**
     * 业务需要在启动时申请的运行时权限
     */
    private static final List<String> BUSINESS_PERMISSIONS = Arrays.asList(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE);

    /**
     * 运行时权限从 Android 6.0 开始
     */
    public static boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 清单中声明的全部权限
     */
    public static List<String> getManifestPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return Collections.emptyList();
            }
            return new ArrayList<>(Arrays.asList(info.requestedPermissions));
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptyList();
        }
    }

    /**
     * 首次启动要申请的权限：清单中声明的业务权限
     */
    public static List<String> getFirstRequestPermission(Context context) {
        List<String> result = new ArrayList<>();
        List<String> manifest = getManifestPermissions(context);
        for (String permission : BUSINESS_PERMISSIONS) {
            if (manifest.contains(permission)) {
                result.add(permission);
            }
        }
        return result;
    }

    /**
     * permissions 中属于业务权限且尚未授予的，返回可修改的新列表
     */
    public static List<String> getFailBusinessPermissions(Context context, List<String> permissions) {
        List<String> result = new ArrayList<>();
        if (permissions == null) {
            return result;
        }
        for (String permission : permissions) {
            if (BUSINESS_PERMISSIONS.contains(permission)
                    && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result;
    }
}
