/*
 * Handles the outcome of a recommendation request for a RecommendDataLoader. On success it applies
 * the global configuration once, while SourceDataManager's initialized flag is unset, then stores
 * fresh data, posts a save task and processes the data. On error data or a failed request it falls
 * back to the in-memory result or to the JSON cached under REQUEST_DATA in the first place's
 * preferences. Whenever there is no data to process, it clears requesting and fires endCallback
 * once, then clears endCallback.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational.logic;

import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRSPUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRThreadUtil;
import com.ralbetec.jalnoren.wmrecommend.core.WMRCoreImpl;
import com.ralbetec.jalnoren.wmrecommend.core.bean.GlobalConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ResultDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.business.SourceDataManager;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IRequestCallback;

import java.util.HashMap;

/**
 * 功能描述：请求回调
 */
public final class RequestResultCallback implements IRequestCallback {

    /**
     * The shared loader whose requesting, endCallback and resultData fields this callback reads
     * and resets.
     */
    public final RecommendDataLoader processor;

    public RequestResultCallback(RecommendDataLoader processor) {
        this.processor = processor;
    }

    @Override
    public void success(ResultDataBean bean) {
        WMRLog.i(processor.getLogTag(), "request SUCCESS");
        // A null bean ends the request at once and clears the first place's preferences file. This
        // also drops the REQUEST_DATA copy that the fallback paths read.
        if (bean == null) {
            WMRLog.i(processor.getLogTag(), "bean == null");
            processor.requesting = false;
            if (processor.endCallback != null) {
                processor.endCallback.end();
                processor.endCallback = null;
            }
            WMRSPUtil.clear(BBModuleManager.getContext(), "babybuswmrsdk_" + processor.places.get(0).getPlaceId());
        } else {
            //首次请求成功时解析源数据及全局配置
            SourceDataManager sourceDataManager = SourceDataManager.getInstance();
            // Global settings are parsed only on the first non-null response, because initialized
            // is set before parsing. Settings in any later response are ignored.
            if (!sourceDataManager.initialized) {
                sourceDataManager.initialized = true;
                sourceDataManager.templateId = bean.getTemplateID();
                sourceDataManager.trafficPlatformId = bean.getTrafficPlatFormID();
                WMRLog.i("WMR_源数据", "templateId:" + sourceDataManager.templateId);
                WMRLog.i("WMR_源数据", "trafficPlatformId:" + sourceDataManager.trafficPlatformId);
                sourceDataManager.marketPackageNameData = bean.getMarketPackageNameData();
                String globalConfig = bean.getGlobalConfig();
                if (!TextUtils.isEmpty(globalConfig)) {
                    WMRLog.i("WMR_源数据", "config:" + globalConfig);
                    GlobalConfig config = WMRGsonUtil.getGson().fromJson(globalConfig, GlobalConfig.class);
                    if (config == null) {
                        WMRLog.i("WMR_源数据", "globalConfig == null");
                    } else {
                        int reportInterval = config.getReportInterval();
                        // Only a positive interval replaces the in-memory value and is persisted;
                        // zero or a negative value keeps the previous one.
                        if (reportInterval <= 0) {
                            WMRLog.i("WMR_源数据", "上报间隔<=0:" + reportInterval);
                        } else {
                            sourceDataManager.reportInterval = reportInterval;
                            WMRSPUtil.putInt(BBModuleManager.getContext().getApplicationContext(),
                                    "babybuswmrsdk_config", "WMR_REPORT_INTERVAL", reportInterval);
                        }
                        int disableDownload = config.getDisableDownload();
                        // Zero is a valid switch value and is stored; only negative values are
                        // rejected.
                        if (disableDownload < 0) {
                            WMRLog.i("WMR_源数据", "禁用下载apk的开关状态异常:" + disableDownload);
                        } else {
                            sourceDataManager.disableDownload = disableDownload;
                            WMRSPUtil.putInt(BBModuleManager.getContext().getApplicationContext(),
                                    "babybuswmrsdk_config", "WMR_DISABLE_DOWNLOAD", sourceDataManager.disableDownload);
                        }
                        // The ad tag is shown only when isShowAdTag is exactly 1. An empty tag
                        // text falls back to the default label before it is sent to the UI
                        // callback and persisted.
                        if (config.getIsShowAdTag() != null && config.getIsShowAdTag().intValue() == 1) {
                            String adTagText = config.getAdTagText();
                            if (TextUtils.isEmpty(adTagText)) {
                                adTagText = "广告";
                            }
                            if (WMRCoreImpl.getInstance().getConfig().getCallback() != null) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("adTagText", adTagText);
                                WMRCoreImpl.getInstance().getConfig().getCallback().updateUiData(map);
                            }
                            WMRSPUtil.putString(BBModuleManager.getContext().getApplicationContext(),
                                    "babybuswmrsdk_config", "WMR_AD_TAG_TEXT", adTagText);
                            WMRSPUtil.putBoolean(BBModuleManager.getContext().getApplicationContext(),
                                    "babybuswmrsdk_config", "WMR_IS_SHOW_AD_TAG", true);
                        } else {
                            // Any other value, including null, sends an empty map and persists an
                            // empty text with the flag set to false. Both the UI and later reads
                            // then see the tag as hidden.
                            if (WMRCoreImpl.getInstance().getConfig().getCallback() != null) {
                                HashMap<String, String> map = new HashMap<>();
                                WMRCoreImpl.getInstance().getConfig().getCallback().updateUiData(map);
                            }
                            WMRSPUtil.putString(BBModuleManager.getContext().getApplicationContext(),
                                    "babybuswmrsdk_config", "WMR_AD_TAG_TEXT", "");
                            WMRSPUtil.putBoolean(BBModuleManager.getContext().getApplicationContext(),
                                    "babybuswmrsdk_config", "WMR_IS_SHOW_AD_TAG", false);
                        }
                    }
                }
            }
            // Error data is not stored. Processing falls back to the last good response in memory,
            // or else to the JSON saved for the first place.
            if (bean.isErrorData()) {
                WMRLog.i(processor.getLogTag(), "错误数据");
                if (processor.resultData == null) {
                    String jsonResultData = WMRSPUtil.getString(BBModuleManager.getContext(), "babybuswmrsdk_" + processor.places.get(0).getPlaceId(), "REQUEST_DATA", "");
                    processor.resultData = WMRGsonUtil.getGson().fromJson(jsonResultData, ResultDataBean.class);
                }
                if (processor.resultData != null) {
                    processor.processResultData(processor.resultData);
                } else {
                    // With nothing to process, the request ends here, because processResultData is
                    // never called and its per-place counter cannot end it.
                    processor.requesting = false;
                    if (processor.endCallback != null) {
                        processor.endCallback.end();
                        processor.endCallback = null;
                    }
                }
            } else {
                // Fresh data replaces the in-memory copy. The save task is posted to a worker
                // thread before processing begins, so processing does not wait for the save.
                processor.resultData = bean;
                //缓存数据
                RecommendDataSaveTask saveTask = new RecommendDataSaveTask(processor, bean);
                WMRThreadUtil.postWorkThread(saveTask);
                //解析数据
                processor.processResultData(bean);
            }
        }
    }

    @Override
    public void fail(String httpCode) {
        // A failed request uses the same fallback as error data; the HTTP code is not examined.
        if (processor.resultData == null) {
            String jsonResultData = WMRSPUtil.getString(BBModuleManager.getContext(), "babybuswmrsdk_" + processor.places.get(0).getPlaceId(), "REQUEST_DATA", "");
            processor.resultData = WMRGsonUtil.getGson().fromJson(jsonResultData, ResultDataBean.class);
        }
        if (processor.resultData != null) {
            processor.processResultData(processor.resultData);
        } else {
            processor.requesting = false;
            if (processor.endCallback != null) {
                processor.endCallback.end();
                processor.endCallback = null;
            }
        }
    }
}
