package com.jalnoren.utils.permissionsutils;

import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.SpUtil;

/**
 * 记录已向系统申请过的权限
 */
public class RequestPermissionResultManager {
    private static final String KEY_PREFIX = "REQUESTED_PERMISSION_";
    private static final RequestPermissionResultManager INSTANCE = new RequestPermissionResultManager();

    public static RequestPermissionResultManager get() {
        return INSTANCE;
    }

    /**
     * 系统权限弹窗返回：记下每个申请过的权限，并标记已申请过一次
     */
    public void onRequestPermissionsResult(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        for (String permission : permissions) {
            SpUtil.putBoolean(KEY_PREFIX + permission, true);
        }
        ApkUtil.requestedPermissionsOnce();
    }

    /**
     * 该权限是否申请过
     */
    public boolean isRequested(String permission) {
        return SpUtil.getBoolean(KEY_PREFIX + permission, false);
    }
}
