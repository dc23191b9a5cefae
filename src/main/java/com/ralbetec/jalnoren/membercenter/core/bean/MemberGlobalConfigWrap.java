package com.ralbetec.jalnoren.membercenter.core.bean;

/**
 * One entry of a full global config list (ConfigManager.getFullConfigList): the entry's config id
 * and its "data", itself a JSON string that the caller parses into its own bean.
 */
public class MemberGlobalConfigWrap {
    private long configID;
    private String data;

    public long getConfigID() {
        return configID;
    }

    public String getData() {
        return data;
    }
}
