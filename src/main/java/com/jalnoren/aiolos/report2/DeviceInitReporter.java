/*
 * Sends a device initialization report for the current session, handles the server reply and
 * retries failures on a delay. reportDeviceInit copies the session into a zeroed upload item, adds
 * promotion and function-code details from ActiveSessionHub, and posts the JSON through
 * HttpManager.postData. The isReporting flag allows only one report at a time across direct calls,
 * pending resubmits and scheduled retries. A resultCode of 0 stores the returned init data,
 * updates session state, notifies the external callback once and flushes tracked data; a failure
 * goes to scheduleRetry.
 */
package com.jalnoren.aiolos.report2;

import android.text.TextUtils;

import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.cache.UserActiveStore;
import com.jalnoren.aiolos.callback.ScheduledTask;
import com.jalnoren.aiolos.callback.StoreListener;
import com.jalnoren.aiolos.crypto.AesCipher;
import com.jalnoren.aiolos.event2.ErrorLogger;
import com.jalnoren.aiolos.event.ActiveSessionHub;
import com.jalnoren.aiolos.event.FlowTrackLogic;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.header.HttpManager;
import com.jalnoren.aiolos.pojo.DeviceInitData;
import com.jalnoren.aiolos.pojo.UploadBean;
import com.jalnoren.aiolos.pojo.UserActiveBean;
import com.jalnoren.aiolos.util.ApiUrls;
import com.jalnoren.aiolos.util.DelayedRunner;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.NetworkUtils2;
import com.jalnoren.aiolos.util.PersistentStore;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 设备初始化上报，失败时最多重试 3 次，成功后通知外部回调
 */
public class DeviceInitReporter {

    /**
     * Allows up to 3 retries after the first attempt, so 4 attempts in total. It is reset to 3
     * once they are used up or a report succeeds.
     */
    private int retryCount = 3;
    /**
     * The zeroed copy from the latest attempt; retries and resubmitPending resend it, not the
     * caller's original bean.
     */
    private UserActiveBean mActiveBean;
    /**
     * Set under the lock in reportDeviceInit but cleared without it from callbacks and delayed
     * tasks; volatile makes those clears visible to the next check.
     */
    private volatile boolean isReporting;
    private boolean hasNotifyExternal;

    /**
     * 保存初始化报道的最后一次提交时间
     */
    private void saveLastReportTime() {
        PersistentStore.putLong2("AIOLOS_DEVICE_INIT_LAST_REPORT", System.currentTimeMillis());
    }

    /**
     * 继续提交mActiveBean
     */
    public void resubmitPending() {
        UserActiveBean activeBean = mActiveBean;
        if (activeBean == null) {
            return;
        }
        reportDeviceInit(activeBean);
    }

