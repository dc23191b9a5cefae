/*
 * Request body that carries a single commodityID, which Gson sends as a JSON number under the
 * "commodityID" key.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PlatformChannelRequestBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Named values for commodityID; the setter accepts any int and does not check it against them.
     */
    public static final int COMMODITYID_VIP = 1;
    public static final int COMMODITYID_APP_FROM_GAME = 12;

    @SerializedName("commodityID")
    private int commodityID;

    public int getCommodityID() {
        return commodityID;
    }

    public void setCommodityID(int commodityID) {
        this.commodityID = commodityID;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The int is wrapped in quotes here, so 12 prints as commodityID='12', although Gson sends
        // it as a bare number.
        return "PlatformChannelRequestBean{" +
                "commodityID='" + commodityID + '\'' +
                '}';
    }
}
