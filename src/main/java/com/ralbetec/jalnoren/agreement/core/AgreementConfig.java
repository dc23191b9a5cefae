/*
 * Bundles what the agreement SDK receives at init: app details, a screen width and height, and a
 * permission callback. All fields are public and mutable after construction.
 */
package com.ralbetec.jalnoren.agreement.core;

public class AgreementConfig {
    public AppInfo              appInfo;
    public PhoneInfo            phoneInfo;
    public AgreementInfoListener agreementInfoListener;

    public AgreementConfig(AppInfo appInfo, PhoneInfo phoneInfo, AgreementInfoListener agreementInfoListener) {
        this.appInfo = appInfo;
        this.phoneInfo = phoneInfo;
        this.agreementInfoListener = agreementInfoListener;
    }

    /**
     * The SDK calls this with a permission name and must get a yes or no before it may request
     * that permission.
     */
    public interface AgreementInfoListener {
        //SDK是否有权限请求
        boolean canRequestPermission(String permission);
    }

    public static class AppInfo {
        public String plugins;
        public String certType;
        public String companySign;
        public String caseNumber;

        /**
         * caseNumber is not a constructor argument, so it stays null unless someone assigns it
         * directly.
         */
        public AppInfo(String plugins, String certType, String companySign) {
            this.plugins = plugins;
            this.certType = certType;
            this.companySign = companySign;
        }
    }

    public static class PhoneInfo {
        public int width;
        public int height;

        public PhoneInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
