/*
 * Groups constant string identifiers for webview analytics; WebBoxAnalytics sends trackEventId as
 * the event id whenever it starts a box track.
 */
package com.jalnoren.plugin.webview.analysis;

public interface AnalysisConstants {

    interface AnalysisIds{
        String trackEventId = "ZMT004";
        String trackKeyUpperGuid = "780082B0-5AE8-9B92-C19F-092AF0B508C2";
        String trackKeyLowerGuid = "8229e519-34d7-45cb-beb9-a0852afcc3f1";
        String trackKeyWaPrefixed = "WA4558031_537A_F281_E39E_CCA13C74FF94";
    }

}
