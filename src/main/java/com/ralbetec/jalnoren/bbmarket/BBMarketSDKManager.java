/*
 * Public singleton entry point that forwards each IBBMarketSDK call to MarketManager.INSTANCE
 * behind an init gate. init must run first: it passes the config to the implementation once and
 * then sets isInit. Every other method first asks isError, which logs and makes the method return
 * an empty string, 0, false or nothing when the implementation is missing or init has not run.
 */
package com.ralbetec.jalnoren.bbmarket;

import com.ralbetec.jalnoren.bbmarket.bean.BBMarketConfig;
import com.ralbetec.jalnoren.bbmarket.bean.JumpMarketData;
import com.ralbetec.jalnoren.bbmarket.interfaces.IBBMarketSDK;
import com.ralbetec.jalnoren.bbmarket.manager.MarketManager;
import com.ralbetec.jalnoren.bbmarket.manager.SilentMarketConfig;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;

import java.util.List;

/** 对外单例 */
public class BBMarketSDKManager implements IBBMarketSDK {

    /**
     * Created lazily by get() and never reset, so all callers share one manager and one isInit
     * flag.
     */
    private static BBMarketSDKManager instance;

    /**
     * Set only after getImpl().init returns, so if that call throws, the flag stays false and a
     * later init may retry.
     */
    private boolean isInit = false;

    /**
     * Returns true when the call must be skipped; the passed text is appended to the log message
     * so the log shows which entry point was refused.
     */
    private boolean isError(String log) {
        if (getImpl() == null) {
            LogUtil2.logMessage("e", "BBM_CORE", "SDK不存在_" + log);
            return true;
        }
        if (!isInit) {
            LogUtil2.logMessage("e", "BBM_CORE", "SDK未初始化_" + log);
            return true;
        }
        return false;
    }

    public static BBMarketSDKManager get() {
        if (instance == null) {
            // The null check is repeated inside the lock so that two threads which both saw null
            // create only one instance; the lock is taken on SilentMarketConfig.class, not on this
            // class.
            synchronized (SilentMarketConfig.class) {
                if (instance == null)
                    instance = new BBMarketSDKManager();
            }
        }
        return instance;
    }

    /**
     * The core implementation; isError still guards every call until init has run.
     */
    public IBBMarketSDK getImpl() {
        return MarketManager.INSTANCE;
    }

    @Override
    public void init(BBMarketConfig config) {
        // A second init is logged and ignored, so its config never reaches the implementation and
        // settings cannot be changed by calling init again.
        if (isInit) {
            LogUtil2.logError("BBM_CORE", "已经初始化");
            return;
        }
        if (getImpl() == null) {
            LogUtil2.logError("BBM_CORE", "Core SDK不存在");
            return;
        }
        getImpl().init(config);
        isInit = true;
    }


    /** 获取渠道信息，packageName为应用包名 */
    @Override
    public String getMarketTag(String packageName) {
        if (isError("getMarketTag")) return "";
        return getImpl().getMarketTag(packageName);
    }


    /** 以下配置信息*/
    @Override
    public void setSupportHuaweiDownloadList(List<String> packageNameList) {
        if (isError("setSupportHuaweiDownloadList")) return;
        getImpl().setSupportHuaweiDownloadList(packageNameList);
    }

    @Override
    public int getAutoDownTypeWithMarketTag(String marketTag) {
        if (isError("getAutoDownTypeWithMarketTag")) return 0;
        return getImpl().getAutoDownTypeWithMarketTag(marketTag);
    }

    @Override
    public boolean isSupportSilentDownload(String marketTag) {
        if (isError("isSupportSilentDownload")) return false;
        return getImpl().isSupportSilentDownload(marketTag);
    }

    @Override
    public void jumpMarketWithDefaultMethod(String targetPackageName) {
        if (isError(targetPackageName)) return;
        getImpl().jumpMarketWithDefaultMethod(targetPackageName);
    }

    @Override
    public void jumpMarket(String targetPackageName) {
        if (isError("jumpMarketPackageName")) return;
        getImpl().jumpMarket(targetPackageName);
    }

    @Override
    public void jumpMarket(JumpMarketData jumpMarketData) {
        if (isError("jumpMarketData")) return;
        getImpl().jumpMarket(jumpMarketData);
    }

    @Override
    public boolean isShowWeMediaWithInstalledRightMarket() {
        if (isError("isShowWeMediaWithInstalledRightMarket")) return false;
        return getImpl().isShowWeMediaWithInstalledRightMarket();
    }

    @Override
    public boolean isSupportHuaweiUnionDownload(String packageName) {
        if (isError("isSupportHuaweiUnionDownload")) return false;
        return getImpl().isSupportHuaweiUnionDownload(packageName);
    }
}
