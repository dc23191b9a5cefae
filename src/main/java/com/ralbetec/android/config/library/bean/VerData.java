package com.ralbetec.android.config.library.bean;

import java.util.List;

/**
 * 业务版本配置信息
 */
public class VerData {
    private List<String> verCodes;

    public List<String> getVerCodes() {
        return verCodes;
    }

    public void setVerCodes(List<String> verCodes) {
        this.verCodes = verCodes;
    }
}
