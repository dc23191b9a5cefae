/*
 * Fills a download compliance dialog from one AppComplianceInfo and wires its clicks to subclass
 * hooks. A subclass supplies image loading and the privacy, permissions, action and close
 * handlers. prepare then pulls each view from the dialog, sets the text and the icon from the
 * info, and attaches listeners. Every view, list and list entry is optional and skipped when null.
 */
package com.ralbetec.jalnoren.ad.core.internal.render;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetec.jalnoren.ad.core.internal.IDownloadComplianceDialogView;

import java.util.List;

public abstract class BaseDownloadComplianceDialogRenderer {
    /**
     * Fixed at construction; prepare reads its fields for the text and for the URLs passed to the
     * click hooks.
     */
    private final IDownloadComplianceDialogView.AppComplianceInfo mComplianceInfo;

    public BaseDownloadComplianceDialogRenderer(IDownloadComplianceDialogView.AppComplianceInfo compliance) {
        mComplianceInfo = compliance;
    }

    public abstract void setImageByUrl(ImageView iv, String url, int fallbackRes);

    public abstract void onPrivacyClicked(String url);

    public abstract void onPermissionsClicked(String url);

    public abstract void onActionClicked(View v);

    public abstract void onCloseClicked(View v);

    public void prepare(IDownloadComplianceDialogView dialogView) {
        // A null dialog makes prepare a no-op.
        if (dialogView == null) {
            return;
        }
        ImageView appIconView = dialogView.getAppIconView();
        TextView titleView = dialogView.getTitleView();
        TextView descView = dialogView.getDescView();
        TextView developerNameView = dialogView.getDeveloperNameView();
        TextView versionView = dialogView.getVersionView();
        View privacyView = dialogView.getPrivacyView();
        View permissionsView = dialogView.getPermissionsView();
        List<View> actionViews = dialogView.getActionViews();
        List<View> closeViews = dialogView.getCloseViews();

        if (appIconView != null) {
            // The fallback resource comes from the dialog itself, while the choice of image loader
            // is left to the subclass.
            setImageByUrl(appIconView, mComplianceInfo.icon, dialogView.getAppIconFallbackRes());
        }

        if (titleView != null) {
            titleView.setText(mComplianceInfo.appName);
        }

        if (descView != null) {
            descView.setText(mComplianceInfo.appDesc);
        }

        if (developerNameView != null) {
            developerNameView.setText(mComplianceInfo.appDeveloper);
        }

        if (versionView != null) {
            versionView.setText(mComplianceInfo.appVersion);
        }

        if (privacyView != null) {
            // The URL is read from the info when the view is clicked, not when prepare runs.
            privacyView.setOnClickListener(v -> {
                onPrivacyClicked(mComplianceInfo.privacyUrl);
            });
        }

        if (permissionsView != null) {
            permissionsView.setOnClickListener(v -> {
                onPermissionsClicked(mComplianceInfo.permissionsUrl);
            });
        }

        if (actionViews != null) {
            // One listener instance is shared by all action views, and close views get their own
            // shared listener below.
            View.OnClickListener actionOnClickListener = this::onActionClicked;
            for (View actionView : actionViews) {
                if (actionView != null) {
                    actionView.setOnClickListener(actionOnClickListener);
                }
            }
        }

        if (closeViews != null) {
            View.OnClickListener closeOnClickListener = this::onCloseClicked;
            for (View closeView : closeViews) {
                if (closeView != null) {
                    closeView.setOnClickListener(closeOnClickListener);
                }
            }
        }
    }
}
