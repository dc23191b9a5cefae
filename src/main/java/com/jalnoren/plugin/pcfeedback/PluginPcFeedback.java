/*
 * Registers the parent center's help and feedback module and gives FeedbackUnit the app-specific
 * behavior it asks for. initSDK hands FeedbackUnit a callback whose methods return feature flags,
 * open pages such as account cancellation, refund, customer service and personalized
 * recommendations, and pass customer service state to the CustomServiceLogic singleton.
 * getDefaultData builds a new contact list each time it is asked. The module serves as its own
 * IParentCenter implementation.
 */
package com.jalnoren.plugin.pcfeedback;

import android.app.Activity;
import android.content.Context;

import com.jalnoren.activity.CommonWebViewActivity;
import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.customerservice.CustomServiceLogic;
import com.jalnoren.customerservice.CustomServiceWebViewActivity;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugins.interfaces.IParentCenter;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugins.pao.BBMarketPao;
import com.jalnoren.plugins.pao.ParentCenterPao;
import com.jalnoren.plugins.pao.RatePao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.ApiManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.pc.fragment.feedback.FeedbackUnit;
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean;
import com.ralbetec.jalnoren.pc.fragment.feedback.interfaces.ICustomServiceLogic;
import com.ralbetec.jalnoren.pc.fragment.feedback.interfaces.IFeedbackInitCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：反馈SDK功能
 */
public class PluginPcFeedback extends AppModule<IParentCenter> implements IParentCenter {

    public PluginPcFeedback(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "家长中心-帮助反馈";
    }

    @Override
    public String getModuleName() {
        return "PcFeedback";
    }

    @Override
    public boolean autoRegister() {
        // The domestic-channel international build never auto-registers this module; every other
        // build keeps the base class decision.
        return ApkUtil.isDomesticChannelInternationalApp() ? false : super.autoRegister();
    }

    @Override
    public void initSDK() {
        // The base setup runs first, and FeedbackUnit receives the callback only afterwards.
        super.initSDK();

        FeedbackUnit.Companion.init(new IFeedbackInitCallback() {
            @Override
            public List<ContactQrcodeBean> getContactQrcodeData() {
                return getDefaultData();
            }

            // Each feature flag in this callback returns a fixed constant, so none of them depends
            // on channel or config.
            @Override
            public boolean isUseOverSeaQuestion() {
                return false;
            }

            @Override
            public boolean isSupportCancellationAccount() {
                return true;
            }

            @Override
            public void gotoLoginOutActivity() {
                // The current activity is read when the callback fires; the success listener uses
                // this captured reference, while show reads getCurAct again.
                Activity activity = App.get().getCurAct();
                // The logout page opens in a landscape web view only after verification succeeds;
                // without success nothing opens from here.
                BaseVerifyManager
                        .verify()
                        .setTitleKind(1)
                        .setRequestVoice(false)
                        .setRequestCode(8406)
                        .addSuccessListener(aBoolean -> CommonWebViewActivity.toLandscapeActivity(activity, UrlUtil.getLoginOutUrl(), true, false))
                        .show(App.get().getCurAct());
            }

            @Override
            public void gotoRefundActivity() {
                CommonWebViewActivity.toLandscapeActivity(App.get().getCurAct(), ApiManager.getRefundDomain());
            }

            @Override
            public int feedBackImgClickType() {
                return 0;
            }

            @Override
            public boolean isSupportPersonalizedRecommendation() {
                return false;
            }

            @Override
            public void showPersonalizedRecommendationsPage(Activity activity) {
                ParentCenterPao.showPersonalizedRecommendationsView(
                        activity,
                        "帮助反馈广告个性化入口"
                );
            }

            // Refund is both supported and enabled, and gotoRefundActivity opens the refund domain
            // in a landscape web view over the current activity.
            @Override
            public boolean isSupportRefund() {
                return true;
            }

            @Override
            public void showCustomerServicePage(Activity activity) {
                CustomServiceWebViewActivity.Companion.toActivity(activity);
            }

            @Override
            public boolean isSupportContact() {
                return true;
            }

            @Override
            public boolean enableRefund() {
                return true;
            }

            @Override
            public void updateAdData(boolean isOpenPersonalData) {
                // Passes the user's personal-data choice straight to the ad module.
                AdBasePao.Companion.updatePersonalData(isOpenPersonalData);
            }

            @Override
            public void rateTheApp() {
                // When the in-app rating prompt returns false, the code falls back to the market
                // page for the app's own package name from BBHelper.
                if (!RatePao.showRate("5", "家长中心点赞按钮")) {
                    BBMarketPao.jumpMarket(BBHelper.getPackageName());
                }
            }

            @Override
            public void onPersonalizedRecommendationsPageExplore() {
                ParentCenterPao.onPersonalizedRecommendationsPageExplore();
            }

            @Override
            public ICustomServiceLogic getCustomServiceLogic() {
                // Each call creates a new adapter, but every adapter delegates to the same
                // CustomServiceLogic singleton, so state such as the unread count is shared.
                return new ICustomServiceLogic() {
                    @Override
                    public void init() {
                        CustomServiceLogic.INSTANCE.init();
                    }

                    @Override
                    public void destroy() {
                        CustomServiceLogic.INSTANCE.destroy();
                    }

                    @Override
                    public boolean isCustomServiceOpen() {
                        return CustomServiceLogic.INSTANCE.isCustomServiceOpen();
                    }

                    @Override
                    public void setIsInCustomService(boolean isEnter) {
                        CustomServiceLogic.INSTANCE.setInCustomService(isEnter);
                    }

                    @Override
                    public int getUserUnreadCount() {
                        return CustomServiceLogic.INSTANCE.getUserUnreadCount();
                    }

                    @Override
                    public void synUnreadCount() {
                        CustomServiceLogic.INSTANCE.synUnreadCount();
                    }

                    @Override
                    public void setUserUnreadCount(int unreadCount) {
                        CustomServiceLogic.INSTANCE.setUserUnreadCount(unreadCount);
                    }
                };
            }
        });
    }

