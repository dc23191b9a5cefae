/*
 * Holds constant identifier strings for analytics events, grouped by nested interfaces whose
 * fields are implicitly public, static and final. PlayStatsHelper refers to
 * PagePlayEventIds.PLAY_PAGE_EVENT by name, and PlaybackAnalytics passes a literal equal to
 * StartEventIds.START_EVENT.
 */
package com.jalnoren.plugin.videool.analysis;

/**
 * 埋点ID管理类
 */
public interface AnalysisIds {

    /**
     * 视频播放(开始)
     */
    interface StartEventIds {
        String START_EVENT = "EEB756CD9B0A954749651EB73599B480";
        String PARAM_EVENT = "E96FFA10DB6AE408312AA2BB4D48E0F3";

    }

    /**
     * 视频播放页面
     */
    interface PagePlayEventIds {
        String PLAY_PAGE_EVENT = "7B0B45A9FBA4376ABEAFD66BDEA804D8";
        String PLAY_STATUS_EVENT = "07C038067B05F32FF159F410E4C7A01B";
        String PAGE_PARAM_EVENT = "D6CA4A76A5564BBFED61845790B53F64";
        String PAGE_REPORT_EVENT = "A26859EEA87AD3BA41B314AA2BA2E7C2";
    }

    /**
     * These keys are written as lowercase hex, unlike the uppercase event IDs above.
     */
    interface ReportKeys {
        String REPORT_KEY_1 = "9aa286b3c8174e299db3c6a739effe7b";
        String REPORT_KEY_2 = "afae1258b339441da3a39709ac91716f";
        String REPORT_KEY_3 = "f8106d0a96ed46748b6086ecd14fa0d0";
        String REPORT_KEY_4 = "25f04e6056254b8fab75408ba436c005";
        String REPORT_KEY_5 = "9ad8fec477a7401993a3368314233608";
        String REPORT_KEY_6 = "2fc7a3dadef04b5b8cf1c0a304958401";
    }

    /**
     * Eight timing keys, numbered 1 to 8 in the order they are declared.
     */
    interface TimingKeys {
        String TIMING_KEY_1 = "62BFCD52DD50D85FAA3E03F3788B55B3";
        String TIMING_KEY_2 = "F0E3E283663EBD30E22D10C169C1A82D";
        String TIMING_KEY_3 = "04B459F0A44D566359C295D6066D540C";
        String TIMING_KEY_4 = "937421106F221C1FBF6EE301E814E229";
        String TIMING_KEY_5 = "ECD38E13179642D44064B4D7AA3599F1";
        String TIMING_KEY_6 = "1F84AA5CE9A11FC2EF9194DA0B2EF8B3";
        String TIMING_KEY_7 = "6765587E73CF53B61A938C5FE6358329";
        String TIMING_KEY_8 = "0E2A91551F986FF29AA914DDBCEFFA3D";
    }

}
