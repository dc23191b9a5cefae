/*
 * Describes one device to exclude from collection by manufacturer, brand and model; the
 * implementation's init checks each configured entry and stops on the first match.
 */
package com.ralbetec.jalnoren.bbmsa.bean;

import android.os.Build;
import android.text.TextUtils;

/**
 * Description: 不支持采集设置设备列表，如果手机同时满足该类中的所有条件，则返回oaid为空
 */

public class UnSupportDevice {
    /**
     * 制造商
     */
    private final String manufacturer;
    /**
     * 品牌（手机生产商）、一般与制造商相同
     */
    private final String brand;
    /**
     * 型号
     */
    private final String model;

    public UnSupportDevice(String manufacturer, String brand, String model) {
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.model = model;
    }

    /**
     * 判断当前设备是否匹配
     * 注意：手机相关信息需都匹配才算设备匹配，为空的条件视为匹配
     * @return true：匹配 false：不匹配
     */
    public boolean isMatched() {
        String buildManufacturer = Build.MANUFACTURER.toLowerCase();
        String buildBrand = Build.BRAND.toLowerCase();
        String buildModel = Build.MODEL.toLowerCase();
        // A null or empty field acts as a wildcard, and set fields compare case-insensitively with
        // the live Build values; e.g. ("xiaomi", null, "") matches any Xiaomi model, while (null,
        // null, null) matches every device.
        return (TextUtils.isEmpty(manufacturer) || manufacturer.equalsIgnoreCase(buildManufacturer))
                && (TextUtils.isEmpty(brand) || brand.equalsIgnoreCase(buildBrand))
                && (TextUtils.isEmpty(model) || model.equalsIgnoreCase(buildModel));
    }

    @Override
    public String toString() {
        return "UnSupportDevice(manufacturer=" + manufacturer + ", brand="+ brand +", model=" + model +")";
    }
}
