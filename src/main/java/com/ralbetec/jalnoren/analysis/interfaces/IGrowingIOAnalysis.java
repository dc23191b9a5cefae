package com.ralbetec.jalnoren.analysis.interfaces;

import com.ralbetec.jalnoren.base.analytics.IAnalysis;

import java.util.Map;

/**
 * GrowingIO统计能力，模块名growingioAnalysis
 */
public interface IGrowingIOAnalysis extends IAnalysis {

    void onTrack(String eventID);

    void onTrack(String eventID, String key, String value);

    void onTrackWithMap(String eventID, Map<String, String> trackAttributes);

    void onEvar(Map<String, String> attributes);

    void setPeopleVariable(Map<String, String> attributes);

    void onSetUserId(String userID);

    void onClearUserId();

    void setVisitor(Map<String, String> attributes);
}
