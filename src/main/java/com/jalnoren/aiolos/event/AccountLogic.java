/*
 * Holds the user's account as a single shared instance: init loads an AccountBean from the stored
 * "user_account" JSON string and looks up the account.cache file. Callers then add accepted
 * key/value pairs, write the bean to that file, read the file back as JSON records, or clear it.
 * The other methods use the context, bean and file that init sets, so init must run first.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.pojo.AccountBean;
import com.jalnoren.aiolos.util.FileUtil2;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.PersistentStore;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号 处理上下文
 */
public class AccountLogic {
    private final static AccountLogic INSTANCE = new AccountLogic();
    private Context context;
    private AccountBean accountBean;
    private String cacheFileName = "account.cache";
    private File cacheFile;

    private AccountLogic() {

    }

    public synchronized static AccountLogic getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(Context context, String cp, String channel) {
        this.context = context;
        try {
            // Loading runs before the file lookup, so a malformed stored string throws here and
            // leaves cacheFile unset.
            accountBean = loadAccount();
            initCacheFile();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCacheFile() {
        cacheFile = FileUtil2.getFile(context, cacheFileName);
    }

    /**
     * 账号，启动的时候，执行初始化
     *
     * @return 缓存中的账号信息，没有缓存时为空对象
     */
    private AccountBean loadAccount() throws JSONException {
        String accountCache = PersistentStore.getString3(context, "user_account", "");
        if (TextUtils.isEmpty(accountCache)) {
            // No stored string yields a bean over an empty JSON object rather than null.
            return new AccountBean(new JSONObject());
        }
        return new AccountBean(new JSONObject(accountCache));
    }

    /**
     * 保存用户信息
     */
    public void saveAccount() {
        try {
            // 写入缓存文件中
            accountBean.writeModuleCache(context, cacheFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存缓存文件，立即保存
     */
    public void flush() {
        // This is the same write as saveAccount; LifecycleTracker calls this one on going to the
        // background and saveAccount on exit, and failures are only printed.
        try {
            accountBean.writeModuleCache(context, cacheFile);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 获取缓存的账号信息
     */
    public JSONArray getCachedRecords() {
        try {
            ArrayList<String> arrayList = FileUtil2.readLines(cacheFile);
            // Each line of the file must be one JSON object; a null or empty line list gives null,
            // not an empty array.
            if (arrayList != null && arrayList.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < arrayList.size(); i++) {
                    jsonArray.put(new JSONObject(arrayList.get(i)));
                }
                LogUtil2.info("AccountLogic" + jsonArray.toString());
                return jsonArray;
            }
            return null;
        } catch (JSONException e) {
            // 解析异常不声明，原样抛出
            throw sneakyThrow(e);
        }
    }

    /**
     * 保存信息
     */
    public void putValue(String key, String value) {
        try {
            // Keys that csBelong rejects are dropped without notice.
            if (accountBean.csBelong(key)) {
                JSONObject jsonObject = accountBean.getJSONObject();
                jsonObject.put(key, value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除缓存文件
     */
    public void clearCache() {
        FileUtil2.clearFile(cacheFile);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
