/*
 * Handles the remote config result for user-group discount packages. On each result it reads the
 * full config list for the discount key. Each JSON entry becomes a UserGroupDiscountPackageData
 * stamped with its start time, end time and config id, and these are added to the repository's
 * discountPackages. It then hands that list to the consumer and unregisters itself from
 * ConfigManager. An empty config still answers the consumer but leaves the callback registered, so
 * a later result runs it again.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.vippackage;

import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.membercenter.core.bean.UserGroupDiscountPackageData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** 定向套餐的远程配置回调*/
public final class VipConfigCallback implements IConfigManager.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final VipPackageRepository repository;

    /**
     * Raw consumer that receives the repository's discountPackages list. It is called once per
     * result, whichever path the result takes.
     */
    public final Consumer callback;

    public VipConfigCallback(VipPackageRepository repository, Consumer callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean isHotKey) {
        if (PatchProxy.proxy(new Object[]{(byte) (isHotKey ? 1 : 0)}, this, changeQuickRedirect, false, "onResult(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The catch block checks this flag. Once the consumer has been called, an exception thrown
        // by the consumer itself or by unregistering does not make it run a second time.
        boolean answered = false;
        try {
            String dataStr = ConfigManager.getInstance().getFullConfigList("matrix_VIP_User_Group_Discount_Package");
            if (TextUtils.isEmpty(dataStr)) {
                VipPackageRepository.log(repository, "获取到的数据为空");
                answered = true;
                callback.accept(repository.discountPackages);
                return;
            }
            VipPackageRepository.log(repository, "获取到的完整数据：" + dataStr);
            // The JSONArray constructor throws on text that is not a JSON array, and the catch
            // then answers with the repository list unchanged.
            JSONArray configs = new JSONArray(dataStr);
            // Entries are collected first, then appended to the shared list without clearing it.
            // Missing fields read as 0 or an empty string, and a failed parse adds a null entry.
            List<UserGroupDiscountPackageData> parsed = new ArrayList<>();
            for (int i = 0; i < configs.length(); i++) {
                // getJSONObject throws when an element is not an object. That aborts the whole
                // loop, and because parsed is local, nothing from this result reaches the
                // repository.
                JSONObject jsonObject = configs.getJSONObject(i);
                VipPackageRepository.log(repository, "获取到的第一条数据：" + jsonObject);
                String data = jsonObject.optString("data");
                long startTime = jsonObject.optLong("startTime");
                long endTime = jsonObject.optLong("endTime");
                String configId = jsonObject.optString("configID");
                UserGroupDiscountPackageData packageData = JsonUtil.fromJson(data, UserGroupDiscountPackageData.class);
                // Start time, end time and config id come from the wrapper object rather than from
                // the data JSON, and they overwrite whatever the parse put in those fields.
                if (packageData != null) {
                    packageData.setStartTime(startTime);
                    packageData.setEndTime(endTime);
                    packageData.setConfigId(configId);
                }
                parsed.add(packageData);
            }
            repository.discountPackages.addAll(parsed);
            // Unregisters only after a full parse. On a parse exception the current list is handed
            // back and the callback stays registered.
            answered = true;
            callback.accept(repository.discountPackages);
            // Removal passes this instance, so it takes effect only for the same object that was
            // registered.
            ConfigManager.getInstance().removeRequestCallback(this);
        } catch (Exception e) {//异常处理
            e.printStackTrace();
            VipPackageRepository.log(repository, "获取定向套餐数据异常 " + e.getMessage());
            if (!answered) {
                callback.accept(repository.discountPackages);
            }
        }
    }
}
