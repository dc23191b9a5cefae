package com.ralbetec.android.analysis.interfaces;

import android.content.Context;

import com.ralbetec.android.analysis.mode.AnalysisModuleTypeMode;

import java.util.Map;

/**
 * 友盟统计模块（模块名analysis_umeng）的能力，UmengAssistHelper代理调用
 */
public interface IBBUmengAnalysis extends IBBAnalysis {

    void aftInit();

    void eventObjPot(String eventId, Map<String, Object> params);

    void eventPot(String eventId);

    void eventPot(String eventId, Map<String, String> params);

    void eventPot(String eventId, String label);

    void eventPot(String eventId, String label, String value);

    void eventPot(String eventId, String label, String value, int key, AnalysisModuleTypeMode... modes);

    void generateCustomLog(Throwable throwable, String name);

    void onKillProcess(Context context);

    void onPageEnd(String pageName);

    void onPageStart(String pageName);

    void onPause(Context context);

    void onResume(Context context);

    void setDeveloper(boolean isDev);
}
