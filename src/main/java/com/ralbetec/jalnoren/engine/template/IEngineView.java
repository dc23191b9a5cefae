/*
 * Lifecycle contract an engine view implements so a host Activity can forward its create, start,
 * resume, pause, stop and destroy events, activity results, memory signals and new intents, and
 * can reach the game's SurfaceView.
 */
package com.ralbetec.jalnoren.engine.template;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceView;

/**
 * 游戏引擎View需要实现的生命周期接口
 */
public interface IEngineView {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    /**
     * Overload of onDestroy that also takes a flag about killing the process.
     */
    void onDestroy(Activity activity, boolean needKillProcess);

    void release();

    SurfaceView getGameSurfaceView();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onTrimMemory(int level);

    void onLowMemory();

    void onNewIntent(Intent intent);
}
