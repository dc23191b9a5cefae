/*
 * Acts as the single entry point of the operation-recommend feature, implementing
 * IOperationRecommend and forwarding work to OperationRecommendSystem. init must succeed first: it
 * stores the config and sets isInit only when the config is non-null and has a business
 * implementation. Until then, every other public call checks isError and does nothing or returns
 * null or false. requestConfigData hooks ConfigManager's request callback once and afterwards
 * processes positions directly. Each method first gives a Robust patch the chance to replace its
 * body.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IClickRecommend;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IDialogListener;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IShowQrCodeListener;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.ORLog;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IOperationRecommend;

import java.util.List;

/**
 * SDK总管-主入口
 */
public class OperationRecommendSDKManager implements IOperationRecommend {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static OperationRecommendSDKManager instance;
    /**
     * Only a successful init sets this to true, and nothing in this class clears it, so a later
     * failed init leaves the earlier state as it was.
     */
    private boolean isInit;
    /**
     * Assigned on every init call, even when the config is null or fails checkError.
     */
    private OperationRecommendConfig curConfig;
    /**
     * Ensures only one ConfigManager request callback is added; it is set before the callback is
     * registered.
     */
    private boolean isAddedConfigListener;

    public static OperationRecommendSDKManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getInstance()", new Class[0], OperationRecommendSDKManager.class);
        if (proxy.isSupported) {
            return (OperationRecommendSDKManager) proxy.result;
        }
        // Checked again inside the class lock so that two threads racing past the first check
        // create only one instance.
        if (instance == null) {
            synchronized (OperationRecommendSDKManager.class) {
                if (instance == null) {
                    instance = new OperationRecommendSDKManager();
                }
            }
        }
        return instance;
    }

    public OperationRecommendConfig getCurConfig() {
        return this.curConfig;
    }

    @Override // com.ralbetec.jalnoren.baseservice.module.IOperationRecommend
    public void init(OperationRecommendConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, "init(OperationRecommendConfig)", new Class[]{OperationRecommendConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // The config is stored before validation, so getCurConfig can return a null or rejected
        // config.
        this.curConfig = config;
        if (config == null) {
            ORLog.t("OR_CORE", "curConfig == null");
        } else if (this.curConfig.checkError()) {
            ORLog.t("OR_CORE", "checkError = true");
        } else {
            // Debug mode is published to the shared Constants flag before isInit becomes true.
            Constants.isDebug = this.curConfig.isDebug();
            this.isInit = true;
            ORLog.i("OR_CORE", "isInit end");
        }
    }

    @Override // com.ralbetec.jalnoren.baseservice.module.IOperationRecommend
    public void requestConfigData(final Constants.Position position) {
        // Evaluation order: the patch check runs first, then isError, which logs when the SDK is
        // not initialised.
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, "requestConfigData(Constants$Position)", new Class[]{Constants.Position.class}, Void.TYPE).isSupported || isError()) {
            return;
        }
        // Once the callback is registered, later requests are processed immediately instead of
        // waiting for another config result.
        if (this.isAddedConfigListener) {
            OperationRecommendSystem.getInstance().dealConfigData(position);
            return;
        }
        // The first request processes nothing itself: it waits for ConfigManager to report a
        // result, and the callback keeps the position from this first call.
        this.isAddedConfigListener = true;
        ConfigManager.getInstance().addRequestCallback(new IConfigManager.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.ralbetec.jalnoren.baseservice.module.IConfigManager.RequestCallback
            public void onResult(boolean isSuccess) {
                // The boolean argument is boxed as a Byte, 1 for true and 0 for false, for the
                // patch argument array.
                if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "onResult(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ORLog.i("OR_CORE", "全局配置回调: " + isSuccess);
                // Runs whether isSuccess is true or false, so the position is processed even after
                // a failed request.
                OperationRecommendSystem.getInstance().dealConfigData(position);
            }
        });
    }

    @Override // com.ralbetec.jalnoren.baseservice.module.IOperationRecommend
    public List<OperationRecommendBean> getRecommendBeanList(Constants.Position position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, "getRecommendBeanList(Constants$Position)", new Class[]{Constants.Position.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (isError()) {
            // Callers get null, not an empty list, while the SDK is not initialised.
            return null;
        }
        return OperationRecommendSystem.getInstance().getRecommendBeanList(position);
    }

    @Override // com.ralbetec.jalnoren.baseservice.module.IOperationRecommend
    public void clickRecommend(Constants.Position position, int index, IClickRecommend clickRecommend) {
        if (PatchProxy.proxy(new Object[]{position, new Integer(index), clickRecommend}, this, changeQuickRedirect, false, "clickRecommend(Constants$Position,int,IClickRecommend)", new Class[]{Constants.Position.class, Integer.TYPE, IClickRecommend.class}, Void.TYPE).isSupported || isError()) {
            return;
        }
        // index is passed on unchanged, with no range check in this class.
        OperationRecommendSystem.getInstance().clickRecommend(position, index, clickRecommend);
    }

    @Override // com.ralbetec.jalnoren.baseservice.module.IOperationRecommend
    public void showQrCodeDialog(Activity activity, Constants.Position position, IShowQrCodeListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, position, listener}, this, changeQuickRedirect, false, "showQrCodeDialog(Activity,Constants$Position,IShowQrCodeListener)", new Class[]{Activity.class, Constants.Position.class, IShowQrCodeListener.class}, Void.TYPE).isSupported || isError()) {
            return;
        }
        OperationRecommendSystem.getInstance().showQrCodeDialog(activity, position, listener);
    }

    @Override // com.ralbetec.jalnoren.baseservice.module.IOperationRecommend
    public boolean showRecommendAd(Activity activity, String cover, String popupBtnName, IDialogListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, cover, popupBtnName, listener}, this, changeQuickRedirect, false, "showRecommendAd(Activity,String,String,IDialogListener)", new Class[]{Activity.class, String.class, String.class, IDialogListener.class}, Boolean.TYPE);
        // Delegates to the five-argument overload with an empty desc. That overload repeats the
        // isError check, but && skips the call when this check fails, so the log is written once.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !isError() && showRecommendAd(activity, cover, "", popupBtnName, listener);
    }

    @Override // com.ralbetec.jalnoren.baseservice.module.IOperationRecommend
    public boolean showRecommendAd(Activity activity, String cover, String desc, String popupBtnName, IDialogListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, cover, desc, popupBtnName, listener}, this, changeQuickRedirect, false, "showRecommendAd(Activity,String,String,String,IDialogListener)", new Class[]{Activity.class, String.class, String.class, String.class, IDialogListener.class}, Boolean.TYPE);
        // The dialog is shown through OperationRecommendSystem's recommend-ad object; the result
        // is false when the SDK is not initialised or when that call returns false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !isError() && OperationRecommendSystem.getInstance().getRecommendAdBo().showRecommendAd(activity, cover, desc, popupBtnName, listener);
    }

    public boolean isError() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isError()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // An uninitialised SDK counts as an error and is logged under the OR_CORE tag on every
        // check.
        if (!this.isInit) {
            ORLog.e("OR_CORE", "SDK未初始化");
            return true;
        }
        return false;
    }
}
