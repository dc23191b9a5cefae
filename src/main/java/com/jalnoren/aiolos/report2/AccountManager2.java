/*
 * Saves the account id, login signature and VIP type, start and end times, and keeps the cached
 * init header data in InitDataStore in step with the login state. That header data is a JSON
 * object of string values. `updateAccount` always saves every field first. A zero account id then
 * strips `userOffset` and `userRegister` from the cached map. A nonzero id, when the network is
 * up, checks that the map holds a positive `userOffset`; if it doesn't, it posts a login request
 * and merges the returned data over the cached map.
 */
package com.jalnoren.aiolos.report2;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.event.ActiveSessionHub;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.header.HttpManager;
import com.jalnoren.aiolos.header.TrustedHttpHelper;
import com.jalnoren.aiolos.util.ApiUrls;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.NetworkUtils2;
import com.jalnoren.aiolos.util.PersistentStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description：帐号信息处理类
 */
public class AccountManager2 {

    /**
     * Used for the network check and for the PersistentStore calls that take a Context.
     */
    private Context context;

    public AccountManager2(Context context) {
        this.context = context;
    }

    /**
     * Reads the cached map, drops the two keys and writes the JSON back, e.g.
     * {"a":"1","userOffset":"5"} becomes {"a":"1"}; with no usable cache nothing is written, and
     * the helper has already reset the session.
     */
    private void clearUserOffsetData() {
        LogUtil2.info("【账号】:开始清空初始化缓存数据中的userOffset和userRegister");
        Map<String, String> map = loadCachedUserData();
        if (map == null) {
            LogUtil2.info("【账号】:clearUserOffsetData map为空 异常情况，终止接下来逻辑");
            return;
        }
        // Removing an absent key does nothing, so calling this twice gives the same result.
        map.remove("userOffset");
        map.remove("userRegister");
        String userData = new Gson().toJson(map);

        // Replaces the whole stored string with the reduced map.
        InitDataStore.getInstance().setHeaderData(userData);

        LogUtil2.info("【账号】:清空初始化缓存数据中的userOffset和userRegister");
    }

    /**
     * Shared by clearUserOffsetData and checkUserData; it resets the active session before
     * returning null, so callers only test for null and stop.
     */
    private static Map<String, String> loadCachedUserData() {
        // 用户信息 init请求
        String dataStr = InitDataStore.getInstance().getHeaderData();
        if (TextUtils.isEmpty(dataStr)) {
            LogUtil2.info("");
            ActiveSessionHub.getInstance().getSession().reset();
            return null;
        }
        LogUtil2.info("【账号】:存在初始化缓存数据，查看是否存在userOffset");

        Map<String, String> map = new Gson().fromJson(dataStr, new TypeToken<Map<String, String>>() {
                                          }.getType());
        // Gson yields null for the JSON literal null, which is treated the same as an empty cache.
        if (map == null) {
            LogUtil2.info("");
            ActiveSessionHub.getInstance().getSession().reset();
            return null;
        }
        return map;
    }

