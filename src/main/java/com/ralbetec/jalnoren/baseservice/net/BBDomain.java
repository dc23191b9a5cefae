package com.ralbetec.jalnoren.baseservice.net;

import android.text.TextUtils;

/**
 * 描述：一个接口域名在开发、测试、预发布、正式四个环境下的地址。
 * 使用的环境：本域名单独设置的环境（setDomainState），未设置（UNDEFINED）时使用 BBNetWorkHelper 的统一环境。
 * 某个环境未配置地址时：开发 -> 测试 -> 正式，预发布 -> 正式。
 * lock() 之后地址不能再修改。
 * 公司域名设为完整地址（本地替身服务）时，按域名拼成的地址都换成该地址（BBNetWorkHelper.resolveUrl）。
 */
public class BBDomain {
    private String title;
    private String tag;
    private String devUrl;
    private String debugUrl;
    private String preUrl;
    private String releaseUrl;
    private boolean lock;

    private BBDomain() {
    }

    /**
     * 当前环境下的地址
     */
    public String getUrl() {
        return BBNetWorkHelper.resolveUrl(getStateUrl());
    }

    private String getStateUrl() {
        String state = getDomainState();
        if (TextUtils.isEmpty(state) || BBNetWorkHelper.DOMAIN_STATE_UNDEFINED.equals(state)) {
            state = BBNetWorkHelper.DOMAIN_STATE_RELEASE;
        }
        switch (state) {
            case BBNetWorkHelper.DOMAIN_STATE_DEV:
                if (!TextUtils.isEmpty(devUrl)) {
                    return devUrl;
                }
                // fall through
            case BBNetWorkHelper.DOMAIN_STATE_DEBUG:
                if (!TextUtils.isEmpty(debugUrl)) {
                    return debugUrl;
                }
                return releaseUrl;
            case BBNetWorkHelper.DOMAIN_STATE_PRE:
                if (!TextUtils.isEmpty(preUrl)) {
                    return preUrl;
                }
                return releaseUrl;
            default:
                return releaseUrl;
        }
    }

    /**
     * 本域名使用的环境：单独设置的环境，否则为统一环境
     */
    public String getDomainState() {
        String state = BBNetWorkHelper.getDomainState(this);
        if (TextUtils.isEmpty(state) || BBNetWorkHelper.DOMAIN_STATE_UNDEFINED.equals(state)) {
            return BBNetWorkHelper.getDomainState();
        }
        return state;
    }

    /**
     * 单独设置本域名的环境，UNDEFINED 表示跟随统一环境（重启后生效）
     */
    public void setDomainState(String domainState) {
        BBNetWorkHelper.setDomainState(this, domainState);
    }

    /**
     * 锁定后不能再修改地址
     */
    public void lock() {
        lock = true;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getDevUrl() {
        return devUrl;
    }

    public String getDebugUrl() {
        return debugUrl;
    }

    public String getPreUrl() {
        return preUrl;
    }

    public String getReleaseUrl() {
        return releaseUrl;
    }

    public void setDevDomain(String devUrl) {
        if (!lock) {
            this.devUrl = devUrl;
        }
    }

    public void setDebugDomain(String debugUrl) {
        if (!lock) {
            this.debugUrl = debugUrl;
        }
    }

    public void setPreDomain(String preUrl) {
        if (!lock) {
            this.preUrl = preUrl;
        }
    }

    public void setReleaseDomain(String releaseUrl) {
        if (!lock) {
            this.releaseUrl = releaseUrl;
        }
    }

    /**
     * 保存单独环境时使用的标识：tag，其次 title，其次正式地址
     */
    String getKey() {
        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return releaseUrl;
    }

    public static class Builder {
        private final BBDomain domain = new BBDomain();

        public Builder() {
        }

        /**
         * @param tag 域名标识，BaseApiManager 按标识创建独立的网络实例
         */
        public Builder(String tag) {
            domain.tag = tag;
        }

        public Builder setTitle(String title) {
            domain.title = title;
            return this;
        }

        public Builder setTag(String tag) {
            domain.tag = tag;
            return this;
        }

        public Builder setDevDomain(String url) {
            domain.devUrl = url;
            return this;
        }

        public Builder setDebugDomain(String url) {
            domain.debugUrl = url;
            return this;
        }

        public Builder setPreDomain(String url) {
            domain.preUrl = url;
            return this;
        }

        public Builder setReleaseDomain(String url) {
            domain.releaseUrl = url;
            return this;
        }

        /**
         * 创建并登记到 BBNetWorkHelper 的域名列表（调试菜单中可切换环境）
         */
        public BBDomain build() {
            BBNetWorkHelper.addDomain(domain);
            return domain;
        }
    }
}
