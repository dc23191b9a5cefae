/*
 * Static public entry points that pass the event-recording flags, the GrowingIO map-parameter flag
 * and module registration straight to AnalysisHelper. AnalysisHelper keeps the flags in static
 * fields.
 */
package com.ralbetec.jalnoren.analysis;

public class AnalysisConfig {
    /**
     * 设置是否异步记录事件
     *
     * @param recordEventAsync
     */
    public static void setRecordEventAsync(boolean recordEventAsync) {
        AnalysisHelper.setRecordEventAsync(recordEventAsync);
    }

    /**
     * 设置是否异步记录事件（Map参数）
     *
     * @param recordEventAsync
     */
    public static void setRecordMapEventAsync(boolean recordEventAsync) {
        AnalysisHelper.setRecordMapEventAsync(recordEventAsync);
    }

	/**
     * 设置是否启用GrowingIO通用Map事件参数，默认是false
     *
	 * @param mGrowingIOCommonMapEventEnable
     */
	public static void setGrowingIOCommonMapEventEnable(boolean mGrowingIOCommonMapEventEnable) {
        AnalysisHelper.setGrowingIOCommonMapEventEnable(mGrowingIOCommonMapEventEnable);
	}

    public static void init() {
        // Registration is delegated to AnalysisHelper. A repeated call prints the caught
        // ModuleExistException instead of throwing it.
        AnalysisHelper.init();
    }
	
}
