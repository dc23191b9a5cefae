/*
 * Handles the provider side of a call. It unpacks the JSON method description from the inserted
 * values, corrects argument types, invokes the method by reflection, and wraps the JSON of the
 * return value in a result Uri.
 */
package com.ralbetec.jalnoren.ipc.core;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.ralbetec.jalnoren.ipc.IPCHelper;
import com.ralbetec.jalnoren.ipc.utils.ReflectCacheManager;

public class BBIPCImpl implements IPCInterface {
    private static final BBIPCImpl instance = new BBIPCImpl();

    public static BBIPCImpl getInstance() {
        return instance;
    }

    @Override
    public Uri insert(Context context, ContentValues contentValues) {
        if(contentValues == null){
            return null;
        }
        try {
            final String uriStr = contentValues.getAsString(BBIPCHelper.KEY_URI);
            final String value = contentValues.getAsString(BBIPCHelper.KEY_IPC);
            // If KEY_ASYNC is absent, unboxing its null value throws and the catch returns null.
            // When async is set, the call runs on another thread, the caller gets null at once,
            // and the method's return value is dropped.
            if (contentValues.getAsBoolean(BBIPCHelper.KEY_ASYNC)) {
                IPCHelper.runInThread(new Runnable() {
                    @Override
                    public void run() {
                        dealMethod(IPCHelper.fromJson(value, MethodItem.class));
                    }
                });
                return null;
            } else {
                // The reply Uri carries the result JSON under the "result" query key, which
                // IPCUtil.getCommonResultParameter reads on the calling side.
                return IPCUtil.getCommonResultUri(uriStr, IPCHelper.toJson(dealMethod(IPCHelper.fromJson(value, MethodItem.class))));
            }
        } catch (Throwable e) {
            return null;
        }
    }

    private Object dealMethod(MethodItem method) {
        if (method == null) {
            return null;
        }
        try {
            // fix must run before invocation, so that JSON-decoded numbers and lists match the
            // declared parameter types.
            method.fix();
            return reflectMethod(method);
        } catch (Throwable e) {
            IPCHelper.log(BBIPCHelper.TAG, "反射异常 ：" + method.toString() + "\nmsg:" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    private Object reflectMethod(MethodItem method) {
        if (method == null) {
            return null;
        }
        try {
            // An empty instanceName selects a static call; otherwise the call goes to the named
            // instance.
            if (method.isStaticMethod()) { // 静态方法
                return ReflectCacheManager.invokeStaticMethod(method.className, method.methodName , method.paramTypes, method.args);
            } else {  // 实例化方法
                return ReflectCacheManager.invokeInstanceMethod(method.className, method.instanceName, method.methodName , method.paramTypes, method.args);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
