package com.jalnoren.managers;

import com.jalnoren.utils.permissionsutils.RequestPermissionResultManager;
import com.ralbetec.jalnoren.baseservice.BBPermissionRequestManager;
import com.ralbetec.jalnoren.baseservice.interfaces.IRequestPermissionsResult;

/**
 * 权限服务：把各页面转发到 BBPermissionRequestManager 的权限结果记入 RequestPermissionResultManager
 */
public class PermissionsServiceManager {
    private static final PermissionsServiceManager INSTANCE = new PermissionsServiceManager();
    private boolean hasInit = false;

    public static PermissionsServiceManager get() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (hasInit) {
            return;
        }
        hasInit = true;
        BBPermissionRequestManager.getInstance().addListener(new IRequestPermissionsResult() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                RequestPermissionResultManager.get().onRequestPermissionsResult(permissions);
            }
        });
    }
}
