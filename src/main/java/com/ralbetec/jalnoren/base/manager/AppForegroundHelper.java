/*
 * Keeps a list of activity names recorded as in front and answers whether the app counts as
 * foreground. Each public method builds an AspectJ join point, packs its arguments into a closure
 * and hands the closure to IPCIntercept's around advice. The matching static aroundBody method
 * holds the actual logic and runs when the advice proceeds through the closure. The list and the
 * init flag live on the single static instance.
 */
package com.ralbetec.jalnoren.base.manager;

import android.text.TextUtils;

import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Desc: 前台 activity 管理器，调用经 IPC 切面转发
 */
public class AppForegroundHelper {
    // 切面连接点的静态信息
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static AppForegroundHelper INSTANCE;
    private List<String> activityList = new ArrayList<>();
    private boolean hasInit = false;

    static {
        // Fills the three static join-point descriptions that the public methods pass to
        // Factory.makeJP.
        ajc$preClinit();
        INSTANCE = new AppForegroundHelper();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppForegroundHelper.java", AppForegroundHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "addActivity", "com.ralbetec.jalnoren.base.manager.AppForegroundHelper",
                "java.lang.String", "activityName", "", "void"), 24);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "removeActivity", "com.ralbetec.jalnoren.base.manager.AppForegroundHelper",
                "java.lang.String", "activityName", "", "void"), 43);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isAppOnForeground", "com.ralbetec.jalnoren.base.manager.AppForegroundHelper",
                "", "", "", "boolean"), 56);
    }

    public static AppForegroundHelper getInstance() {
        return INSTANCE;
    }

    static final void addActivity_aroundBody0(AppForegroundHelper helper, String activityName, JoinPoint point) {
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        try {
            // Calls outside the main process return before hasInit is set, so only a main-process
            // add switches isAppOnForeground from its default true to the list-based answer.
            if (!BBHelper.isMainProcess()) {
                return;
            }
            helper.hasInit = true;
            // Names are kept unique, so adding A twice and removing it once empties the list.
            if (!helper.activityList.contains(activityName)) {
                helper.activityList.add(activityName);
            }
            ForegroundStateManager.getInstance().checkAppForeground();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录进入前台的 activity
     *
     * @param activityName activity 名称
     */
    @IPCAnnotation(instance = "getInstance")
    public void addActivity(String activityName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, activityName);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // The order must match the casts in AppForegroundHelper$AjcClosure1.run: helper, name,
        // join point.
        Object[] args = {this, activityName, point};
        intercept.around(new AppForegroundHelper$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    static final void removeActivity_aroundBody2(AppForegroundHelper helper, String activityName, JoinPoint point) {
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        try {
            // Removal has no main-process check and does not touch hasInit; removing an unknown
            // name leaves the list unchanged.
            helper.activityList.remove(activityName);
            ForegroundStateManager.getInstance().checkAppBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除离开前台的 activity
     *
     * @param activityName activity 名称
     */
    @IPCAnnotation(instance = "getInstance")
    public void removeActivity(String activityName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, activityName);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] args = {this, activityName, point};
        intercept.around(new AppForegroundHelper$AjcClosure3(args).linkClosureAndJoinPoint(69648));
    }

    static final boolean isAppOnForeground_aroundBody4(AppForegroundHelper helper, JoinPoint point) {
        // Until the first main-process add, the app is reported as foreground. After that,
        // foreground means at least one name remains, so adding A and then removing A gives false.
        if (!helper.hasInit) {
            return true;
        }
        return helper.activityList.size() > 0;
    }

    /**
     * 返回app是否在前台运行
     *
     * @return app是否在前台
     */
    @IPCAnnotation(instance = "getInstance")
    public boolean isAppOnForeground() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] args = {this, point};
        // The advice returns an Object, and booleanValue turns it back into the boolean result.
        return Conversions.booleanValue(intercept.around(new AppForegroundHelper$AjcClosure5(args)
                .linkClosureAndJoinPoint(69648)));
    }
}
