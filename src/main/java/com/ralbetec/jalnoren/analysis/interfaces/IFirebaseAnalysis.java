package com.ralbetec.jalnoren.analysis.interfaces;

import com.ralbetec.jalnoren.base.analytics.IAnalysis;

import java.util.Map;

/**
 * Firebase统计能力，模块名firebaseAnalysis
 */
public interface IFirebaseAnalysis extends IAnalysis {

    void recordEvent(String eventId, Map<String, String> map);
}
