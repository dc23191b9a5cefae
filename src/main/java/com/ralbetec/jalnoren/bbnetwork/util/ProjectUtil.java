/*
 * Keeps process-wide project settings for requests: ids, channel, platform, extra headers and two
 * keys. Setters store values as given, and the getters for app id, channel, secured server key and
 * both numeric ids fill an unset value lazily from the app's manifest meta-data through
 * ProjectHelper, caching it in the same field, so a later setter still overrides it. Platform and
 * extra headers have no fallback and stay null until set.
 */
package com.ralbetec.jalnoren.bbnetwork.util;

import android.content.Context;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.bbnetwork.R;
import com.ralbetec.jalnoren.network.util.ProjectHelper;

import java.util.Map;

public class ProjectUtil {

    private static String mAppId;
    private static int mProductId;
    private static int mProjectId;
    private static String mChannel;
    private static String mPlatForm;
    private static Map<String, String> mExtraHeaders;
    private static String mSecuredServerKey;
    private static String mBusinessSecretKey;


    /**
     * 设置业务识别符，未设置时从meta-data读取。
     */
    public static void setAppId(String appId) {
        ProjectUtil.mAppId = appId;
    }

    public static String getAppId() {
        // Empty or null counts as unset; without an app context nothing is loaded and the stored
        // value comes back as is.
        if (TextUtils.isEmpty(mAppId)) {
            Context context = BBHelper.getAppContext();
            if (context != null) {
                // Whatever loadMetaData returns is turned into text by String.valueOf and cached,
                // so the lookup runs only while the field stays empty.
                mAppId = String.valueOf(ProjectHelper.loadMetaData(context, context.getString(R.string.bb_network_meta_data_app_id)));
            }
        }
        return mAppId;
    }

    /**
     * 设置配置和安装包渠道分包的产品识别符
     */
    public static void setProductId(int productId) {
        ProjectUtil.mProductId = productId;
    }

    public static int getProductId() {
        // Zero means unset, so setProductId(0) leads to a meta-data lookup on the next call.
        if (mProductId == 0) {
            Context context = BBHelper.getAppContext();
            if (context != null) {
                // Integer.parseInt throws NumberFormatException when the meta-data text is not a
                // whole number, and nothing here catches it.
                mProductId = Integer.parseInt(String.valueOf(ProjectHelper.loadMetaData(context, context.getString(R.string.bb_network_meta_data_product_id))));
            }
        }
        return mProductId;
    }

    /**
     * 可用于设置业务属于那个工程的业务标志识别符
     */
    public static void setProjectId(int projectId) {
        ProjectUtil.mProjectId = projectId;
    }

    public static int getProjectId() {
        // Same zero-as-unset and parsing rules as getProductId.
        if (mProjectId == 0) {
            Context context = BBHelper.getAppContext();
            if (context != null) {
                mProjectId = Integer.parseInt(String.valueOf(ProjectHelper.loadMetaData(context, context.getString(R.string.bb_network_meta_data_project_id))));
            }
        }
        return mProjectId;
    }

    public static void setChannel(String channel) {
        mChannel = channel;
    }

    public static String getChannel() {
        if (TextUtils.isEmpty(mChannel)) {
            Context context = BBHelper.getAppContext();
            if (context != null) {
                mChannel = String.valueOf(ProjectHelper.loadMetaData(context, context.getString(R.string.bb_network_meta_data_channel)));
            }
        }
        return mChannel;
    }

    public static void setPlatForm(String platform) {
        ProjectUtil.mPlatForm = platform;
    }

    public static String getPlatform() {
        return mPlatForm;
    }

    public static void setExtraHeaders(Map<String, String> headers) {
        ProjectUtil.mExtraHeaders = headers;
    }

    public static Map<String, String> getExtraHeaders() {
        return mExtraHeaders;
    }

    public static void setSecuredServerKey(String securedServerKey) {
        ProjectUtil.mSecuredServerKey = securedServerKey;
    }

    public static void setBusinessSecretKey(String businessSecretKey) {
        ProjectUtil.mBusinessSecretKey = businessSecretKey;
    }

    public static String getSecuredServerKey() {
        if (TextUtils.isEmpty(mSecuredServerKey)) {
            Context context = BBHelper.getAppContext();
            if (context != null) {
                mSecuredServerKey = String.valueOf(ProjectHelper.loadMetaData(context, context.getString(R.string.bb_network_meta_data_secured_server_key)));
            }
        }
        return mSecuredServerKey;
    }

    public static String getBusinessSecretKey() {
        if (TextUtils.isEmpty(mBusinessSecretKey)) {
            // Unlike the other keys, the fallback comes from ProjectHelper rather than from
            // meta-data, and no context is needed.
            mBusinessSecretKey = ProjectHelper.getBusinessSecretKey();
        }
        return mBusinessSecretKey;
    }
}
