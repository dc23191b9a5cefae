package com.jalnoren.utils.permissionsutils;

import com.jalnoren.utils.ApkUtil;

/**
 * 记录已向系统申请过权限
 */
public class RequestPermissionResultManager {
    private static final RequestPermissionResultManager INSTANCE = new RequestPermissionResultManager();

    public static RequestPermissionResultManager get() {
        return INSTANCE;
    }

    /**
     * 系统权限弹窗返回：标记已申请过一次
     */
    public void onRequestPermissionsResult(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        ApkUtil.requestedPermissionsOnce();
    }
}
