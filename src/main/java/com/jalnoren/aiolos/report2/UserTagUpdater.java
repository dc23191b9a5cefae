/*
 * Sends a user tag for an account, with extra fields, to the server, but only once init header
 * data is cached; without it the active session is reset and nothing is sent. Each accepted call
 * replaces the `tagEntry` field, which `submitUserTag` serializes with Gson and posts. When the
 * response has resultCode "0" and a non-empty `userTag`, that value is written into the cached
 * header JSON map under the key "userTag".
 */
package com.jalnoren.aiolos.report2;

import android.text.TextUtils;

import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.event.ActiveSessionHub;
import com.jalnoren.aiolos.header.HttpManager;
import com.jalnoren.aiolos.header.TrustedHttpHelper;
import com.jalnoren.aiolos.pojo.UserTagEntry;
import com.jalnoren.aiolos.util.ApiUrls;
import com.jalnoren.aiolos.util.LogUtil2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description：用户标签更新处理类
 */
public class UserTagUpdater {

    /**
     * Holds the entry from the latest accepted call; submitUserTag reads this field instead of
     * taking a parameter.
     */
    private UserTagEntry tagEntry;

    /**
     * 保存用户标签
     *
     * @param accountId 账号id
     * @param userTag   用户标签
     * @param options   额外追加的字段
     */
    public void updateUserTag(long accountId, String userTag, Map<String, String> options) {
        // 先看看是否拿到了 init请求返回的值
        if (TextUtils.isEmpty(InitDataStore.getInstance().getHeaderData())) {
            // The entry is neither built nor kept, so tagEntry keeps its previous value.
            ActiveSessionHub.getInstance().getSession().reset();
        } else {
            tagEntry = new UserTagEntry(accountId, userTag, options);
            submitUserTag();
        }
    }

    private void submitUserTag() {
        // Guards the case where no entry has been built yet.
        if (tagEntry == null) {
            return;
        }
        // The options map is serialized together with the account id and tag.
        String json = new Gson().toJson(tagEntry);
        LogUtil2.info("UpdateUserTagImpl:提交数据:" + json);
        HttpManager.getInstance().postData(ApiUrls.getUpdateTagUrl(), json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil2.info("UpdateUserTagImpl:数据onError:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = TrustedHttpHelper.getInstance().parseResponse("UpdateUserTagImpl:", response);
                        if (jsonObject.optString("resultCode").equalsIgnoreCase("0")) {
                            // If data is missing, optJSONObject returns null and the call throws;
                            // the catch below logs it and the cache stays unchanged.
                            String userTag = jsonObject.optJSONObject("data").optString("userTag");
                            if (TextUtils.isEmpty(userTag)) {
                                return;
                            }
                            // Read at response time, so any header changes made while the request
                            // was running are kept.
                            String dataStr = InitDataStore.getInstance().getHeaderData();
                            if (TextUtils.isEmpty(dataStr)) {
                                return;
                            }
                            Gson gson = new Gson();
                            Map<String, String> dataMap = gson.fromJson(dataStr, new TypeToken<Map<String, String>>() {
                            }.getType());
                            if (dataMap == null || dataMap.isEmpty()) {
                                return;
                            }
                            // Overwrites any existing value, e.g. {"userTag":"a","x":"1"} with a
                            // returned tag "b" becomes {"userTag":"b","x":"1"}.
                            dataMap.put("userTag", userTag);
                            String newDataStr = gson.toJson(dataMap);
                            if (TextUtils.isEmpty(newDataStr)) {
                                return;
                            }

                            // Replaces the whole cached string with the updated map.
                            InitDataStore.getInstance().setHeaderData(newDataStr);
                        }
                    } else {
                        // A non-2xx response is only closed; the cached tag stays as it was.
                        response.close();
                    }
                } catch (Exception e) {
                    // Exceptions are logged and swallowed, so a failed update leaves the cache
                    // untouched.
                    e.printStackTrace();
                }
            }
        });
    }

}
