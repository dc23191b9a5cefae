package com.ralbetec.jalnoren.ad.core.internal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The app's dialog that shows the six facts of an app before an own ad downloads it (icon, name,
 * function, version, developer, privacy and permission pages), with its download and close
 * buttons. The SDK asks the app to show it, is told when its views are ready, then fills them
 * (BaseDownloadComplianceDialogRenderer) and closes it.
 */
public interface IDownloadComplianceDialogView {
    void showing(Context context, AppComplianceInfo appComplianceInfo, OnReadyListener onReadyListener);

    void closing();

    boolean isShowing();

    ImageView getAppIconView();

    int getAppIconFallbackRes();

    TextView getTitleView();

    TextView getDescView();

    TextView getDeveloperNameView();

    TextView getVersionView();

    View getPrivacyView();

    View getPermissionsView();

    List<View> getActionViews();

    List<View> getCloseViews();

    /**
     * Told when the dialog's views can be filled, or that it could not be shown.
     */
    interface OnReadyListener {
        void onReady();

        void onFail();
    }

    /**
     * The six facts of the app to download.
     */
    class AppComplianceInfo {
        public final String icon;
        public final String appName;
        public final String appDesc;
        public final String appVersion;
        public final String appDeveloper;
        public final String privacyUrl;
        public final String permissionsUrl;

        public AppComplianceInfo(String icon, String appName, String appDesc, String appVersion,
                                 String appDeveloper, String privacyUrl, String permissionsUrl) {
            this.icon = icon;
            this.appName = appName;
            this.appDesc = appDesc;
            this.appVersion = appVersion;
            this.appDeveloper = appDeveloper;
            this.privacyUrl = privacyUrl;
            this.permissionsUrl = permissionsUrl;
        }
    }
}
