package com.ralbetec.jalnoren.ad.core.internal.strategy.bean;

/**
 * Failure counts of one placement and ad source (a row of the ad_fail table, FailDao): placement
 * requests that failed in the stored hour, source request and show failures of the stored date.
 */
public class FailBean {
    public int format;
    public String placementId;
    public String unitId;
    public String dateTimeFormat;
    public String hourTimeFormat;
    public int hourPlacementRequestCount;
    public int hourSourceRequestCount;
    public int hourSourceShowCount;

    @Override
    public String toString() {
        return "FailBean{format=" + format + ", placementId=" + placementId + ", unitId=" + unitId
                + ", dateTimeFormat=" + dateTimeFormat + ", hourTimeFormat=" + hourTimeFormat
                + ", hourPlacementRequestCount=" + hourPlacementRequestCount
                + ", hourSourceRequestCount=" + hourSourceRequestCount
                + ", hourSourceShowCount=" + hourSourceShowCount + '}';
    }
}
