/*
 * Process-wide singleton that caches the list of apps signed up for data sharing and sends a share
 * request to one installed app from that list. fetchShareAppInfo loads the list through
 * LoginPersonalCenterPresenter, drops entries whose package is not installed, requests their
 * removal, and caches what remains. getThirdProcessInfo then picks the first installed app, stores
 * the caller's callback and starts AuthorizedPxActivity. The answer arrives through
 * dataInfoReceived, which reports success, failure or refusal to that stored callback and then
 * calls clean. The cache, target package and callback are plain instance fields shared by these
 * calls.
 */
package com.ralbetec.android.information_sharing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralbetec.android.account.base.bean.ShareSignAppInfo;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRemoveShareSignAppCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IShareSignAppCallBack;
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter;
import com.ralbetec.android.account.personalcenter.mvp.persent.LogoutPersonalCenterPresenter;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.android.information_sharing.bean.InformationShareBean;
import com.ralbetec.android.information_sharing.interfaces.IProcessCallBack;
import com.ralbetec.android.information_sharing.ui.AuthorizedPxActivity;
import com.ralbetec.android.information_sharing.util.AppUtils;
import com.ralbetec.android.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DSUtil {

    private DSUtil(){}

    /**
     * The holder class is initialised on the first getDefault call, so the JVM creates exactly one
     * instance lazily.
     */
    private static class SingletonHolder {
        public static final DSUtil instance = new DSUtil();
    }

    public static DSUtil getDefault() {
        return DSUtil.SingletonHolder.instance;
    }


    /**
     * Set only when getThirdProcessInfo finds a target app, read by dataInfoReceived, and cleared
     * by clean.
     */
    private IProcessCallBack mProcessCallBack;

    /**
     * Refreshes the cache without notifying anyone.
     */
    public void fetchShareAppInfo(){
        fetchShareAppInfo(null);
    }

    /**
     * The callback gets null when the fetched list is null or empty; in that case the previous
     * cache is left as it was.
     */
    public void fetchShareAppInfo(IShareSignAppCallBack shareSignAppCallBack){
        LoginPersonalCenterPresenter presenter = new LoginPersonalCenterPresenter(null);
        presenter.getShareSignApp(new IShareSignAppCallBack() {
            @Override
            public void onResult(ShareSignAppInfo info) {
                if(info == null || info.getShareProducts() == null || info.getShareProducts().isEmpty()){
                    if(shareSignAppCallBack != null){
                        shareSignAppCallBack.onResult(null);
                    }
                    L.e(DSContents.TAG,"获取共享数据信息 ：获取失败");
                    return;
                }

                Context context = BBModuleManager.getContext();
                // Missing apps are collected first and removed after the loop, because removing
                // from the list while iterating it with for-each would throw
                // ConcurrentModificationException.
                List<ShareSignAppInfo.AppInfo> uninstallAppList = new ArrayList<>();
                for (ShareSignAppInfo.AppInfo appInfo : info.getShareProducts()){
                    if(appInfo == null){
                        continue;
                    }
                    String appPackage = appInfo.getPackageName();
                    if(TextUtils.isEmpty(appPackage)){
                        continue;
                    }
                    // Example: products [A installed, B missing, C with empty package] end as [A,
                    // C]; only B is pruned and removed.
                    boolean isInstalled = AppUtils.checkAppInstalledAndLaunch(context,appPackage);
                    if(!isInstalled){
                        uninstallAppList.add(appInfo);
                    }
                }
                if(!uninstallAppList.isEmpty()){
                    // Pruning edits the fetched list itself, so both the cache and the callback's
                    // object exclude the missing apps.
                    info.getShareProducts().removeAll(uninstallAppList);
                    for (ShareSignAppInfo.AppInfo appInfo : uninstallAppList){
                        if(appInfo == null){
                            continue;
                        }
                        removeShareSignApp(appInfo.getPackageName());
                    }
                }
                // The cache may be left empty after pruning, in which case isHasShareSignApp
                // returns false.
                shareSignAppInfo = info;
                if(shareSignAppCallBack != null){
                    shareSignAppCallBack.onResult(info);
                }
                L.e(DSContents.TAG,"获取共享数据信息 ："+ GsonUtils.toJson(info.getShareProducts()));
            }
        });
    }

    /**
     * The outcome of the removal request is only logged; callers are not told whether it
     * succeeded.
     */
    public void removeShareSignApp(String packagenName){
        LogoutPersonalCenterPresenter presenter = new LogoutPersonalCenterPresenter(null);
        presenter.removeShareSignApp(packagenName, new IRemoveShareSignAppCallBack() {
            @Override
            public void removeShareSignApp(boolean isSuccess) {
                L.e(DSContents.TAG,isSuccess?"删除成功":"删除失败");
            }
        });
    }

    /**
     * Empty means no target app is chosen; reset by clean.
     */
    private String targetAppPackage = "";
    private ShareSignAppInfo shareSignAppInfo;
    private boolean hasShareSignApp = false;

    public ShareSignAppInfo getShareSignAppInfo() {
        return shareSignAppInfo;
    }

    /**
     * Computed from the cache on each call, so it reflects pruning done by later calls.
     */
    public boolean isHasShareSignApp() {
        return shareSignAppInfo != null
                && shareSignAppInfo.getShareProducts() != null
                && shareSignAppInfo.getShareProducts().size() > 0;
    }

    /**
     * 获取第三方合作方信息
     */
    public void getThirdProcessInfo(Context context, boolean isLandscape,
                                    IProcessCallBack processCallBack){
        // Fails right away with an empty result string when there is nothing to share.
        if(!isHasShareSignApp()){
            L.e(DSContents.TAG,"没有可共享的应用信息可获取，不执行数据获取");
            if(processCallBack != null){
                processCallBack.fetchInfoFail("","没有可共享的应用信息可获取，不执行数据获取");
            }
            return;
        }

        // Iterates over a copy because the cached list is modified after the loop.
        List<ShareSignAppInfo.AppInfo> tempShareProducts = new ArrayList<>();
        tempShareProducts.addAll(shareSignAppInfo.getShareProducts());

        List<ShareSignAppInfo.AppInfo> uninstalledProducts = new ArrayList<>();
        // Apps are checked in list order and the loop stops at the first installed one. Example:
        // [A missing, B installed, C missing] picks B, prunes A, and leaves C unchecked in the
        // cache.
        for (ShareSignAppInfo.AppInfo appInfo : tempShareProducts){
            if(appInfo == null){
                continue;
            }
            String appPackage = appInfo.getPackageName();
            if(TextUtils.isEmpty(appPackage)){
                continue;
            }
            boolean isInstalled = AppUtils.checkAppInstalledAndLaunch(context,appPackage);
            if(isInstalled){
                targetAppPackage = appPackage;
                break;
            }else {
                L.e(DSContents.TAG,"未安装应用："+ appPackage);
                uninstalledProducts.add(appInfo);
            }
        }
        if(!uninstalledProducts.isEmpty()){
            shareSignAppInfo.getShareProducts().removeAll(uninstalledProducts);
            for (ShareSignAppInfo.AppInfo appInfo : uninstalledProducts){
                if(appInfo == null){
                    continue;
                }
                removeShareSignApp(appInfo.getPackageName());
            }
        }

        if(!TextUtils.isEmpty(targetAppPackage)){
            // The callback is stored only here; the reply reaches it later through
            // dataInfoReceived.
            this.mProcessCallBack = processCallBack;
            Intent intent = new Intent(context, AuthorizedPxActivity.class);
            intent.putExtra("isLandscape",isLandscape);
            intent.putExtra("targetAppPackage",targetAppPackage);
            context.startActivity(intent);
        } else {
            if(processCallBack != null){
                processCallBack.fetchInfoFail("","未找到可用应用");
            }
        }
    }


    /**
     * result is compared with package names in removeShareSignAppInfo, so it names the responding
     * app. Accepted with data leads to parsing; accepted without data reports failure and drops
     * that app; a refusal keeps the app and passes msg, or a default text when msg is empty.
     */
    public void dataInfoReceived(String result, boolean isAccepted, Intent data, String msg){
        if(isAccepted){
            if(data != null){
                String dataInfo = data.getStringExtra(DSContents.EXTRA_RESULT_DATA);
                if(!TextUtils.isEmpty(dataInfo)){
                    L.i(DSContents.TAG,"Received login info from service :"+ dataInfo);
                    parseDataInfo(result,dataInfo,mProcessCallBack);
                } else {
                    if(mProcessCallBack != null){
                        mProcessCallBack.fetchInfoFail(result,"无数据返回");
                    }
                    removeShareSignAppInfo(result);
                }
            } else {
                if(mProcessCallBack != null){
                    mProcessCallBack.fetchInfoFail(result,"无数据返回");
                }
                removeShareSignAppInfo(result);
            }
        } else {
            if(mProcessCallBack != null){
                mProcessCallBack.refuse(result,TextUtils.isEmpty(msg)?"用户拒绝了请求":msg);
            }
        }
        // Always runs, so any later reply finds no callback and no target.
        clean();
    }

    /**
     * Removes only the first entry whose package equals result, both from the server list and the
     * cache.
     */
    private void removeShareSignAppInfo(String result){
        List<ShareSignAppInfo.AppInfo> shareProducts = shareSignAppInfo.getShareProducts();
        if(shareProducts == null){
            return;
        }
        for (ShareSignAppInfo.AppInfo appInfo : shareProducts){
            if(appInfo == null){
                continue;
            }
            if(result.equals(appInfo.getPackageName())){
                removeShareSignApp(appInfo.getPackageName());
                shareProducts.remove(appInfo);
                // Breaking right after remove also keeps the for-each loop from throwing
                // ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Success requires a parsed bean with a non-empty sign; the bean then gets account ID "0" and
     * sign type "token" before fetchInfoSuccess.
     */
    private void parseDataInfo(String result,String dataInfo,IProcessCallBack processCallBack){
        InformationShareBean informationShareBean = null;
        String errorInfo = "";
        if(!(TextUtils.isEmpty(dataInfo))){
            try {
                informationShareBean = GsonUtils.fromJson(dataInfo, InformationShareBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                errorInfo = e.getMessage();
                L.i(DSContents.TAG,"gson prase error ,error data:"+ dataInfo);
            }
        }
        // A null bean here overwrites any Gson exception message, so every parse failure and every
        // missing sign reports the same invalid-data resource string.
        if(informationShareBean == null || TextUtils.isEmpty(informationShareBean.getSign())){
            informationShareBean = null;
            errorInfo = BBModuleManager.getContext().getString(R.string.replaceable_account_ds_invalid_data);
        }
        if(informationShareBean != null) {
            informationShareBean.setAccountID("0");
            informationShareBean.setSignType("token");
        }
        if(processCallBack != null){
            // Success is decided solely by errorInfo still being empty.
            if(TextUtils.isEmpty(errorInfo)){
                processCallBack.fetchInfoSuccess(result,informationShareBean,"请求成功");
            }else {
                processCallBack.fetchInfoFail(result,errorInfo);
            }
        }
    }

    /**
     * Resets only per-request state; the cached share list is kept.
     */
    public void clean(){
        mProcessCallBack = null;
        targetAppPackage = "";
    }



}
