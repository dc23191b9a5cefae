/*
 * Drives one exit interstitial ad in the parent center through a lazily created singleton, and
 * hands the ad work itself to AdBasePao. load requests the ad only when the network is active and
 * no ad is loaded yet. show wraps the ad in an AdMediaDialog built on the UI thread, and lays the
 * ad into the dialog's content layout once the dialog appears. An ad click, close or failure, the
 * dialog's close button and its dismissal all end in reset. The shown flag decides whether resume,
 * pause and audio release are passed on.
 */
package com.jalnoren.plugin.parentcenterinsert;

import android.app.Activity;

import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.plugin.parentcenterinsert.dialog.AdMediaDialog;
import com.jalnoren.plugins.interfaces.IWeMediaCallback;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.utils.ActivityUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @Description : 家长中心-插屏-退出 处理
 */
public class ParentCenterExitInsertManager implements ParentCenterInsertManager {
    public static final String TAG = "ParentCenterInsert_TAG_Exit";
    /**
     * Set true only in the dialog's show listener and cleared by reset. onResume, onPause and
     * release forward to AdBasePao only while it is true.
     */
    private boolean shown = false; //是否展示了广告
    /**
     * Stored by show and invoked by the ad's onClose callback. reset clears it only when a dialog
     * is still held.
     */
    Function0<Unit> onCloseCallback;//上层关闭的回调
    //持有广告弹窗
    private WeakReference<AdMediaDialog> dialogRef;

    /**
     * volatile makes the new instance visible to threads that take the unlocked null check in
     * getInstance.
     */
    private static volatile ParentCenterExitInsertManager INSTANCE;

    public static ParentCenterExitInsertManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ParentCenterExitInsertManager.class) {
                // Checked again inside the lock, so two threads that both saw null still create
                // only one instance.
                if (INSTANCE == null) {
                    INSTANCE = new ParentCenterExitInsertManager();
                }
            }
        }
        return INSTANCE;
    }

    private ParentCenterExitInsertManager() {
    }

    /**
     * 释放资源、重置状态
     */
    private void reset() {
        log("主动调用closeParentCenterInsert");
        // The ad side is closed first and unconditionally, so it runs even when no dialog is held.
        AdBasePao.Companion.closeParentCenterExitInsert(App.get());

        //使其没有展示的状态，
        shown = false;

        // With no dialog held, the method stops here: dialogRef and onCloseCallback keep their
        // values.
        if (dialogRef == null) return;
        AdMediaDialog dialog = dialogRef.get();
        if (dialog == null) return;

        // dismiss is skipped for a dialog that is already hidden, as when reset runs from the
        // dismiss listener.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        //清除弱引用
        dialogRef.clear();
        dialogRef = null;

        //置空也上层的回调
        onCloseCallback = null;
    }


    @Override
    public void dismiss() {
        reset();
    }

    @Override
    public void load() {
        log("load");

        //当前无网络
        if (!NetUtil.isNetActive()) {
            log("load，无网络");
            return;
        }

        //是否已经加载过了
        if (AdBasePao.Companion.isAdParentCenterExitInsertLoad()) {
            log("load, 已经加载过了");
            return;
        }

        // One request is made only when nothing is loaded yet. The callbacks below run later and
        // send every ending event to reset.
        AdBasePao.Companion.loadAdParentCenterExitInsert(new IWeMediaCallback() {

            @Override
            public void onClick(ADMediaBean adMediaBean) {
                log("onClick");
                reset();
            }

            @Override
            public void onClose(ADMediaBean adMediaBean) {
                log("onClose");

                //返回给上层回调
                if (onCloseCallback != null) {
                    onCloseCallback.invoke();
                }
                // reset runs after the caller's callback because reset nulls onCloseCallback
                // whenever a dialog is held.
                reset();
            }

            @Override
            public void onFail(String msg) {
                log("onFail, msg: " + msg);
                // A failed request tears down any dialog and clears state, the same way a close
                // does.
                reset();
            }

            // onLoad, onRequest and onShow only log; showing is driven by the dialog's listeners.
            @Override
            public void onLoad(ADMediaBean adMediaBean) {
                log("onLoad，请求成功");
            }

            @Override
            public void onRequest() {
                log("onRequest");
            }

            @Override
            public void onShow(ADMediaBean adMediaBean) {
                log("onShow");
            }
        });
    }

    @Override
    public boolean show(Activity activity,Function0<Unit> onCloseCallback) {
        log("show");

        //暂存上层的onClose回调
        this.onCloseCallback = onCloseCallback;

        //验证activity是否已销毁
        if (ActivityUtil.isDestroy(activity)) {
            // A destroyed activity cannot host the dialog, so the caller's close callback fires at
            // once and false is returned.
            log("show，activity已销毁，不展示家长中心-插屏");
            //触发上层的关闭回调
            if (onCloseCallback != null) {
                onCloseCallback.invoke();
            }
            return false;
        }

        // The dialog is built and shown later on the UI thread, so true means only that a show was
        // scheduled, not that the ad appeared.
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdMediaDialog dialog = new AdMediaDialog(activity); //创建广告弹窗
                // Held weakly so the singleton does not keep the dialog, and through it the
                // activity passed to its constructor, alive.
                dialogRef = new WeakReference<>(dialog); //弱引用持有
                // The close button invokes the callback captured from this show call, not the
                // field, and then tears everything down. Returning null satisfies the Kotlin
                // Unit-returning function type.
                dialog.setCloseListener(() -> {
                    if (null != onCloseCallback) onCloseCallback.invoke();
                    //主动触发，执行关闭流程
                    reset();
                    return null;
                });
                // Any dismissal of the dialog also runs reset, so the ad side is closed even
                // without the close button.
                dialog.setOnDismissListener((dialogInterface) -> {
                    log("BBAdDialog.onDismiss"); //触发关闭流程、置空
                    reset();
                    shown = false;
                });

                dialog.setOnShowListener((dialogInterface) -> {
                    // The ad is attached only once the dialog is showing, because its content
                    // layout serves as the ad's container.
                    log("BBAdDialog.onShow");

                    //在弹窗内容布局中展示广告
                    AdBasePao.Companion.showAdParentCenterExitInsert(dialog.getContentLayout());

                    shown = true;
                });

                dialog.show(); //展示dialog
                log("show，展示成功");
            }
        });
        return true;
    }

    @Override
    public void onResume(Activity activity) {
        // A null activity is ignored; otherwise the lifecycle is forwarded only while the ad is on
        // screen.
        if (activity == null) return;

        //已经被展示了
        if (shown) {
            AdBasePao.Companion.parentCenterExitInsertOnResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (activity == null) return;

        //已经被展示了
        if (shown) {
            AdBasePao.Companion.parentCenterExitInsertOnPause(activity);
        }
    }

    @Override
    public void release() {
        //已经被展示了
        if (shown) {
            AdBasePao.Companion.parentCenterExitInsertReleaseAudio();
        }
    }

    @Override
    public boolean isLoaded() {
        // The loaded state is kept by AdBasePao, not by this manager.
        boolean isLoad = AdBasePao.Companion.isAdParentCenterExitInsertLoad();
        log("isLoad，加载结果：" + isLoad);
        return isLoad;
    }




    private void log(String msg) {
        BBLogUtil.d(TAG, msg);
    }
}
