/*
 * Receives the package and pay-channel list from the order center request on behalf of
 * VipPackageRepository. A result is logged as JSON, stored as the repository's payChannelList when
 * non-null, and reported to the consumer as a boolean. A failure logs the error entity and reports
 * false. The other callbacks, covering loading dialogs, toasts and login prompts, do nothing, so
 * this callback shows no UI itself.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.vippackage;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/** 套餐列表接口请求的回调，处理结果*/
public final class VipPackageCallback implements IPackageAndPayChannelCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final VipPackageRepository repository;

    /**
     * Optional consumer told whether fresh data was stored. When it is null, a result only updates
     * the cache.
     */
    public final Consumer callback;

    public VipPackageCallback(VipPackageRepository repository, Consumer callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void getVipPackageAndPayChannel(VipPackageAndPayChannelListBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, "getVipPackageAndPayChannel(VipPackageAndPayChannelListBean)", new Class[]{VipPackageAndPayChannelListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        VipPackageRepository.log(repository, JsonUtil.toJson(bean));
        // Only a non-null result overwrites the cache and reports true; a null result keeps the
        // cached list and reports false.
        if (bean != null) {
            repository.payChannelList = bean;
        }
        if (callback != null) {
            // A consumer exception is printed and swallowed, so it does not propagate back into
            // the order center callback chain.
            try {
                callback.accept(bean != null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void fail(ErrorEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, "fail(ErrorEntity)", new Class[]{ErrorEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        VipPackageRepository.log(repository, JsonUtil.toJson(entity));
        if (callback != null) {
            try {
                callback.accept(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onAfter() {
    }

    @Override
    public final void reLogin() {
    }

    @Override
    public final void showToast(String message) {
    }

    @Override
    public final void needSmsCodeCheckLogin() {
    }

    @Override
    public final void showLoadingDialog() {
    }

    @Override
    public final void hideLoadingDialog() {
    }
}
