package com.ralbetec.jalnoren.analysis.interfaces;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.base.analytics.IAnalysis;

import java.util.Map;

/**
 * 友盟统计能力，模块名umengAnalysis
 */
public interface IUmengAnalysis extends IAnalysis {

    void sendEvent(String eventName, Map<String, String> map);

    void sendDuration(String actionName, String actionDescription, int actionDuration);

    void beginPage(String actionName);

    void endPage(String actionName);

    void onEvent(Context context, String eventName);

    void onEvent(Context context, String eventName, String eventDescription);

    void onEvent(Context context, String eventName, Map<String, String> map);

    void onEventValue(Context context, String eventName, Map<String, String> map, int acc);

    void onEventObject(Context context, String eventName, Map<String, Object> map);

    void onPageStart(String pageName);

    void onPageEnd(String pageName);

    void onEventBegin(String eventName, String primaryKey, String durationIndicator);

    void onEventEnd(Context context, String eventName, String primaryKey, String durationIndicator);

    void onKillProcess(Context context);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void ugStartLevel(String level);

    void ugFinishLevel(String level);

    void ugFailLevel(String level);

    void ugBuy(String item, int num, float price);

    void ugUse(String item, int num, float price);

    void ugBonus(float coin, int trigger);

    void ugBonus(String item, int num, float price, int trigger);

    void ugPay(double online, double virtual, int channel);

    void ugOnProfileSignIn(String ID);

    void ugSetPlayerLevel(int level);
}
