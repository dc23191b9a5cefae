/*
 * Keeps one process-wide slot for each account module and forwards login and data reads to
 * whichever modules are current. Every slot starts at its type's DEFAULT and changes only through
 * the injection methods here. The account base and the five vendor login slots are filled through
 * ModuleManager by string key. The other slots store the given instance directly. Call order
 * matters: injectionAccountCore also overwrites accountData and business, so a data module
 * injected before it is replaced.
 */
package com.ralbetec.jalnoren.account.base

import com.ralbetec.android.base.ModuleExistException
import com.ralbetec.jalnoren.account.base.base.BaseAccount
import com.ralbetec.jalnoren.account.base.base.BaseAccountCore
import com.ralbetec.jalnoren.account.base.base.BaseAccountData
import com.ralbetec.jalnoren.account.base.base.BaseAccountSharjahAnalysis
import com.ralbetec.jalnoren.account.base.base.BaseAccountUI
import com.ralbetec.jalnoren.account.base.base.BaseBusiness
import com.ralbetec.jalnoren.account.base.interfaces.module.BaseHonorLoginModule
import com.ralbetec.jalnoren.account.base.interfaces.module.BaseHuaweiLoginModule
import com.ralbetec.jalnoren.account.base.interfaces.module.BaseLenovoLoginModule
import com.ralbetec.jalnoren.account.base.interfaces.module.BaseVivoLoginModule
import com.ralbetec.jalnoren.account.base.interfaces.module.BaseXiaomiLoginModule
import com.ralbetec.jalnoren.base.BBModule
import com.ralbetec.jalnoren.base.ModuleManager
import kotlin.jvm.JvmStatic

object AccountManager {
    /**
     * 帐号业务模块
     */
    @JvmStatic
    var accountBase: BaseAccount = BaseAccount.DEFAULT
        private set

    /**
     * 帐号网络请求及本地存储数据模块
     */
    @JvmStatic
    var accountCore: BaseAccountCore = BaseAccountCore.DEFAULT
        private set

    /**
     * 帐号本地存储数据模块
     */
    @JvmStatic
    var accountData: BaseAccountData = BaseAccountData.DEFAULT
        private set

    /**
     * 基础业务模块
     */
    @JvmStatic
    var business: BaseBusiness = BaseBusiness.DEFAULT
        private set

    /**
     * 帐号UI界面模块
     */
    @JvmStatic
    var accountUI: BaseAccountUI = BaseAccountUI.DEFAULT
        private set

    /**
     * 海外帐号UI界面模块
     */
    @JvmStatic
    var accountOverseasUI: BaseAccountUI = BaseAccountUI.DEFAULT
        private set

    /**
     * 华为登录模块
     */
    @JvmStatic
    var huaweiLogin: BaseHuaweiLoginModule = BaseHuaweiLoginModule.DEFAULT
        private set

    /**
     * 小米登录模块
     */
    @JvmStatic
    var xiaomiLogin: BaseXiaomiLoginModule = BaseXiaomiLoginModule.DEFAULT
        private set

    /**
     * 荣耀登录模块
     */
    @JvmStatic
    var honorLogin: BaseHonorLoginModule = BaseHonorLoginModule.DEFAULT
        private set

    /**
     * vivo登录模块
     */
    @JvmStatic
    var vivoLogin: BaseVivoLoginModule = BaseVivoLoginModule.DEFAULT
        private set

    /**
     * 联想登录模块
     */
    @JvmStatic
    var lenovoLogin: BaseLenovoLoginModule = BaseLenovoLoginModule.DEFAULT
        private set

    /**
     * Sharjah埋点
     */
    @JvmStatic
    var sharjahAnalysis: BaseAccountSharjahAnalysis = BaseAccountSharjahAnalysis.DEFAULT
        private set

    /**
     * 注入帐号业务模块
     */
    fun injectionAccountBase(module: BBModule<BaseAccount>) {
        // The same key is used to register and to read back. If getModule returns null,
        // accountBase keeps its previous value, which is DEFAULT until a lookup first succeeds.
        ModuleManager.addModule("SDK_ACCOUNT_BASE", module)
        ModuleManager.getModule("SDK_ACCOUNT_BASE", BaseAccount::class.java)?.let {
            accountBase = it
        }
    }

