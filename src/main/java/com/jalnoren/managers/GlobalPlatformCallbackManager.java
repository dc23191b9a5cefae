/*
 * Bridges platform results from the WebView and game engine back to their listeners. Most methods
 * wrap a result in an AsynchronousCallbackResultBean, or use a plain value, and post it on RxBus
 * under a fixed string tag. The bean carries the caller's callback name so the receiver can route
 * the answer. Parent verification and the subscription check are asynchronous and post only when
 * their callbacks fire. Network state goes straight to the engine through EngineCallbackManager.
 */
package com.jalnoren.managers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.jalnoren.app.App;
import com.jalnoren.bean.AsynchronousCallbackResultBean;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugins.pao.MemberCenterPao;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.base.manager.NetChangeManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.engine.EngineCallbackManager;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.utils.RxBus;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyCompleteListener;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyFailListener;
import com.ralbetec.jalnoren.verify.base.listener.IVerifySuccessListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 作用：全局处理平台回调管理类（针对于 WebView 功能）
 */
public class GlobalPlatformCallbackManager {

    private static final String TAG                    = "GlobalPlatformCallbackManager";
    private static GlobalPlatformCallbackManager INSTANCE;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GlobalPlatformCallbackManager get() {
        if (INSTANCE == null) {
            INSTANCE = new GlobalPlatformCallbackManager();
        }
        return INSTANCE;
    }

    /**
     * 将家长验证结果通过 RxBus 回传给 WebView
     *
     * @param callbackName 请求的方法
     * @param result       请求结果
     */
    private void sendVerifyResult(String callbackName, boolean result) {
        // Without a callback name the receiver has nothing to route to, so the result is logged
        // and dropped instead of posted.
        if (TextUtils.isEmpty(callbackName)) {
            LogUtil.e(TAG, "callbackName is null");
            return;
        }

        AsynchronousCallbackResultBean bean = new AsynchronousCallbackResultBean();
        bean.setCallMethodName(callbackName);
        bean.setResult(result);

        // The bean travels as a JSON string rather than as an object, so subscribers to this tag
        // parse the text themselves.
        RxBus.get().post("WEBVIEW_PARENT_VERIFY", new Gson().toJson(bean));
    }

    /**
     * 检测是否有订阅
     *
     * @param callbackName 回调方法
     */
    public void checkHasSub(final String callbackName) {
        // The check answers through a callback, and the post is moved onto the UI thread before
        // the result is sent. Unlike sendVerifyResult, an empty callback name is still posted
        // here.
        MemberCenterPao.checkHasSub(new Consumer<Boolean>() {
            @Override
            public void accept(final Boolean result) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AsynchronousCallbackResultBean bean = new AsynchronousCallbackResultBean();
                        bean.setCallMethodName(callbackName);
                        bean.setResult(result);
                        RxBus.get().post("WEBVIEW_CHECK_HAS_SUB", new Gson().toJson(bean));
                    }
                });
            }
        });
    }

    /**
     * Shares the WEBVIEW_LOADING_LOGIC tag with showLoading: false hides the loading view and true
     * shows it.
     */
    public void hideLoading() {
        RxBus.get().post("WEBVIEW_LOADING_LOGIC", false);
    }

    /**
     * 家长验证
     *
     * @param title        提示语
     * @param callbackName 回调方法
     */
    public void parentCheck(String title, final String callbackName) {
        // Starts false, so if completion fires before either success or failure, the WebView is
        // told that verification failed.
        final AtomicBoolean success = new AtomicBoolean();
        // The success and fail listeners only record the outcome, and the complete listener is the
        // one place that reports it, sending whatever the flag holds at completion. The dialog is
        // shown on the app's current activity.
        BaseVerifyManager.verify()
                .setTitleKind(1)
                .setRequestVoice(false)
                .setTitle(title)
                .setRequestCode(8415)
                .addSuccessListener(new IVerifySuccessListener() {
                    @Override
                    public void onVerifySuccess(boolean verificationStatus) {
                        success.set(true);
                    }
                })
                .addFailListener(new IVerifyFailListener() {
                    @Override
                    public void onVerifyFail(boolean verificationStatus) {
                        success.set(false);
                    }
                })
                .addCompleteListener(new IVerifyCompleteListener() {
                    @Override
                    public void onVerifyComplete() {
                        sendVerifyResult(callbackName, success.get());
                    }
                })
                .show(App.get().getCurAct());
    }


    /**
     * Always sends the current network type to the game once. With post true it also registers a
     * listener that resends the type on every network change, and each such call adds a further
     * listener.
     */
    public void postNetStateToGame(boolean post) {
        LogUtil.i("EngineManager", "postNetStateToGame：" + post);
        // 初始化网络状态
        EngineCallbackManager.gameCallback("CommonCallback", "NetState", NetUtil.getNetworkType());
        // 需要时注册网络变化监听，并回传给游戏
        if (post) {
            NetChangeManager.getInstance().addListener(new NetChangeManager.NetWorkChangeListener() {
                @Override
                public void onNetChange(Context context, Intent intent, int type) {
                    LogUtil.i("EngineManager", "onNetChange");
                    // 回传当前网络状态
                    EngineCallbackManager.gameCallback("CommonCallback", "NetState", NetUtil.getNetworkType());
                }
            });
        }
    }

    /**
     * 回传自媒体信息
     *
     * @param mediaInfo 自媒体信息
     */
    public void postWeMediaInfo(String mediaInfo) {
        // The media info string is forwarded unchanged, with no callback name attached.
        RxBus.get().post("WEMEDIA_CALLBACK", mediaInfo);
    }

    /**
     * 平台调用显示 loading
     */
    public void showLoading() {
        RxBus.get().post("WEBVIEW_LOADING_LOGIC", true);
    }

    /**
     * 显示断网提示
     */
    public void showOffline() {
        RxBus.get().post("WEBVIEW_SHOW_OFFLINE", true);
    }
}
