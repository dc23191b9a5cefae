/*
 * Tracks two separate foreground flags, one for this process and one for the whole app, and tells
 * registered listeners when either flag flips. Callers drive it through the four check methods. A
 * foreground check sets its flag at once and notifies on a false-to-true change. A background
 * check asks BBHelper for the current state and notifies only if BBHelper reports it is no longer
 * in the foreground. When the app comes to the foreground, the language is refreshed and
 * DateWrapper's data check runs before any listener is told.
 */
package com.ralbetec.jalnoren.base.manager;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.android.base.util.LanguageUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 进程前后台状态管理
 */
public class ForegroundStateManager {
    public static String TAG = "ForegroundStateManager";
    /**
     * Eagerly created singleton, so every caller shares the same flags and listener list.
     */
    private static ForegroundStateManager INSTANCE = new ForegroundStateManager();
    public static ForegroundStateManager getInstance(){
        return INSTANCE;
    }

    /**
     * Both flags start false, so the first checkProcessForeground or checkAppForeground call
     * always fires a foreground notification.
     */
    private boolean isProcessOnForeground = false;
    private boolean isAppOnForeground = false;

    /**
     * Copy-on-write iteration works on a snapshot, so listeners can add or remove themselves
     * inside a callback without breaking the loop.
     */
    private List<ForegroundStateChangeListener> mForegroundStateChangeListenerList = new CopyOnWriteArrayList<>();

    private void setAppOnForeground(boolean isOnForeground) {
        isAppOnForeground = isOnForeground;
    }

    private boolean isProcessOnForeground() {
        return isProcessOnForeground;
    }
    private void setProcessOnForeground(boolean isOnForeground) {
        isProcessOnForeground = isOnForeground;
    }

    /**
     * 添加监听
     */
    public void addForegroundStateChangeListener(ForegroundStateChangeListener listener){
        // Duplicates are not filtered, so a listener added twice is called twice per change.
        mForegroundStateChangeListenerList.add(listener);
    }

    /**
     * 移除监听
     */
    public void removeForegroundStateChangeListener(ForegroundStateChangeListener listener){
        mForegroundStateChangeListenerList.remove(listener);
    }

    /**
     * 进程切到前台
     */
    private void onProcessForeground(){
        LogUtil.printBorder().d("BBHelper", BBHelper.getProcessName(), "onProcessForeground");
        if(mForegroundStateChangeListenerList!=null&&mForegroundStateChangeListenerList.size()>0){
            for(ForegroundStateChangeListener listener:mForegroundStateChangeListenerList){
                // Each listener gets its own try, so one that throws is logged and the rest are
                // still notified.
                try{
                    listener.onProcessForegroundStateChange(true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 进程切至后台
     */
    private void onProcessBackground(){
        LogUtil.printBorder().d("BBHelper", BBHelper.getProcessName(), "onProcessBackground");
        if(mForegroundStateChangeListenerList!=null&&mForegroundStateChangeListenerList.size()>0){
            for(ForegroundStateChangeListener listener:mForegroundStateChangeListenerList){
                try{
                    listener.onProcessForegroundStateChange(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 应用切到前台
     */
    private void onAppForeground(){
        //检测语言
        LanguageUtil.refreshLanguage();
        LogUtil.printBorder().d("BBHelper", BBHelper.getProcessName(), "onAppForeground");

        // Runs before the listener loop, so listeners see the state after this check.
        DateWrapper.getInstance().checkDataState();

        // Listeners are notified only after the language refresh and the data check above have
        // run.
        if(mForegroundStateChangeListenerList!=null&&mForegroundStateChangeListenerList.size()>0){
            for(ForegroundStateChangeListener listener:mForegroundStateChangeListenerList){
                try{
                    listener.onAppForegroundStateChange(true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 应用切到后台
     */
    private void onAppBackground(){
        LogUtil.printBorder().d("BBHelper", BBHelper.getProcessName(), "onAppBackground");
        if(mForegroundStateChangeListenerList!=null&&mForegroundStateChangeListenerList.size()>0){
            for(ForegroundStateChangeListener listener:mForegroundStateChangeListenerList){
                try{
                    listener.onAppForegroundStateChange(false);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing while the flag is already true, so repeated calls fire at most one notification
     * per transition.
     */
    public void checkProcessForeground(){
        if (!isProcessOnForeground()) {
            //进程切前台
            setProcessOnForeground(true);
            onProcessForeground();
            // The log is written after listeners have been notified.
            LogUtil.printBorder().e(TAG, "进程切到前台", BBHelper.getProcessName());
        }
    }

    /**
     * Acts only if the process is currently marked foreground.
     */
    public void checkProcessBackground(){
        if (isProcessOnForeground()){
            //进程切后台
            setProcessOnForeground(BBHelper.isProcessOnForeground(true));
            // The flag now holds whatever BBHelper.isProcessOnForeground(true) returned; if that
            // was still true, nothing fires and the flag stays set.
            if (!isProcessOnForeground()) {
                onProcessBackground();
                LogUtil.printBorder().e(TAG, "进程切到后台", BBHelper.getProcessName());
            }
        }
    }

    /**
     * Same pattern as checkProcessForeground, but for the app-wide flag.
     */
    public void checkAppForeground(){
        if (!isAppOnForeground){
            //应用切前台
            setAppOnForeground(true);
            onAppForeground();
            LogUtil.printBorder().e(TAG, "应用切到前台", BBHelper.getProcessName());
        }
    }

    /**
     * The flag is replaced by BBHelper.isAppOnForeground(true), and listeners hear of it only when
     * that call returns false.
     */
    public void checkAppBackground(){
        if (isAppOnForeground){
            //应用切后台
            setAppOnForeground(BBHelper.isAppOnForeground(true));
            if (!isAppOnForeground) {
                onAppBackground();
                LogUtil.printBorder().e(TAG, "应用切到后台", BBHelper.getProcessName());
            }
        }
    }

    /**
     * Process and app changes arrive through separate methods, each taking the new state, so
     * implementers must handle both.
     */
    public interface ForegroundStateChangeListener{
        void onProcessForegroundStateChange(boolean isForeground);
        void onAppForegroundStateChange(boolean isForeground);
    }
}
