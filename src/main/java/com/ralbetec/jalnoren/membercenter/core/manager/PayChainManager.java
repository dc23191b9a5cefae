/*
 * Coordinates the pop-up sequences that follow a member-center payment. A singleton keeps the host
 * activity and one SequentialEventManager per outcome. Each start method destroys any previous
 * chain of that kind, then builds, binds, registers with MemberCenterChainEventHelper and starts a
 * new one. On success, a lifetime-card dialog interceptor is optionally added, and an
 * operation-recommendation interceptor is always added; on cancel, one interceptor shows a result
 * or countdown dialog whose buttons restart payment. Interceptors return true after showing a
 * dialog and later dispatch or interrupt their ChainEvent from its callbacks.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.chainevent.ChainEvent;
import com.ralbetec.jalnoren.base.chainevent.ChainEventInterceptor;
import com.ralbetec.jalnoren.base.chainevent.IChainEventCallback;
import com.ralbetec.jalnoren.base.chainevent.SequentialEventManager;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendSDKManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IDialogListener;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.BusinessUtil;
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData;
import com.ralbetec.jalnoren.business.pay.base.core.PayManager;
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener;
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultMemberListener;
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker;
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.api.MemberCenterChainEventHelper;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberAppPackageSourceBean;
import com.ralbetec.jalnoren.membercenter.core.bean.VipCancelAlertBannerConfigBean;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.ui.activity.TransactionRecordsActivity;
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.FeedbackDialog;
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.VipValidHintDialog;
import com.ralbetec.jalnoren.membercenter.helper.MemberAppPackageHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberCustomServiceHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper;
import com.ralbetec.jalnoren.membercenter.utils.CocosPrefs;
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import jonathanfinerty.once.Once;

public final class PayChainManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile PayChainManager instance;
    /**
     * Current pay-success chain; replaced on every startPaySuccessChain call that passes the
     * one-second debounce.
     */
    public SequentialEventManager paySuccessChain;
    /**
     * Current pay-cancel chain; destroyed and nulled at the start of every startPayCancelChain
     * call, even when that call then returns without building a new one.
     */
    public SequentialEventManager payCancelChain;
    public SequentialEventManager secondaryChain;
    public SequentialEventManager resultChain;

    /**
     * Both interceptors are created once here, so every pay-success chain reuses the same two
     * instances and reads this manager's increase and packageId at intercept time.
     */
    public PayChainManager() {
        started = false;
        extraEventFlag = false;
        eventCode = -1;
        packageType = null;

        paySuccessInterceptor = new PaySuccessInterceptor(this);
        recommendInterceptor = new RecommendInterceptor(this);
        enabled = false;
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    public static PayChainManager getInstance(){
        if (instance == null){
            synchronized (PayChainManager.class){
                if (instance == null){
                    instance = new PayChainManager();
                }
            }
        }
        return instance;
    }

    /**
     * Logs only in debug builds, under the pop-up chain tag.
     */
    public static void logDebug(String msg) {
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog(msg, "弹窗链");
        }
    }

    public boolean started;
    /**
     * Raised by recordEventType together with eventCode; nothing in this class clears it.
     */
    public boolean extraEventFlag;
    /**
     * -1 until recordEventType stores a code.
     */
    public int eventCode;
    public String packageType;

    /**
     * Copied from startPaySuccessChain's argument and handed to the success dialog.
     */
    public boolean increase;
    /**
     * The cancel chain starts only when the reporting activity is this same reference; success
     * chains bind to it, and the cancel dialog's buttons pay through it.
     */
    public Activity hostActivity = null;
    /**
     * Passed as both id arguments of the recommendation ad request.
     */
    public String packageId;
    public final PaySuccessInterceptor paySuccessInterceptor;
    public final RecommendInterceptor recommendInterceptor;
    public boolean enabled;
    /**
     * True while a login started from the member-info section is running.
     */
    public boolean clickUserLogin;

    /**
     * Stores the code and raises the flag for any chain type other than the four built-in chain
     * names (enter and exit member center, pay success, pay cancel). For example,
     * recordEventType(5, "支付成功") changes nothing, while another type sets eventCode to 5.
     * chainType must be non-null because equals is called on it.
     */
    public final void recordEventType(int code, String chainType) {
        if (chainType.equals("进入会员中心")
                || chainType.equals("退出会员中心")
                || chainType.equals("支付成功")
                || chainType.equals("支付取消")
        ) {
            return;
        }
        eventCode = code;
        extraEventFlag = true;
    }

    /**
     * shouldShow is evaluated before the membership check, so both branches return the same flag.
     * Non-members see the expire prompt on the current activity only when the flag allows it.
     * Members always get the valid-hint dialog on the given activity; the flag goes only to its
     * dismiss listener. With a null activity, a member sees nothing, but the flag is still
     * returned.
     */
    public static boolean checkMemberCenterEntry(MemberCenterActivity activity) {
        VipValidHintDialog dialog = null;
        boolean displayEnable = MemberExpireManager.getInstance().shouldShow("进入会员中心");

        if (!AccountManager.getMemberData().isMembers()) {
            if (displayEnable) {
                MemberExpireManager.getInstance().recordAndShow(BBHelper.getCurActivity(), "进入会员中心", null);
            }
            return displayEnable;
        }
        if (activity != null) {
            dialog = new VipValidHintDialog(activity);
        }

        if (dialog != null) {
            dialog.setConfirmButton("i_know", new DismissDialogFunction(dialog));
            dialog.setOnDismissListener(new MemberCenterEntryDismissListener(displayEnable));
            dialog.show();
        }

        return displayEnable;
    }

    public final void startPayCancelChain(Activity activity, boolean firstTime, PayMethodData payMethodData, IPayResultMemberListener payResultMemberListener, VipPackageInfoBean packageInfoBean) {
        if (payCancelChain != null) {
            payCancelChain.destroy();
            payCancelChain = null;
        }
        // Reference comparison: a cancel reported from any activity other than hostActivity shows
        // nothing. When both are null, this check passes, but the next line stops the call.
        if (activity != hostActivity) {
            return;
        }
        if (activity!= null && !activity.isDestroyed() && !activity.isFinishing()) {
            // The callback runs when the chain ends. If it did not finish, a cancel event is
            // tracked under the package name with spaces removed, so packageInfoBean must be
            // non-null here.
            payCancelChain = new SequentialEventManager("支付取消", new IChainEventCallback() {
                @Override
                public void onResult(boolean interrupt, boolean finish, ChainEvent chainEvent) {
                    logDebug("取消支付调用链 onResult result = " + finish);
                    if (!finish) {
                        AiolosEventTracker.trackPairEvent(TextFormatUtils.removeSpaces(packageInfoBean.getName()),
                                "用户取消");
                    }
                }
            });
            payCancelChain.bindActivity(hostActivity);
            MemberCenterChainEventHelper.addPayCancel(payCancelChain);
            // firstTime becomes the interceptor's cancelFlag and is forwarded unchanged to
            // whichever cancel dialog is shown.
            payCancelChain.addInterceptor(new PayCancelInterceptor(this, payMethodData, payResultMemberListener, packageInfoBean, firstTime));
            payCancelChain.startEvent();
        }
    }

    /**
     * isIncrease is unboxed into the primitive field, so a null argument throws before any chain
     * work.
     */
    public final void startPaySuccessChain(boolean fromForeverVip, Boolean isIncrease) {
        logDebug("startPaySuccessChainEvent");
        // 1秒内重复调用直接返回
        if (Once.beenDone(1000L, "startPaySuccessChainEvent")) {
            logDebug("startPaySuccessChainEvent return");
            return;
        } else {
            Once.markDone("startPaySuccessChainEvent");
        }
        increase = isIncrease;
        // The chain destroyed is the one held by the singleton, which is this object whenever it
        // came from getInstance.
        if (paySuccessChain != null) {
            PayChainManager manager = getInstance();
            SequentialEventManager chain = manager.paySuccessChain;
            if (chain != null) {
                chain.destroy();
                manager.paySuccessChain = null;
            }
        }
        paySuccessChain = new SequentialEventManager("支付成功");
        paySuccessChain.bindActivity(hostActivity);
        MemberCenterChainEventHelper.addPaySuccess(paySuccessChain);
        // The lifetime-card success dialog is added only for forever-VIP purchases; the
        // recommendation interceptor is added in both cases, and both report priority 400.
        if (fromForeverVip) {
            logDebug("startPaySuccessChainEvent fromForeverVip");
            paySuccessChain.addInterceptor(paySuccessInterceptor);
        }
        logDebug("startPaySuccessChainEvent from nomal");
        paySuccessChain.addInterceptor(recommendInterceptor);
        paySuccessChain.startEvent();
    }

    /**
     * Hands the chain to the recommendation SDK for the "rec_ad_vip_buy" slot. The SDK's boolean
     * is returned as is; when it is true, the listener moves the event on later.
     */
    public static final class RecommendInterceptor extends ChainEventInterceptor {
        private final PayChainManager manager;

        public RecommendInterceptor(PayChainManager manager) {
            this.manager = manager;
        }

        public boolean onInterceptChainEvent(boolean call, ChainEvent event) {
            if (OperationRecommendSDKManager.getInstance().showRecommendAd(event.getActivity(), "rec_ad_vip_buy",
                    manager.packageId, manager.packageId, new RecommendDialogListener(this, event))) {
                return true;
            }
            return false;
        }

        public String getDesc() {
            return "运营推荐-会员中心支付成功";
        }

        public int getPriority() {
            return 400;
        }

        /**
         * Every exit path (error or close) dispatches with the interceptor's description so the
         * chain can move on; show only sends tracking.
         */
        public static final class RecommendDialogListener implements IDialogListener {

            private final RecommendInterceptor interceptor;
            private final ChainEvent event;

            public RecommendDialogListener(RecommendInterceptor interceptor, ChainEvent event) {
                this.interceptor = interceptor;
                this.event = event;
            }

            public void showError() {
                event.dispatch(interceptor.getDesc());
            }

            @Override
            public void close(boolean hasActivity) {
                if (hasActivity) {
                    event.dispatch(interceptor.getDesc());
                } else {
                    event.dispatchWhenResume(interceptor.getDesc());
                }
            }

            @Override
            public void show(OperationRecommendBean operationRecommendBean) {
                // Tracking happens only for URL-type recommendations whose URL yields a non-empty
                // activity id and only when a purchase trace exists. A copy of that trace is
                // renamed, tagged with the id and sent, leaving the stored trace unchanged.
                if (BusinessUtil.isOpenUrlAction(operationRecommendBean.getOpenType())) {
                    String curActivityId = PurchaseUrlUtils.getActivityId(operationRecommendBean.getOpenUrl());
                    if (!TextUtils.isEmpty(curActivityId)) {
                        PurchaseTraceData purchaseTraceData = MemberPayActionHelper.getPurchaseTrace();
                        if (purchaseTraceData != null) {
                            PurchaseTraceData traceData =
                                    new PurchaseTraceData(purchaseTraceData.getName(), purchaseTraceData.getFrom());
                            traceData.setNewName("运营推荐位-vip支付成功");
                            traceData.setActivity(curActivityId);
                            traceData.sendExploreEvent();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the lifetime-card pay-success dialog, type 14, and keeps the chain waiting until the
     * dialog is dismissed.
     */
    public static final class PaySuccessInterceptor extends ChainEventInterceptor {
        private final PayChainManager manager;

        public PaySuccessInterceptor(PayChainManager manager) {
            this.manager = manager;
        }

        @Override
        public boolean onInterceptChainEvent(boolean call, ChainEvent event) {
            // With no pay business from MemberPayHelper, it returns false without showing anything
            // or dispatching.
            if (MemberPayHelper.getPayBusiness() == null) {
                return false;
            }
            logDebug("支付成功弹窗 packageInfoBean isIncrease" + manager.increase);
            MemberAppPackageSourceBean bgSource;
            MemberAppPackageSourceBean nameSource;
            // The package source is fetched twice and null-checked each time: a missing source
            // gives a null background and the default name "vip".
            PayManager.getPayBusiness()
                    .showPurchasesPaySuccessDialog(event.getActivity(),
                            14,
                            (bgSource = MemberAppPackageHelper.getAppPackageSource()) == null ? null :
                                    bgSource.getPaySuccessDialogBg(),
                            manager.increase,
                            (nameSource = MemberAppPackageHelper.getAppPackageSource()) == null ?
                                    "vip" : nameSource.getVipName(),
                            "",
                            false,
                            new PaySuccessDialogListener(this, event));
            return true;
        }

        public static final class PaySuccessDialogListener implements IPurchasesResultDialogListener {

            public PaySuccessDialogListener(PaySuccessInterceptor interceptor, ChainEvent event) {
                this.interceptor = interceptor;
                this.event = event;
            }

            private final PaySuccessInterceptor interceptor;
            private final ChainEvent event;

            @Override
            public void onPositiveAction(Dialog dialog) {
                try {
                    if (AccountManager.getUserData().isLogin()) {
                        TransactionRecordsActivity.Launcher.start(BBHelper.getCurActivity());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNegativeAction(Dialog dialog) {
                try {
                    if (MemberCustomServiceHelper.isCustomServiceOpen()) {
                        if (!NetUtil.isNetActive()) {
                            ToastUtil.showToastShort("网络未连接，请检查网络设置");
                            return;
                        }

                        AiolosEventTracker.trackValueEvent("在线客服", "支付成功弹窗");
                        if (AccountManager.getUserData().isLogin()) {
                            MemberCustomServiceHelper.clearUnreadCount();
                            Activity activity =  BBHelper.getCurActivity();
                            if (MemberCustomServiceHelper.customServiceImpl != null) {
                                AiolosEventTracker.trackValueEvent("在线客服", "页面曝光");
                                MemberCustomServiceHelper.customServiceImpl.showCustomServicePage(activity);
                            }
                        }
                    } else {
                        AiolosEventTracker.trackClickEvent("支付成功弹窗");
                        FeedbackDialog feedbackDialog = new FeedbackDialog(BBHelper.getCurActivity());
                        feedbackDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDismiss() {
                event.dispatch(interceptor.getDesc());
            }
        }

        @Override
        public String getDesc() {
            return "汉字终身卡-支付成功弹窗";
        }

        @Override
        public int getPriority() {
            return 400;
        }
    }

    /**
     * Shows the dialog offered after a cancelled payment; its buttons retry payment with the
     * stored PayMethodData and listener.
     */
    public static final class PayCancelInterceptor extends ChainEventInterceptor {
        private final PayChainManager manager;
        private boolean cancelFlag;
        private VipPackageInfoBean packageInfo;
        private PayMethodData payMethodData;
        private IPayResultMemberListener listener;

        public PayCancelInterceptor(PayChainManager manager, PayMethodData payMethodData, IPayResultMemberListener listener, VipPackageInfoBean packageInfo, boolean cancelFlag) {
            this.manager = manager;
            this.packageInfo = packageInfo;
            this.payMethodData = payMethodData;
            this.listener = listener;
            this.cancelFlag = cancelFlag;
        }

        @Override
        public boolean onInterceptChainEvent(boolean call, ChainEvent event) {
            // If a member-center dialog has already been shown for this event, the chain is
            // interrupted here and false is returned.
            if (MemberCenterChainEventHelper.hasMemberCenterDialogShowed(event)) {
                event.interrupt(getDesc());
                return false;
            }

            // Returns false without showing anything when payment is unavailable.
            if (!MemberPayHelper.isPayAvailable()) {
                logDebug("取消支付调用链 !MemberCenterPayHelper.enable()");
                return false;
            }

            // Shared with the dialog listener: it stays true until a button is pressed and is read
            // again when the dialog is dismissed.
            final AtomicBoolean pending = new AtomicBoolean(true);

            logDebug("取消支付调用链 展示「支付结果弹窗」 ");
            AnalysisManager.aiolos().recordEvent("OE5F18808_C4A5_8FA7_E6D8_73D9EE6EA0DD");
            Activity activity = event.getActivity();
            // A finishing or destroyed activity skips both dialogs and reaches the final log line,
            // which also returns true. The forever branch falls through to that same line after
            // showing its dialog.
            if (activity != null && (!activity.isFinishing() && !activity.isDestroyed())) {
                PayCancelDialogListener dialogListener = new PayCancelDialogListener(this, pending, event);
                // Forever packages get result dialog type 13. The inner isForever test repeats the
                // outer one, so only a missing package source gives a null background.
                if (packageInfo.getIsForever() == 1) {
                    logDebug("showAppPayCancelDialog");
                    MemberAppPackageSourceBean source;
                    PayManager.getPayBusiness().showPurchasesResultDialog(event.getActivity(),
                            13,
                            (packageInfo.getIsForever() == 1
                                    && (source = MemberAppPackageHelper.getAppPackageSource()) != null)
                                    ? source.getPayCancelDialogBg() : null,
                            "", cancelFlag, dialogListener);
                } else {
                    CountDownManager2 countDownManager2 = CountDownManager2.INSTANCE;

                    // 倒计时类型仍为默认值时从本地配置读取
                    if (CountDownManager2.countDownType == 100) {
                        CountDownManager2.countDownType = CocosPrefs.instance
                                .getInt("MEMBER_CENTER_PACKAGE_COUNTDOWN_TYPE", 100);
                    }

                    int vipPackageType = 100;
                    // Maps the countdown type to a package type: 200 stays 200, 300 and 400 both
                    // become 300, and anything else stays 100. For example, a pref value of 400
                    // shows the dialog with 300.
                    switch (CountDownManager2.countDownType) {
                        case 200:
                            vipPackageType = 200;
                            break;
                        case 300:
                        case 400:
                            vipPackageType = 300;
                            break;
                        default:
                            break;
                    }
                    logDebug("showSvipPayCancelDialog vipPackageType = " + vipPackageType
                            + " countDownTime = " + countDownManager2.getRemainingTime());
                    IMemberCenterBusiness business = MemberBusinessHelper.businessImpl;
                    // Passes the remaining countdown time and the cancel-alert banner bitmap; the
                    // bitmap is null when no business implementation is registered.
                    PayManager.getPayBusiness().showSvipPayCancelDialog(event.getActivity(), vipPackageType,
                            countDownManager2.getRemainingTime(), business == null ? null
                                    : business.getBitMap(VipCancelAlertBannerConfigBean.Companion.getFILE_NAME()),
                            cancelFlag, dialogListener);
                    return true;
                }
            }

            logDebug("取消支付调用链 展示「支付结果弹窗」 activity异常");
            return true;
        }

        /**
         * Each button clears pending, resets the voucher id to -1 on the shared PayMethodData,
         * pays again through hostActivity when it is set, and dismisses the dialog.
         */
        public static final class PayCancelDialogListener implements IPurchasesResultDialogListener {
            private final PayCancelInterceptor interceptor;
            private final AtomicBoolean pending;
            private final ChainEvent event;

            public PayCancelDialogListener(PayCancelInterceptor interceptor, AtomicBoolean pending, ChainEvent event) {
                this.interceptor = interceptor;
                this.pending = pending;
                this.event = event;
            }

            @Override
            public void onPositiveAction(Dialog dialog) {
                logDebug("支付结果弹窗， onPositiveAction ");
                // Recorded with the "change payment method" label; toPay is called with an empty
                // extra argument.
                AnalysisManager.aiolos().recordEvent("F412AA6BF_E481_2F5A_FF5B_4D2AA94DF296", "更换支付方式");
                pending.set(false);
                interceptor.payMethodData.setMBestUserVoucherID(-1L);
                if (interceptor.manager.hostActivity != null) {
                    PayManager.getPayBusiness().toPay(interceptor.manager.hostActivity, interceptor.payMethodData, interceptor.listener, "");
                }
                dialog.dismiss();
            }

            @Override
            public void onNegativeAction(Dialog dialog) {
                logDebug("支付结果弹窗， onNegativeAction ");
                // Recorded with the "continue purchase" label; retryToPay reuses the same method
                // data and listener.
                AnalysisManager.aiolos().recordEvent("F412AA6BF_E481_2F5A_FF5B_4D2AA94DF296", "继续购买");
                pending.set(false);
                interceptor.payMethodData.setMBestUserVoucherID(-1L);
                if (interceptor.manager.hostActivity != null) {
                    PayManager.getPayBusiness().retryToPay(interceptor.manager.hostActivity, interceptor.payMethodData, interceptor.listener);
                }
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {
                logDebug("支付结果弹窗， onDismiss");
                AnalysisManager.aiolos().recordEvent("F412AA6BF_E481_2F5A_FF5B_4D2AA94DF296", "关闭");
                // Always interrupts the chain. The second argument is true only when a button was
                // pressed first; closing the dialog any other way leaves pending true and passes
                // false.
                event.interrupt(interceptor.getDesc(), !pending.get());
            }
        }
    }
}
