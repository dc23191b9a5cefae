package com.jalnoren.aiolos.pojo;

import android.content.Context;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.util.DeviceInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 完整的接口头部：通用头部加上设备、账号和会话标识
 */
public class AiolosHeader extends AiolosBaseHeader {

    @SerializedName("DeviceID")
    private String deviceID;

    @SerializedName("DeviceIDType")
    private String deviceIDType;

    @SerializedName("OpenID")
    private String openID;

    @SerializedName("AccountID")
    private String accountID;

    @SerializedName("SessionID")
    private String sessionID;

    @SerializedName("AndroidID")
    private String androidID;

    @SerializedName("Mac")
    private String mac;

    @SerializedName("SerialID")
    private String serialID;

    @SerializedName("OAID")
    private String oaid;

    @SerializedName("VAID")
    private String vaid;

    @SerializedName("AAID")
    private String aaid;

    @SerializedName("AppSetID")
    private String appSetID;

    @SerializedName("UnionID")
    private String unionID;

    @SerializedName("ClientID")// Google应用实例id
    private String clientID;

    // 处理设备、账号和会话信息
    public void processCompleteHeader(Context context) {
        deviceID = AiolosConfig.deviceId;
        deviceIDType = AiolosConfig.deviceIdType;
        openID = AiolosConfig.openId;
        accountID = String.valueOf(AiolosConfig.accountId);
        sessionID = AiolosCore.getInstance().getSessionId();
        if (context != null) {
            androidID = DeviceInfo.getAndroidId(context);
            mac = DeviceInfo.getAiolosMHeader(context);
            serialID = DeviceInfo.getSerialId(context);
        }
        oaid = AiolosConfig.oaid;
        vaid = AiolosConfig.vaid;
        aaid = AiolosConfig.aaid;
        appSetID = AiolosConfig.deviceUid;
        unionID = AiolosConfig.unionId;
        clientID = AiolosConfig.clientId;
    }
}
