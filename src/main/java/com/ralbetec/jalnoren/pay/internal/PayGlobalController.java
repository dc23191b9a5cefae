/*
 * Lazily created, process-wide singleton that relays payment outcomes to one registered
 * IOnPaymentListener. For WeChat and WeChat applet payments, registerLifecycleObserver hooks the
 * calling activity's resume through BBPayHelper and reports a placeholder STATUS_ON_RESUME result.
 * Other results arrive as raw maps through requestHandleResult, which reports only after
 * setConverterAdapter has supplied a converter to build the PayResult. Extras added with putExtras
 * build up in insertion order until release. release clears the listener, the converter and all
 * observers and drops the singleton, so the next getInstance builds a fresh one with empty extras.
 */
package com.ralbetec.jalnoren.pay.internal;

import android.app.Activity;
import android.os.CountDownTimer;

import com.ralbetec.jalnoren.pay.IOnPaymentListener;
import com.ralbetec.jalnoren.pay.PayType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能描述：支付全局控制
 * （1）模拟支付回调函数；
 * （2）收集支付过程中的附加参数；
 */
public class PayGlobalController {

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile PayGlobalController mInstance;
    private static final int MODE_ON_START = 1;
    private static final int MODE_ON_RESUME = 2;
    private Map<String, Object> mExtras = new LinkedHashMap<>();
    /**
     * Fixed at MODE_ON_RESUME, so the resume branch in the observer always runs and MODE_ON_START
     * is never selected.
     */
    private static final int mWeixinListenerMode = MODE_ON_RESUME;

    private CountDownTimer timer;

    private PayGlobalController(){

    }

    public static PayGlobalController getInstance(){
        if(mInstance == null){
            synchronized (PayGlobalController.class){
                if(mInstance == null){
                    mInstance = new PayGlobalController();
                }
            }
        }
        return mInstance;
    }

    private IOnPaymentListener mListener;

    private IPayResultConverter mConverter;

    /**
     * Cancels any running timer before starting a new 5-second countdown whose one-second ticks
     * are ignored; when it finishes it reports true to the callback, and exceptions are only
     * printed.
     */
    private void startTimer(final IResultCallback<Boolean> callback) {
    	 try {
			if (timer != null) {
				 timer.cancel();
				 timer = null;
			 }

			 timer = new CountDownTimer(5000, 1000) {
				 @Override
				 public void onTick(long millisUntilFinished) {
				 }

				 @Override
				 public void onFinish() {
					 if (callback != null) {
						 callback.onResult(true);
					 }
				 }
			 }.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public Map<String, Object> getExtras() {
        return mExtras;
    }

    /**
     * putAll overwrites keys already present; getExtras hands out this same live map, so callers
     * see and can change later additions.
     */
    public void putExtras(Map<String, Object> extras){
        mExtras.putAll(extras);
    }

    public void registerLifecycleObserver(final PayType type, final Activity activity, IOnPaymentListener listener){
        LogUtil.i("PayGlobalController register activity :" + activity.toString());
        // The listener is stored for every pay type, but only the WeChat types below also get a
        // lifecycle observer.
        this.mListener = listener;

        if(type == PayType.WECHAT || type == PayType.WECHAT_APPLET){
            BBPayHelper.registerObserver(activity.getClass().getName(), new BBPayHelper.LifecycleObserver(){

            	boolean hasStop = false;
                @Override
                public void onActivityOnResume() {
                    //需要判断模式
                    if(mWeixinListenerMode == MODE_ON_RESUME){
                        if(mListener != null){
                            PayResult result = new PayResult();

                            result.setStatus(PayResult.STATUS_ON_RESUME);
                            LogUtil.i("PayGlobalController onActivityOnResume result:" + result.toString());
                            mListener.onResult(result);
                        }

                    }
                    // Unregistering after the first resume means the placeholder result is sent at
                    // most once per registration.
                    BBPayHelper.unregisterObserver(activity.getClass().getName());
                }

                @Override
                public void onActivityOnStart() {
                }

				@Override
				public void onActivityStop() {
					hasStop = true;
				}
            });
        }
    }

    public void release(){
        mListener = null;
        mConverter = null;

        BBPayHelper.clearObserver();
        // Only the static reference is cleared; code that still holds the old instance keeps one
        // whose listener and converter are null.
        mInstance = null;
    }

    /**
     * Drops the result silently when the listener or converter is missing, yet still clears every
     * observer, so a pending WeChat resume report will not fire afterwards.
     */
    public void requestHandleResult(PayType type, Map<String, String> data){
        if(mListener != null && mConverter != null){
            mListener.onResult(mConverter.convert(data));
        }

        BBPayHelper.clearObserver();
    }

    /**
     * 处理支付结果，不清除生命周期观察者
     * @param type
     * @param data
     */
    public void requestHandleResultWithoutClearObserver(PayType type, Map<String, String> data){
        // Same conversion as requestHandleResult, but registered observers stay in place and can
        // still report on resume.
        if(mListener != null && mConverter != null){
            mListener.onResult(mConverter.convert(data));
        }
    }

    public void setConverterAdapter(IPayResultConverter converter){
        this.mConverter = converter;
    }
}
