/*
 * Supplies purchase tracing for the member center: handling a pay URL with trace data, extra
 * parameters, the BI source, and the stored PurchaseTraceData.
 */
package com.ralbetec.jalnoren.membercenter.api;

import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData;

import java.util.Map;

public interface IMemberCenterPayAction {
    void handleUrl(PurchaseTraceData purchaseTraceData,String md);

    Map<String, String> getExtras();

    void updatePurchaseTraceData(String biFrom, PurchaseTraceData data);

    PurchaseTraceData getPurchaseTraceData();

    String getFrom();

    String getSourceName();
}
