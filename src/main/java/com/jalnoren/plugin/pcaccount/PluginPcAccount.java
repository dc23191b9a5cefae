/*
 * Registers the parent center account screen as an app module, except in domestic-channel
 * international apps. initSDK gives the account unit two callbacks, which route links, report the
 * third-party account system and open member, auto-renew and recommendation features. When a
 * parent center screen is created, a dialog chain starts unless a rate prompt is shown. Lifecycle
 * hooks for parent center activities resume that chain and pause or resume the insert ads. On
 * destroy they unbind the chain and close account operations. The chain field is shared between
 * the create callback and these hooks.
 */
package com.jalnoren.plugin.pcaccount;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.managers.PurchaseTraceManager;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugins.pao.BBAdSystemPao;
import com.jalnoren.plugins.pao.HuaweiPao;
import com.jalnoren.plugins.pao.MemberCenterPao;
import com.jalnoren.plugins.pao.ParentCenterInsertPao;
import com.jalnoren.plugins.pao.PayPao;
import com.jalnoren.plugins.pao.RatePao;
import com.jalnoren.plugins.pao.XiaomiPao;
import com.jalnoren.route.BBRouteUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendSDKManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IDialogListener;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.BusinessUtil;
import com.ralbetec.jalnoren.business.pay.base.core.PayManager;
import com.ralbetec.jalnoren.pc.account.AccountUnit;
import com.ralbetec.jalnoren.pc.account.bean.ContactQrcodeBean;
import com.ralbetec.jalnoren.pc.account.bean.OtherVipCardBean;
import com.ralbetec.jalnoren.pc.account.callback.AccountInitCallback;
import com.ralbetec.jalnoren.pc.account.callback.AccountRecommendBannerCallback;
import com.ralbetec.jalnoren.pc.core.interfaces.IParentCenterView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

import java.util.List;

public class PluginPcAccount extends AppModule<Object> {

    /**
     * Created lazily on parent center creation, resumed on resume, and unbound and cleared on
     * destroy, so the next creation builds a fresh one.
     */
    private PcAccountChainLauncher dialogChainManager;

    public PluginPcAccount(Context context) {
        super(context);
    }