    /**
     * 注入帐号网络请求及本地存储数据模块
     */
    fun injectionAccountCore(module: BaseAccountCore) {
        // The core brings its own data and business modules, so both slots follow it. A later
        // injectionAccountData replaces only accountData and leaves business as taken from this
        // core.
        accountCore = module
        accountData = module.accountData
        business = module.business
    }

    /**
     * 注入帐号本地存储数据模块
     */
    fun injectionAccountData(module: BaseAccountData) {
        // Only accountData changes here, so afterwards accountCore.accountData and accountData can
        // be different objects.
        accountData = module
    }

    /**
     * 注入帐号UI界面模块
     */
    fun injectionAccountUI(module: BaseAccountUI) {
        accountUI = module
    }

    /**
     * 注入海外帐号UI界面模块
     */
    fun injectionAccountOverseasUI(module: BaseAccountUI) {
        // This slot is kept apart from accountUI, and login() never reads it.
        accountOverseasUI = module
    }

    /**
     * 注入华为登录模块
     */
    @Throws(ModuleExistException::class)
    fun injectionHuaweiLogin(module: BBModule<BaseHuaweiLoginModule>) {
        // The key string must match in both calls. If only one is changed, the lookup finds
        // nothing and huaweiLogin silently stays at its prior value. The @Throws annotation
        // declares ModuleExistException to Java callers.
        ModuleManager.addModule("huaweiLogin", module)
        ModuleManager.getModule("huaweiLogin", BaseHuaweiLoginModule::class.java)?.let {
            huaweiLogin = it
        }
    }

    /**
     * 注入小米登录模块
     */
    @Throws(ModuleExistException::class)
    fun injectionXiaomiLogin(module: BBModule<BaseXiaomiLoginModule>) {
        // The pattern is the same as for Huawei, with its own key.
        ModuleManager.addModule("xiaomiLogin", module)
        ModuleManager.getModule("xiaomiLogin", BaseXiaomiLoginModule::class.java)?.let {
            xiaomiLogin = it
        }
    }

    /**
     * 注入荣耀登录模块
     */
    @Throws(ModuleExistException::class)
    fun injectionHonorLogin(module: BBModule<BaseHonorLoginModule>) {
        ModuleManager.addModule("honorLogin", module)
        ModuleManager.getModule("honorLogin", BaseHonorLoginModule::class.java)?.let {
            honorLogin = it
        }
    }

    /**
     * 注入联想登录模块
     */
    @Throws(ModuleExistException::class)
    fun injectionLenovoLogin(module: BBModule<BaseLenovoLoginModule>) {
        ModuleManager.addModule("lenovoLogin", module)
        ModuleManager.getModule("lenovoLogin", BaseLenovoLoginModule::class.java)?.let {
            lenovoLogin = it
        }
    }

    /**
     * 注入vivo登录模块
     */
    @Throws(ModuleExistException::class)
    fun injectionVivoLogin(module: BBModule<BaseVivoLoginModule>) {
        ModuleManager.addModule("vivoLogin", module)
        ModuleManager.getModule("vivoLogin", BaseVivoLoginModule::class.java)?.let {
            vivoLogin = it
        }
    }

    /**
     * 注入Sharjah埋点
     */
    fun injectionSharjahAnalysis(sharjahAnalysis: BaseAccountSharjahAnalysis) {
        // The parameter shadows the property, so this. is needed to assign the property instead of
        // the parameter.
        this.sharjahAnalysis = sharjahAnalysis
    }

    /**
     * 跳转登录页面
     */
    @JvmStatic
    fun login() = accountUI.login()

    /**
     * 帐号父信息
     */
    @JvmStatic
    fun getUserData() = accountData.getUserData()

    /**
     * 会员信息
     */
    @JvmStatic
    fun getMemberData() = accountData.getMemberData()

    /**
     * 宝贝信息
     */
    @JvmStatic
    fun getBabyData() = accountData.getBabyData()

    /**
     * 应用内购买订单
     */
    @JvmStatic
    fun getInAppOrderData() = accountData.getInAppOrderData()
}
