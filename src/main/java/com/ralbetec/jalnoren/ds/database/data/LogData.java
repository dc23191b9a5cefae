package com.ralbetec.jalnoren.ds.database.data;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.bbnetwork.logging.NetLogging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 调试日志记录（表 log）：应用日志、网络日志、路由日志共用一行结构
 */
@Entity(tableName = "log")
public class LogData {
    public static final String TYPE_APP = "应用日志";
    public static final String TYPE_NETWORK = "网络日志";
    /** subTags 列中各标签之间的分隔符 */
    private static final String TAG_SEPARATOR = ",";

    @PrimaryKey(autoGenerate = true)
    private int id;
    private long time;
    private String type;
    private String tag;
    private String subTags;
    private String msgs;
    private boolean isUnfold;
    private boolean isDecryptionDisplay;
    private boolean isFormatting;
    /** 网络日志：NetLogging 的 JSON */
    private String netData;
    /** 网络日志：请求开始时记录的 key，请求结束时按它更新 netData */
    private String netId;
    private String routeUrl;
    private String routeValue;

    /**
     * 应用日志：tag 和子标签分列保存，各条消息拼成一段文字
     */
    public static LogData buildLog(String tag, List<String> subTags, Object[] msgs) {
        LogData data = new LogData();
        data.time = System.currentTimeMillis();
        data.type = TYPE_APP;
        data.tag = tag;
        if (subTags != null && !subTags.isEmpty()) {
            data.subTags = TextUtils.join(TAG_SEPARATOR, subTags);
        }
        StringBuilder builder = new StringBuilder();
        if (msgs != null) {
            for (Object msg : msgs) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(msg);
            }
        }
        data.msgs = builder.toString();
        return data;
    }

    /**
     * 网络日志：时间取请求开始时间，与结束时 updateNetData 的条件一致
     */
    public static LogData buildNetWork(String netId, NetLogging netLogging) {
        LogData data = new LogData();
        data.time = netLogging.getStartTime();
        data.type = TYPE_NETWORK;
        data.tag = netLogging.getUrl();
        data.netId = netId;
        data.netData = JsonUtil.toJson(netLogging);
        return data;
    }

    public List<String> getSubTagList() {
        if (TextUtils.isEmpty(subTags)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(subTags.split(TAG_SEPARATOR)));
    }

    public NetLogging getNetLogging() {
        NetLogging netLogging = TextUtils.isEmpty(netData) ? null : JsonUtil.fromJson(netData, NetLogging.class);
        return netLogging == null ? new NetLogging() : netLogging;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSubTags() {
        return subTags;
    }

    public void setSubTags(String subTags) {
        this.subTags = subTags;
    }

    public String getMsgs() {
        return msgs;
    }

    public void setMsgs(String msgs) {
        this.msgs = msgs;
    }

    public boolean isUnfold() {
        return isUnfold;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }

    public boolean isDecryptionDisplay() {
        return isDecryptionDisplay;
    }

    public void setDecryptionDisplay(boolean decryptionDisplay) {
        isDecryptionDisplay = decryptionDisplay;
    }

    public boolean isFormatting() {
        return isFormatting;
    }

    public void setFormatting(boolean formatting) {
        isFormatting = formatting;
    }

    public String getNetData() {
        return netData;
    }

    public void setNetData(String netData) {
        this.netData = netData;
    }

    public String getNetId() {
        return netId;
    }

    public void setNetId(String netId) {
        this.netId = netId;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public String getRouteValue() {
        return routeValue;
    }

    public void setRouteValue(String routeValue) {
        this.routeValue = routeValue;
    }
}
