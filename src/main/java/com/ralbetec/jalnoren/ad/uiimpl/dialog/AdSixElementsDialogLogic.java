/*
 * Process-wide singleton that serves as the download-compliance dialog view. showing marks it as
 * showing and starts a horizontal or vertical activity, depending on the context's orientation.
 * Its view fields and the activity reference are public. This class never assigns them except to
 * clear them, and its getters hand them out: clickRl as the only action view, parentRl and closeIv
 * as close views. closing finishes the referenced activity if it is still alive, then release
 * resets all shared state for the next showing.
 */
package com.ralbetec.jalnoren.ad.uiimpl.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.internal.IDownloadComplianceDialogView;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.ui_impl.R;
import com.ralbetec.jalnoren.ad.uiimpl.activity.HAdSixElementsActivity;
import com.ralbetec.jalnoren.ad.uiimpl.activity.VAdSixElementsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdSixElementsDialogLogic implements IDownloadComplianceDialogView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile makes the double-checked locking in get() publish a fully constructed instance to
     * other threads.
     */
    private static volatile AdSixElementsDialogLogic instance;
    /**
     * Set true by showing and reset to false only by release.
     */
    private boolean isShowing = false;
    public RelativeLayout clickRl;
    public ImageView closeIv;
    public TextView companyValueTv;
    public TextView desTv;
    public ImageView iconIv;
    /**
     * Held weakly so the singleton does not keep a finished activity in memory.
     */
    public WeakReference<Activity> mAdSixElementsActivity;
    public IDownloadComplianceDialogView.OnReadyListener mOnReadyListener;
    public RelativeLayout parentRl;
    public TextView permissionTv;
    public TextView privacyTv;
    public TextView titleTv;
    public TextView versionValueTv;

    /**
     * Private so that get() is the only way to obtain an instance.
     */
    private AdSixElementsDialogLogic() {
    }

    public static AdSixElementsDialogLogic get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], AdSixElementsDialogLogic.class);
        if (proxy.isSupported) {
            return (AdSixElementsDialogLogic) proxy.result;
        }
        // The outer check skips locking once the instance exists, and the inner check stops two
        // racing threads from both constructing one.
        if (instance == null) {
            synchronized (AdSixElementsDialogLogic.class) {
                if (instance == null) {
                    instance = new AdSixElementsDialogLogic();
                }
            }
        }
        return instance;
    }

    @Override
    public void closing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "closing()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        log("closing");
        WeakReference<Activity> weakReference = this.mAdSixElementsActivity;
        // Both the reference and its referent are checked, because the activity may already have
        // been collected or cleared.
        if (weakReference != null && weakReference.get() != null) {
            this.mAdSixElementsActivity.get().finish();
        }
        // release runs even when no live activity was found, so the state is reset either way.
        release();
    }

    @Override
    public List<View> getActionViews() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getActionViews()", new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A fresh list is built on each call. It holds clickRl as it is at that moment, which is
        // null after release.
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(this.clickRl);
        return arrayList;
    }

    @Override
    public int getAppIconFallbackRes() {
        // Fixed mipmap resource returned as the fallback for the app icon.
        return R.mipmap.ad_ui_impl_dialog_six_element_bg_icon;
    }

    @Override
    public ImageView getAppIconView() {
        return this.iconIv;
    }

    @Override
    public List<View> getCloseViews() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getCloseViews()", new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(this.parentRl);
        arrayList.add(this.closeIv);
        return arrayList;
    }

    @Override
    public TextView getDescView() {
        return this.desTv;
    }

    @Override
    public TextView getDeveloperNameView() {
        return this.companyValueTv;
    }

    @Override
    public View getPermissionsView() {
        return this.permissionTv;
    }

    @Override
    public View getPrivacyView() {
        return this.privacyTv;
    }

    @Override
    public TextView getTitleView() {
        return this.titleTv;
    }

    @Override
    public TextView getVersionView() {
        return this.versionValueTv;
    }

    @Override
    public boolean isShowing() {
        return this.isShowing;
    }

    public void log(final String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, "log(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The text is built inside the lambda given to LogUtil.i_debug, so the concatenation
        // happens only when that supplier is invoked. Example: log("closing") yields
        // "ad_ui_impl:closing".
        LogUtil.i_debug(() -> {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "lambda$log$0(String)", new Class[]{String.class}, String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return "ad_ui_impl:" + message;
        });
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "release()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WeakReference<Activity> weakReference = this.mAdSixElementsActivity;
        if (weakReference != null) {
            // The referent is cleared before the field is nulled, so any other holder of the same
            // WeakReference also loses the activity.
            weakReference.clear();
        }
        this.isShowing = false;
        this.mAdSixElementsActivity = null;
        // Dropping the listener and every view reference leaves the singleton holding no UI
        // objects between showings.
        this.mOnReadyListener = null;
        this.parentRl = null;
        this.iconIv = null;
        this.titleTv = null;
        this.desTv = null;
        this.companyValueTv = null;
        this.versionValueTv = null;
        this.privacyTv = null;
        this.permissionTv = null;
        this.clickRl = null;
        this.closeIv = null;
    }

    @Override
    public void showing(Context context, IDownloadComplianceDialogView.AppComplianceInfo appComplianceInfo, IDownloadComplianceDialogView.OnReadyListener onReadyListener) {
        if (PatchProxy.proxy(new Object[]{context, appComplianceInfo, onReadyListener}, this, changeQuickRedirect, false, "showing(Context,IDownloadComplianceDialogView$AppComplianceInfo,IDownloadComplianceDialogView$OnReadyListener)", new Class[]{Context.class, IDownloadComplianceDialogView.AppComplianceInfo.class, IDownloadComplianceDialogView.OnReadyListener.class}, Void.TYPE).isSupported) {
            return;
        }
        log("showing");
        this.isShowing = true;
        showingReal(context, appComplianceInfo, onReadyListener);
    }

    public void showingReal(Context context, IDownloadComplianceDialogView.AppComplianceInfo appComplianceInfo, IDownloadComplianceDialogView.OnReadyListener onReadyListener) {
        if (PatchProxy.proxy(new Object[]{context, appComplianceInfo, onReadyListener}, this, changeQuickRedirect, false, "showingReal(Context,IDownloadComplianceDialogView$AppComplianceInfo,IDownloadComplianceDialogView$OnReadyListener)", new Class[]{Context.class, IDownloadComplianceDialogView.AppComplianceInfo.class, IDownloadComplianceDialogView.OnReadyListener.class}, Void.TYPE).isSupported) {
            return;
        }
        log("showingReal");
        // The listener is stored before the context check, so it is kept even when the call ends
        // with onFail.
        this.mOnReadyListener = onReadyListener;
        // With a null context no activity is started, and onFail is reported only if a listener
        // was supplied.
        if (context == null) {
            if (onReadyListener != null) {
                onReadyListener.onFail();
                return;
            }
            return;
        }
        // Anything other than an explicit portrait configuration picks HAdSixElementsActivity.
        // This includes missing resources or configuration.
        boolean notPortrait = context.getResources() == null || context.getResources().getConfiguration() == null || context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;
        Intent intent = new Intent();
        // Example: ORIENTATION_PORTRAIT picks VAdSixElementsActivity, while ORIENTATION_LANDSCAPE
        // or ORIENTATION_UNDEFINED picks HAdSixElementsActivity.
        intent.setClass(context, notPortrait ? HAdSixElementsActivity.class : VAdSixElementsActivity.class);
        context.startActivity(intent);
    }
}
