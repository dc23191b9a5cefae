/*
 * Shows a membership expiry prompt that tells how long the SVIP has left or how long ago it ran
 * out, and offers renew or close. The constructor builds a purchase trace from sourcePage, sends
 * its exposure event and then calls setupViews. setupViews binds the views, picks the text and the
 * fallback background from the end time, and loads images from the config. Renew opens a web page
 * or the member center; close, renew and back all go through dismiss and then tell the optional
 * callback which path was taken.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.api.MemberCenterManager;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberExpireConfigItemBean;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.manager.MemberExpireManager;
import com.ralbetec.jalnoren.membercenter.core.manager.PayChainManager;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPageJumpHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper;
import com.superdo.magina.autolayout.widget.AutoTextView;

import java.util.Date;

import jonathanfinerty.once.Once;

public final class ExpireDialog extends BaseDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Compared against fixed page labels in the constructor and in dismiss; any other value takes
     * the generic trace and gets no extra dismiss handling.
     */
    public final String sourcePage;
    /**
     * Must be non-null: setupViews reads its images, and the renew click reads its open type and
     * URL.
     */
    public final MemberExpireConfigItemBean expireConfig;
    public View contentView;
    public AutoTextView expireTimeView;
    public ImageView backgroundView;
    public ImageView renewButton;
    /**
     * Set by the caller after construction; receives TRUE after close or back and FALSE after
     * renew, each time after dismiss has already run.
     */
    public Consumer<Boolean> callback = null;
    public PurchaseTraceData purchaseTrace;

    public ExpireDialog(Context context, String sourcePage, MemberExpireConfigItemBean info) {
        super(context, R.style.Common_Animation_Dialog);
        this.sourcePage = sourcePage;
        this.expireConfig = info;
        if ("首页".equals(sourcePage)) {
            this.purchaseTrace = new PurchaseTraceData("续费弹窗", "首页");
        } else if ("进入会员中心".equals(sourcePage)) {
            // Only this source reuses the trace held by MemberPayActionHelper and renames it; if
            // none is held, purchaseTrace stays null, no exposure event is sent and the member
            // center later receives null.
            if (MemberPayActionHelper.getPurchaseTrace() != null) {
                this.purchaseTrace = new PurchaseTraceData(MemberPayActionHelper.getPurchaseTrace().getName(), MemberPayActionHelper.getPurchaseTrace().getFrom());
                this.purchaseTrace.setNewName("续费弹窗");
            }
        } else if ("家长中心".equals(sourcePage)) {
            this.purchaseTrace = new PurchaseTraceData("续费弹窗", "家长中心");
        } else {
            this.purchaseTrace = new PurchaseTraceData("续费弹窗", "其他");
        }
        if (this.purchaseTrace != null) {
            this.purchaseTrace.sendExploreEvent();
        }
        setupViews();
    }

    public final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], void.class).isSupported) {
            return;
        }
        setContentView(R.layout.member_dialog_expire);
        // Together with the onBackPressed override, this leaves the dialog's own handlers as the
        // only ways to close it.
        setCancelable(false);
        // Outside taps do not close the dialog.
        setCanceledOnTouchOutside(false);

        contentView = findViewById(R.id.contentView);
        ImageView closeButton = findViewById(R.id.ivBtnClose);
        renewButton = findViewById(R.id.ivBtnRenew);
        backgroundView = findViewById(R.id.ivBg);
        expireTimeView = findViewById(R.id.tvExpireTime);

        renewButton.setOnClickListener(this::onRenewClick);
        closeButton.setOnClickListener(this::onCloseClick);

        // The config image is loaded when present; the bundled drawable is the fallback.
        MemberBusinessHelper.loadImage(renewButton, expireConfig.getButtonImage(), R.drawable.member_dialog_expire_ic_renew_2);

        // remainTimes below decides between before and after expiry, and remainDays only picks the
        // wording within each branch.
        int remainDays = MemberExpireManager.daysBetween(new Date(System.currentTimeMillis()), new Date(AccountManager.getMemberData().getVipEndTime()));
        long vipEndTime = AccountManager.getMemberData().getVipEndTime();
        long currentTime = System.currentTimeMillis();
        long remainTimes = vipEndTime - currentTime;
        logMessage("vipEndTime is :" + vipEndTime + " , currentTime is " + currentTime + " RemainTimes is " + remainTimes);
        int bgRes;
        // Example: with time left and remainDays 3, the text uses the days-remaining form with 3;
        // once expired, a remainDays of -2 is negated, so 2 is shown. A remainDays of 0 gets its
        // own wording on both sides.
        if (remainTimes > 0) {
            if (remainDays == 0) {
                expireTimeView.setText("您的SVIP今日即将到期");
            } else if (remainDays == 1) {
                expireTimeView.setText("您的SVIP明日即将到期");
            } else {
                expireTimeView.setText("您的SVIP剩余" + remainDays + "天过期");
            }
            bgRes = R.drawable.member_dialog_expire_before_bg;
        } else {
            if (remainDays == 0) {
                expireTimeView.setText("您的SVIP已过期");
            } else {
                expireTimeView.setText("您的SVIP已过期" + (-remainDays) + "天");
            }
            bgRes = R.drawable.member_dialog_expire_after_bg;
        }
        // The fallback depends on expiry state, so it is loaded only after bgRes is chosen.
        MemberBusinessHelper.loadImage(backgroundView, expireConfig.getImage(), bgRes);

        AnalysisManager.recordEvent("Q9C063DBF_0805_CCEF_35F7_D1DEF56A9E92", this.sourcePage);
    }

    private void onCloseClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "b(View)", new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Close and renew share one Once tag, so after a tap on either, the other is ignored for
        // 500 ms.
        if (Once.beenDone(500L, "MemberExpireDialog")) {
            return;
        }
        Once.markDone("MemberExpireDialog");
        AnalysisManager.recordEvent("T509105C1_A691_0EBD_60B8_75A78C82FF0E", sourcePage, "不需要了");
        dismiss();
        if (callback != null) {
            try {
                callback.accept(Boolean.TRUE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onRenewClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "a(View)", new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        if (Once.beenDone(500L, "MemberExpireDialog")) {
            return;
        }
        Once.markDone("MemberExpireDialog");

        // The web page is used only when the config asks for it and gives a URL; an empty URL
        // falls through to the member-center path.
        if (expireConfig.getOpenType() == MemberExpireConfigItemBean.OPEN_WEB && !TextUtils.isEmpty(expireConfig.getOpenUrl())) {
            MemberPageJumpHelper.openWebView(true, expireConfig.getOpenUrl(), 9001);
        } else {
            logMessage("跳转会员中心，拦截后续续费引导弹窗");
            PayChainManager.getInstance().recordEventType(3, sourcePage);
            Activity activity = BBHelper.getCurActivity();
            if (activity != null) {
                // The jump is skipped when the member center is already the current activity, so
                // no second copy is opened; a missing current activity is only logged.
                if (!(activity instanceof MemberCenterActivity)) {
                    logMessage("open MemberCenter");
                    MemberCenterManager.getInstance().toMemberCenter(activity, this.purchaseTrace);
                } else {
                    logMessage("open MemberCenter Error now is MemberCenterActivity");
                }
            } else {
                logMessage("open MemberCenter Error activity is null");
            }
        }

        // Recorded, and the dialog dismissed, on both branches, even when the member center could
        // not be opened.
        AnalysisManager.recordEvent("T509105C1_A691_0EBD_60B8_75A78C82FF0E", sourcePage, "立即续费");
        dismiss();
        if (callback != null) {
            try {
                callback.accept(Boolean.FALSE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every close path ends here: buttons and back. For "游戏" the game is told the
     * dialog closed; home and parent-center sources only log.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "dismiss()", new Class[0], void.class).isSupported) {
            return;
        }
        // The base dismiss runs first, so the game is notified only after the dialog is closed.
        super.dismiss();
        if ("首页".equals(this.sourcePage) || "家长中心".equals(this.sourcePage)) {
            logMessage("发送首页插屏事件");
        } else if ("游戏".equals(this.sourcePage)) {
            logMessage("续费弹窗展示完成后关闭");
            IMemberCenterBusiness business = MemberBusinessHelper.businessImpl;
            if (business != null) {
                business.gameCallback("VIP_RENEWAL_CALLBACK", "VIP_RENEWAL_CALLBACK", "close");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onBackPressed()", new Class[0], void.class).isSupported) {
            return;
        }
        // Overriding replaces the platform's cancelable check, so back still closes the dialog
        // despite setCancelable(false). It reports TRUE like the close button but skips the Once
        // debounce.
        dismiss();
        if (callback != null) {
            try {
                callback.accept(Boolean.TRUE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View getDialogMainView() {
        return contentView;
    }

    @Override
    public boolean isEnablePendingTransition() {
        return true;
    }

    public static void logMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "a(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Messages are shown only in debug builds.
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog(msg, "会员续费弹窗", "dialog");
        }
    }
}
