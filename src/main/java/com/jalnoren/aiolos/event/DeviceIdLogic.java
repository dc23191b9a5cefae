/*
 * Keeps a device identifier and its type code in PersistentStore under two keys and publishes them
 * into AiolosConfig. onCreate runs once per instance and picks the special-channel path or the
 * regular path. Both paths read the stored pair first and create a new ID only when none is
 * stored, so the ID stays the same across launches. setContext must be called before onCreate,
 * because every read and write goes through the stored context.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.OperationUtil;
import com.jalnoren.aiolos.util.PersistentStore;

import java.util.UUID;

public class DeviceIdLogic {

    private Context context;

    /**
     * Keys the ID and type are persisted under; with different keys an existing install would read
     * "" and be given a new ID.
     */
    private String idKey = "dl_d";
    private String typeKey = "dl_t";
    /**
     * Set before the try block, so a failure during initialisation is not retried by a later
     * onCreate call.
     */
    private boolean initialized = false;

    private static final DeviceIdLogic INSTANCE = new DeviceIdLogic();

    private DeviceIdLogic() {
    }

    public static synchronized DeviceIdLogic getInstance() {
        return INSTANCE;
    }

    /**
     * 保存上下文
     *
     * @param context 上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获取deviceId
     *
     * @return deviceId
     */
    public String getDeviceId() {
        // Returns "" when nothing has been saved yet, and both init paths treat that as the signal
        // to create an ID.
        return PersistentStore.getString3(context, idKey, "");
    }

    /**
     * 获取deviceType
     *
     * @return deviceType
     */
    public String getDeviceType() {
        return PersistentStore.getString3(context, typeKey, "");
    }

    /**
     * 判断当前设备是否有deviceId
     *
     * @return true:有ID，false:无ID
     */
    public boolean hasDeviceId() {
        // Checks the in-memory value in AiolosConfig rather than the store, so it only reflects an
        // ID once something has set AiolosConfig.deviceId, such as onCreate.
        return !"".equals(AiolosConfig.deviceId);
    }

    public void onCreate() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Any exception is printed and swallowed, so AiolosConfig may be left without an ID while
        // initialized stays true.
        try {
            if (OperationUtil.isSpecialChannel()) {
                initDeviceIdLegacy();
            } else {
                initDeviceId();
                com.jalnoren.aiolos.util.DeviceInfo.getAndroidId(context);
            }
            LogUtil2.info("DeviceidLogic onCreate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备号策略：
     * <p>
     * 1.如果key可读，采用设备key作为设备号
     * 2.否则生成UUID作为设备号
     */

    private void initDeviceId() {

        prepareStorage();

        // 初始化deviceId
        String deviceId = getDeviceId();
        String deviceType = getDeviceType();
        // TextUtils.isEmpty treats both null and "" as no stored ID.
        if (TextUtils.isEmpty(deviceId)) {
            // 判断key是否可读
            if (AiolosConfig.deviceKeyReadable) {
                // 读取sn
                deviceId = com.jalnoren.aiolos.util.DeviceInfo.getDeviceKey(context);
                // 设备号类型设为sn(这里的sn是设备key）
                deviceType = "4";
            } else {
                //  生成UUID
                deviceId = "bb-" + UUID.randomUUID().toString();
                // The type is saved alongside the ID so that later launches report the same type
                // as the first one.
                deviceType = "1";
            }
            // 保存deviceId
            saveDeviceId(context, deviceId);
            // 保存deviceType
            saveDeviceType(context, deviceType);
        }

        // 将deviceId保存到全局配置中
        AiolosConfig.deviceId = deviceId;
        // Runs whether the pair was loaded or newly created, so AiolosConfig always mirrors the
        // stored values after this path.
        AiolosConfig.deviceIdType = deviceType;
    }


    /**
     * 设备号策略：
     * <p>
     * 1.特殊渠道下读取已保存的设备号，没有则生成UUID
     */

    private void initDeviceIdLegacy() {

        // 初始化deviceId
        AiolosConfig.deviceId = getDeviceId();
        AiolosConfig.deviceIdType = getDeviceType();
        // Values are written straight into AiolosConfig, and an ID is created only when the loaded
        // ID equals "".
        if ("".equals(AiolosConfig.deviceId)) {
            if (AiolosConfig.deviceKeyReadable) {
                //  生成UUID
                AiolosConfig.deviceId = "bb-" + UUID.randomUUID().toString();
                AiolosConfig.deviceIdType = "1";
                // 保存deviceId
                saveDeviceId(context, AiolosConfig.deviceId);
                // 保存deviceType
                saveDeviceType(context, AiolosConfig.deviceIdType);
                // Only this branch passes the new ID on to ActiveSessionHub.
                ActiveSessionHub.getInstance().updateDeviceId(AiolosConfig.deviceId);
            } else {
                //  生成UUID
                AiolosConfig.deviceId = "bb-" + UUID.randomUUID().toString();
                AiolosConfig.deviceIdType = "1";
                // 保存deviceId
                saveDeviceId(context, AiolosConfig.deviceId);
                // 保存deviceType
                saveDeviceType(context, AiolosConfig.deviceIdType);
            }
        }
    }

    /**
     * Acts only on the special channel and only for a non-empty id; it sets customDeviceId in
     * memory and leaves the persisted ID and AiolosConfig.deviceId unchanged.
     */
    public void setDeviceId(String id) {
        if (OperationUtil.isSpecialChannel()) {
            if(!TextUtils.isEmpty(id)){
                AiolosConfig.customDeviceId = id;
            }
        }
    }

    /**
     * Writes under the same key that getDeviceId reads, replacing any earlier value.
     */
    private void saveDeviceId(Context context, String id) {
        PersistentStore.putString3(context, idKey, id);
    }

    private void saveDeviceType(Context context, String type) {
        PersistentStore.putString3(context, typeKey, type);
    }

    private void prepareStorage() {
        com.jalnoren.aiolos.util.DeviceInfo.prepare();
    }

}
