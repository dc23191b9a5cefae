/*
 * Forwards event counts, page and lifecycle hooks, a developer flag, custom Throwable logs and a
 * process-kill notice to the module that BBAnalysis.getInstance().getModuleInfo returns for the
 * key "analysis_umeng", but only when it implements IBBUmengAnalysis. Each static method repeats
 * the same steps: fetch the module, check its type, then call the matching method with its
 * arguments unchanged. Nothing is cached or returned, so when the lookup fails every call does
 * nothing.
 */
package com.ralbetec.android.analysis.helper;

import android.content.Context;

import com.ralbetec.android.analysis.BBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBUmengAnalysis;
import com.ralbetec.android.analysis.mode.AnalysisModuleTypeMode;

import java.util.Map;

/**
 * Umeng Helper工具类
 */
public class UmengAssistHelper {
    /**
     * 补充友盟初始化
     */
    public static void aftInit() {
        // The module is fetched again on each call, so an aftInit made before the module is
        // available does nothing, and this helper does not repeat it later.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).aftInit();
    }

    /**
     * 统计按下的事件
     * @param eventId eventId
     */
    public static void eventPot(String eventId) {
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).eventPot(eventId);
    }

    /**
     * 统计按下的事件
     * @param eventId  事件标示
     * @param label  事件描述
     */
    public static void eventPot(String eventId, String label) {
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).eventPot(eventId, label);
    }


    /**
     * 统计按下的事件(可以统计事件发生次数)
     * @param eventId  事件标示
     * @param label    事件描述
     * @param value    事件值
     */
    public static void eventPot(String eventId, String label, String value) {
        // The eventPot overloads differ only in which extra arguments they pass on; how each one
        // is counted is left to the module.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).eventPot(eventId, label, value);
    }

    /**
     * 统计按下的事件(可以统计带参数的事件) --- kv版本
     * @param eventId  事件标示
     * @param params    参数
     */
    public static void eventPot(String eventId, Map<String, String> params) {
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).eventPot(eventId, params);
    }

    /**
     * 统计按下的事件(可以统计带参数的事件) --- kv obj版本
     * @param eventId  事件标示
     * @param params    参数
     */
    public static void eventObjPot(String eventId, Map<String, Object> params) {
        // This method cannot be named eventPot: a Map<String, Object> overload would have the same
        // erasure as the Map<String, String> one above and would not compile.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).eventObjPot(eventId, params);
    }

    /**
     * 统计按下的事件(可以统计事件发生次数)
     * @param eventId  事件标示
     * @param label    事件描述
     * @param value    事件值
     */
    public static void eventPot(String eventId, String label, String value, int key){
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        // An empty AnalysisModuleTypeMode array is passed as the last argument, so callers cannot
        // supply module types through this helper.
        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).eventPot(eventId, label, value, key, new AnalysisModuleTypeMode[0]);
    }

    /**
     * The helper adds no checks of its own, so pairing onResume with onPause on the same Context
     * is up to the caller.
     */
    public static void onResume(Context context){
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).onResume(context);
    }

    public static void onPause(Context context){
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).onPause(context);
    }

    /**
     * 用于Activity单独统计，onResume
     * @param pageName
     */
    public static void onPageStart(String pageName){
        // This helper does not track started pages, so calling onPageEnd with the same pageName is
        // the caller's job.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).onPageStart(pageName);
    }

    /**
     * 用于Activity单独统计，onPause
     * @param pageName
     */
    public static void onPageEnd(String pageName){
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).onPageEnd(pageName);
    }

    /**
     * 设置开发者信息
     * @param isDev isDev
     */
    public static void setDeveloper(boolean isDev){
        // isDev is passed straight to the module and is not stored here.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).setDeveloper(isDev);
    }

    /**
     * 自定义log日志
     *
     * @param throwable throwable
     * @param name      自定义日志后缀名
     */
    public static void generateCustomLog(Throwable throwable, String name) {
        // Both throwable and name reach the module untouched; this helper does not filter a null
        // throwable.
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).generateCustomLog(throwable, name);
    }

    /**
     * As with the other methods, no notice reaches any module when the lookup or the type check
     * fails.
     */
    public static void onKillProcess(Context context){
        IBBAnalysis bbAnalysis = BBAnalysis.getInstance().getModuleInfo("analysis_umeng");

        if (bbAnalysis != null && bbAnalysis instanceof IBBUmengAnalysis)
            ((IBBUmengAnalysis) bbAnalysis).onKillProcess(context);
    }

}
