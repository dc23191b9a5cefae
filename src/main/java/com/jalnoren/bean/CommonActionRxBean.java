package com.jalnoren.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 通过 RxBus（TAG）分发的通用动作：动作码和字符串参数
 */
public class CommonActionRxBean {
    public static final String TAG = "CommonActionRxBean";

    private int action;
    private final Map<String, String> stringValues = new HashMap<>();

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setStringValue(String key, String value) {
        stringValues.put(key, value);
    }

    public String getStringValue(String key) {
        return stringValues.get(key);
    }
}
