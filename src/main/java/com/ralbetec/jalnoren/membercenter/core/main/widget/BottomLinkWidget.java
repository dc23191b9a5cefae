/*
 * Drives the bottom link row of the member center: FAQ, transaction records, privacy and VIP
 * service links, plus an optional auto-renew link and a config-driven entrance link. initView
 * binds the views and wires the click handlers, choosing from the pay interface which of two text
 * slots serves as auto-renew and which as the entrance. refresh later reads the bottom entrance
 * config, then sets the entrance title and its click handler. Every click handler debounces per
 * view id with Once over 800 ms, plays a click sound and tracks an event before acting.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;
import com.ralbetec.jalnoren.account.base.manager.LoginAnalyticsManager;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPageJump;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPayInterface;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberVipBottomEntranceBean;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.ui.activity.MemberQuestionActivity;
import com.ralbetec.jalnoren.membercenter.core.ui.activity.TransactionRecordsActivity;
import com.ralbetec.jalnoren.membercenter.helper.MemberPageJumpHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;

import jonathanfinerty.once.Once;

public final class BottomLinkWidget extends BaseWidget2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only when auto-renew is supported; otherwise it stays null and no auto-renew click
     * handler is attached.
     */
    public TextView autoRenewView;

    /**
     * Text slot for the config-driven entrance; it stays null when initView returns early, and
     * refresh then does nothing.
     */
    public TextView entranceView;

    public View questionView;

    public View recordView;
    public View privacyView;
    public View serviceView;

    /**
     * Opens the FAQ page. The Once check is keyed by view id, and marking done restarts the
     * window. Example: taps at 0 ms and 500 ms lose the second; a tap at 900 ms is accepted.
     */
    private void onQuestionClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, "b(View)", new Class[]{View.class}, Void.TYPE).isSupported || Once.beenDone(800L, String.valueOf(view.getId()))) {
            return;
        }
        Once.markDone(String.valueOf(view.getId()));
        BBSoundUtil.get().playClickSound();
        AiolosEventTracker.trackValueEvent("常见问题", "入口点击");
        // The cast assumes the host is a MemberCenterActivity; any other host throws
        // ClassCastException here and in the other handlers.
        MemberQuestionActivity.Launcher.start(((MemberCenterActivity) this.activity).getActivity());
    }

    /**
     * Logged-in users go straight to the transaction records. Guests get a style-2 login whose
     * success callback opens the same page.
     */
    private void onRecordClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, "c(View)", new Class[]{View.class}, Void.TYPE).isSupported && !Once.beenDone(800L, String.valueOf(view.getId()))) {
            Once.markDone(String.valueOf(view.getId()));
            BBSoundUtil.get().playClickSound();
            AiolosEventTracker.trackValueEvent("交易记录", "入口点击");
            if (AccountManager.getUserData().isLogin()) {
                TransactionRecordsActivity.Launcher.start(((MemberCenterActivity) this.activity).getActivity());
            } else {
                AccountManager.login().setAnalytics(LoginAnalyticsManager.createLoginAnalytics("会员中心-交易记录")).setListener(new ILoginListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void success() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "success()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        super.success();
                        // The outer widget's host is read at success time to start the records
                        // page.
                        TransactionRecordsActivity.Launcher.start(((MemberCenterActivity) BottomLinkWidget.this.activity).getActivity());
                    }
                }).setStyle(2).start(((MemberCenterActivity) this.activity).getActivity());
            }
        }
    }

    /**
     * Shows the privacy protocol through the pay business. The exposure event is tracked only when
     * showPrivacyProtocol returns true, and without a pay business only the click event is
     * tracked.
     */
    private void onPrivacyClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, "d(View)", new Class[]{View.class}, Void.TYPE).isSupported || Once.beenDone(800L, String.valueOf(view.getId()))) {
            return;
        }
        Once.markDone(String.valueOf(view.getId()));
        BBSoundUtil.get().playClickSound();
        AiolosEventTracker.trackValueEvent("隐私协议", "入口点击");
        IPayBusiness payBusiness = MemberPayHelper.getPayBusiness();
        if (payBusiness != null && payBusiness.showPrivacyProtocol(((MemberCenterActivity) this.activity).getActivity())) {
            AiolosEventTracker.trackValueEvent("隐私协议", "页面曝光");
        }
    }

    /**
     * Same flow as the privacy link, but through showVipProtocol and its own event names.
     */
    private void onServiceClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, "e(View)", new Class[]{View.class}, Void.TYPE).isSupported || Once.beenDone(800L, String.valueOf(view.getId()))) {
            return;
        }
        Once.markDone(String.valueOf(view.getId()));
        BBSoundUtil.get().playClickSound();
        AiolosEventTracker.trackValueEvent("会员服务", "入口点击");
        IPayBusiness payBusiness = MemberPayHelper.getPayBusiness();
        if (payBusiness != null && payBusiness.showVipProtocol(((MemberCenterActivity) this.activity).getActivity())) {
            AiolosEventTracker.trackValueEvent("会员服务", "页面曝光");
        }
    }

    /**
     * Logged-in users open the auto-renew view directly. Guests log in first, and
     * AutoRenewLoginListener opens the same view on success.
     */
    private void onAutoRenewClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, "f(View)", new Class[]{View.class}, Void.TYPE).isSupported && !Once.beenDone(800L, String.valueOf(view.getId()))) {
            Once.markDone(String.valueOf(view.getId()));
            BBSoundUtil.get().playClickSound();
            AiolosEventTracker.trackValueEvent("自动续费管理", "入口点击");
            if (AccountManager.getUserData().isLogin()) {
                IMemberCenterPageJump pageJump = MemberPageJumpHelper.pageJumpImpl;
                if (pageJump != null) {
                    pageJump.showAutoRenewView();
                }
            } else {
                AccountManager.login().setAnalytics(LoginAnalyticsManager.createLoginAnalytics("会员中心-自动续费管理")).setListener(new AutoRenewLoginListener()).setStyle(2).start(((MemberCenterActivity) this.activity).getActivity());
            }
        }
    }

    @Override
    public final void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, "a(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.questionView = view.findViewById(R.id.member_id_question);
        this.recordView = view.findViewById(R.id.member_id_record);
        this.privacyView = view.findViewById(R.id.member_id_privacy);
        this.serviceView = view.findViewById(R.id.member_id_service);
        TextView linkFive = (TextView) view.findViewById(R.id.member_id_bottom_link_five);
        TextView linkSix = (TextView) view.findViewById(R.id.member_id_bottom_link_six);
        // Without a pay business or a pay implementation, the method returns before any click
        // listener is set, so every link stays inert and autoRenewView and entranceView stay null.
        if (MemberPayHelper.getPayBusiness() == null) {
            return;
        }
        IMemberCenterPayInterface payInterface = MemberPayHelper.payImpl;
        if (payInterface == null) {
            return;
        }
        // With auto-renew, link five is auto-renew and six is the entrance. Without it, six is
        // hidden (invisible, keeping its space), five becomes the entrance with empty
        // text until refresh sets a title, and the divider is hidden.
        if (payInterface.isSupportAutoRenew()) {
            this.autoRenewView = linkFive;
            this.entranceView = linkSix;
        } else {
            linkSix.setVisibility(View.INVISIBLE);
            this.entranceView = linkFive;
            linkFive.setText("");
            view.findViewById(R.id.viewLine).setVisibility(View.INVISIBLE);
        }
        // Listeners are set only after the slot choice, and only on views found in this widget's
        // root.
        this.questionView.setOnClickListener(this::onQuestionClick);
        this.recordView.setOnClickListener(this::onRecordClick);
        this.privacyView.setOnClickListener(this::onPrivacyClick);
        this.serviceView.setOnClickListener(this::onServiceClick);
        TextView autoRenew = this.autoRenewView;
        if (autoRenew != null) {
            autoRenew.setOnClickListener(this::onAutoRenewClick);
        }
    }

    /**
     * Root id that BaseWidget2.attach looks up and hands to initView.
     */
    @Override
    public final int getWidgetId() {
        return R.id.member_id_bottom_link;
    }

    /**
     * Reads the entrance config. When it has a non-empty title and an entrance slot exists,
     * refresh shows the title and installs a click handler; each call replaces the previous
     * handler.
     */
    @Override
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MemberVipBottomEntranceBean memberVipBottomEntranceBean = ConfigManager.getInstance().getConfig("matrix_VIP_Bottom_Entrance", new MemberVipBottomEntranceBean(), MemberVipBottomEntranceBean.class);
        if (memberVipBottomEntranceBean == null || TextUtils.isEmpty(memberVipBottomEntranceBean.getTitle()) || this.entranceView == null) {
            return;
        }
        this.entranceView.setText(memberVipBottomEntranceBean.getTitle());
        // The config is read again at click time, so the URL comes from the current config rather
        // than from the one seen at refresh.
        this.entranceView.setOnClickListener(view -> {
            if (Once.beenDone(800L, String.valueOf(view.getId()))) {
                return;
            }
            Once.markDone(String.valueOf(view.getId()));
            BBSoundUtil.get().playClickSound();
            AiolosEventTracker.trackValueEvent("会员权益", "入口点击");
            MemberVipBottomEntranceBean memberVipBottomEntranceBean2 = ConfigManager.getInstance().getConfig("matrix_VIP_Bottom_Entrance", new MemberVipBottomEntranceBean(), MemberVipBottomEntranceBean.class);
            // A missing config, an empty URL or an inactive network all show the same network
            // error toast.
            if (memberVipBottomEntranceBean2 == null || TextUtils.isEmpty(memberVipBottomEntranceBean2.getUrl()) || !NetUtil.isNetActive()) {
                ToastUtil.showToastShort("网络错误，请稍后重试");
            } else {
                MemberPageJumpHelper.openWebView(false, memberVipBottomEntranceBean2.getUrl(), 0);
            }
        });
    }
}
