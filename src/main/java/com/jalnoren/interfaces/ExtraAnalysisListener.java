package com.jalnoren.interfaces;

import java.util.Map;

/**
 * 崩溃附加信息变化的监听
 */
public interface ExtraAnalysisListener {
    void onRefresh(Map<String, String> params);
}
