/*
 * Runs on a member-center activity once its configuration data is ready, reveals the page content
 * and starts the follow-up work. It first skips destroyed or finishing activities and leaves the
 * content hidden when the error layout is showing or missing. Next it shows the scroll view and
 * float arrow, and stops there if the VIP package repository holds no packages. Otherwise it
 * reloads the audio config into ExposureSoundManager's static fields, persists that config's JSON
 * in CocosPrefs and plays the sound for soundTag. It then settles a pending PayChainManager event
 * or starts an enter chain, and finally asks the activity's widgets to refresh through
 * dispatchToWidgets.
 */
package com.ralbetec.jalnoren.membercenter.core.main;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.chainevent.SequentialEventManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.sp.BaseSpUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.membercenter.api.MemberCenterChainEventHelper;
import com.ralbetec.jalnoren.membercenter.core.bean.ConfigAudioBean;
import com.ralbetec.jalnoren.membercenter.core.manager.ExposureSoundManager;
import com.ralbetec.jalnoren.membercenter.core.manager.PayChainManager;
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.factory.VipPackageSingletons;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.ArrowAnimationWidget;
import com.ralbetec.jalnoren.membercenter.utils.CocosPrefs;
import com.ralbetec.jalnoren.membercenter.utils.CollectionUtils;
import com.ralbetec.jalnoren.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public final class ConfigUpdateTask implements Runnable {

    /**
     * Patch redirect handed to PatchProxy.proxy; when the proxy result reports isSupported, the
     * method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MemberCenterActivity activity;

    public final String soundTag;

    @Override
    public final void run() {
        // Returning here for a destroyed or finishing activity keeps the task from touching the
        // views of a dead activity if it runs late.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported || this.activity.isDestroyed() || this.activity.isFinishing()) {
            return;
        }
        MemberCenterActivity memberCenterActivity = this.activity;
        // Loading is dismissed before the error check, so the spinner goes away even when the
        // error layout stays up and the content stays hidden.
        memberCenterActivity.dismissLoading();
        View view = this.activity.errorLayout;
        // Content stays hidden while the error layout is visible or absent.
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        LogUtil.e("MemberCenter_Test_Tag", "全局配置更新 11111");
        if (this.activity.scrollView != null) {
            LogUtil.e("MemberCenter_Test_Tag", "全局配置更新 scrollView != null");
            this.activity.scrollView.setVisibility(View.VISIBLE);
        }
        ArrowAnimationWidget arrowAnimationWidget = this.activity.floatWidget;
        if (arrowAnimationWidget != null) {
            arrowAnimationWidget.arrowBox.setVisibility(View.VISIBLE);
        }
        VipPackageSingletons.getInstance();
        VipPackageSingletons.getRepository().getPackageInfoList();
        VipPackageSingletons.getInstance();
        // With an empty package list the content is shown, but the sound, the pay chain and the
        // widget refresh are all skipped.
        if (VipPackageSingletons.getRepository().getPackageInfoList().isEmpty()) {
            LogUtil.e("MemberCenter_Test_Tag", "全局配置更新 22222");
            return;
        }
        LogUtil.e("MemberCenter_Test_Tag", "全局配置更新 22222");
        // Exposure sound state is reset before the new config list is installed.
        ExposureSoundManager.paused = false;
        ExposureSoundManager.currentSoundUrl = "";
        List<ConfigAudioBean> allConfig = ConfigManager.getInstance().getAllConfig("matrix_VIP_Audio_Config", ConfigAudioBean.class);
        ExposureSoundManager.configAudioList = allConfig;
        // A null config becomes an empty list, so the JSON comparison and the emptiness check
        // below always receive a list.
        if (allConfig == null) {
            ExposureSoundManager.configAudioList = new ArrayList();
        }
        BaseSpUtil prefs = CocosPrefs.instance;
        String string = prefs.getString("MEMBER_CENTER_SP_KEY_CONFIG_AUDIO_JSON", "");
        String json = JsonUtil.toJson(ExposureSoundManager.configAudioList);
        // When the stored JSON differs from the new list's JSON, the saved play index is reset to
        // -1, so the index from an older config is not reused.
        if (!TextUtils.equals(string, json)) {
            ExposureSoundManager.log("和上次配置不一致");
            prefs.putInt("MEMBER_CENTER_SP_KEY_CONFIG_AUDIO_PLAY_INDEX", -1);
        }
        // The JSON is stored on every run, so the next run compares against this config.
        prefs.putString("MEMBER_CENTER_SP_KEY_CONFIG_AUDIO_JSON", json);
        if (CollectionUtils.isCollectionEmpty(ExposureSoundManager.configAudioList)) {
            ExposureSoundManager.log("当前配置为空");
        }
        // Play is still called when the config is empty; that case is only logged above.
        ExposureSoundManager.INSTANCE.play(this.soundTag);
        PayChainManager payChainManager = PayChainManager.getInstance();
        // A pending dialog event is finished instead of starting the enter chain
        boolean dialogFinished = false;
        // Codes 0, 1 and 2 each post their own finish event. Codes 0 and 1 also end the enter
        // chain by intercept. Any other code leaves dialogFinished false and can fall through to
        // chain creation.
        if (payChainManager.extraEventFlag) {
            int eventCode = payChainManager.eventCode;
            if (eventCode == 1) {
                RxBus.get().post("COUPON_DIALOG_SHOW_FINISH", Boolean.TRUE);
                MemberCenterChainEventHelper.chainEndByIntercept("进入会员中心");
                dialogFinished = true;
            } else if (eventCode == 2) {
                RxBus.get().post("MEMBER_INCREASE_DIALOG_FINISH", Boolean.TRUE);
                dialogFinished = true;
            } else if (eventCode == 0) {
                RxBus.get().post("USER_GROUP_DIALOG_FINISH", Boolean.TRUE);
                MemberCenterChainEventHelper.chainEndByIntercept("进入会员中心");
                dialogFinished = true;
            }
        }
        // An enter chain is built only when no dialog was finished, this activity is the pay host
        // and no chain exists yet, so repeated runs never build a second chain. Example:
        // extraEventFlag false, host equals this activity, resultChain null gives a new chain.
        if (!dialogFinished && memberCenterActivity == payChainManager.hostActivity && payChainManager.resultChain == null) {
            payChainManager.resultChain = new SequentialEventManager("进入会员中心");
            // The chain is bound to the host before its events are added and before it starts.
            payChainManager.resultChain.bindActivity(payChainManager.hostActivity);
            MemberCenterChainEventHelper.addEnterMemberCenter("进入会员中心", payChainManager.resultChain, payChainManager.eventCode);
            payChainManager.resultChain.startEvent();
        }
        this.activity.dispatchToWidgets(widgetLifecycle -> {
            LogUtil.e("MemberCenter_Test_Tag", "onDataReady");
            widgetLifecycle.refresh();
            return false;
        });
    }

    public ConfigUpdateTask(MemberCenterActivity memberCenterActivity, String soundTag) {
        this.activity = memberCenterActivity;
        this.soundTag = soundTag;
    }
}
