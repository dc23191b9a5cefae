/*
 * Stand-in for the Cocos2d-x Java glue (org.cocos2dx.lib), which ships inside the game engine
 * build and is served by no registry. The real view is a GLSurfaceView driven by the native
 * renderer; with no engine here it is a plain SurfaceView that keeps the GLSurfaceView calls the
 * engine view makes: queued events run in order on one "GL" thread, pause/resume reach the
 * renderer, and the destroy listener hears before and after the surface goes away.
 * The forked engine takes the app's com.ralbetec.jalnoren.engine.template.ISurfaceViewDestroyListener.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ralbetec.jalnoren.engine.template.ISurfaceViewDestroyListener;

public class Cocos2dxGLSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static HandlerThread glThread;
    private static Handler glHandler;

    private Cocos2dxRenderer renderer;
    private Cocos2dxEditText editText;
    private ISurfaceViewDestroyListener surfaceViewDestroyListener;
    private int[] eglConfig;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        getHolder().addCallback(this);
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        this.renderer = renderer;
    }

    public void setCocos2dxEditText(Cocos2dxEditText editText) {
        this.editText = editText;
    }

    public void setSurfaceViewDestroyListener(ISurfaceViewDestroyListener listener) {
        this.surfaceViewDestroyListener = listener;
    }

    /**
     * Red, green, blue, alpha, depth and stencil sizes, as GLSurfaceView takes them.
     */
    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        eglConfig = new int[]{redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize};
    }

    public void queueEvent(Runnable runnable) {
        synchronized (Cocos2dxGLSurfaceView.class) {
            if (glThread == null || !glThread.isAlive()) {
                glThread = new HandlerThread("Cocos2dxGLThread");
                glThread.start();
                glHandler = new Handler(glThread.getLooper());
            }
        }
        glHandler.post(runnable);
    }

    public void onResume() {
        if (renderer != null) {
            queueEvent(renderer::handleOnResume);
        }
    }

    public void onPause() {
        if (renderer != null) {
            queueEvent(renderer::handleOnPause);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ISurfaceViewDestroyListener listener = surfaceViewDestroyListener;
        if (listener != null) {
            listener.beforeSurfaceDestroyed();
        }
        if (renderer != null) {
            renderer.handleOnPause();
        }
        if (listener != null) {
            listener.afterSurfaceDestroyed();
        }
    }
}
