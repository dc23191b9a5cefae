package com.ralbetec.jalnoren.network.bean;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request settings of a product nested in the host app (a sub game with its own keys and ids).
 * Helper keeps them per product key; StaticHelper keeps the one product set by
 * ProjectHelper.setNestedProductV2.
 */
public class NestedProductInfo {
    private String productKey;
    private String secretKey;
    private String xXteaKey;
    private String projectID;
    private String chCode;
    private String chID;
    private String verID;
    private String verCode;
    private String packageName;

    public NestedProductInfo() {
    }

    public NestedProductInfo(String productKey) {
        this.productKey = productKey;
    }

    /**
     * A product counts as set when it has a key and both request keys.
     */
    public boolean isNotNull() {
        return !TextUtils.isEmpty(productKey) && !TextUtils.isEmpty(secretKey) && !TextUtils.isEmpty(xXteaKey);
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getxXteaKey() {
        return xXteaKey;
    }

    public void setxXteaKey(String xXteaKey) {
        this.xXteaKey = xXteaKey;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getChCode() {
        return chCode;
    }

    public void setChCode(String chCode) {
        this.chCode = chCode;
    }

    public String getChID() {
        return chID;
    }

    public void setChID(String chID) {
        this.chID = chID;
    }

    public String getVerID() {
        return verID;
    }

    public void setVerID(String verID) {
        this.verID = verID;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public static class Helper {
        private static final Map<String, NestedProductInfo> INFO_MAP = new ConcurrentHashMap<>();

        public static void save(NestedProductInfo info) {
            if (info == null || TextUtils.isEmpty(info.getProductKey())) {
                return;
            }
            INFO_MAP.put(info.getProductKey(), info);
        }

        /**
         * Never null: an unknown key gives an empty info whose isNotNull() is false.
         */
        public static NestedProductInfo obtain(String productKey) {
            NestedProductInfo info = productKey == null ? null : INFO_MAP.get(productKey);
            return info != null ? info : new NestedProductInfo(productKey);
        }
    }

    public static class StaticHelper {
        private static volatile NestedProductInfo sInfo;

        public static void save(String productKey, String businessKey, String businessXXTeaKey, String chCode) {
            NestedProductInfo info = new NestedProductInfo(productKey);
            info.setSecretKey(businessKey);
            info.setxXteaKey(businessXXTeaKey);
            info.setChCode(chCode);
            sInfo = info;
        }

        public static boolean isNotNull() {
            NestedProductInfo info = sInfo;
            return info != null && info.isNotNull();
        }
    }
}
