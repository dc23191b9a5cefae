/*
 * Exposes and rewrites purchase-trace state kept in static fields of MemberCenterPao, so every
 * caller shares it and the last update wins. The getters read those fields.
 * updatePurchaseTraceData derives SourceName, from, purchaseTraceData and extra from its
 * arguments. The code converts between the module's PurchaseTraceData and the app's
 * com.jalnoren.analysis.PurchaseTraceData.
 */
package com.jalnoren.plugin.membercenter.impl;

import android.text.TextUtils;

import com.jalnoren.managers.PurchaseTraceManager;
import com.jalnoren.plugins.pao.MemberCenterPao;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPayAction;

import java.util.Map;

public class MemberCenterPayActionImpl implements IMemberCenterPayAction {

    @Override
    public String getFrom() {
        return MemberCenterPao.from;
    }

    @Override
    public PurchaseTraceData getPurchaseTraceData() {
        if (MemberCenterPao.purchaseTraceData == null) {
            return null;
        }
        // Builds a new module-side object from the stored record's four fields, so callers do not
        // hold the stored instance. Returns null when nothing has been stored.
        return new PurchaseTraceData(MemberCenterPao.purchaseTraceData.getName(), MemberCenterPao.purchaseTraceData.getFrom(), MemberCenterPao.purchaseTraceData.getSource(), MemberCenterPao.purchaseTraceData.getResult());
    }

    @Override
    public Map<String, String> getExtras() {
        // Returns the shared map reference itself, so changes made by callers change the stored
        // state.
        return MemberCenterPao.extra;
    }

    @Override
    public String getSourceName() {
        return MemberCenterPao.SourceName;
    }

    @Override
    public void handleUrl(PurchaseTraceData data, String url) {
        // The app-side record is built from name and from, with result added as an extra.
        com.jalnoren.analysis.PurchaseTraceData projectPurchaseTraceData = new com.jalnoren.analysis.PurchaseTraceData(data.getName(), data.getFrom());
        projectPurchaseTraceData.addExtra(data.getResult());
        PurchaseTraceManager.handleUrl(projectPurchaseTraceData, url);
    }

    @Override
    public void updatePurchaseTraceData(String from, PurchaseTraceData purchaseTraceData) {
        // purchaseTraceData must be non-null, since it is dereferenced on every path. SourceName
        // prefers from. For example, from "" with name "banner" gives SourceName "banner".
        if (TextUtils.isEmpty(from)) {
            MemberCenterPao.SourceName = purchaseTraceData.getName();
        } else {
            MemberCenterPao.SourceName = from;
        }
        String source = purchaseTraceData.getSource();
        // A non-empty source is stored as is. Otherwise from is set to the JSON form of a
        // one-element array holding from, or a fixed default label when from is empty too.
        if (TextUtils.isEmpty(source)) {
            if (TextUtils.isEmpty(from)) {
                MemberCenterPao.from = JsonUtil.toJson(new String[]{"其他"});
            } else {
                MemberCenterPao.from = JsonUtil.toJson(new String[]{from});
            }
        } else {
            MemberCenterPao.from = source;
        }
        MemberCenterPao.purchaseTraceData = new com.jalnoren.analysis.PurchaseTraceData(purchaseTraceData.getName(), purchaseTraceData.getFrom(), purchaseTraceData.getSource(), purchaseTraceData.getResult());
        // The result is added as an extra on the stored record. extra is then recomputed from that
        // same record, so the order matters: handleShaJiaPayExtra must see the added extra.
        MemberCenterPao.purchaseTraceData.addExtra(purchaseTraceData.getResult());
        MemberCenterPao.extra = MemberCenterPao.handleShaJiaPayExtra(MemberCenterPao.purchaseTraceData);
    }

}
