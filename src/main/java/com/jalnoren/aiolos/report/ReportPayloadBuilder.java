/*
 * Builds and encodes the report request, and keeps the locally stored user state that goes into
 * it. encodeRequest calls buildRequestJson, which merges device fields, app fields and event
 * strings from a DataBean with cached account, parent, flow and page data, stored cookies, push
 * tokens, tags and user info. The result is AES-encrypted and then passed to GzipEncoder. The
 * static save and clear methods write that state to PersistentStore: tags and push tokens as a
 * JSON array of key names plus one stored value per key, cookies as JSON objects merged by name,
 * and user info as plain strings.
 */
package com.jalnoren.aiolos.report;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.crypto.AesCipher;
import com.jalnoren.aiolos.event.AccountLogic;
import com.jalnoren.aiolos.event.FlowTrackLogic;
import com.jalnoren.aiolos.event.ModuleLogic;
import com.jalnoren.aiolos.event.PageTrackingManager;
import com.jalnoren.aiolos.event.PageTrackingSwitch;
import com.jalnoren.aiolos.event.UserTagManager;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.pojo.AppBean;
import com.jalnoren.aiolos.pojo.DataBean;
import com.jalnoren.aiolos.pojo.DevBean;
import com.jalnoren.aiolos.util.GzipEncoder;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.OperationUtil;
import com.jalnoren.aiolos.util.PersistentStore;
import com.jalnoren.aiolos.util.TimeUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportPayloadBuilder {
    /**
     * PersistentStore keys for the stored user info, the tag and push token key registries, and
     * the three cookie entries that buildRequestJson reads back.
     */
    private static String userYKey = "base_u_y";
    private static String userMKey = "base_u_m";
    private static String userSKey = "base_u_s";
    private static String userGKey = "base_u_g";
    private static String userTagKey = "base_u_t";
    private static String pushTokenListKey = "base_u_token";
    private static String userCKey = "base_u_c";
    private static String cookieKey = "base_u_cookie";
    private static String sharedCookieKey = "base_u_share_cookie";
    private static String cookieGroupKey = "base_u_cookie_group";

    private static JSONObject buildRequestJson(Context context, DataBean dataBean) {
        AppBean app = dataBean.getApp();
        DevBean dev = dataBean.getDev();
        List<String> events = dataBean.getEvents();

        JSONObject requestJson = new JSONObject();
        try {
            // In a special channel a configured fixed device id replaces the hardware identifiers,
            // and mac and oaid are left out entirely.
            if (OperationUtil.isSpecialChannel()) {
                requestJson.put("", AiolosConfig.fixedDeviceId);
            } else {
                requestJson.put("mac", dev.getMac());
                requestJson.put("", dev.getAndroidid());
                requestJson.put("", dev.getBitmapid());
                requestJson.put("oaid", dev.getOaid());
            }
            requestJson.put("", app.getAppkey());
            requestJson.put("did", dev.getDevid());
            requestJson.put("", dev.getBid());
            requestJson.put("", dev.getDevType());
            requestJson.put("", dev.getBrand());
            requestJson.put("", dev.getLanguage());
            requestJson.put("", dev.getResolution());
            requestJson.put("", dev.getSystemVersion());
            requestJson.put("", dev.getSystemType());

            requestJson.put("apk", app.getPackagename());
            requestJson.put("", app.getVersion());
            requestJson.put("", app.getChannel());

            //运营天数时间
            long time = PersistentStore.getLong3(context, "operation_days_time", -1);
            // -1 is the default when no operation days time was ever stored, so the text is added
            // only after one has been saved.
            if (time != -1) {
                requestJson.put("", OperationUtil.getOperationDaysText(context));
            }

            JSONArray eventArray = new JSONArray();
            // Each event string is parsed as a JSON object, so one malformed event makes the whole
            // build fail. A null or empty list still yields an empty data array.
            if (events != null && events.size() > 0) {
                for (String event : events) {
                    JSONObject jsonObject = new JSONObject(event);
                    logIfDebugEnabled(event);
                    eventArray.put(jsonObject);
                }
            }
            requestJson.put("data", eventArray);

            // 账户数据
            JSONArray aAccountData = AccountLogic.getInstance().getCachedRecords();
            // Account, parent and flow sections are added only when their caches return a non-null
            // array; an empty array is still sent.
            if (aAccountData != null) {
                JSONObject account = new JSONObject();
                account.put("data", aAccountData);
                requestJson.put("account", account);
            }

            // 家长模式数据
            JSONArray aParentData = ModuleLogic.getInstance().readCache();
            if (aParentData != null) {
                JSONObject parent = new JSONObject();
                parent.put("data", aParentData);
                requestJson.put("parent", parent);
            }

            // 流程跟踪
            JSONArray aFlowArray = FlowTrackLogic.getInstance().readCache();
            if (aFlowArray != null) {
                requestJson.put("flow", aFlowArray);
            }


            // 页面跟踪
            if (PageTrackingSwitch.getInstance().getConfig().enabled) {
                JSONArray pageArray = PageTrackingManager.getInstance().loadCachedPages();
                LogUtil2.info("【页面路径】:page =" + pageArray.toString());
                if (pageArray.length() > 0) {
                    requestJson.put("page", pageArray);
                }
            }

            // cookie：随事件上报的、随流程追踪上报的，及流程追踪 cookie
            String cookies = PersistentStore.getString3(context, cookieKey, "");
            // Both cookie stores hold JSON object text written by putCookie and are parsed back
            // into objects, so a corrupt stored string fails the build. The cookie group is sent
            // as the raw string, and an empty one is omitted.
            if (!TextUtils.isEmpty(cookies)) {
                requestJson.put("cookie", new JSONObject(cookies));
            }
            String sharedCookies = PersistentStore.getString3(context, sharedCookieKey, "");
            if (!TextUtils.isEmpty(sharedCookies)) {
                requestJson.put("flowCookie", new JSONObject(sharedCookies));
            }
            String cookieGroup = PersistentStore.getString3(context, cookieGroupKey, "");
            if (!TextUtils.isEmpty(cookieGroup)) {
                requestJson.put("cookieGroup", cookieGroup);
            }

            // Tag and token arrays are omitted when null or empty, which covers an empty registry
            // and keys whose stored values are all empty.
            JSONArray tagArray = getTagArray(context);
            if (tagArray != null && tagArray.length() != 0) {
                requestJson.put("", tagArray);
            }

            JSONArray tokenArray = getPushTokens(context);
            if (tokenArray != null && tokenArray.length() != 0) {
                requestJson.put("", tokenArray);
            }

            // 【新版用户标签】:中间层userTag
            JSONObject jsonData = UserTagManager.getInstance().buildTagData();
            if (jsonData != null) {
                requestJson.put("", jsonData);
            }

            //关于年月信息
            String yInfo = PersistentStore.getString3(context, userYKey, "");
            // Unlike the sections above, these user info fields are always sent, as empty strings
            // when nothing was saved or clearUserInfo ran.
            String mInfo = PersistentStore.getString3(context, userMKey, "");
            requestJson.put("", yInfo);
            requestJson.put("", mInfo);

            //关于性别信息
            String sInfo = PersistentStore.getString3(context, userSKey, "");
            requestJson.put("", sInfo);

            //关于年级信息
            String gradeOrAge = PersistentStore.getString3(context, userGKey, "");
            requestJson.put("", gradeOrAge);

            String nInfo = PersistentStore.getString3(context, "base_u_n", "");
            requestJson.put("", nInfo);

            //关于ID
            String cInfo = PersistentStore.getString3(context, userCKey, "");
            requestJson.put("", cInfo);

            requestJson.put("", TimeUtils.getCurrentTimeSeconds());
            requestJson.put("", "");

        } catch (JSONException | IOException e) {
            // sneakyThrow never returns normally. The throw keyword in front marks the catch block
            // as ending, and the original JSONException or IOException reaches the caller without
            // being declared.
            throw ReportPayloadBuilder.<RuntimeException>sneakyThrow(e);
        }
        return requestJson;
    }

    public static String encodeRequest(Context context, DataBean dataBean) {
        JSONObject requestJson = buildRequestJson(context, dataBean);
        LogUtil2.info("" + requestJson);
        // Order matters: the JSON text is encrypted first and the ciphertext is then compressed
        // and encoded, so a receiver has to decode and decompress before decrypting.
        String aesEncode = AesCipher.encrypt(requestJson.toString());
        String gzipEncode = GzipEncoder.compressToBase64(aesEncode);
        LogUtil2.info("" + gzipEncode);
        return gzipEncode;
    }


    /**
     * 【新版用户标签】:保存推送tokens
     *
     * @param context
     * @param type
     * @param value
     */
    public static void savePushToken(Context context, String type, String value) {
        try {
            // The token is stored under push_token_ plus the type, and that key is added to the
            // registry only once. Example: type a on an empty registry stores the value under
            // push_token_a and writes the list ["push_token_a"], while a second call with type a
            // only overwrites the value. If the stored list does not parse, the value is still
            // written but the key stays unregistered.
            String tempKey = "push_token_" + type;
            PersistentStore.putString3(context, tempKey, value);
            String tokenList = PersistentStore.getString3(context, pushTokenListKey, "");

            JSONArray temp;
            if (TextUtils.isEmpty(tokenList)) {
                temp = new JSONArray();
            } else {
                temp = new JSONArray(tokenList);
            }

            if (temp.length() == 0) {
                temp.put(tempKey);
                String all = temp.toString();
                PersistentStore.putString3(context, pushTokenListKey, all);
            } else {
                boolean isContain = false;
                for (int i = 0; i < temp.length(); i++) {
                    String key = temp.getString(i);
                    if (TextUtils.equals(tempKey, key)) {
                        isContain = true;
                        break;
                    }
                }

                if (!isContain) {
                    temp.put(tempKey);
                    String all = temp.toString();
                    PersistentStore.putString3(context, pushTokenListKey, all);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static JSONArray getPushTokens(Context context) {
        // Returns null when the registry is missing or empty. Each registered key with a non-empty
        // stored token yields an object whose top field is the type, recovered by removing the
        // push_token_ prefix, plus the token and the current session id. A parse error is printed
        // and yields null or the objects built so far.
        String tokenListStr = PersistentStore.getString3(context, pushTokenListKey, "");
        if (TextUtils.isEmpty(tokenListStr)) {
            return null;
        }
        JSONArray tokenArray = null;
        try {
            JSONArray all = new JSONArray(tokenListStr);
            if (all.length() == 0) {
                return null;
            }

            tokenArray = new JSONArray();
            JSONObject object;
            for (int i = 0; i < all.length(); i++) {
                object = new JSONObject();
                String token = PersistentStore.getString3(context, all.getString(i), "");
                if (!TextUtils.isEmpty(token)) {
                    object.put("top", all.getString(i).replace("push_token_", ""));
                    object.put("", token);
                    object.put("", AiolosCore.getInstance().getSessionId());
                    tokenArray.put(object);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tokenArray;
    }


    public static void saveTagValue(Context context, String key, String value) {
        // Same registry pattern as savePushToken, but the tag value is stored under the caller's
        // key itself and every exception is caught. A corrupt registry leaves the value written
        // but unregistered.
        try {
            PersistentStore.putString3(context, key, value);
            String tagList = PersistentStore.getString3(context, userTagKey, "");

            JSONArray temp;
            if (TextUtils.isEmpty(tagList)) {
                temp = new JSONArray();
            } else {
                temp = new JSONArray(tagList);
            }

            if (temp.length() == 0) {
                temp.put(key);
                String all = temp.toString();
                PersistentStore.putString3(context, userTagKey, all);
            } else {
                boolean isContain = false;
                for (int i = 0; i < temp.length(); i++) {
                    String _key = temp.getString(i);
                    if (TextUtils.equals(key, _key)) {
                        isContain = true;
                        break;
                    }
                }

                if (!isContain) {
                    temp.put(key);
                    String all = temp.toString();
                    PersistentStore.putString3(context, userTagKey, all);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void logIfDebugEnabled(String eventBean) {
        // Events are logged only when debug is enabled in AiolosConfig.
        if (!AiolosConfig.debugEnabled) {
            return;
        }
        if (eventBean.contains("")) {
            LogUtil2.info("" + eventBean);
        }
    }

    private static JSONArray getTagArray(Context context) {

        // Each registered key with a non-empty value becomes one object whose tag field joins key
        // and value with a dash, so key level with value 3 gives level-3, alongside the session
        // id. After clearUserInfo with tag empties the registry, this returns null.
        String tagListStr = PersistentStore.getString3(context, userTagKey, "");
        if (TextUtils.isEmpty(tagListStr)) {
            return null;
        }

        JSONArray result = null;
        try {
            JSONArray list = new JSONArray(tagListStr);
            if (list.length() == 0) {
                return null;
            }

            result = new JSONArray();
            JSONObject object;
            for (int i = 0; i < list.length(); i++) {
                object = new JSONObject();
                String value = PersistentStore.getString3(context, list.getString(i), "");
                if (!TextUtils.isEmpty(value)) {
                    object.put("tag", list.getString(i) + "-" + value);
                    object.put("", AiolosCore.getInstance().getSessionId());
                    result.put(object);
                }

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 自定义字段（setCustomValue）：用户信息字段（年月、性别、年级/年龄、ID）
     */
    public static void saveData(Context context, String name, String data) {
        // Only the keys that setUserInfo recognizes are stored; any other name is ignored.
        setUserInfo(context, name, data);
    }

    /**
     * cookie 值（setSharedCookie），随流程追踪上报
     */
    public static void saveExtraData(Context context, String name, String data) {
        // Merged into the cookie object sent as flowCookie.
        putCookie(context, sharedCookieKey, name, data);
    }

    /**
     * cookie 值（setCookieValue），随事件上报
     */
    public static void saveCacheEntry(Context context, String name, String value) {
        // Merged into the cookie object sent as cookie.
        putCookie(context, cookieKey, name, value);
    }

    /**
     * 流程追踪 cookie（setCookieGroup）
     */
    public static void saveCache(Context context, String cookie) {
        // A null cookie is stored as an empty string, which makes buildRequestJson omit
        // cookieGroup.
        PersistentStore.putString3(context, cookieGroupKey, cookie == null ? "" : cookie);
    }

    private static void putCookie(Context context, String storeKey, String name, String value) {
        try {
            // Read-modify-write of one JSON object: stored {"a":"1"} plus name b and value 2
            // becomes {"a":"1","b":"2"}, and an existing name is overwritten. If the stored text
            // does not parse, the exception is printed and nothing is written.
            String saved = PersistentStore.getString3(context, storeKey, "");
            JSONObject cookies = TextUtils.isEmpty(saved) ? new JSONObject() : new JSONObject(saved);
            cookies.put(name, value);
            PersistentStore.putString3(context, storeKey, cookies.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存用户信息
     *
     * @param context
     * @param key
     * @param value
     */
    public static void setUserInfo(Context context, String key, String value) {
        // Null or empty values are ignored, and the value is trimmed before use. key must be
        // non-null, since a switch on a null String throws NullPointerException.
        if (value == null || "".equals(value)) {
            return;
        }

        value = value.trim();
        switch (key) {
            case "bym":
                //年月
                String[] split = value.split("-");
                // Example: 2015-06 stores year 2015 and month 06, and 2015-06-01 stores the same
                // and drops the third part. A value with no dash stores nothing.
                if (split.length > 1) {
                    String year = split[0];
                    String month = split[1];
                    PersistentStore.putString3(context, userYKey, year);
                    PersistentStore.putString3(context, userMKey, month);
                }
                break;
            case "bsx":
                //性别信息
                PersistentStore.putString3(context, userSKey, value);
                break;
            case "bag":
                //年级/年龄
                PersistentStore.putString3(context, userGKey, value);
                break;
            case "uct":
                //关于ID
                PersistentStore.putString3(context, userCKey, value);
                break;
            // Unknown keys, including tag, change nothing here; tag values are stored through
            // saveTagValue.
            default:
                break;
        }
    }

    /**
     * 清理用户信息
     *
     * @param context
     * @param key
     */
    public static void clearUserInfo(Context context, String key) {
        // Fields are overwritten with empty strings rather than removed. Clearing tag empties only
        // the registry, so the individual tag values stay stored but getTagArray no longer reads
        // them.
        switch (key) {
            case "bym":
                //年月
                PersistentStore.putString3(context, userYKey, "");
                PersistentStore.putString3(context, userMKey, "");
                break;
            case "bsx":
                //性别信息
                PersistentStore.putString3(context, userSKey, "");
                break;
            case "bag":
                //年级/年龄
                PersistentStore.putString3(context, userGKey, "");
                break;
            case "tag":
                //清理用户标签
                PersistentStore.putString3(context, userTagKey, "");
                break;
            case "uct":
                //关于ID
                PersistentStore.putString3(context, userCKey, "");
                break;

            default:
                break;
        }

    }

    // 重新抛出受检异常而无需声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the checked exception is thrown unchanged, while the
        // generic signature spares callers from declaring it.
        throw (T) thrown;
    }
}
