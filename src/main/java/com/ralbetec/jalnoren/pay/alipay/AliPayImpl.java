/*
 * Runs an Alipay payment without blocking the caller. pay starts a new thread that calls callPay,
 * which reads the order string from the params map and passes it to the PayTask built in the
 * constructor. The SDK's result map is posted as an SDK_PAY_FLAG message to mHandler, which
 * forwards it to PayGlobalController under PayType.ALIPAY. Every method first defers to PatchProxy
 * and returns early when it reports isSupported.
 */
package com.ralbetec.jalnoren.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.internal.AbstractPay;
import com.ralbetec.jalnoren.pay.internal.LogUtil;
import com.ralbetec.jalnoren.pay.internal.PayGlobalController;

import java.util.Map;

public class AliPayImpl extends AbstractPay {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int SDK_PAY_FLAG = 1;

    private PayTask mPayTask;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * this object, and results are handled on that thread. AliPayImpl must therefore be
     * constructed on a thread that has a Looper.
     */
    private Handler mHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void handleMessage(Message message) {
            Class[] clsArray = new Class[]{Message.class};
            if (PatchProxy.proxy(new Object[]{message},this,changeQuickRedirect,false,"handleMessage(Message)",clsArray,Void.TYPE).isSupported) {
                return;
            }
            // Only SDK_PAY_FLAG messages carry a payment result; messages with any other what
            // value are ignored.
            if (message.what == SDK_PAY_FLAG) {
                PayGlobalController.getInstance().requestHandleResult(PayType.ALIPAY, (Map) message.obj);
            }
        }
    };
    public AliPayImpl(Activity activity) {
        mPayTask = new PayTask(activity);
    }

    /**
     * Blocks until the SDK returns, so it should not be called on the main thread; pay wraps it in
     * a background thread.
     */
    public Map<String, String> callPay(Map<String, Object> params) {
        Class[] clsArray = new Class[]{Map.class};
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params},this,changeQuickRedirect,false,"callPay(Map)",clsArray,Map.class);
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        // If the key is absent, orderStr is null and is still handed to payV2 unchanged.
        String orderStr = (String) params.get(AliPayParams.KEY_ORDER_STR);
        LogUtil.i("AliPayImpl callPay orderStr:"+orderStr);
        return getPayTask().payV2(orderStr, true);
    }

    public PayTask getPayTask() {
        return mPayTask;
    }

    @Override
    public void pay(final Map<String, Object> params){
        Class[] clsArray = new Class[]{Map.class};
        if (PatchProxy.proxy(new Object[]{params},this,changeQuickRedirect,false,"pay(Map)",clsArray,Void.TYPE).isSupported){
            return;
        }

        // The SDK call blocks, so it runs off the main thread and posts its result back through mHandler
        Runnable payRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                Class[] clsArray = new Class[0];
                if (PatchProxy.proxy(new Object[0],this, changeQuickRedirect,false,"run()",clsArray,Void.TYPE).isSupported){
                    return;
                }

                Map<String, String> result = callPay(params);
                // The message carries the SDK result map as obj and is queued to mHandler's
                // thread, so handling moves off payThread.
                mHandler.sendMessage(mHandler.obtainMessage(SDK_PAY_FLAG, result));
            }
        };
        // Each pay call starts its own thread, and concurrent calls share the single mPayTask.
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
