package com.ralbetec.jalnoren.bbmarket.network.bean;

import com.google.gson.annotations.SerializedName;
import com.ralbetec.jalnoren.bbmarket.bean.AppInfoData;

public class RequestSourceAppDataResultBean extends BaseResultBean {
    /**
     * 数据
     */
    @SerializedName("data")
    private AppInfo data;

    public AppInfo getData() {
        return data;
    }

    public void setData(AppInfo data) {
        this.data = data;
    }

    /**
     * appData has no SerializedName, so Gson maps it by field name under its default naming.
     */
    public static class AppInfo {
        AppInfoData appData;

        public AppInfoData getAppData() {
            return appData;
        }

        public void setAppData(AppInfoData appData) {
            this.appData = appData;
        }
    }
}
