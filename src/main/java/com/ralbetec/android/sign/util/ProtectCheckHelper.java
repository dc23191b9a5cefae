/*
 * Runs debugger checks on a background thread at most once every PROTECTOR_CHECK calls and ends
 * the app process if one succeeds. The static IS_DEBUG flag, set by the BBSignature constructor,
 * turns the checks off entirely. The counter is static, so all instances share one call count.
 */
package com.ralbetec.android.sign.util;

import com.lahm.library.EasyProtectorLib;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.base.BBModuleManager;

/**
 * <br/> description : 防逆向工具
 */

public class ProtectCheckHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否是 debug 模式
     */
    public static boolean IS_DEBUG;

    /**
     * easyProtectorLib 检测次数
     */
    public static int protectorCheckCount = -1;
    /**
     * 10 次检测一次
     */
    public static final int PROTECTOR_CHECK = 10;


    /**
     * 调试攻击检测
     */
    public void protectCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "protectCheck()", new Class[0],
                void.class).isSupported) {
            return;
        }

        //调试的不检测
        if (IS_DEBUG) {
            return;
        }

        // 多次检测一次
        protectorCheckCount++;

        // Example: calls 1, 11, 21 raise the count to 0, 10, 20 and run the checks; calls 2 to 10
        // return here.
        if (protectorCheckCount % PROTECTOR_CHECK != 0) {
            return;
        }

        // A new thread per check keeps the library calls off the caller's thread; the check result
        // is never reported back.
        new Thread(new Runnable() {
            @Override
            public void run() {

                //调试检测
                if (EasyProtectorLib.checkIsDebug(BBModuleManager.getContext())) {
                    killAppProcess();
                    return;
                }

                //反调试检测
                if (EasyProtectorLib.checkIsBeingTracedByJava()) {
                    killAppProcess();
                    return;
                }

            }
        }).start();

    }

    /**
     * 杀死当前进程
     */
    private void killAppProcess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "killAppProcess()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Ends this app's own process immediately, without any cleanup or callback.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
