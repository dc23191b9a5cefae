// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's calls. It sends
// nothing: it answers as a device on which no share platform client is installed.
package com.umeng.socialize;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what to share and where. {@link #open(ShareBoardConfig)} shows a board of the chosen
 * platforms; {@link #share()} reports through the callback that the platform's client is not
 * installed.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private final List<String> extraButtons = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMediaObject media;
    private String text;
    private PopupWindow board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list == null ? new SHARE_MEDIA[0] : list;
        return this;
    }

    public ShareAction withMedia(UMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    /**
     * Adds a board button of the app's own; only its label is shown.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        if (!extraButtons.contains(showWord)) {
            extraButtons.add(showWord);
        }
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Starts the share and reports, later on the main thread, that the platform's client is not
     * installed.
     */
    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        listener.onStart(target);
        QueuedWork.runInMain(new Runnable() {
            @Override
            public void run() {
                listener.onError(target, new IllegalStateException(
                        "share failed: no client installed for " + target));
            }
        });
    }

    /**
     * Shows the board at the bottom of the activity. Its dismissal, by any way, reaches the
     * config's dismiss listener.
     */
    public void open(final ShareBoardConfig config) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final View anchor = activity.getWindow().getDecorView();
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                close();
                board = buildBoard(config);
                board.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    public void close() {
        if (board != null) {
            PopupWindow shown = board;
            board = null;
            if (shown.isShowing()) {
                shown.dismiss();
            }
        }
    }

    private PopupWindow buildBoard(ShareBoardConfig config) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        content.setPadding(pad, pad, pad, pad);
        if (config != null && !TextUtils.isEmpty(config.getTitleText())) {
            TextView title = item(config.getTitleText());
            title.setTextColor(Color.DKGRAY);
            content.addView(title);
        }
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (final SHARE_MEDIA media : displayList) {
            addBoardButton(row, media.getShowWord(), media);
        }
        for (String showWord : extraButtons) {
            addBoardButton(row, showWord, null);
        }
        content.addView(row);
        String cancelText = config != null && !TextUtils.isEmpty(config.getCancelButtonText())
                ? config.getCancelButtonText() : "取消";
        TextView cancel = item(cancelText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        content.addView(cancel);

        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        if (config != null && config.getOnDismissListener() != null) {
            window.setOnDismissListener(config.getOnDismissListener());
        }
        return window;
    }

    private void addBoardButton(LinearLayout row, final String showWord, final SHARE_MEDIA media) {
        TextView button = item(showWord);
        button.setTextColor(Color.BLACK);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (boardListener != null) {
                    boardListener.onclick(new SnsPlatform(showWord), media);
                } else if (media != null) {
                    setPlatform(media);
                    share();
                }
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private TextView item(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = dp(10);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
