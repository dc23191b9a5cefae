/*
 * Global configuration module. During initSDK it initialises the business config and registers the
 * Matrix config keys to fetch. It registers business config after module init and requests the
 * config data after SDK init. Keys are comma-separated strings, either global or grouped under a
 * name such as MembershipCenter or ParentCenter. The module auto-registers only in the main
 * process.
 */
package com.jalnoren.plugin.config;

import android.content.Context;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.business.AppBusinessHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.BBAppModule;

/**
 * 配置服务组件
 */
public class PluginConfig extends BBAppModule {
    public final static String TAG = "ConfigManager";
    /**
     * Comma-separated key list that ends with a trailing comma; add a new key as its name followed
     * by a comma to keep the format.
     */
    private static final String GLOBAL_CONFIG_KEYS = "Matrix_PC_QRCode,Matrix_PC_CS_Switch,Matrix_Game_Purchase_VipIcon,Matrix_VIP_PC_Enter_Text,Matrix_Business_Recommend,Matrix_Bus_Box_Url,Matrix_VipRenewal,Matrix_startMV,Matrix_Pay_ABTest,Matrix_Accompany_QiQi_State,Matrix_Home_Webcar_Icon,Matrix_InAppShop_Common,Matrix_VIP_GoodsUnlockConfig,Matrix_InAppShop_VipLink,Matrix_PC_Mall_Config,Matrix_Membership_Coupon,Matrix_Membership_Overdue_Coupon,Matrix_Vivo_Self_Update,Matrix_Pay_Self_Channel_Switch,Matrix_Ad_Interstitial_Vip_Btn,Matrix_MV_Recommended_Position,Matrix_ShareLoginConfig,";
    private static final String VIP_KEY_CONFIG = "Matrix_VIP_Purchase_Information,Matrix_VIP_Question,Matrix_VIP_Cancel_Purchases,Matrix_VIP_Introduce,Matrix_VIP_Activity_Entry,Matrix_VIP_Entitlement_Img,Matrix_VIP_Brand_Introduce,Matrix_VIP_Config,Matrix_VIP_App_Recommend,Matrix_VIP_Product_Recommend,Matrix_VIP_Banner_Entitlement_Img,Matrix_VIP_Audio_Config,Matrix_VIP_Coupon,";

    public PluginConfig(Context context) {
        super(context);
    }

    @Override
    public void initSDK() {
        super.initSDK();
        AppBusinessHelper.initConfig();
        ConfigManager.addMatrixConfigKey(GLOBAL_CONFIG_KEYS);
        // VIP keys are registered under the MembershipCenter group, and a single parent-center
        // question key under ParentCenter, rather than in the global list.
        ConfigManager.addMatrixConfigKey("MembershipCenter", VIP_KEY_CONFIG);
        ConfigManager.addMatrixConfigKey("ParentCenter", "Matrix_PC_Question_Config,");
    }

    @Override
    public void afterInitModule() {
        super.afterInitModule();
        AppBusinessHelper.registerConfig();
    }

    @Override
    public void afterSDKInit() {
        super.afterSDKInit();
        // Triggers the config fetch on the shared ConfigManager instance; the keys it covers are
        // the ones added to ConfigManager in initSDK.
        ConfigManager.getInstance().requestData();
    }

    @Override
    public int getPriority() {
        return 210;
    }

    @Override
    public boolean autoRegister() {
        return BBHelper.isMainProcess();
    }

    @Override
    public String getModuleName() {
        return "BBConfig";
    }

    @Override
    public String desc() {
        return "全局配置组件";
    }

    @Override
    public Object getModuleImpl() {
        return this;
    }
}
