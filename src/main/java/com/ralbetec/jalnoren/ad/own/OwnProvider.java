/*
 * Registers an ad provider with the core SDK and maps each ad-parameter type to the helper class
 * that serves it. The two-argument init schedules a one-time copy of download records from an old
 * database into the current one. The five-argument init sets up BaseConfig, marks the provider
 * initialised and reports success or failure to an optional callback. destroy calls
 * BaseConfig.unregisterReceiver.
 */
package com.ralbetec.jalnoren.ad.own;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.apibase.BaseConfig;
import com.ralbetec.jalnoren.ad.apibase.dao.OldDownloadDao;
import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.BaseAdProvider;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.DownloadDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.SPUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.own.helper.OwnNativeHelper;
import com.ralbetec.jalnoren.ad.own.helper.hybrid.OwnBannerHybridNativeHelper;
import com.ralbetec.jalnoren.ad.own.helper.hybrid.OwnInterstitialHybridNativeHelper;
import com.ralbetec.jalnoren.ad.own.helper.hybrid.OwnRewardVideoHybridNativeHelper;
import com.ralbetec.jalnoren.ad.own.helper.hybrid.OwnSplashHybridNativeHelper;
import com.ralbetec.jalnoren.ad.own.helper.hybrid.OwnVideoPatchHybridNativeHelper;

import java.util.List;

public class OwnProvider extends BaseAdProvider {
    @Override
    public String getVersion() {
        return "2.2.10.4";
    }

    @Override
    public void init(Context context, AdConfig config) {
        migrationDb(context);
    }

    @Override
    public final void init(Context context, Activity activity, String appId, String accountId, IInitCallback
            callback) {
        try {
            // setIniting runs before BaseConfig.init, and setInited runs only after it returns. An
            // exception from BaseConfig.init therefore skips setInited and reaches the catch,
            // which reports onFail. A null callback is skipped on both paths.
            setIniting();
            BaseConfig.init(context);
            setInited(appId);
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (Exception e) {
            LogUtil.e(() -> "OwnProvider init", e);
            if (callback != null) {
                callback.onFail();
            }
        }

    }

    @Override
    public void updatePersonalData(boolean isContinue) {

    }

    @Override
    public Class getHelperClass(Context context, AdParam.Base paramWrapper) {
        // Checks run in this order and the first match wins, so a parameter that is an instance of
        // several of these types gets the earliest one. Any other type yields null.
        if (paramWrapper instanceof AdParam.Banner) {
            return OwnBannerHybridNativeHelper.class;
        }
        if (paramWrapper instanceof AdParam.Splash) {
            return OwnSplashHybridNativeHelper.class;
        }
        if (paramWrapper instanceof AdParam.Interstitial) {
            return OwnInterstitialHybridNativeHelper.class;
        }
        if (paramWrapper instanceof AdParam.Native) {
            return OwnNativeHelper.class;
        }
        if (paramWrapper instanceof AdParam.VideoPatch) {
            return OwnVideoPatchHybridNativeHelper.class;
        }
        if (paramWrapper instanceof AdParam.RewardVideo) {
            return OwnRewardVideoHybridNativeHelper.class;
        }
        return null;
    }

    @Override
    public void destroy(Context context) {
        BaseConfig.unregisterReceiver(context);
    }

    private void migrationDb(final Context context){
        // The copy runs on a worker thread after a 5000 ms delay, so the database reads and writes
        // stay off the caller's thread.
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The preference flag makes this a one-time copy. It is set once the old store
                    // has been checked, even when the old database is absent or empty, so later
                    // inits skip the copy.
                    if(!SPUtil.getBoolean(context, "babybusadsdk", "HAS_MIGRATION_DB", false)){
                        if (OldDownloadDao.exists(context)) {
                            List<AdDownloadBean> list = OldDownloadDao.queryAll(context);
                            if (list != null && !list.isEmpty()) {
                                for (AdDownloadBean bean : list) {
                                    DownloadDao.getInstance(BaseDBHelper.getInstance(context)).insert(bean);
                                }
                            }
                        }
                        // The flag is written only after every insert succeeds. If an exception is
                        // thrown midway, this line is skipped and the whole copy runs again on the
                        // next init, including rows already inserted.
                        SPUtil.putBoolean(context, "babybusadsdk", "HAS_MIGRATION_DB", true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000L);
    }
}
