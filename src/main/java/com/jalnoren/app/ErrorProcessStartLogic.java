/*
 * Tracks live activities by their toString() value. Once the last one is destroyed while the logic
 * is still enabled, it waits two seconds and kills the app's processes. enable registers lifecycle
 * callbacks that feed addAct and removeAct. Both of these go through IPCIntercept's around advice
 * before the real bodies touch the shared activityInfo list. disable clears the static isEnable
 * flag in the main process, so that an empty list is then treated as a normal exit.
 */
package com.jalnoren.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 记录存活的 Activity；启用时，所有 Activity 销毁后等待 2s 杀死应用的全部进程
 */
public class ErrorProcessStartLogic {
    /**
     * Robust hotfix redirect: every method first calls PatchProxy and returns early when a loaded
     * patch reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "ErrorProcessStartLogic";
    /**
     * Static join-point descriptors for addAct and removeAct; ajc$preClinit fills them in the
     * static initializer, before any call can build a JoinPoint from them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    //Activity 记录信息列表
    private static List<String> activityInfo = new ArrayList<>();
    //此逻辑是否已经启动
    private static boolean isEnable = true;

    static {
        ajc$preClinit();
    }

    static void showLog(String log) {
        if (PatchProxy.proxy(new Object[]{log}, null, changeQuickRedirect, true, "showLog(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.e(TAG, log);
    }

    public static void enable(Application app) {
        if (PatchProxy.proxy(new Object[]{app}, null, changeQuickRedirect, true, "enable(Application)", new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sets isEnable back to true, so an earlier disable() in this process is undone.
        isEnable = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "onActivityCreated(Activity,Bundle)", new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Created, started and resumed all add the same key; re-adding on start and resume
                // restores an entry that was missing, and duplicates are dropped.
                addAct(activity.toString());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onActivityStarted(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
                    return;
                }
                addAct(activity.toString());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onActivityResumed(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
                    return;
                }
                addAct(activity.toString());
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onActivityDestroyed(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only destruction removes the entry; paused and stopped activities still count as
                // alive, so moving the app to the background does not by itself trigger the kill
                // path.
                removeAct(activity.toString());
            }
        });
    }

    public static void disable() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "disable()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //1、只在主进程设置标志位
        if (BBHelper.isMainProcess()) {
            showLog("设置disable");
            isEnable = false;
        }
    }

    @IPCAnnotation
    public static void addAct(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, "addAct(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, str);
        // The real body runs only inside the closure handed to IPCIntercept's around advice, which
        // decides whether it proceeds; calling addAct_aroundBody0 directly would bypass that
        // advice.
        IPCIntercept.aspectOf().around(new ErrorProcessStartLogic$AjcClosure1(new Object[]{str, joinPoint}).linkClosureAndJoinPoint(65536));
    }

    final static void addAct_aroundBody0(String str, JoinPoint joinPoint) {
        //2、添加记录
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Keys stay unique in the list, so the single remove in removeAct clears an activity
        // completely.
        if (activityInfo.contains(str)) {
            return;
        }
        activityInfo.add(str);
    }

    static void exitAllProcess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "exitAllProcess()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //4、针对应用进程，执行杀死进程功能
        ActivityManager mActivityManager = (ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE);
        // Every listed process other than the current one is killed first; the current process
        // goes last because killing it ends this loop.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfoList) {
            if (runningAppProcessInfo.pid != Process.myPid()) {
                Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        Process.killProcess(Process.myPid());
        // Reached only if killProcess on the process's own pid has not already ended it; exits
        // with status 0.
        System.exit(0);
    }

    @IPCAnnotation
    public static void removeAct(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, "removeAct(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, null, str);
        IPCIntercept.aspectOf().around(new ErrorProcessStartLogic$AjcClosure3(new Object[]{str, joinPoint}).linkClosureAndJoinPoint(65536));
    }

    final static void removeAct_aroundBody2(String str, JoinPoint joinPoint) {
        //3、删除记录
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Removing an unknown key changes nothing, but the emptiness check below still runs, so a
        // destroy arriving on an already empty list schedules another check.
        activityInfo.remove(str);
        if (activityInfo.isEmpty()) {
            //1.1、已被disable，表示是正常退出
            if (!isEnable) {
                showLog("正常退出");
                return;
            }
            //2、当前所有Activity清除完毕后，等待2s再退出
            ThreadManager.delay(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Rechecked after 2000 ms, so an activity created or a disable() call during
                    // the wait cancels the kill. Example: a destroy at 0 ms and a new activity at
                    // 500 ms leave the list non-empty at 2000 ms, so nothing happens.
                    if (!activityInfo.isEmpty() || !isEnable) {
                        return;
                    }
                    showLog("挂载后台，操作任务管理进行杀死进程操作");
                    exitAllProcess();
                }
            }, 2000);
        }
    }

    /**
     * Builds the static join-point parts for addAct and removeAct; running from the static block
     * ensures they exist before either method calls makeJP.
     */
    private static void ajc$preClinit() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ajc$preClinit()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Factory factory = new Factory("TbsSdkJava", ErrorProcessStartLogic.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addAct", "com.jalnoren.app.ErrorProcessStartLogic", "java.lang.String", "str", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "removeAct", "com.jalnoren.app.ErrorProcessStartLogic", "java.lang.String", "str", "", "void"), 0);
    }
}
