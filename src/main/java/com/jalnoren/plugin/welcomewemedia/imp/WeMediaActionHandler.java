/*
 * Handles click states reported for one self-media logo item, the MagicView4LogoBean given at
 * construction. actionState stores the caller's two Runnables and dispatches on the state code.
 * Some states only post a MagicViewMessageBean with the item's appKey on the "MAGIC_VIEW" RxBus
 * topic. Market jumps and downloads may instead run the primary Runnable, show a market tip or
 * show a verify dialog. runPrimaryCallback and runSecondaryCallback run whatever the latest
 * actionState stored, so calling them before any actionState does nothing.
 */
package com.jalnoren.plugin.welcomewemedia.imp;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.bean.MagicView4LogoBean;
import com.jalnoren.bean.MagicViewMessageBean;
import com.jalnoren.interfaces.IWeMediaClickCallback;
import com.jalnoren.managers.FlowVerifyLogic;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugin.welcomewemedia.PluginWelcomeWeMedia;
import com.jalnoren.plugins.pao.MarketTipPao;
import com.jalnoren.utils.BusinessAdUtil;
import com.ralbetec.jalnoren.verify.base.util.SoundUtil;
import com.jalnoren.utils.ToastUtil;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.utils.RxBus;

import java.util.Map;

public class WeMediaActionHandler implements IWeMediaClickCallback {

    /**
     * Robust patch hook; when a patch is loaded, each method returns the patched result instead of
     * running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null; actionState then returns early without storing the Runnables or posting
     * anything.
     */
    private final MagicView4LogoBean magicView;
    /**
     * Overwritten by each actionState call that gets past the null bean check; read later by
     * runPrimaryCallback.
     */
    private Runnable primaryRunnable;
    private Runnable secondaryRunnable;

    public WeMediaActionHandler(MagicView4LogoBean magicView) {
        this.magicView = magicView;
    }

    private void postOpenAppMessage() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "case()", new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) return;
        RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(10, magicView.appKey));
    }

    /**
     * 处理跳转市场
     */
    private void handleMarketJump(Map<String, String> param) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "do(Map)", new Class[]{Map.class}, Void.TYPE);
        if (patchProxyResult.isSupported) return;

        if (param == null || param.isEmpty()) {
            // 空数据直接使用原来的跳转逻辑
            runPrimaryCallback();
            return;
        }

        if ("1".equals(param.get("isSupportSilentDownload"))) {
            // 支持静默下载直接用原来的逻辑
            runPrimaryCallback();
            return;
        }

        // The market tag is mapped to a channel key, and an unmapped tag falls back to the primary
        // callback, just like empty params.
        String marketTag = param.get("marketTag");
        String key = BusinessAdUtil.getChannelWithMarketTag(marketTag);
        if (TextUtils.isEmpty(key)) {
            // 使用原来的逻辑去走
            runPrimaryCallback();
            return;
        }

        MarketTipPao marketTipPao = MarketTipPao.INSTANCE;

        // With a key, MarketTipPao decides for the fixed value "10001" whether its tip is shown;
        // when it is, the primary Runnable is not run at all.
        if (marketTipPao.isShowForNewWeMediaLogic(key, "10001")) {
            marketTipPao.show(param.get("appKey"), param.get("appName"), key, "10001");
        } else {
            runPrimaryCallback();
        }
    }

    /**
     * 处理下载
     */
    private void handleDownload() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "for()", new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) return;
        // Without an active network, nothing is started and the primary Runnable is skipped; only
        // the toast and the code 11 message happen.
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastShort(App.get().getApplicationContext().getString(R.string.setting_net));
            // 发送网络错误状态，以更新UI
            RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(11, magicView.appKey));
            return;
        }

        // When the connection is mobile data and FlowVerifyLogic asks for verification, a sound
        // plays and a verify dialog with request code 8003 opens on the current activity. The
        // method then returns without running the primary Runnable or posting code 7.
        if (NetUtil.isUseTraffic() && FlowVerifyLogic.INSTANCE.isShowVerify()) {
            SoundUtil.get().playEffect(R.raw.nowifi_zh);
            BaseVerifyManager.verify().setTitleKind(5)
                    .setRequestVoice(false).setPlace("左下角")// 物理位置左下角
                    .setRequestCode(8003)
                    .show(App.get().getCurAct());
            return;
        }

        // The primary Runnable runs synchronously before code 7 is posted, so the message goes out
        // after the caller's action has returned.
        runPrimaryCallback();
        RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(7, magicView.appKey));
    }

    /**
     * 发送下载中消息
     */
    private void postDownloadingMessage() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "new()", new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) return;
        RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(9, magicView.appKey));
    }

    private void postInstallMessage() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "try()", new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) return;
        RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(8, magicView.appKey));
    }

    @Override
    public void actionState(int state, Map<String, String> param, Runnable primaryRunnable, Runnable secondaryRunnable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(state), param, primaryRunnable, secondaryRunnable}, this, changeQuickRedirect, false, "actionState(int,Map,Runnable,Runnable)", new Class[]{Integer.TYPE, Map.class, Runnable.class, Runnable.class}, Void.TYPE);
        if (patchProxyResult.isSupported) return;
        PluginWelcomeWeMedia.showLog("actionState:" + state);
        // Gson turns a null map into the text "null", so this logging does not fail on null
        // params.
        PluginWelcomeWeMedia.showLog("map:" + new Gson().toJson(param));
        // The bean check comes before the Runnables are stored, so a call with a null bean leaves
        // any earlier Runnables in place.
        if (magicView == null) {
            PluginWelcomeWeMedia.showLog("mMagicView4LogoBean == null");
            return;
        }

        PluginWelcomeWeMedia.showLog(magicView.toString());
        this.primaryRunnable = primaryRunnable;
        this.secondaryRunnable = secondaryRunnable;

        // States 1 and 4 may run the primary Runnable, while 2, 3 and 5 only post codes 8, 10 and
        // 9 respectively. Any other state is ignored once the Runnables are stored.
        switch (state) {
            case 1:
                PluginWelcomeWeMedia.showLog("跳转市场");
                handleMarketJump(param);
                break;
            case 2:
                PluginWelcomeWeMedia.showLog("安装app");
                postInstallMessage();
                break;
            case 3:
                PluginWelcomeWeMedia.showLog("打开app");
                postOpenAppMessage();
                break;
            case 4:
                PluginWelcomeWeMedia.showLog("下载");
                handleDownload();
                break;
            case 5:
                PluginWelcomeWeMedia.showLog("下载中");
                postDownloadingMessage();
                break;
            default:
                break;
        }
    }

    public void runPrimaryCallback() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "if()", new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) return;
        PluginWelcomeWeMedia.showLog("run");
        // Does nothing when actionState has not run yet or was given a null Runnable.
        if (null != primaryRunnable) {
            primaryRunnable.run();
        }
    }

    public void runSecondaryCallback() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "do()", new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) return;
        PluginWelcomeWeMedia.showLog("run");
        // Same null handling as runPrimaryCallback, applied to the secondary Runnable.
        if (null != secondaryRunnable) {
            secondaryRunnable.run();
        }
    }

    @Override
    public boolean filterCallback() {
        return false;
    }
}
