package com.ralbetec.jalnoren.ad.core.bean;

import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;

/**
 * One ad event (AdEventManager): type 0 an SDK load failure, 1 a unit load failure, 2 a fill;
 * reason is the AdStatManager event code it is counted under.
 */
public class AdEventBean {
    public int type;
    public int reason;
    public int format;
    public String placementId;
    public String requestId;
    public String unitId;
    public int requestLevel;
    public long fillTime;
    public String failTime;
    public String errorCode;
    public String errorMsg;

    public String toJson() {
        return JsonUtil.toJson(this);
    }
}
