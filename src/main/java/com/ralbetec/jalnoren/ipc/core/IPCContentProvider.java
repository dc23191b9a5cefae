/*
 * Serves IPC calls under the authority formed from the package name plus ".ipchelper".
 */
package com.ralbetec.jalnoren.ipc.core;

import com.ralbetec.jalnoren.ipc.IPCHelper;

public class IPCContentProvider extends BaseIPCContentProvider {
    @Override
    public String getAuthorities() {
        return IPCHelper.getPackageName() + ".ipchelper";
    }
}
