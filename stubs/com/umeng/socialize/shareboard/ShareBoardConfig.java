// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's calls. It sends
// nothing: it answers as a device on which no share platform client is installed.
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

/**
 * Look of the share board: title, cancel button text, and who hears it close.
 */
public class ShareBoardConfig {

    private String titleText;
    private String cancelButtonText;
    private boolean indicatorVisible;
    private PopupWindow.OnDismissListener onDismissListener;

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Whether page dots are shown; the stand-in board has a single page, so it has none to show.
     */
    public void setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }
}