    /**
     * Builds four entries in a fixed order: the group entry from getDefaultQQGroupBean first, then
     * the entries typed wechat_official, wechat_ep and wechat_group. Each entry has a type key, a
     * description and a bundled QR image resource.
     */
    private List<ContactQrcodeBean> getDefaultData() {
        List<ContactQrcodeBean> list = new ArrayList<>();
        ContactQrcodeBean qqBean = getDefaultQQGroupBean();
        // The description is set here because getDefaultQQGroupBean fills in only the type, image
        // and link.
        qqBean.setDesc("QQ交流群");
        list.add(qqBean);
        ContactQrcodeBean officeBean = new ContactQrcodeBean();
        officeBean.setDesc("微信公众号");
        officeBean.setType("wechat_official");
        officeBean.setLocalDefaultQrCodeId(R.drawable.ic_qrcode_wechat_office);
        list.add(officeBean);
        ContactQrcodeBean firmBean = new ContactQrcodeBean();
        firmBean.setDesc("微信客服");
        firmBean.setType("wechat_ep");
        firmBean.setLocalDefaultQrCodeId(R.drawable.ic_qrcode_wechat_company);
        list.add(firmBean);
        ContactQrcodeBean gruopBean = new ContactQrcodeBean();
        gruopBean.setDesc("微信交流群");
        gruopBean.setType("wechat_group");
        gruopBean.setLocalDefaultQrCodeId(R.drawable.ic_qrcode_wechat_gruop);
        list.add(gruopBean);
        return list;
    }

    /**
     * The type is always "qq"; the image resource and link string both depend on
     * ApkUtil.isTalk2kiki, so the two variants differ only in that pair.
     */
    private ContactQrcodeBean getDefaultQQGroupBean() {
        ContactQrcodeBean groupBean = new ContactQrcodeBean();
        groupBean.setType("qq");
        if (ApkUtil.isTalk2kiki()) {
            groupBean.setLocalDefaultQrCodeId(R.drawable.ic_qrcode_qq_gruop_talk2kiki);
            groupBean.setLocalDefaultLink("GZO1MiIhcWNRelDslFCcj6mkKCpmWwcM");
        } else {
            groupBean.setLocalDefaultQrCodeId(R.drawable.ic_qrcode_qq_gruop);
            groupBean.setLocalDefaultLink("w31syQyXJXjSPCnnXh-P1N20ixYNPAL7");
        }
        return groupBean;
    }

    /**
     * 接口区域
     */
    @Override
    public IParentCenter getModuleImpl() {
        return this;
    }


}
