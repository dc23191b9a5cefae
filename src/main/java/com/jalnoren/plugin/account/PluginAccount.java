package com.jalnoren.plugin.account;

import android.app.Activity;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.account.manager.LoginManager;
import com.jalnoren.plugin.account.manager.NetworkInfoManager;
import com.jalnoren.plugin.account.manager.Talk2kikiAccountManager;
import com.jalnoren.plugins.interfaces.IAccount;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.jalnoren.account.babybusui.AccountUIHelper;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean;
import com.ralbetec.jalnoren.account.core.AccountHelper;
import com.ralbetec.jalnoren.account.jalnoren.AccountCoreHelper;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;

import java.util.List;

/**
 * 账号组件：在 SDK 初始化时装好账号 SDK（账号业务、账号核心与数据、账号界面），账号服务使用 App 的账号域名
 */
public class PluginAccount extends AppModule<IAccount> implements IAccount {

    public PluginAccount(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "账号组件";
    }

    @Override
    public String getModuleName() {
        return "Account";
    }

    @Override
    public IAccount getModuleImpl() {
        return this;
    }

    @Override
    public void initSDK() {
        super.initSDK();
        String accountUrl = BBNetWorkHelper.getAccountBaseUrl();
        AccountCoreHelper.INSTANCE.setAccountDomain(new BBDomain.Builder()
                .setTitle("账号域名")
                .setDebugDomain(accountUrl)
                .setReleaseDomain(accountUrl)
                .build());
        AccountHelper.INSTANCE.init();
        AccountCoreHelper.init();
        AccountUIHelper.init();
        AccountManager.getAccountCore().initAccountData();
    }

    /**
     * 游戏发起登录，结果回给游戏（LoginCallback）
     */
    @Override
    public void showGameLogin(String source) {
        UIUtil.postTaskSafely(() -> LoginManager.gameToLogin(source));
    }

    @Override
    public void showLogout() {
        UIUtil.postTaskSafely(() -> {
            Activity activity = App.get().getCurAct();
            if (activity != null) {
                AccountManager.getAccountUI().showLogoutDialog(activity, 0);
            }
        });
    }

    /**
     * 游戏上报单机内购订单：orderJson 为商品标识的 JSON 数组（如 ["m1","m2"]），同步到账号的内购订单，结果经 PayGameCallback 回给游戏
     */
    @Override
    public void sysInAppOrder(String orderJson) {
        List<String> goodIdent = JsonUtil.fromJson(orderJson, new TypeToken<List<String>>() {
        }.getType());
        Talk2kikiAccountManager.INSTANCE.sysInAppOrder(goodIdent);
    }

    @Override
    public String getVipGoodsListJson() {
        return JsonUtil.toJson(AccountManager.getInAppOrderData().getVipGoodsList());
    }

    @Override
    public long getRegisterDate() {
        Object userInfo = AccountManager.getUserData().getUserInfo();
        return userInfo instanceof UserBean ? ((UserBean) userInfo).getRegisterDate() : 0L;
    }

    @Override
    public long getBirthday() {
        BabyInfoBean babyInfo = AccountManager.getBabyData().getBabyInfo();
        return babyInfo == null ? 0L : babyInfo.getBirthday();
    }

    @Override
    public long getTrafficBytes() {
        return NetworkInfoManager.getTotalBytes();
    }
}
