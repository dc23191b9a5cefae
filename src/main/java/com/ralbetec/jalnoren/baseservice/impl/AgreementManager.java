package com.ralbetec.jalnoren.baseservice.impl;

import android.app.Activity;
import android.content.res.Configuration;

import com.ralbetec.jalnoren.baseservice.module.IAgreement;
import com.ralbetec.jalnoren.baseservice.template.BaseManagerTemplate;

/**
 * Description: 协议管理门面，转发给模块 SDK_AgreementManager 的实现。实现未注册时不展示协议，也视为未同意。
 */
public class AgreementManager extends BaseManagerTemplate<IAgreement> implements IAgreement {
    public static final String MODULE_NAME = "SDK_AgreementManager";

    private static final AgreementManager INSTANCE = new AgreementManager();

    public static AgreementManager get() {
        return INSTANCE;
    }

    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public IAgreement getDefaultModule() {
        return null;
    }

    @Override
    public Builder showAgreement(int type) {
        IAgreement impl = getImpl();
        return impl == null ? new Builder(type) : impl.showAgreement(type);
    }

    @Override
    public Builder showAgreementByUrl(String url) {
        IAgreement impl = getImpl();
        return impl == null ? new Builder().setUrl(url) : impl.showAgreementByUrl(url);
    }

    @Override
    public Builder showAgreementByPath(String path) {
        IAgreement impl = getImpl();
        return impl == null ? new Builder().setPath(path) : impl.showAgreementByPath(path);
    }

    @Override
    public Builder showAgreementByPostH5(String html) {
        IAgreement impl = getImpl();
        return impl == null ? new Builder().setH5Url(html) : impl.showAgreementByPostH5(html);
    }

    @Override
    public boolean showAgreement(Activity activity, Builder builder) {
        IAgreement impl = getImpl();
        if (impl == null || activity == null || builder == null) {
            return false;
        }
        return impl.showAgreement(activity, builder);
    }

    @Override
    public boolean isAgreementUpdate(int type) {
        IAgreement impl = getImpl();
        return impl != null && impl.isAgreementUpdate(type);
    }

    @Override
    public String getAgreementPath(int type) {
        IAgreement impl = getImpl();
        return impl == null ? "" : impl.getAgreementPath(type);
    }

    @Override
    public void updateAgreement() {
        IAgreement impl = getImpl();
        if (impl != null) {
            impl.updateAgreement();
        }
    }

    @Override
    public boolean enableUserInfo() {
        IAgreement impl = getImpl();
        return impl != null && impl.enableUserInfo();
    }

    @Override
    public void enableUserInfo(boolean enable) {
        IAgreement impl = getImpl();
        if (impl != null) {
            impl.enableUserInfo(enable);
        }
    }

    /**
     * 协议展示参数
     * agreementType：0 按 url / path 展示，1 隐私政策，2 用户协议
     * viewType：0 带标题栏的页面，1 确认弹窗（同意 / 不同意），2 竖屏确认弹窗，3 权限说明确认页
     */
    public static class Builder {
        private int agreementType;
        private int viewType;
        private String title;
        private int titleColor;
        private int titleBarColor;
        private int orientation;
        private int requestCode;
        private String url;
        private String path;
        private String h5Url;
        private boolean useWideViewPort = true;
        private boolean jumpLinkBySystemBrowser;
        private String confirmStr;
        private String cancelStr;
        private boolean cache;

        public Builder() {
            this(0);
        }

        public Builder(int agreementType) {
            this.agreementType = agreementType;
        }

        /**
         * 展示协议
         *
         * @return 是否已展示
         */
        public boolean show(Activity activity) {
            return AgreementManager.get().showAgreement(activity, this);
        }

        /**
         * 带标题栏的页面，标题为空时使用协议的默认标题
         */
        public Builder asTitleView() {
            return asTitleView(null);
        }

        public Builder asTitleView(String title) {
            this.viewType = 0;
            this.title = title;
            return this;
        }

        public Builder asTitleView(String title, int titleColor, int titleBarColor) {
            asTitleView(title);
            this.titleColor = titleColor;
            this.titleBarColor = titleBarColor;
            return this;
        }

        /**
         * 确认弹窗（同意 / 不同意），结果经 requestCode 返回
         */
        public Builder asDialogView() {
            this.viewType = 1;
            return this;
        }

        /**
         * 权限说明确认页
         */
        public Builder asPermissionView() {
            this.viewType = 3;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setH5Url(String h5Url) {
            this.h5Url = h5Url;
            return this;
        }

        public Builder setCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public Builder setScreenLandscape() {
            this.orientation = Configuration.ORIENTATION_LANDSCAPE;
            return this;
        }

        public Builder setScreenPortrait() {
            this.orientation = Configuration.ORIENTATION_PORTRAIT;
            return this;
        }

        public Builder setJumpLinkBySystemBrowser(boolean jumpLinkBySystemBrowser) {
            this.jumpLinkBySystemBrowser = jumpLinkBySystemBrowser;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public int getAgreementType() {
            return agreementType;
        }

        public int getViewType() {
            return viewType;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public int getTitleBarColor() {
            return titleBarColor;
        }

        public int getOrientation() {
            return orientation;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }

        public String getH5Url() {
            return h5Url;
        }

        public boolean getUseWideViewPort() {
            return useWideViewPort;
        }

        public boolean isJumpLinkBySystemBrowser() {
            return jumpLinkBySystemBrowser;
        }

        public String getConfirmStr() {
            return confirmStr;
        }

        public String getCancelStr() {
            return cancelStr;
        }

        public boolean isCache() {
            return cache;
        }
    }
}
