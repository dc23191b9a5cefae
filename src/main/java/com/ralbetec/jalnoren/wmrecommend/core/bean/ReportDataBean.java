/*
 * Holds one report payload that Gson maps to and from JSON under the capitalized keys in the
 * annotations, plus a list of per-key statistics. Most fields are read and written through plain
 * accessors. merge folds another report's statistics into this one in place, matching entries by
 * key, so repeated merges build up a single list kept by this object. Only the stats list is
 * combined; every other field of the argument is ignored.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportDataBean {
    /**
     * Robust hotfix hook; a patched method's PatchProxy check consults it and may take over the
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Integer and String fields stay null when the JSON omits their key.
     */
    @SerializedName("SourceAppID")
    private Integer sourceAppID;
    @SerializedName("TrafficPlatFormID")
    private Integer trafficPlatFormID;
    @SerializedName("SessionID")
    private String sessionID;
    @SerializedName("ABGroupNo")
    private String abGroupNo;
    @SerializedName("IsContrast")
    private Integer isContrast;
    @SerializedName("PageCode")
    private String pageCode;
    @SerializedName("TemplateID")
    private Integer templateID;
    @SerializedName("PlaceID")
    private Integer placeID;
    @SerializedName("PageInfo")
    private String pageInfo;
    @SerializedName("TrafficGroupID")
    private Integer trafficGroupID;
    /**
     * May be null when the JSON lacks Stats; merge appends to this list in place, so it has to be
     * a mutable list.
     */
    @SerializedName("Stats")
    private List<StatsBean> stats;

    public String getAbGroupNo() {
        // Only this getter turns null into an empty string; the other getters return null for
        // absent fields.
        return abGroupNo == null ? "" : abGroupNo;
    }

    public Integer getIsContrast() {
        return isContrast;
    }

    public String getPageCode() {
        return pageCode;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public Integer getPlaceID() {
        return placeID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public Integer getSourceAppID() {
        return sourceAppID;
    }

    public List<StatsBean> getStats() {
        return stats;
    }

    public Integer getTemplateID() {
        return templateID;
    }

    public Integer getTrafficGroupID() {
        return trafficGroupID;
    }

    public Integer getTrafficPlatFormID() {
        return trafficPlatFormID;
    }


    public void merge(ReportDataBean reportDataBean) {
        // When an installed patch reports isSupported, the patch has handled the call and the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{reportDataBean}, this, changeQuickRedirect, false, "merge(ReportDataBean)", new Class[]{ReportDataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens unless both lists are non-empty; when this report has no stats, the
        // incoming ones are not copied in.
        if (!WMRCollectionUtil.isEmpty(reportDataBean.getStats()) && !WMRCollectionUtil.isEmpty(getStats())) {

            // Unmatched entries are gathered here and appended only after the scan, so they are
            // never matched against later incoming entries: two incoming entries with the same new
            // key are both appended.
            List<StatsBean> newList = new ArrayList<>();
            for (StatsBean statsBean : reportDataBean.getStats()) {
                boolean isNewBean = true;
                for (StatsBean statsBeanOld : stats) {
                    // TextUtils.equals treats two null keys as equal, so null-keyed entries merge
                    // with each other.
                    if (TextUtils.equals(statsBeanOld.getKey(), statsBean.getKey())) {
                        // For example, with this list holding A and B and the incoming one holding
                        // B and C, B is merged into the existing B and C is appended, giving A, B,
                        // C.
                        statsBeanOld.merge(statsBean);
                        isNewBean = false;
                        break;
                    }
                }
                if (isNewBean) {
                    newList.add(statsBean);
                }
            }
            // The incoming StatsBean objects themselves are added, so both reports then share
            // those entries.
            stats.addAll(newList);
        }
    }

    public void setAbGroupNo(String abGroupNo) {
        this.abGroupNo = abGroupNo;
    }

    public void setIsContrast(Integer isContrast) {
        this.isContrast = isContrast;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setPlaceID(Integer placeID) {
        this.placeID = placeID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setSourceAppID(Integer sourceAppID) {
        this.sourceAppID = sourceAppID;
    }

    public void setStats(List<StatsBean> stats) {
        this.stats = stats;
    }

    public void setTemplateID(Integer templateID) {
        this.templateID = templateID;
    }

    public void setTrafficGroupID(Integer trafficGroupID) {
        this.trafficGroupID = trafficGroupID;
    }

    public void setTrafficPlatFormID(Integer trafficPlatFormID) {
        this.trafficPlatFormID = trafficPlatFormID;
    }
}
