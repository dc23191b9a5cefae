package com.ralbetec.jalnoren.baseservice.interfaces;

/**
 * Description: 权限申请结果回调，由 BBPermissionRequestManager 分发
 */
public interface IRequestPermissionsResult {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
