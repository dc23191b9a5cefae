/*
 * Full-screen loading view shown while sound resources are prepared. startProgress() runs a
 * ProgressTask on a BBThreadManager thread, and that task posts ProgressUpdateTask and
 * CompletionTask back through UIUtil. Those tasks call setProgress() to resize the bar and
 * finishLoading() to hide the view and report the step done to StartProcessManager. The child
 * views are looked up once in initViews(), so setProgress() relies on the constructor having run.
 */
package com.jalnoren.plugin.googledownloadsound.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.managers.BBThreadManager;
import com.jalnoren.plugin.googledownloadsound.PluginGoogleDownloadSound;
import com.jalnoren.plugin.googledownloadsound.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.baseservice.manager.StartProcessManager;
import com.superdo.magina.autolayout.util.LayoutUtil;

public class GoogleDownloadSoundLoadingView extends LinearLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private LinearLayout progressLayout;
    private ImageView progressImage;
    private TextView progressText;

    public GoogleDownloadSoundLoadingView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "if()", new Class[0], void.class).isSupported) {
            return;
        }
        //初始化视图
        rootView = LayoutInflater.from(App.get()).inflate(R.layout.google_download_sound_progress_view_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rootView, params);
        progressLayout = rootView.findViewById(R.id.google_download_sound_progress_layout);
        progressImage = rootView.findViewById(R.id.google_download_sound_progress_img);
        progressText = rootView.findViewById(R.id.google_download_sound_progress_text);
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    final void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, "setProgress(int)", new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Values below 0 become 1 and values above 100 become 100, while 0 itself stays 0.
        if (progress < 0) {
            progress = 1;
        }
        if (progress > 100) {
            progress = 100;
        }
        progressText.setText(progress + "%");
        // The bar is the given percent of 744 layout units; for example, progress 50 gives the
        // image half of getUnitSize(744) pixels, truncated to int.
        float width = LayoutUtil.getUnitSize(744);
        float progressFloat = width / (100) * progress;
        int intValue = (int) progressFloat;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(intValue, ViewGroup.LayoutParams.MATCH_PARENT);
        // updateViewLayout replaces the image's params inside progressLayout, so the image must be
        // a direct child of that layout.
        progressLayout.updateViewLayout(progressImage, layoutParams);
    }

    /**
     * 开始进度
     */
    public void startProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "for()", new Class[0], void.class).isSupported) {
            return;
        }
        // Each call starts a fresh task from progress 1, so calling twice runs two loops against
        // the same view.
        ProgressTask progressTask = new ProgressTask(this);
        BBThreadManager.getInstance().run(progressTask);
    }

    /**
     * 关闭进度条
     */
    public void finishLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "do()", new Class[0], void.class).isSupported) {
            return;
        }
        // The view is hidden and emptied first, then markDone reports this plugin's step with the
        // main activity and its intent extras, so mainActivity must already be set.
        setVisibility(View.GONE);
        removeAllViews();
        StartProcessManager.getInstance().markDone(PluginGoogleDownloadSound.TAG, App.get().mainActivity, App.get().mainActivity.getIntent().getExtras());
    }

}