    //帐号相关
    private void requestLogin() {
        // Posts the login form with no parameters; the cache changes only on a successful response
        // whose resultCode is "0" and whose data object is non-empty.
        LogUtil2.info("");
        // The request runs asynchronously, so updateAccount has returned before either callback
        // fires.
        HttpManager.getInstance().postForm(ApiUrls.getLoginUrl(), null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil2.info("LoginActionImpl:数据onError:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = TrustedHttpHelper.getInstance().parseResponse("LoginActionImpl:", response);
                        if (jsonObject.optString("resultCode").equalsIgnoreCase("0")) {
                            String dataStr = jsonObject.optJSONObject("data").toString();
                            if (TextUtils.isEmpty(dataStr)) {
                                return;
                            }
                            Gson gson = new Gson();
                            Map<String, String> dataMap = gson.fromJson(dataStr, new TypeToken<Map<String, String>>() {
                            }.getType());
                            if (dataMap.isEmpty()) {
                                return;
                            }
                            // The cache is read again here, when the response arrives, rather than
                            // reusing the map from checkUserData; if it is empty or parses to
                            // nothing, the login data is discarded.
                            String cacheUserData = InitDataStore.getInstance().getHeaderData();
                            if (!TextUtils.isEmpty(cacheUserData)) {
                                Map<String, String> cacheData = gson.fromJson(cacheUserData, new TypeToken<Map<String, String>>() {
                                }.getType());
                                if (cacheData != null && !cacheData.isEmpty()) {
                                    Map<String, String> newData = new HashMap<>();
                                    newData.putAll(cacheData);
                                    // Server values overwrite cached ones because they are added
                                    // second, e.g. cache {"userOffset":"0","a":"x"} plus data
                                    // {"userOffset":"42"} gives {"userOffset":"42","a":"x"}.
                                    newData.putAll(dataMap);
                                    String jsonStr = gson.toJson(newData);
                                    InitDataStore.getInstance().setHeaderData(jsonStr);
                                }

                            }

                        }
                    } else {
                        // On a non-2xx response the body is only closed and the cache stays as it
                        // was.
                        response.close();
                    }
                } catch (Exception e) {
                    // Any parse or null failure is logged and swallowed, leaving the cached header
                    // data untouched.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 保存帐号信息
     */
    public void updateAccount(long accountId, String loginSignature, int vipType, long vipStartTime, long vipEndTime) {

        // All five fields are stored before the branch, so they are saved even when the device is
        // offline.
        setAccountId(accountId);
        setLoginSignature(loginSignature);
        setVipType(vipType);
        setVipStartTime(vipStartTime);
        setVipEndTime(vipEndTime);

        //当accountId为0，我们认定为是退出账号的操作，此时清空userOffset和userRegister
        if (accountId == 0) {
            LogUtil2.info("【账号】:accountId = 0，是退出账号操作");

            clearUserOffsetData();
        } else {
            LogUtil2.info("【账号】:accountId != 0，是登录账号操作");

            //没有网络则不发请求，若有网络则登录success后，更新init请求中相关参数
            if (!NetworkUtils2.isNetworkAvailable(context)) {
                // Offline, the stored fields stay but no userOffset check or login request
                // happens.
                return;
            }
            // Runs only for a nonzero account id with the network up.
            checkUserData();

        }
    }

    /**
     * Returns 0 when the key is absent; setAccountId removes the key for 0, so a stored 0 and a
     * missing value read the same.
     */
    public long getAccountId() {
        return PersistentStore.getLong3(context, "spf_key_account_id", 0);
    }

    public String getLoginSignature() {
        return PersistentStore.getString2("spf_key_login_signature", "");
    }

    public long getVipEndTime() {
        return PersistentStore.getLong2("spf_key_vip_end_time", 0);
    }

    public long getVipStartTime() {
        return PersistentStore.getLong3(context, "spf_key_vip_start_time", 0);
    }

    public int getVipType() {
        return PersistentStore.getInt2(context, "spf_key_vip_type", 0);
    }

    /**
     * 设置VipStartTime
     */
    public void setVipStartTime(long vipStartTime) {
        // A zero time removes the key instead of storing 0, so the getter falls back to its
        // default of 0.
        if (vipStartTime == 0) {
            PersistentStore.remove2("spf_key_vip_start_time");
        } else {
            PersistentStore.putLong2("spf_key_vip_start_time", vipStartTime);
        }
        LogUtil2.info("LoginActionImpl:设置VipStartTime = " + vipStartTime);
    }

    /**
     * 设置VipEndTime
     */
    public void setVipEndTime(long vipEndTime) {
        if (vipEndTime == 0) {
            PersistentStore.remove2("spf_key_vip_end_time");
        } else {
            PersistentStore.putLong2("spf_key_vip_end_time", vipEndTime);
        }
        LogUtil2.info("LoginActionImpl:设置VipEndTime = " + vipEndTime);
    }

    /**
     * 检查userData，若缺少必要参数，则发一条日志登录请求补全数据
     */
    private void checkUserData() {
        LogUtil2.info("");
        // A null map means the session was already reset inside loadCachedUserData.
        Map<String, String> map = loadCachedUserData();
        if (map == null) {
            LogUtil2.info("【账号】:checkUserData map为空 异常情况，终止接下来逻辑");
            return;
        }
        // Only a positive userOffset skips the login request; a missing, empty, non-numeric or
        // non-positive value triggers it.
        if (isOffsetMissing(map)) {
            LogUtil2.info("【账号】:userOffset为空或者异常数据【值小于等于0】，触发loginAction请求");
            requestLogin();
        } else {
            LogUtil2.info("【账号】:userOffset值存在且大于0，不触发loginAction请求");
        }
    }

    /**
     * userData检查是否缺失必要参数（userOffset）
     */
    private boolean isOffsetMissing(Map<String, String> map) {
        // Returns true unless userOffset parses to a long above 0, e.g. "12" gives false, while
        // "0", "-3", "abc" (NumberFormatException) or an absent key give true.
        if (map == null) {
            return true;
        }

        try {
            String userOffsetStr = map.get("userOffset");
            if (userOffsetStr != null && !TextUtils.isEmpty(userOffsetStr)) {
                long userOffset = Long.parseLong(userOffsetStr);
                LogUtil2.info("" + userOffset);
                if (userOffset > 0) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }

    /**
     * 设置accountId
     */
    public void setAccountId(long accountId) {
        // 先存到好取的地方去
        AiolosConfig.accountId = accountId;
        // AiolosConfig.accountId is set above for every value, zero included; only the persisted
        // copy is removed for 0.
        if (accountId == 0) {
            PersistentStore.remove2("spf_key_account_id");
        } else {
            PersistentStore.putLong3(context, "spf_key_account_id", accountId);
        }
        LogUtil2.info("LoginActionImpl:设置accountid = " + accountId);
    }

    /**
     * 设置loginSignature
     */
    public void setLoginSignature(String loginSignature) {
        // A null or empty signature removes the key, so getLoginSignature then returns "".
        if (TextUtils.isEmpty(loginSignature)) {
            PersistentStore.remove2("spf_key_login_signature");
        } else {
            PersistentStore.putString3(context, "spf_key_login_signature", loginSignature);
        }
        LogUtil2.info("LoginActionImpl:设置loginSignature");
    }

    /**
     * 设置vipType
     */
    public void setVipType(int vipType) {
        // Zero removes the key, and getVipType returns 0 again through its default.
        if (vipType == 0) {
            PersistentStore.remove2("spf_key_vip_type");
        } else {
            PersistentStore.putInt2(context, "spf_key_vip_type", vipType);
        }
        LogUtil2.info("LoginActionImpl:设置vipType = " + vipType);
    }

}
