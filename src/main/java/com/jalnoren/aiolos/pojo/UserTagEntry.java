package com.jalnoren.aiolos.pojo;

import java.util.Map;

/**
 * 用户标签更新提交的数据
 */
public class UserTagEntry {
    private long accountId;
    private String userTag;
    private Map<String, String> options;

    public UserTagEntry(long accountId, String userTag, Map<String, String> options) {
        this.accountId = accountId;
        this.userTag = userTag;
        this.options = options;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getUserTag() {
        return userTag;
    }

    public Map<String, String> getOptions() {
        return options;
    }
}
