/*
 * Runs registered start-up steps one after another in priority order, and a step may pause the
 * chain until it reports back. addProcess keeps a tag map and a tag list sorted by priority.
 * startProcess copies that list, and next pops tags from the copy and calls each step's
 * startProcess with a shared Bundle. A step that returns true holds the chain until markDone is
 * called with its tag; the following step's markStart then stops the step that finished. All this
 * state lives in one shared instance and is reset by each startProcess call.
 */
package com.ralbetec.jalnoren.baseservice.manager;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.template.IStartProcess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 负责管理启动流程
 */
public class StartProcessManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String TAG = "StartProcessManager";
    private static StartProcessManager INSTANCE = new StartProcessManager();
    /**
     * Registered tags in descending priority; a run never changes this list, because it works on a
     * copy.
     */
    private List<String> startProcessList = new ArrayList<>();
    private Map<String, IStartProcess> startProcessMap = new HashMap<>();
    /**
     * Tags still waiting in the current run; when it is empty, the run ends.
     */
    private List<String> curStartProcessList;
    /**
     * Last step that finished through markDone, kept until the next step's markStart calls its
     * stopProcess.
     */
    private IStartProcess preProcess;
    private String curProcessTag;
    /**
     * Bundle handed to each step; a markDone with a non-null bundle replaces it for all later
     * steps.
     */
    private Bundle mBundle;
    private boolean hasDone = false;

    public static StartProcessManager getInstance() {
        return INSTANCE;
    }

    private void next(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "next(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (hasDone) {
            return;
        }
        if (curStartProcessList == null || curStartProcessList.size() == 0) {
            //完成
            mBundle = null;
            hasDone = true;
            return;
        }
        // Taking the tag from the front and storing it in curProcessTag is what lets markDone and
        // markStart ignore calls from any other step.
        curProcessTag = curStartProcessList.remove(0);
        IStartProcess process = startProcessMap.get(curProcessTag);
        LogUtil.d(TAG, "开始启动下一个流程：" + process.getTag());
        // False means the step needs no wait, so the chain moves on at once by recursion; true
        // leaves it waiting for markDone.
        if (!process.startProcess(activity, mBundle)) {
            LogUtil.d(TAG, "当前流程不拦截，继续下一个流程：" + process.getTag());
            next(activity);
        } else {
            //等待
            LogUtil.d(TAG, "下个流程拦截成功：" + process.getTag());
        }
    }

    public synchronized void addProcess(IStartProcess process) {
        if (PatchProxy.proxy(new Object[]{process}, this, changeQuickRedirect, false, "addProcess(IStartProcess)", new Class[]{IStartProcess.class}, Void.TYPE).isSupported) {
            return;
        }
        if (process == null || TextUtils.isEmpty(process.getTag())) {
            if (BBHelper.isDebug()) {
                throw new RuntimeException("启动流程不能为空");
            }
            return;
        }
        if (startProcessMap == null) {
            startProcessMap = new HashMap<>();
        }
        startProcessMap.put(process.getTag(), process);
        if (startProcessList == null) {
            startProcessList = new ArrayList<>();
        }

        // A new step goes in before the first entry of strictly lower priority, so equal
        // priorities keep the order they were added in. Example: with priorities 5, 3, adding 4
        // gives 5, 4, 3, and adding another 5 places it after the first 5.
        for (int index = 0; index < startProcessList.size(); index++) {
            String tag = startProcessList.get(index);
            IStartProcess startProcess = startProcessMap.get(tag);
            if (process.getPriority() > startProcess.getPriority()) {
                startProcessList.add(index, process.getTag());
                return;
            }
        }
        startProcessList.add(process.getTag());
    }

    public boolean hasDone() {
        return hasDone;
    }

    public void markDone(IStartProcess process, Activity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{process, activity, bundle}, this, changeQuickRedirect, false, "markDone(IStartProcess,Activity,Bundle)", new Class[]{IStartProcess.class, Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (process == null) {
            return;
        }
        if (!TextUtils.equals(curProcessTag, process.getTag())) {
            return;
        }
        markDone(process.getTag(), activity, bundle);
    }

    public void markDone(String process, Activity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{process, activity, bundle}, this, changeQuickRedirect, false, "markDone(String,Activity,Bundle)", new Class[]{String.class, Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.equals(curProcessTag, process)) {
            return;
        }
        LogUtil.d(TAG, curProcessTag + ":当前流程已完成 继续下一个流程");
        if (bundle != null) {
            mBundle = bundle;
        }
        // Set before next so that a following step calling markStart from inside its startProcess
        // already sees the finished step to stop; a step that returned false is never recorded
        // here.
        preProcess = startProcessMap.get(curProcessTag);
        next(activity);
    }

    public void markStart(IStartProcess process) {
        if (PatchProxy.proxy(new Object[]{process}, this, changeQuickRedirect, false, "markStart(IStartProcess)", new Class[]{IStartProcess.class}, Void.TYPE).isSupported) {
            return;
        }
        if (process == null) {
            return;
        }
        if (!TextUtils.equals(curProcessTag, process.getTag())) {
            return;
        }
        LogUtil.d(TAG, process.getTag() + "：当前流程已启动：markStart");
        if (preProcess == null) {
            return;
        }
        try {
            // If stopProcess throws, the error is printed and preProcess stays set.
            preProcess.stopProcess();
            preProcess = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markStart(String process) {
        if (PatchProxy.proxy(new Object[]{process}, this, changeQuickRedirect, false, "markStart(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (!TextUtils.equals(curProcessTag, process)) {
                return;
            }
            // An unknown tag reaches markStart as null and is ignored there.
            markStart(startProcessMap.get(process));
        } catch (NullPointerException ignore) {
        }
    }

    public void startProcess(Activity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, this, changeQuickRedirect, false, "startProcess(Activity,Bundle)", new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing hasDone first allows a new run after a finished one; a run still in progress is
        // dropped and started over from the full list.
        hasDone = false;
        preProcess = null;
        curProcessTag = null;
        curStartProcessList = new ArrayList<>(startProcessList);
        this.mBundle = bundle;
        next(activity);
    }
}
