/*
 * Obtains the device identifiers OAID, VAID and AAID through BBMsa and hands them to the analytics
 * manager. initSdk either reads the values BBMsa already holds, when getOaidFromCache allows it
 * and the OAID is non-empty, or runs bbMsa.init with a callback that publishes the values once
 * initialization completes. In debug builds a system property can switch BBMsa to an
 * error-certificate mode before init runs.
 */
package com.jalnoren.plugin.msasdk;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.plugins.pao.UnionConfigPao;
import com.jalnoren.utils.deviceutils.DeviceUtil;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.bbmsa.BBMsa;
import com.ralbetec.jalnoren.bbmsa.bean.UnSupportDevice;

/**
 * 功能：MSA工具类
 */
public class MsaHelp {
    // 证书错误模式标志属性
    private static final String PROP_APK_CER_ERROR_MODE = "debug.msa.jalnoren.mode";
    // 证书错误模式标志值
    private static final String ERROR_MODE = "1";

    /**
     * 是否从缓存中取数据
     *
     * 联想渠道或接入了HonorAd模块时不从缓存中取
     */
    public static boolean getOaidFromCache() {
        // True only when the channel is not Lenovo and no HonorAd module is registered; the
        // ternary just returns that condition.
        return !UnionConfigPao.isLenovoUnion() && !AppModuleManager.get().contain("HonorAd") ? true : false;
    }

    /**
     * 初始化SDK
     */
    public static void initSdk() {
        LogUtil.e(PluginMsaSdk.TAG, "开始获取");
        BBMsa bbMsa = BBMsa.getInstance(App.get(), BBHelper.isDebug());
        // A null instance skips the whole step, so no identifiers reach the analytics manager.
        if (bbMsa != null) {
            LogUtil.e(PluginMsaSdk.TAG, "isGetFromCache：" + getOaidFromCache());
            // A cached but empty OAID falls through to full initialization, just as when the cache
            // is not allowed.
            if (getOaidFromCache() && !TextUtils.isEmpty(bbMsa.getOAID())) {
                String msaData = "OAID：" + bbMsa.getOAID() + "\n" + "VAID：" + bbMsa.getVAID() + "\n" + "AAID：" + bbMsa.getAAID() + "\n";
                LogUtil.e(PluginMsaSdk.TAG, "缓存直接获取，设备初始化完成，数据如下：" + msaData);
                AiolosAnalysisManager.getInstance().setMsaData(bbMsa.getOAID(), bbMsa.getAAID(), bbMsa.getVAID());
            } else { // 不从缓存取或缓存中没有数据
                String cacheKey = App.get().getPackageName() + ".oaid";
                // The OAID read before init is kept as the fallback that the callback reports when
                // init leaves the OAID null or empty; the unsupported-device list is configured
                // next, before init.
                String oaid = bbMsa.getOAID();
                //配置一下不支持的设备
                bbMsa.configUnSupportDevices(
                        new UnSupportDevice("", "tablePC", ""),
                        new UnSupportDevice("tablePC", "", "")
                );
                if (BBHelper.isDebug()) {//只有测试环境才获取
                    // Error-certificate mode turns on only when the debug property equals "1"; any
                    // other value or a missing property leaves it off.
                    boolean bbMsaApkCertIsError = TextUtils.equals(DeviceUtil.getProp(PROP_APK_CER_ERROR_MODE), ERROR_MODE);
                    LogUtil.e(PluginMsaSdk.TAG, "bbMsaApkCertIsError：" + bbMsaApkCertIsError);
                    bbMsa.setUseErrorApkCert(bbMsaApkCertIsError);
                }
                bbMsa.init(cacheKey, true, (msaId) -> {
                    // In auto-debug mode an empty OAID after init is logged, and the callback
                    // returns without setting any analytics data.
                    if (BBHelper.isAutoDebugMode()) {
                        if (TextUtils.isEmpty(bbMsa.getOAID())) {
                            LogUtil.e(PluginMsaSdk.TAG, "自动化测试:获取oaid异常");
                            return;
                        } else {
                            LogUtil.e(PluginMsaSdk.TAG, "自动化测试:获取oaid正常");
                        }
                    }
                    String msaData = "OAID：" + bbMsa.getOAID() + "\n" + "VAID：" + bbMsa.getVAID() + "\n" + "AAID：" + bbMsa.getAAID() + "\n";
                    LogUtil.e(PluginMsaSdk.TAG, "init初始化后获取，设备初始化完成，数据如下：" + msaData);
                    AiolosAnalysisManager.getInstance().setMsaData(bbMsa.getOAID() != null && !TextUtils.isEmpty(bbMsa.getOAID()) ? bbMsa.getOAID() : oaid,
                            bbMsa.getAAID(), bbMsa.getVAID());

                });
            }
        }
    }

}
