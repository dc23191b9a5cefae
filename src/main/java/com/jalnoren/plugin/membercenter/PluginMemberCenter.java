/*
 * Plugs the member center into the app module system and acts as its own IMemberCenter
 * implementation, passing most calls on to the member center SDK managers. After SDK init it first
 * registers the ad, customer service, pay, page jump, pay action, business and sound
 * implementations with the init helper, then runs the manager's own post-init step. Member center
 * events are added to the home page and parent center dialog chains, except on the home page at
 * the first start after a fresh install. Redeem code requests open a web page hosted by the
 * current activity, or by the previous one when the scheme activity is in front.
 */
package com.jalnoren.plugin.membercenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.core.util.Consumer;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.managers.homelink.MatrixHomeLinkManager;
import com.jalnoren.plugin.membercenter.activity.RedeemCodeWebViewActivity;
import com.jalnoren.plugin.membercenter.impl.MemberCenterAdImpl;
import com.jalnoren.plugin.membercenter.impl.MemberCenterBusinessImpl;
import com.jalnoren.plugin.membercenter.impl.MemberCenterCustomServiceImpl;
import com.jalnoren.plugin.membercenter.impl.MemberCenterPageJumpImpl;
import com.jalnoren.plugin.membercenter.impl.MemberCenterPayActionImpl;
import com.jalnoren.plugin.membercenter.impl.MemberCenterPayImpl;
import com.jalnoren.plugin.membercenter.impl.MemberCenterSoundImpl;
import com.jalnoren.plugins.interfaces.IMemberCenter;
import com.jalnoren.plugins.pao.BBAdSystemPao;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.base.chainevent.SingleChainEventManager;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.membercenter.api.AccountSubCheckManager;
import com.ralbetec.jalnoren.membercenter.api.MemberCenterChainEventHelper;
import com.ralbetec.jalnoren.membercenter.api.MemberCenterManager;
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterInitHelper;

public class PluginMemberCenter extends AppModule<IMemberCenter> implements IMemberCenter {

    public PluginMemberCenter(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "会员中心组件";
    }

    @Override
    public String getModuleName() {
        return "MemberCenter";
    }

    @Override
    public IMemberCenter getModuleImpl() {
        return this;
    }


    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {
        super.onHomePageCreate(activity, savedInstanceState);
        // Hands the home page activity to the member center debug page each time the home page is
        // created.
        MemberCenterDebug.INSTANCE.showPage(activity);

    }

    @Override
    public void afterSDKInit() {
        super.afterSDKInit();
        // The implementations are registered here before the manager's own post-init step runs, so
        // the step that follows already has them in place.
        init();
        MemberCenterManager.getInstance().afterSDKInit();
    }

    /**
     * 注册会员中心SDK所需的各实现类
     */
    private void init() {
        // Each setter returns the helper, so all implementations are registered in one chained
        // call on the same helper instance.
        MemberCenterInitHelper.init().setAdImpl(new MemberCenterAdImpl())//广告impl
                .setCustomServiceImpl(new MemberCenterCustomServiceImpl())//客服impl
                .setCustomerServiceUnreadNumberRxBusKey("PC_CUSTOMER_SERVICE_UNREAD_NUMBER")//rxbus
                .setPayImpl(new MemberCenterPayImpl())//支付impl
                .setPageJumpImpl(new MemberCenterPageJumpImpl())//跳转impl
                .setPayActionImpl(new MemberCenterPayActionImpl())//支付行为impl
                .setBusinessImpl(new MemberCenterBusinessImpl())//业务类impl
                .setSoundImpl(new MemberCenterSoundImpl());//音效实现类
    }

    @Override
    public void onHomePageResume(Activity activity) {
        super.onHomePageResume(activity);
    }

    @Override
    public boolean isInMemberCenter() {
        return MemberCenterManager.getInstance().isInMemberCenter();
    }

    @Override
    public void addHomePageDialogChain(Activity activity) {
        // Returns early only when both hold, a fresh install and the first start of the current
        // version; an upgrade's first start or any later start still adds the event.
        if (BBAppHelper.getAppStartInfo().isFirstInstall() && BBAppHelper.getAppStartInfo().isFirstStartCurVersion()) {
            return;
        }
        // The event goes into the shared home page chain manager, tagged with the home page scene
        // label.
        MemberCenterChainEventHelper.addHomePageChainEvent("首页", MatrixHomeLinkManager.INSTANCE.getChainEventManager());
    }

    @Override
    public void addParentCenterDialogChain(SingleChainEventManager manager) {
        // Uses the manager supplied by the caller, tagged with the parent center scene label.
        MemberCenterChainEventHelper.addParentCenterChainEvent("家长中心", manager);
    }

    @Override
    public void toMemberCenter(Activity activity, String from, boolean isFromImport) {
        // Default pay-success ad data is loaded before the member center opens; the trailing true
        // goes to the manager as is.
        BBAdSystemPao.loadPaySuccessDefaultData();
        MemberCenterManager.getInstance().toMemberCenter(activity, from, isFromImport, true);
    }

    @Override
    public void toOrderList() {
        MemberCenterManager.getInstance().toOrderList();
    }

    @Override
    public void toVoucherList() {
        MemberCenterManager.getInstance().toVoucherList();
    }

    @Override
    public void showVipValidHintDialog(Runnable sureRunnable) {
        MemberCenterManager.getInstance().showVipValidHintDialog(sureRunnable);
    }

    @Override
    public void checkHasSub(Consumer<Boolean> consumer) {
        // The result comes back through the consumer rather than a return value.
        AccountSubCheckManager.checkHasSubWithSynAccountDataLogic(consumer);
    }

    @Override
    public void toConvertActivity(String from, String sceneId, boolean isFromImport) {
        Activity activity = App.get().getCurrentAct();
        // When the front activity is BaseSchemeActivity, the activity before it is used as the
        // host instead.
        if ("com.jalnoren.base.BaseSchemeActivity".equals(activity.getLocalClassName())) {
            activity = App.get().getLastAct();
        }

        // The fallback activity can be null; in that case nothing is opened.
        if (activity == null) {
            return;
        }

        BBLogUtil.e("SchemeManager", activity.getLocalClassName());

        // For example, from "home" and sceneId "7" give the string from=home&extra=7, passed to
        // the web page together with the import flag.
        String params = "from=" + from + "&extra=" + sceneId;
        RedeemCodeWebViewActivity.startWithParams(activity, params, isFromImport);
    }
}
