/*
 * Forwards setup calls to IPCHelper's static state: context, debug flag, authority providers and
 * thread pool. init should run before other IPCHelper use, because package name, process checks
 * and default authorities all read the stored context.
 */
package com.ralbetec.jalnoren.ipc;

import android.content.Context;

import com.ralbetec.jalnoren.ipc.core.IIPCAuthorityProvider;
import com.ralbetec.jalnoren.ipc.core.IThreadPool;

public class IPCInitHelper {

    public static void setDebug(boolean debug) {
        IPCHelper.setDebug(debug);
    }

    public static void init(Context context) {
        IPCHelper.setContext(context);
    }

    public static void init(Context context, boolean debug) {
        IPCHelper.setContext(context);
        IPCHelper.setDebug(debug);
    }

    public static void addAuthorityProvider(IIPCAuthorityProvider authorityProvider) {
        IPCHelper.addAuthorityProvider(authorityProvider);
    }

    public static void setThreadPool(IThreadPool threadPool) {
        IPCHelper.setThreadPool(threadPool);
    }

}
