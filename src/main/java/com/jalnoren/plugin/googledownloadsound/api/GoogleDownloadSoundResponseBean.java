/*
 * Holds the parsed data of the sound-info response: a list of entries, each pairing a language
 * with the URL of its audio file.
 */
package com.jalnoren.plugin.googledownloadsound.api;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class GoogleDownloadSoundResponseBean {
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until set; nothing in this class creates an empty list, so readers must handle null.
     */
    private List<AppLangFileDataBean> appLangFileData;

    public List<AppLangFileDataBean> getAppLangFileData() {
        return appLangFileData;
    }

    public void setAppLangFileData(List<AppLangFileDataBean> appLangFileData) {
        this.appLangFileData = appLangFileData;
    }

    public static class AppLangFileDataBean {
    	public static ChangeQuickRedirect changeQuickRedirect;

        private String audioFileUrl;
        private String lang;

        public String getAudioFileUrl() {
            return audioFileUrl;
        }

        public String getLang() {
            return lang;
        }

        public void setAudioFileUrl(String audioFileUrl) {
            this.audioFileUrl = audioFileUrl;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }
    }
}
