/*
 * Hosts a Cocos2dx GL surface and its input text field inside an engine view, and relays Activity
 * lifecycle events to the engine. Construction runs initData, which makes the dialog handler and
 * initialises Cocos2dxHelper, then initView, which adds the views and wires the renderer. Start,
 * resume, pause and stop are posted through Cocos2dxLifeCycleThreadManager, so they may run inline
 * or later on its background thread. onCreate registers this view as Cocos2dxHelper's listener,
 * and both destroy paths and release clear it; dialog requests travel as messages to the handler.
 */
package com.ralbetec.jalnoren.cocos2dx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.jalnoren.bbmodule.system.jni.CallNative;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.engine.template.BaseEngineView;
import com.ralbetec.jalnoren.engine.template.ISurfaceViewDestroyListener;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHandler;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class Cocos2dxContentView extends BaseEngineView implements Cocos2dxHelper.Cocos2dxHelperListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Cocos2dxEditText editText;
    /**
     * Built in initData; showDialog and showEditTextDialog send their messages through it.
     */
    private Cocos2dxHandler mHandler;
    /**
     * Built in initView during construction; the lifecycle runnables, runOnGLThread and
     * getGameSurfaceView all work on this one surface.
     */
    private Cocos2dxGLSurfaceView mGLSurfaceView;

    public Cocos2dxContentView(Context context) {
        // Passes null attributes, so both constructors end in init.
        this(context, null);
    }

    public Cocos2dxContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Most methods here start with this PatchProxy check: when it reports isSupported, a
        // redirect has handled the call and the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // initData prepares the handler and Cocos2dxHelper before initView asks Cocos2dxHelper to
        // create the surface view.
        this.initData();

        this.initView();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initData()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mHandler = new Cocos2dxHandler(getContext());
        Cocos2dxHelper.init(getContext());
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initView()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Full parent width and content height for the input field.
        ViewGroup.LayoutParams editTextParams=new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // This local shadows the field of the same name; the instance made here is the one added
        // to the layout and passed to setCocos2dxEditText.
        Cocos2dxEditText editText = new Cocos2dxEditText(getContext());
        editText.setLayoutParams(editTextParams);
        addView(editText);

        mGLSurfaceView = Cocos2dxHelper.createSurfaceView(getContext());
        // Added after the edit text, so the surface comes later in child order.
        addView(mGLSurfaceView);

        if(BBCocos2dxHelper.isAndroidEmulator()){
            // On an emulator, asks for 8 bits each of red, green, blue and alpha, a 16-bit depth
            // buffer and no stencil buffer.
            mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        }
        // The renderer is installed after the config chooser because GLSurfaceView does not accept
        // setEGLConfigChooser once a renderer is set.
        Cocos2dxRenderer mRenderer = new Cocos2dxRenderer();
        mGLSurfaceView.setCocos2dxRenderer(mRenderer);
        mGLSurfaceView.setCocos2dxEditText(editText);

    }

    @Override
    public void showDialog(String pTitle, String pMessage) {
        if (PatchProxy.proxy(new Object[]{pTitle, pMessage}, this, changeQuickRedirect, false, "showDialog(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The what code tells Cocos2dxHandler which dialog to build and obj carries its text; the
        // dialog appears when mHandler processes the message, not during this call.
        Message msg = new Message();
        // 显示对话框
        msg.what = 1;
        msg.obj = new Cocos2dxHandler.DialogMessage(pTitle, pMessage);
        mHandler.sendMessage(msg);
    }

    @Override
    public void showEditTextDialog(String pTitle,
                                   String pContent,
                                   int pInputMode,
                                   int pInputFlag,
                                   int pReturnType,
                                   int pMaxLength) {
        if (PatchProxy.proxy(new Object[]{pTitle, pContent, new Integer(pInputMode)
                , new Integer(pInputFlag), new Integer(pReturnType), new Integer(pMaxLength)}, this, changeQuickRedirect, false, "showEditTextDialog(String,String,int,int,int,int)", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Code 2 asks for the edit box dialog; all six arguments are packed unchanged into an
        // EditBoxMessage.
        Message msg = new Message();
        // 显示输入框对话框
        msg.what = 2;
        msg.obj = new Cocos2dxHandler.EditBoxMessage(pTitle, pContent, pInputMode, pInputFlag, pReturnType, pMaxLength);
        mHandler.sendMessage(msg);
    }

    @Override
    public void runOnGLThread(Runnable r) {
        if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, "runOnGLThread(Runnable)", new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        // queueEvent hands r to the surface's GL render thread, so it runs there later rather than
        // on the caller's thread.
        mGLSurfaceView.queueEvent(r);
    }

    @Override
    public void onCreate(Activity act) {
        if (PatchProxy.proxy(new Object[]{act}, this, changeQuickRedirect, false, "onCreate(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registered through Cocos2dxHelper's static setter, so the registration is process-wide;
        // both onDestroy overloads and release set it back to null.
        Cocos2dxHelper.setCocos2dxHelperListener(this);
    }

    @Override
    public void onStart(Activity act) {
        if (PatchProxy.proxy(new Object[]{act}, this, changeQuickRedirect, false, "onStart(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Depending on BBCocos2dxHelper.lifeCycleOnUIThread, the notification runs inline or on
        // the lifecycle thread, so this method may return before native code receives
        // APP_ON_START.
        Cocos2dxLifeCycleThreadManager.getInstance().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A failing native call is only logged, so it never reaches the lifecycle thread
                // or, when run inline, the caller.
                try {
                    CallNative.postNotification("APP_ON_START");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void onResume(Activity act) {
        if (PatchProxy.proxy(new Object[]{act}, this, changeQuickRedirect, false, "onResume(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        Cocos2dxLifeCycleThreadManager.getInstance().post(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // The surface resumes first, then setFocus requests focus for it if it does
                    // not already have it.
                    mGLSurfaceView.onResume();
                    setFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause(Activity act) {
        if (PatchProxy.proxy(new Object[]{act}, this, changeQuickRedirect, false, "onPause(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        Cocos2dxLifeCycleThreadManager.getInstance().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // Posted like the other lifecycle calls, so the surface may pause after
                    // onPause has returned.
                    mGLSurfaceView.onPause();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onStop(Activity act) {
        if (PatchProxy.proxy(new Object[]{act}, this, changeQuickRedirect, false, "onStop(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        Cocos2dxLifeCycleThreadManager.getInstance().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    CallNative.postNotification("APP_ON_STOP");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    @Override
    public void onDestroy(Activity act) {
        if (PatchProxy.proxy(new Object[]{act}, this, changeQuickRedirect, false, "onDestroy(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // isKill is not read by the other overload, so both onDestroy forms do the same work.
        onDestroy(act, false);
    }

    @Override
    public void onDestroy(Activity act, boolean isKill) {
        // The boolean is boxed for PatchProxy as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{act, new Byte(isKill ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "onDestroy(Activity,boolean)", new Class[]{Activity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Cocos2dxHelper.setCocos2dxHelperListener(null);
        // Unlike release, destroy also disables Cocos2dxHelper after dropping the listener.
        Cocos2dxHelper.setEnable(false);
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "release()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Cocos2dxHelper.setCocos2dxHelperListener(null);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "onActivityResult(int,int,Intent)", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Each listener registered with Cocos2dxHelper gets the result in the order returned;
            // since the try wraps the whole loop, an exception from one listener skips all later
            // ones.
            for (final PreferenceManager.OnActivityResultListener listener : Cocos2dxHelper.getOnActivityResultListeners()) {
                listener.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SurfaceView getGameSurfaceView() {
        return mGLSurfaceView;
    }

    public void setFocus(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "setFocus()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips requestFocus when the surface already holds focus, so calling this on every resume
        // does nothing while focus is kept.
        if(mGLSurfaceView!=null&&!mGLSurfaceView.hasFocus()){
            mGLSurfaceView.requestFocus();
        }
    }

    @Override
    public void setSurfaceViewDestroyListener(ISurfaceViewDestroyListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, "setSurfaceViewDestroyListener(ISurfaceViewDestroyListener)", new Class[]{ISurfaceViewDestroyListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a surface the listener is dropped silently.
        if(mGLSurfaceView!=null){
            mGLSurfaceView.setSurfaceViewDestroyListener(listener);
        }
    }

    /**
     * A constant with no PatchProxy check, unlike most methods in this class.
     */
    @Override
    public int getEngineType() {
        // Cocos2dx 引擎类型
        return 1;
    }
}