    @Override
    public boolean autoRegister() {
        // Returning false here skips auto registration; otherwise the base class decides.
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            return false;
        }
        return super.autoRegister();
    }

    @Override
    public String desc() {
        return "家长中心-账号界面";
    }

    @Override
    public String getModuleName() {
        return "PcAccount";
    }

    @Override
    public void initSDK() {
        super.initSDK();
        AccountUnit.Companion.init(new AccountInitCallback() {
            @Override
            public void getPrivilegeH5Url(String h5Url, boolean shieldNotch) {
                // A link containing "jalnoren:" anywhere goes to in-app routing; everything else
                // opens in the ad web view. h5Url must not be null.
                if (h5Url.contains("jalnoren:")) {
                    BBRouteUtil.openProtocol(h5Url);
                } else {
                    BBAdSystemPao.openAdWebView("", h5Url, "", "", "0", shieldNotch, false);
                }
            }

            @Override
            public int thirdAccountSystemType() {
                // Checks run in a fixed order and the first match wins: Huawei 2, Xiaomi 1, Lenovo
                // 4, Honor 3, none 0. With both the Huawei plugin and the Honor module present,
                // the result is 2.
                if (HuaweiPao.getAccountPlugin() != null) {
                    return 2;
                } else if (XiaomiPao.INSTANCE.getUnionPlugin() != null) {
                    return 1;
                } else if (AppModuleManager.get().contain(AppModuleName.LenovoAccount)) {
                    return 4;
                } else if (AppModuleManager.get().contain(AppModuleName.HonorAccount)) {
                    return 3;
                }
                return 0;
            }

            @Override
            public int getAccountAvatar() {
                return 0;
            }

            @Override
            public void onMemberCenterEnterClick(int source) {
                // The source is ignored, so every entry point shares the no-argument path and its
                // trace labels.
                onMemberCenterEnterClick();
            }

            @Override
            public void onMemberCenterEnterExplore() {
                new PurchaseTraceData("家长中心内会员入口", "家长中心").sendExploreEvent();
            }

            @Override
            public void onMemberCenterEnterClick() {
                // 会员打点
                PurchaseTraceData traceData = new PurchaseTraceData("家长中心内会员入口", "家长中心");
                MemberCenterPao.toMemberCenter(App.get().getCurAct(), "", "家长中心内入口", traceData, false);
            }

            @Override
            public boolean isSupportVip() {
                // VIP features count as supported only when the pay view plugin is present.
                return PayPao.hasPayViewPlugin2();
            }

            @Override
            public boolean isSupportAutoRenew() {
                return ApkUtil.isSupportAutoRenew();
            }

            @Override
            public void showAutoRenewView() {
                Activity currentAct = App.get().getCurrentAct();
                // The activity is captured, and the pay check is done, before posting to the UI
                // thread, and nothing is posted if either is missing.
                if (currentAct == null) return;
                if (!PayManager.isEnable()) return;
                UIUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Restates the isEnable check made just before posting.
                        assert PayManager.getPayBusiness() != null;
                        PayManager.getPayBusiness().showAutoRenewManagerPage(currentAct);
                    }
                });
            }

            @Override
            public void showLoginSuccessRecommend() {
                OperationRecommendSDKManager.getInstance().showRecommendAd(App.get().getCurAct(), "rec_ad_pc_login", "", new IDialogListener() {
                    @Override
                    public void show(OperationRecommendBean bean) {
                        // An explore event is sent only for open-url recommendations whose URL
                        // yields an activity id; others are skipped without tracing.
                        if (BusinessUtil.isOpenUrlAction(bean.getOpenType())) {
                            String activityId = PurchaseTraceManager.getActivityId(bean.getOpenUrl());
                            if (TextUtils.isEmpty(activityId)) return;
                            PurchaseTraceData traceData = new PurchaseTraceData("运营推荐位-家长中心登录成功", "家长中心");
                            traceData.setActivity(activityId);
                            traceData.sendExploreEvent();
                        }
                    }

                    @Override
                    public void showError() {

                    }

                    @Override
                    public void close(boolean isFinishApp) {
                        // Reports the close to the game side under the recommendation key whether
                        // or not the app is finishing.
                        GameCallbackManager.gameCallback("AD_RECOMMEND_DIALOG_CALLBACK", "close");
                    }
                });
            }

            @Override
            public void onParentCenterCreate(Context mContext) {
                // The dialog chain launches only when showRate returns false. The context must be
                // an Activity because of the casts below.
                if (!RatePao.showRate("4", "家长中心")) {
                    if (dialogChainManager == null) {
                        dialogChainManager = new PcAccountChainLauncher();
                    }
                    dialogChainManager.launch((Activity) mContext);
                }
                // Runs on every creation while pay is enabled, independent of the rate branch.
                if (PayManager.isEnable()) {
                    PayManager.getPayBusiness().remedialOrder((Activity) mContext);
                }
            }

            @Override
            public OtherVipCardBean getOtherVipConfigBean() {
                return null;
            }

            @Override
            public List<ContactQrcodeBean> getDefaultQrcodeData() {
                return null;
            }

            @Override
            public List<InAppOrderBean> handleInAppData(List<InAppOrderBean> inAppData) {
                return null;
            }
        }, new AccountRecommendBannerCallback() {
            @Override
            public void showRecommendBanner(Fragment fragment, AutoRelativeLayout bannerRoot) {
                // A new banner logic object is made for each call.
                new RecommendBannerLogic().setupBanner(fragment, bannerRoot);
            }

            @Override
            public boolean isSupportRecommendBanner() {
                return true;
            }
        });
    }

    @Override
    public Object getModuleImpl() {
        return this;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        // Only activities implementing IParentCenterView are handled.
        if (activity instanceof IParentCenterView) {
            if (dialogChainManager != null) {
                // The chain is unbound before the field is cleared, so a later creation starts a
                // new chain.
                dialogChainManager.unbind();
                dialogChainManager = null;
            }
            AdBasePao.Companion.closePcAccountOperation(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        if (activity instanceof IParentCenterView) {
            ParentCenterInsertPao.Companion.onPauseParentCenterInsert(activity);
            // Insert audio is released on every pause of a parent center screen, after the insert
            // itself is paused.
            ParentCenterInsertPao.Companion.parentCenterInsertReleaseAudio();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        if (activity instanceof IParentCenterView) {
            // Resume reaches the chain only if a creation has built one and no destroy has cleared
            // it.
            if (dialogChainManager != null) {
                dialogChainManager.resume();
            }
            ParentCenterInsertPao.Companion.onResumeParentCenterInsert(activity);
        }
    }
}
