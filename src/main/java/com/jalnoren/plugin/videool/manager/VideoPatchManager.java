/*
 * Shows an ad patch before video playback through AdBasePao and tells a VideoPatchCallback when
 * playback may begin. showVideoPatch either adds the patch view through the callback and waits for
 * its close event, or, when no patch is loaded or no view is returned, notifies at once.
 * setListener must be called before showVideoPatch, as the listener is used without a null check.
 */
package com.jalnoren.plugin.videool.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jalnoren.plugins.interfaces.IAdVideoPatchListener;
import com.jalnoren.plugins.pao.AdBasePao;

public class VideoPatchManager {
    private boolean firstPlay = true;
    private boolean patchShowing = false;
    private VideoPatchCallback listener;

    public void onResume(Activity act) {
        AdBasePao.Companion.videoPatchOnResume(act);
    }

    public void onPause(Activity act) {
        AdBasePao.Companion.videoPatchOnPause(act);
    }


    /**
     * Passes true only on the first notification of this instance, then false on every later one.
     */
    private void dispatchFirstPlay() {
        listener.notifyFirstPlay(firstPlay);
        firstPlay = false;
    }

    public void showVideoPatch(Context context) {
        AdBasePao.Companion companion = AdBasePao.Companion;
        companion.recordFirstPlayMvTime();
        if (!companion.isVideoPatchLoaded()){
            dispatchFirstPlay();
            return;
        }
        View view = companion.getVideoPatchView(new IAdVideoPatchListener() {

            @Override
            public void close() {
                // Clears the flag before notifying, so isPatchShowing already reads false inside
                // notifyFirstPlay.
                patchShowing = false;
                dispatchFirstPlay();
            }

            @Override
            public void show() {

            }
        });
        if (view == null) {
            dispatchFirstPlay();
            return;
        }
        patchShowing = true;
        listener.addPatchView(view);
    }

    public void closePatch(Activity act) {
        AdBasePao.Companion.closeVideoPatch(act);
    }

    public boolean isPatchShowing() {
        return patchShowing;
    }

    public void setListener(VideoPatchCallback listener) {
        this.listener = listener;
    }

    public interface VideoPatchCallback {
        /**
         * 将贴片视图添加到界面中
         * @param view 贴片视图
         */
        void addPatchView(View view);

        /**
         * 播放通知
         * @param firstPlay 是否为第一次播放
         */
        void notifyFirstPlay(boolean firstPlay);
    }
}
