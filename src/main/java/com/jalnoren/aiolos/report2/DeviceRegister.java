/*
 * Reports locally stored user-activity rows to the register endpoint, then removes the rows it
 * sent and merges the fields the server returns into the cached header data. reportDevice checks
 * four things before it starts: cached header data exists, no init request is running, no report
 * is already submitting, and the store is ready. It then splits the stored rows by creation date
 * on a pool thread, passing one group to uploadActiveList and deleting the other. uploadActiveList
 * posts a merged JSON body and, on result code "0", hands the rows to deleteRecords and the
 * response "data" to mergeResponseData. The submitting flag is shared across these threads and is
 * cleared only in notifyFinished, so a path that never reaches it leaves later reportDevice calls
 * returning early.
 */
package com.jalnoren.aiolos.report2;

import android.text.TextUtils;

import com.jalnoren.aiolos.event2.ErrorLogger;
import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.cache.UserActiveStore;
import com.jalnoren.aiolos.crypto.AesCipher;
import com.jalnoren.aiolos.event.ActiveSessionHub;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.callback.DeleteCallback;
import com.jalnoren.aiolos.callback.UserActiveCallback;
import com.jalnoren.aiolos.header.HttpManager;
import com.jalnoren.aiolos.stats.SessionMerger;
import com.jalnoren.aiolos.util.ApiUrls;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.NetworkUtils2;
import com.jalnoren.aiolos.util.PrefixXorCodec;
import com.jalnoren.aiolos.util.ThreadPoolHolder;
import com.jalnoren.aiolos.pojo.UploadBean;
import com.jalnoren.aiolos.pojo.UserActiveBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class DeviceRegister {

    /**
     * Optional listener told when a report attempt ends; reportDevice also calls it directly while
     * an init request is running, without touching the submitting flag.
     */
    private UserActiveCallback callback;

    /**
     * True from the start of a report until notifyFinished; volatile so a clear done on a pool or
     * HTTP callback thread is seen by whichever thread next calls reportDevice.
     */
    private volatile boolean submitting;

    /**
     * 设备注册上传
     */
    public void reportDevice() {
        // Without cached header data nothing is reported; an init request is started instead, and
        // neither the callback nor the submitting flag is touched.
        if (TextUtils.isEmpty(InitDataStore.getInstance().getHeaderData())) {
            LogUtil2.info("【设备报道】:缓存数据不存在，进行初始化请求");
            ActiveSessionHub.getInstance().getInitManager().requestInit();
            return;
        }
        if (ActiveSessionHub.getInstance().getInitManager().isRequesting()) {
            LogUtil2.info("【设备报道】:正在请求,下次再进行设备报道");
            if (callback != null) {
                callback.onFinished();
            }
            return;

        }

        // Blocks an overlapping report; the flag is set before the store check, so everything
        // after it counts as one submission.
        if (submitting) {
            LogUtil2.info("【设备报道】:正在提交");
            return;
        }
        submitting = true;

        // The flag is reset by hand here because this early return never reaches notifyFinished;
        // the callback is not called in this case.
        if (UserActiveStore.getInstance().isNotReady()) {
            LogUtil2.info("【设备报道】:数据库未准备好");
            submitting = false;
            return;
        }
        ThreadPoolHolder.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 数据库查询上传
                List<UserActiveBean> tempBeanList = UserActiveStore.getInstance().queryAll();

                if (tempBeanList != null && !tempBeanList.isEmpty()) {
                    LogUtil2.info("【设备报道】:数据库中存在数据：" + new Gson().toJson(tempBeanList));
                    // 拆分：有效数据 / 旧数据
                    List<UserActiveBean> oldBeans = new ArrayList<>();
                    List<UserActiveBean> validBeans = new ArrayList<>();
                    for (UserActiveBean bean : tempBeanList) {
                        // Each row is sorted by whether PrefixXorCodec.isWithinWindow accepts its
                        // creation date; of five rows where two fail, three are uploaded and two
                        // are deleted.
                        if (PrefixXorCodec.isWithinWindow(bean.getCreateDate())) {
                            validBeans.add(bean);
                        } else {
                            oldBeans.add(bean);
                        }
                    }

                    // 有效数据 合并后上报
                    uploadActiveList(validBeans);
                    // 过期数据 直接删除
                    if (!oldBeans.isEmpty()) {
                        if (AiolosConfig.debug) LogUtil2.info("【设备报道】:数据库存在旧数据：" + new Gson().toJson(oldBeans));
                        // Rejected rows are deleted on their own pool task, whatever the upload
                        // outcome; if validBeans was empty, uploadActiveList sends nothing and
                        // still calls notifyFinished.
                        ThreadPoolHolder.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                UserActiveStore.getInstance().deleteBatch(oldBeans);
                            }
                        });
                    }

                } else {
                    LogUtil2.info("【设备报道】:数据库中不存在数据");
                    // An empty store ends the attempt at once so the submitting flag is released.
                    notifyFinished();
                }
            }
        });
    }

    /**
     * 提交
     *
     * @param tempBeanList
     */
    private void uploadActiveList(List<UserActiveBean> tempBeanList) {
        // Without a network the attempt ends and the rows stay stored for the next call.
        if (!NetworkUtils2.isNetworkAvailable(AiolosCore.getInstance().getApplication())) {
            LogUtil2.info("【设备报道】:无网络");
            notifyFinished();
            return;
        }

        String uploadJsonStr = buildUploadJson(tempBeanList);
        if (TextUtils.isEmpty(uploadJsonStr)) {
            notifyFinished();
            return;
        }

        // Both callbacks run on the HTTP client's thread; each branch ends in notifyFinished,
        // either directly or through deleteRecords.
        HttpManager.getInstance().postData(ApiUrls.getRegisterUrl(), uploadJsonStr, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil2.info("【设备报道】:DevRegister onFailure = " + e.getMessage());
                recordStep("1004", e.getMessage());
                notifyFinished();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // steps records how far response handling got, and it is logged only on failure
                // paths: a body that decrypts but fails JSON parsing leaves "0_1_2", and a non-2xx
                // reply gives "0_7".
                String steps = "0";
                try {
                    if (response.isSuccessful()) {
                        String responseStr = response.body().string();
                        steps += "_1";
                        LogUtil2.info("【设备报道】:responseData：" + responseStr);
                        String decodeStr = responseStr;
                        // 是否对数据进行解密
                        if (AiolosConfig.getInstance().isEnCodeRequestData()) {
                            decodeStr = AesCipher.decrypt(responseStr);
                        }
                        LogUtil2.info("【设备报道】:decodeStr：" + decodeStr);
                        steps += "_2";
                        JSONObject jsonObject = new JSONObject(decodeStr);
                        String resultCode = jsonObject.optString("resultCode");
                        steps += "_3";
                        // Only result code "0", compared case-insensitively, counts as accepted;
                        // any other code, including the empty string optString gives when the key
                        // is absent, is recorded under 1007 and the rows are kept.
                        if (resultCode.equalsIgnoreCase("0")) {
                            // 请求成功，删除数据
                            deleteRecords(tempBeanList);
                            steps += "_4";
                            // deleteRecords only schedules the deletion, so this merge runs
                            // alongside it.
                            mergeResponseData(jsonObject);
                        } else {
                            recordStep("1007", resultCode);
                            steps += "_6";
                            recordStep("steps", steps);
                            notifyFinished();
                        }
                    } else {
                        recordStep("1005", String.valueOf(response.code()));
                        response.close();
                        steps += "_7";
                        recordStep("steps", steps);
                        notifyFinished();
                    }
                } catch (Exception e) {
                    // Any exception while handling a response still deletes the uploaded rows;
                    // notifyFinished is called here only if deleteRecords itself throws, otherwise
                    // deleteRecords calls it.
                    recordStep("1006", e.getMessage());
                    e.printStackTrace();
                    recordStep("steps", steps);
                    try {
                        deleteRecords(tempBeanList);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        notifyFinished();
                    }
                }
            }
        });
    }

    public void setCallback(UserActiveCallback callback) {
        this.callback = callback;
    }

    /**
     * 记录step
     *
     * @param code
     * @param value
     */
    private void recordStep(String code, String value) {
        // Codes are prefixed, so code "1005" with value "500" is recorded under the key
        // "dev_register_1005".
        ErrorLogger.record("dev_register_" + code, value);
    }

    /**
     * 合并
     *
     * @param jsonObject
     */
    private void mergeResponseData(JSONObject jsonObject) {
        Map<String, String> map;
        // Only a JSON object under "data" is merged; a missing or non-object value leaves the
        // cached header unchanged.
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) return;
        String mapJsonStr = data.toString();

        if (TextUtils.isEmpty(mapJsonStr)) return;

        map = new Gson().fromJson(mapJsonStr,
                new TypeToken<Map<String, String>>() {
                }.getType());

        if (map == null || map.isEmpty()) {
            return;
        }

        // The merge needs existing header data; if it is empty or parses to an empty map, the
        // response fields are dropped rather than saved alone.
        String jsonStr = InitDataStore.getInstance().getHeaderData();
        if (!TextUtils.isEmpty(jsonStr)) {
            Map<String, String> tempMap = new Gson().fromJson(jsonStr,
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            LogUtil2.info("【设备报道】:开始数据合并");
            if (tempMap != null && !tempMap.isEmpty()) {
                Map<String, String> map_m = new HashMap<>();
                map_m.putAll(tempMap);
                // Response values overwrite cached ones on key clashes: cached {"a":"1","b":"2"}
                // plus data {"b":"3"} gives {"a":"1","b":"3"}.
                map_m.putAll(map);
                String lastJson = new Gson().toJson(map_m);
                LogUtil2.info("【设备报道】:合并结束，最终数据:" + lastJson);
                InitDataStore.getInstance().setHeaderData(lastJson);
            }
        }
    }

    /**
     * 删除数据
     */
    private void deleteRecords(List<UserActiveBean> tempBeanList) {

        // Only the rows in the list are deleted from the store.
        if (tempBeanList == null || tempBeanList.size() == 0) {
            // An empty list still ends the attempt so the submitting flag is released.
            notifyFinished();
            return;
        }
        LogUtil2.info("【设备报道】:删除开始");
        ThreadPoolHolder.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                UserActiveStore.getInstance().deleteBatch(tempBeanList);
                // The DeleteCallback is created and invoked inline right after deleteBatch
                // returns, with the list size as its result rather than a count reported by the
                // store.
                new DeleteCallback() {
                    @Override
                    public void onDeleted(long result) {
                        // In debug mode the remaining rows are queried again and logged, with
                        // elapsed time measured from this callback, and notifyFinished waits for
                        // that extra pool task.
                        if (AiolosConfig.debug) {
                            long startTime = System.currentTimeMillis();
                            ThreadPoolHolder.getInstance().execute(new Runnable() {
                                public void run() {
                                    List<UserActiveBean> lastList = UserActiveStore.getInstance().queryAll();
                                    if (!lastList.isEmpty())
                                        LogUtil2.info("【设备报道】:tempBeanList = " + new Gson().toJson(lastList));
                                    else
                                        LogUtil2.info("【设备报道】:本地已无数据");
                                    LogUtil2.info("【设备报道】:删除结束，耗时：" + (System.currentTimeMillis() - startTime));
                                    notifyFinished();
                                }
                            });
                        } else {
                            notifyFinished();
                        }
                    }
                }.onDeleted(tempBeanList.size());
            }
        });

    }

    private void notifyFinished() {
        if (callback != null) {
            // The callback runs before the flag is cleared, so a reportDevice call made from
            // inside onFinished returns early as still submitting.
            callback.onFinished();
        }
        submitting = false;
    }

    private String buildUploadJson(List<UserActiveBean> tempBeanList) {
        // 合并后生成上传JSON
        if (tempBeanList == null || tempBeanList.isEmpty()) {
            LogUtil2.info("【设备报道】:无数据上报");
            return "";
        }

        // Rows are combined by SessionMerger.mergeBySession; only the map values are uploaded, in
        // the map's iteration order, wrapped in an UploadBean.
        Map<String, UserActiveBean> lastMap = SessionMerger.mergeBySession(tempBeanList);
        // An empty merge result becomes an empty string, which uploadActiveList treats as nothing
        // to send.
        if (lastMap.isEmpty()) return "";

        List<UserActiveBean> resultList = new ArrayList<>();
        for (Map.Entry<String, UserActiveBean> entry : lastMap.entrySet()) {
            resultList.add(entry.getValue());
        }

        UploadBean uploadBean = new UploadBean();
        uploadBean.setList(resultList);
        String uploadJsonStr = new Gson().toJson(uploadBean);

        LogUtil2.info("【设备报道】:最终上传数据 ：" + uploadJsonStr);

        return uploadJsonStr;
    }
}
