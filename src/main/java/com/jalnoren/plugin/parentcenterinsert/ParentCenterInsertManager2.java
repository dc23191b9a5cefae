/*
 * Drives an inserted ad shown inside a dialog for the parent centre. load() asks AdBasePao to
 * fetch the ad when a network is active and no ad is loaded yet. show() builds an AdMediaDialog on
 * the UI thread and hands its content layout to AdBasePao once the dialog is visible, and
 * closeDialog() tears both down. The callbacks registered by load() call closeDialog() on click,
 * close or failure, so those paths close the panel only if load() ran first. The isShown flag is
 * set when the dialog shows and cleared on close or dismiss, and it gates whether resume, pause
 * and audio release are forwarded to AdBasePao.
 */
package com.jalnoren.plugin.parentcenterinsert;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.plugins.interfaces.IWeMediaCallback;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugin.parentcenterinsert.dialog.AdMediaDialog;
import com.jalnoren.utils.ActivityUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 家长中心插屏广告的加载、展示与关闭
 */
public class ParentCenterInsertManager2 implements ParentCenterInsertManager {

    public static final String TAG = "ParentCenterInsert_TAG_Start";
    /**
     * Read without a lock in getInstance; volatile makes the fully built instance visible to other
     * threads once it is assigned.
     */
    private static volatile ParentCenterInsertManager2 instance = null;
    /**
     * Held weakly so this singleton does not keep the dialog, and through it the activity, alive;
     * closeDialog clears it.
     */
    private WeakReference<AdMediaDialog> dialog;
    private boolean isShown = false;

    private ParentCenterInsertManager2() {
    }

    public static ParentCenterInsertManager2 getInstance() {
        if (instance == null) {
            synchronized (ParentCenterInsertManager2.class) {
                // Checked again inside the lock so that two threads passing the first test still
                // create a single instance.
                if (instance == null) {
                    instance = new ParentCenterInsertManager2();
                }
            }
        }
        return instance;
    }

    private void log(String msg) {
        BBLogUtil.d(TAG, msg);
    }


    /**
     * 请求广告数据
     */
    @Override
    public void load() {
        log("load");
        if (!NetUtil.isNetActive()) {
            log("load，无网络");
            return;
        }
        // Returns early while an ad is already loaded, so no second request or callback is
        // registered.
        if (AdBasePao.Companion.isAdParentCenterInsertLoad()) {
            log("load, 已经加载过了");
            return;
        }
        AdBasePao.Companion.loadAdParentCenterInsert(new IWeMediaCallback() {
            @Override
            public void onRequest() {
                log("onRequest");
            }

            @Override
            public void onShow(@Nullable ADMediaBean adInfo) {
                log("onShow");
            }

            @Override
            public void onClick(@Nullable ADMediaBean adInfo) {
                log("onClick");
                // 点击广告后关闭面板
                closeDialog();
            }

            @Override
            public void onClose(@Nullable ADMediaBean adInfo) {
                log("onClose");
                // 关闭广告后关闭面板
                closeDialog();
            }

            @Override
            public void onFail(@Nullable String msg) {
                log("onFail, msg: " + msg);
                // 加载广告失败后关闭面板
                closeDialog();
            }

            @Override
            public void onLoad(@Nullable ADMediaBean adInfo) {
                log("onLoad，请求成功");
            }
        });
    }

    @Override
    public boolean isLoaded() {
        boolean loadResult = AdBasePao.Companion.isAdParentCenterInsertLoad();
        log("isLoad，加载结果：" + loadResult);
        return loadResult;
    }

    /**
     * 展示广告 -- 传递activity
     */
    @Override
    public boolean show(Activity activity, Function0<Unit> onDismiss) {
        log("show");
        if (ActivityUtil.isDestroy(activity)) {
            log("show，activity已销毁，不展示家长中心-插屏");
            // Callers still get onDismiss when nothing is shown, so their follow-up runs on this
            // path too.
            if (null != onDismiss) {
                onDismiss.invoke();
            }
            return false;
        }
        HandlerUtil.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AdMediaDialog adMediaDialog = new AdMediaDialog(activity);
                dialog = new WeakReference<>(adMediaDialog);
                adMediaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        log("BBAdDialog.onDismiss");
                        if (null != onDismiss) onDismiss.invoke();
                        // 关闭弹窗
                        closeDialog();
                        isShown = false;
                    }
                });
                adMediaDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        log("BBAdDialog.onShow");
                        // The ad is placed into the dialog's content layout only after the dialog
                        // is on screen, and isShown turns true at this point rather than when
                        // show() returns.
                        AdBasePao.Companion.showAdParentCenterInsert(adMediaDialog.getContentLayout());
                        isShown = true;
                    }
                });
                adMediaDialog.show();
                log("show，展示成功");
            }
        });
        // Returns true before the dialog appears; the dialog is built and shown later on the UI
        // thread.
        return true;
    }

    private void closeDialog() {
        log("主动调用closeParentCenterInsert");
        AdBasePao.Companion.closeParentCenterInsert(App.get());
        isShown = false;
        if (null == dialog) return;
        AdMediaDialog adMediaDialog = dialog.get();
        if (null == adMediaDialog) return;
        // Dismisses only a dialog that is still showing; when reached from the dismiss listener,
        // the dialog is already closed.
        if (adMediaDialog.isShowing()) adMediaDialog.dismiss();
        dialog.clear();
        dialog = null;
    }

    /**
     * 外部主动调用dismiss
     */
    @Override
    public void dismiss() {
        closeDialog();
    }

    @Override
    public void onResume(Activity activity) {
        if (null == activity) return;
        if (isShown) AdBasePao.Companion.parentCenterInsertOnResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (null == activity) return;
        if (isShown) AdBasePao.Companion.parentCenterInsertOnPause(activity);
    }

    @Override
    public void release() {
        if (isShown) AdBasePao.Companion.parentCenterInsertReleaseAudio();
    }

}