    private void saveInitData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Records only the time of the first non-empty init data and keeps it on later calls; the
        // string itself goes to InitDataStore in the success path.
        long saveTime = PersistentStore.getLong2("AIOLOS_DEVICE_INIT_DATA_SAVE", 0L);
        if (saveTime == 0) {
            PersistentStore.putLong2("AIOLOS_DEVICE_INIT_DATA_SAVE", System.currentTimeMillis());
        }
    }

    public void reportDeviceInit(final UserActiveBean activeBean) {
        if (activeBean == null) {
            return;
        }

        // Check and set share one lock so two callers cannot both start; every later exit must
        // clear the flag directly or through scheduleRetry.
        synchronized (this) {
            if (isReporting) {
                LogUtil2.info("【初始化报道】:正在提交");
                return;
            }
            isReporting = true;
        }

        // Only session ID and create date are kept, with isUpdate and both second counters set to
        // 0, so the report carries no duration.
        UserActiveBean tempBean = new UserActiveBean();
        tempBean.setIsUpdate(0);
        tempBean.setSessionID(activeBean.getSessionID());
        tempBean.setCreateDate(activeBean.getCreateDate());
        tempBean.setSeconds(0L);
        tempBean.setTotalSeconds(0L);

        List<UserActiveBean> list = new ArrayList<>();
        list.add(tempBean);

        UploadBean uploadBean = new UploadBean();
        uploadBean.setList(list);
        if (ActiveSessionHub.getInstance().getHuaweiPromote() != null) {
            uploadBean.setPromoteHuawei(ActiveSessionHub.getInstance().getHuaweiPromote().fetchPromoteInfo());
        }
        if (ActiveSessionHub.getInstance().getHonorPromote() != null) {
            uploadBean.setPromoteHonor(ActiveSessionHub.getInstance().getHonorPromote().fetchPromoteInfo());
        }
        String functionCode = ActiveSessionHub.getInstance().getFunctionCode();
        if (!TextUtils.isEmpty(functionCode)) {
            uploadBean.setFunctionCode(functionCode);
        }

        String listString = new Gson().toJson(uploadBean);
        // Saved before the network and store checks, so this copy can still be resent when the
        // attempt returns early below.
        mActiveBean = tempBean;
        LogUtil2.info("【初始化报道】:list = " + listString);

        boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(AiolosCore.getInstance().getApplication());
        // No retry is scheduled while offline; the copy waits for the next reportDeviceInit or
        // resubmitPending call.
        if (!isNetworkAvailable) {
            LogUtil2.info("【初始化报道】:无网络");
            isReporting = false;
            return;
        }

        if (UserActiveStore.getInstance().isNotReady()) {
            LogUtil2.info("【初始化报道】:数据库未准备好");
            isReporting = false;
            //重试Pending
            UserActiveStore.getInstance().setListener(new StoreListener() {
                @Override
                public void onReady() {
                    resubmitPending();
                }
            });
            return;
        }

        HttpManager.getInstance().postData(ApiUrls.getDeviceInitUrl(), listString, new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                LogUtil2.info("【初始化报道】:deviceInit onFailure = " + e.getMessage());
                ErrorLogger.log("dev_init_1004", e.getMessage());
                scheduleRetry();
            }

            @Override
            public void onResponse(Call call, Response response) {
                String resultCode = "";
                try {
                    if (response.isSuccessful()) {
                        // string() reads and closes the body; with encryption on, the text is
                        // decrypted before JSON parsing, matching what postData encrypted.
                        String responseData = response.body().string();
                        LogUtil2.info("【初始化报道】:responseData：" + responseData);
                        if (AiolosConfig.getInstance().isEnCodeRequestData()) {
                            responseData = AesCipher.decrypt(responseData);
                        }
                        JSONObject result = new JSONObject(responseData);
                        LogUtil2.info("【初始化报道】:jsonObject：" + result.toString());
                        resultCode = result.optString("resultCode");
                        // A missing resultCode reads as an empty string and is treated as a
                        // failure.
                        if (resultCode.equalsIgnoreCase("0")) {
                            ActiveSessionHub.getInstance().reset();
                            FlowTrackLogic.getInstance().markPostActed(AiolosCore.getInstance().getApplication());
                            // 标记初始化报道状态
                            ActiveSessionHub.getInstance().getInitState().setInitState(1);

                            // A missing data or initdata object throws here and the catch turns it
                            // into a retry, after which scheduleRetry sets the init state back to
                            // 0.
                            JSONObject data = result.optJSONObject("data");
                            String initData = data.optJSONObject("initdata").toString();
                            LogUtil2.info("【初始化报道】:获取设备初始化数据：" + initData);
                            saveInitData(initData);
                            saveLastReportTime();
                            if (!TextUtils.isEmpty(initData)) {
                                InitDataStore.getInstance().setHeaderData(initData);
                            }

                            String promoteUrl = data.optString("promoteUrl");
                            LogUtil2.info("【初始化报道】:获取promoteUrl：" + promoteUrl);
                            notifyExternal(promoteUrl);

                            retryCount = 3;
                            isReporting = false;
                            //保存了初始化数据，那么需要上传行为数据
                            if (!TextUtils.isEmpty(InitDataStore.getInstance().getHeaderData())) {
                                ActiveSessionHub.getInstance().getFlowTracker().flush();
                            }

                        } else {
                            ErrorLogger.log("dev_init_1007", resultCode);
                            scheduleRetry();
                        }
                    } else {
                        LogUtil2.info("【初始化报道】:deviceInit onResponse !response.isSuccessful()" + response.message());
                        ErrorLogger.log("dev_init_1005", String.valueOf(response.code()));
                        response.close();
                        scheduleRetry();
                    }
                } catch (Exception e) {
                    ErrorLogger.log("dev_init_1006", e.getMessage());
                    e.printStackTrace();
                    // Decrypt, parse and callback errors also end in a retry, so a malformed reply
                    // is handled like a network failure.
                    scheduleRetry();
                }
            }
        });
    }

    private void scheduleRetry() {
        //标记初始化报道失败
        ActiveSessionHub.getInstance().getInitState().setInitState(0);
        // Starting at 3, failures at counts 3, 2 and 1 each schedule a retry and a failure at 0
        // ends the cycle, resetting the count and flag and flushing if InitDataStore already holds
        // header data.
        if (retryCount <= 0) {
            retryCount = 3;
            isReporting = false;
            if (!TextUtils.isEmpty(InitDataStore.getInstance().getHeaderData())) {
                ActiveSessionHub.getInstance().getFlowTracker().flush();
            }
            return;
        }
        DelayedRunner.runDelayed(new ScheduledTask() {
            @Override
            public void run() {
                // The flag is cleared only inside the delayed task, so isReporting stays true for
                // the whole delay and the guard accepts this call.
                retryCount--;
                isReporting = false;
                reportDeviceInit(mActiveBean);
            }
        });
    }

    private void notifyExternal(String promoteUrl) {
        // The flag is set only after a callback runs; with no callback configured it stays false,
        // so a later success can notify one set afterwards.
        if (hasNotifyExternal) {
            //已通知外部啦
            LogUtil2.info("【初始化报道】:已通知外部");
            return;
        }
        if (AiolosConfig.getInstance().getIDeviceInitCallback() != null) {
            //保证回调字段有值，这里进行处理
            String promoteData = "";
            // A non-empty promoteUrl p1 yields the JSON of a DeviceInitData whose promoteUrl is
            // p1; an empty one passes an empty string.
            if (!TextUtils.isEmpty(promoteUrl)) {
                //如果有值，实体创建
                DeviceInitData deviceInitData = new DeviceInitData();
                deviceInitData.setPromoteUrl(promoteUrl);
                //实体转换为字符串
                promoteData = new Gson().toJson(deviceInitData, DeviceInitData.class);
            }
            //无论promoteUrl结果如何，都进行通知
            AiolosConfig.getInstance().getIDeviceInitCallback().onSuccess(promoteData);
            hasNotifyExternal = true;
            LogUtil2.info("【初始化报道】:通知外部初始化报道结束");
        }
    }

    public boolean isReporting() {
        return isReporting;
    }
}
