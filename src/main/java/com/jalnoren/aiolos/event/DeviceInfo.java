/*
 * Assembles a DevBean from Build fields, the ID pair currently held in AiolosConfig, the locale
 * and the display size. Outside the special channel it also fills MAC, Android ID, OAID and an
 * empty bitmap ID; on the special channel those fields are left unset. The ID values are read at
 * call time, so a bean built before they are published carries whatever AiolosConfig held then.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.pojo.DevBean;
import com.jalnoren.aiolos.util.OperationUtil;

/**
 * Singleton that builds a DevBean from build properties, AiolosConfig and screen metrics. init
 * must run before getDevBean, because getResolution and the util.DeviceInfo calls use the stored context.
 */
public class DeviceInfo {

    private Context context;
    private String version;
    private String channel;

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    public static synchronized DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * 获取设备信息
     *
     * @return 设备信息
     */
    public DevBean getDevBean() {
        DevBean bean;
        String devType;
        String bitmapid;
        // Brand and model are joined with an underscore; for example BRAND "abc" and MODEL "X1"
        // give "abc_X1".
        String brand = Build.BRAND + "_" + Build.MODEL;
        // Read from AiolosConfig, not from PersistentStore, so these depend on DeviceIdLogic
        // having published them.
        String devid = AiolosConfig.deviceId;
        String bid = AiolosConfig.deviceIdType;
        devType = AiolosConfig.devType;
        String os = AiolosConfig.systemType;
        String systemVersion = Build.VERSION.RELEASE;
        String resolution = getResolution();
        // 语言选择
        String language = com.jalnoren.aiolos.util.DeviceInfo.getLocale();
        bean = new DevBean();
        bean.setDevid(devid);
        bean.setBid(bid);
        bean.setBrand(brand);
        bean.setDevType(devType);
        bean.setSystemType(os);
        bean.setSystemVersion(systemVersion);
        bean.setResolution(resolution);
        bean.setLanguage(language);
        if (!OperationUtil.isSpecialChannel()) {
            String mac = com.jalnoren.aiolos.util.DeviceInfo.getMac(context);
            String androidId = com.jalnoren.aiolos.util.DeviceInfo.getAndroidId(context);
            // The bitmap ID is always sent as an empty string.
            bitmapid = "";
            bean.setBitmapid(bitmapid);
            bean.setMac(mac);
            bean.setAndroidid(androidId);
            bean.setOaid(AiolosConfig.oaid);
        }
        return bean;
    }

    /**
     * 获取屏幕尺寸
     *
     * @return 格式： 1920x1080   宽度 x 高度
     */
    private String getResolution() {
        int heightValue;
        String widthText;
        DisplayMetrics d = new DisplayMetrics();
        String res;
        // Uses the context stored by init; if init has not run, context is null and this line
        // throws a NullPointerException.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(d);
        // 宽度
        int screenWidth = d.widthPixels;
        // 高度
        int screenHeight = d.heightPixels;
        // Swaps width and height so the larger side always comes first; for example portrait
        // metrics of 1080 wide and 1920 high still yield "1920x1080".
        if (screenWidth < screenHeight) {
            int p = screenWidth;
            screenWidth = screenHeight;
            screenHeight = p;
        }
        widthText = screenWidth + "x";
        heightValue = screenHeight;
        res = widthText + heightValue;
        return res;
    }

    /**
     * Each call replaces the previously stored context, version and channel.
     */
    public void init(Context context, String version, String channel) {
        this.context = context;
        this.version = version;
        this.channel = channel;
    }


}
