/*
 * Caches device identifiers (Android ID, IMEI values and Wi-Fi MAC) in one eagerly created
 * instance and limits how often they are read from the system. After onBackground and before
 * onForeground, every getter returns its cached value without touching the system. Android ID,
 * IMEI and MAC are read again only once REFRESH_DEVICE_INFO_TIME has passed since the previous
 * foreground call. The per-card IMEIs are read until a non-empty value is cached. init registers a
 * network listener that forces the next MAC read, and onDestroy unregisters it.
 */
package com.jalnoren.managers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.deviceutils.DeviceUtil;
import com.ralbetec.jalnoren.base.manager.NetChangeManager;

import java.util.concurrent.TimeUnit;

public class DeviceInfoManager {
    private static final DeviceInfoManager instance = new DeviceInfoManager();//最先加载
    /**
     * Five seconds in milliseconds, the minimum gap that isCanRefreshInfo requires.
     */
    public static final long REFRESH_DEVICE_INFO_TIME = TimeUnit.SECONDS.toMillis(5);
    private static final String TAG = "DeviceInfoManager_TAG";

    private NetChangeManager.NetWorkChangeListener netWorkChangeListener;

    private final String[] twoCardImei = {"", ""};
    private String mac = "";//wifi mac地址
    private String imei = "";//imei
    private String card1Imei = "";//卡1imei
    private String card2Imei = "";//卡2imei
    private String androidId = "";//androidID
    /**
     * Zero means the value has never been read, so the next foreground call refreshes it at once.
     */
    private long lastObtainMacTime = 0;
    private long lastObtainImeiTime = 0;
    private long lastObtainAndroidIdTime = 0;
    private boolean isBackground;


    private DeviceInfoManager() {

    }

    public static synchronized DeviceInfoManager get() {
        return instance;
    }

    //判断是否可以刷新设备信息
    private boolean isCanRefreshInfo(long lastObtainTime) {
        // A timestamp of zero always allows a refresh, so both the first call and the reset done
        // on a network change skip the time check.
        if (lastObtainTime == 0) {
            return true;
        }
        if (System.currentTimeMillis() - lastObtainTime >= REFRESH_DEVICE_INFO_TIME) {
            showLog("isCanRefreshInfo，达到刷新信息时间");
            return true;
        }
        return false;
    }

    private void showLog(String content) {
        BBLogUtil.d(TAG, content);
    }

    //获取androidID
    public String getAndroidID() {
        showLog("getAndroidID");
        if (isBackground) {
            return androidId;
        }
        if (isCanRefreshInfo(lastObtainAndroidIdTime)) {
            String androidIDTemp = UIUtil.getAndroidID();
            showLog("更新androidId，androidId：" + androidIDTemp);
            // An empty result keeps the previous value, so a failed read never clears a known ID.
            if (!TextUtils.isEmpty(androidIDTemp)) {
                androidId = androidIDTemp;
            }
        }
        // The timestamp moves on every foreground call, whether or not it refreshed, so the window
        // counts from the last call: calls at 0 s, 3 s and 7 s refresh only at 0 s, because 7 − 3
        // = 4 s is under the limit.
        lastObtainAndroidIdTime = System.currentTimeMillis();
        return androidId;
    }

    //获取卡1imei
    public String getCard1Imei() {
        if (isBackground) {
            return card1Imei;
        }
        // No timer here: once slot 0 has a non-empty IMEI cached, it is never read again.
        if (TextUtils.isEmpty(card1Imei)) {
            String imeiTemp = UIUtil.getIMEI(0);
            if (!TextUtils.isEmpty(imeiTemp)) {
                card1Imei = imeiTemp;
            }
        }
        return card1Imei;

    }

    //获取卡2imei
    public String getCard2Imei() {
        if (isBackground) {
            return card2Imei;
        }
        if (TextUtils.isEmpty(card2Imei)) {
            String imeiTemp = UIUtil.getIMEI(1);
            if (!TextUtils.isEmpty(imeiTemp)) {
                card2Imei = imeiTemp;
            }
        }
        return card2Imei;

    }

    //获取imei
    public String getImei() {
        showLog("getImei");
        if (isBackground) {
            return imei;
        }
        if (isCanRefreshInfo(lastObtainImeiTime)) {
            String imeiTemp = UIUtil.getIMEI();
            showLog("更新imei，imei：" + imeiTemp);
            if (!TextUtils.isEmpty(imeiTemp)) {
                imei = imeiTemp;
            }
        }
        lastObtainImeiTime = System.currentTimeMillis();
        return imei;
    }

    //获取mac
    public String getMac() {
        showLog("getMac");
        if (isBackground) {
            return mac;
        }
        if (isCanRefreshInfo(lastObtainMacTime)) {
            String macTemp = DeviceUtil.getLocalMacAddress();
            showLog("更新mac，mac：" + macTemp);
            if (!TextUtils.isEmpty(macTemp)) {
                mac = macTemp;
            }
        }
        lastObtainMacTime = System.currentTimeMillis();
        return mac;
    }

    //返回双卡imei
    public String[] getTwoCardImeiInfo() {
        // Fills and returns the same array on each call, so a caller holding an earlier result
        // sees it overwritten.
        twoCardImei[0] = DeviceInfoManager.get().getCard1Imei();
        twoCardImei[1] = DeviceInfoManager.get().getCard2Imei();
        return twoCardImei;
    }

    /**
     * 初始化数据
     */
    public void init() {
        // The null check stops repeated init calls from adding a second listener; after onDestroy,
        // init can add a new one.
        if (netWorkChangeListener == null) {
            netWorkChangeListener = new NetChangeManager.NetWorkChangeListener() {
                @Override
                public void onNetChange(Context context, Intent intent, int netWorkState) {
                    showLog("onNetChange");
                    // Zeroing the timestamp makes getMac read the address again at once, unless
                    // the app is in the background, in which case it returns the cached value.
                    lastObtainMacTime = 0;
                    getMac();
                }
            };
            NetChangeManager.getInstance().addListener(netWorkChangeListener);
        }
    }

    /**
     * activity退到后台
     */
    public void onBackground() {
        showLog("退到后台");
        isBackground = true;
    }

    /**
     * 返回前台
     */
    public void onForeground() {
        showLog("返回前台");
        isBackground = false;
    }

    /**
     * 销毁数据
     */
    public void onDestroy() {
        if (netWorkChangeListener != null) {
            NetChangeManager.getInstance().removeListener(netWorkChangeListener);
            netWorkChangeListener = null;
        }
    }
}
