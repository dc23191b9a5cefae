/*
 * Relays permission-request results to registered IRequestPermissionsResult listeners through one
 * shared instance that BBAppHelper.init registers with BBLifecycleManager.
 */
package com.ralbetec.jalnoren.baseservice;

import com.ralbetec.jalnoren.baseservice.interfaces.IRequestPermissionsResult;
import com.ralbetec.jalnoren.baseservice.template.BaseModuleLifecycleManager;

public class BBPermissionRequestManager extends BaseModuleLifecycleManager<IRequestPermissionsResult> {

    private static BBPermissionRequestManager INSTANCE = new BBPermissionRequestManager();

    public static BBPermissionRequestManager getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean callbackOnNewThread() {
        return true;
    }

    /**
     * Request code, permission names and grant results are forwarded as given, the arrays passed
     * directly rather than copied, and each callback returns false.
     */
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        forEachListener(new Callback<IRequestPermissionsResult>() {
            @Override
            public boolean onResult(IRequestPermissionsResult result) {
                result.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return false;
            }
        });
    }
}
