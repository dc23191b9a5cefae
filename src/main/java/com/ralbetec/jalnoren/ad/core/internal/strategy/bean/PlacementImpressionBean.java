package com.ralbetec.jalnoren.ad.core.internal.strategy.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows of one placement today and in this hour (the sum of its ad sources), with the shows of
 * each source, from the placement_ad_impression table (PlacementImpressionDao).
 */
public class PlacementImpressionBean {
    public int format;
    public String placementId;
    public int dayShowCount;
    public int hourShowCount;
    public Map<String, AdSourceImpressionInfo> adSourceImpressionInfoMap = new HashMap<>();

    public AdSourceImpressionInfo getAdSourceImpressInfo(String unitId) {
        return adSourceImpressionInfoMap.get(unitId);
    }

    /**
     * Shows of one ad source: the date and hour they were counted in, and the time of the last.
     */
    public static class AdSourceImpressionInfo {
        public String unitId;
        public String dateTimeFormat;
        public String hourTimeFormat;
        public int dayShowCount;
        public int hourShowCount;
        public long showTime;

        @Override
        public String toString() {
            return "AdSourceImpressionInfo{unitId=" + unitId + ", dayShowCount=" + dayShowCount
                    + ", hourShowCount=" + hourShowCount + ", showTime=" + showTime + '}';
        }
    }

    @Override
    public String toString() {
        return "PlacementImpressionBean{placementId=" + placementId + ", dayShowCount=" + dayShowCount
                + ", hourShowCount=" + hourShowCount + ", sources=" + adSourceImpressionInfoMap.values() + '}';
    }
}
