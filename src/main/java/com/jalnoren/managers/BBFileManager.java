/*
 * Runs file copies and unzips for the engine on threads from ThreadManager, so each public method
 * returns before its work happens. Progress goes back through EngineCallbackManager.gameCallback
 * under the caller's callbackName. Each job first sends a Start event, then End if nothing throws,
 * or Error with the exception message if something does. The single instance is built when the
 * class loads and returned by get().
 */
package com.jalnoren.managers;

import com.jalnoren.utils.ZipUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.engine.EngineCallbackManager;
import com.ralbetec.android.util.FileUtils;

import java.io.File;

/**
 * Describe:文件处理百宝箱
 */
public class BBFileManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final static BBFileManager INSTANCE =  new BBFileManager();

    /**
     * Only this exact fromAssets value makes unzip read from assets; every other value treats
     * srcPath as a file path.
     */
    private final static int UNZIP_ASSETS = 1;
    public static BBFileManager get() {
        return INSTANCE;
    }

    /**
     * 拷贝文件
     *
     * @param srcPath  源文件路径
     * @param destPath 复制到哪个路径
     * @param callbackName 回调给引擎的名称
     */
    public void copyFile(String srcPath, String destPath, String callbackName) {
        if (PatchProxy.proxy(new Object[]{srcPath, destPath, callbackName}, this, changeQuickRedirect, false, "copyFile(String,String,String)", new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Callbacks are sent from the worker thread, not the thread that called copyFile.
        ThreadManager.run(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    EngineCallbackManager.gameCallback(callbackName, "Copy_Start");
                    // The listener answers true for every srcFile and destFile pair FileUtils asks
                    // about, so the same choice applies to every existing target.
                    FileUtils.copy(FileUtils.getFileByPath(srcPath), FileUtils.getFileByPath(destPath), new FileUtils.OnReplaceListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public boolean onReplace(File srcFile, File destFile) {
                            return true;
                        }
                    });
                    // End is sent whenever copy returns without throwing, whatever result copy
                    // itself gives.
                    EngineCallbackManager.gameCallback(callbackName, "Copy_End");
                } catch (Exception e) {
                    e.printStackTrace();
                    // The Error event carries e.getMessage(), which is null for exceptions created
                    // without a message.
                    EngineCallbackManager.gameCallback(callbackName, "Copy_Error", e.getMessage());
                }
            }
        });
    }

    /**
     * 解压文件
     *
     * @param srcPath      源文件路径
     * @param destPath     解压到哪个路径
     * @param callbackName 回调给引擎的名称
     * @param fromAssets   为1时源文件在assets目录
     */
    public void unzip(String srcPath, String destPath, String callbackName, int fromAssets) {
        // fromAssets is boxed here only to fit PatchProxy's Object array of arguments.
        if (PatchProxy.proxy(new Object[]{srcPath, destPath, callbackName, new Integer(fromAssets)}, this, changeQuickRedirect, false, "unzip(String,String,String,int)", new Class[]{String.class, String.class, String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        ThreadManager.run(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    EngineCallbackManager.gameCallback(callbackName, "UnZip_Start");
                    // With fromAssets 1, ZipUtil.unzipWithAssets reads srcPath from assets; with 0
                    // or any other number, ZipUtil.unzip treats it as a file path.
                    if (fromAssets == UNZIP_ASSETS) {
                        ZipUtil.unzipWithAssets(srcPath, destPath);
                    } else {
                        ZipUtil.unzip(srcPath, destPath);
                    }
                    EngineCallbackManager.gameCallback(callbackName, "UnZip_End");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Every exception from either unzip path lands here, so the engine gets
                    // UnZip_Start followed by UnZip_Error.
                    EngineCallbackManager.gameCallback(callbackName, "UnZip_Error", e.getMessage());
                }
            }
        });
    }
}
