/*
 * Abstract RelativeLayout base for engine views that stores a portrait flag and gives empty
 * default bodies for the optional IEngineView callbacks. Subclasses must still supply the engine
 * type and the Activity lifecycle methods.
 */
package com.ralbetec.jalnoren.engine.template;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 游戏引擎渲染View的基础类
 **/
public abstract class BaseEngineView extends RelativeLayout implements IEngineView {
    /**
     * Written only by setScreenOrientation, so it reads false until that is called.
     */
    private boolean isPort;
    /**
     * Both shorter constructors chain to the three-argument one, passing null attributes and a
     * defStyleAttr of 0.
     */
    public BaseEngineView(Context context) {
        this(context, null);
    }

    public BaseEngineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEngineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 引擎类型
     */
    public abstract int getEngineType();

    /**
     * 设置surfaceview释放监听
     */
    public void setSurfaceViewDestroyListener(ISurfaceViewDestroyListener listener) {

    }

    /**
     * These callbacks are no-ops by default, so a subclass overrides only the ones it needs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void release() {

    }

    public void setScreenOrientation(boolean isPort) {
        this.isPort = isPort;
    }

    public boolean isPort() {
        return isPort;
    }
}
