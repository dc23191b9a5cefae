/*
 * Lancet proxies for NetworkInterface.getHardwareAddress, Build.getSerial and
 * Settings.System.getString that report each request to AsmProxy.callMethod and make the real
 * system call only while BBHelper.isAppOnForeground(true) holds. Results are shared through static
 * fields on AsmProxy: a per-interface address map, plus serial and Android id values that are also
 * persisted in SpUtil so later processes reuse them. The serial and Android id proxies look in
 * memory, then SpUtil, and only then at the system, with the fetch flags limiting the real read to
 * one per process.
 */
package com.jalnoren.aiolos.util;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.AsmProxy;
import com.ralbetec.jalnoren.base.BBHelper;

import java.net.NetworkInterface;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class DeviceInfo_lancet {
    /**
     * Patch hook handed to each PatchProxy.proxy call; a supported result replaces the method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private DeviceInfo_lancet() {
    }
    /**
     * Lancet redirects calls to NetworkInterface.getHardwareAddress here. Each interface's real
     * address is read at most once per process.
     */
    @Proxy("getHardwareAddress")
    @TargetClass(value = "java.net.NetworkInterface")
    static byte[] com_ralbetec_jalnoren_AsmProxy_getHardwareAddress(NetworkInterface nif) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{nif}, null, changeQuickRedirect, true, "com_ralbetec_jalnoren_AsmProxy_getHardwareAddress(NetworkInterface)", new Class[]{NetworkInterface.class}, byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        // Every request is reported to AsmProxy.callMethod, while AsmProxy.callImpl is reached
        // only on the path that performs the real read.
        AsmProxy.callMethod("获取mac", "getHardwareAddress");
        //未获取过
        if (!AsmProxy.hardwareAddressMap.containsKey(nif.getName())) {
            //前后台状态正确才能获取
            if (BBHelper.isAppOnForeground(true)) {
                try {
                    AsmProxy.callImpl("获取mac", "getHardwareAddress");
                    // The address is cached under the interface's name, as in AsmProxy.
                    AsmProxy.hardwareAddress = nif.getHardwareAddress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AsmProxy.fetchHardwareAddress = true;
                // The entry is written even when the read threw, using whatever
                // AsmProxy.hardwareAddress then holds; once the entry exists, later calls for this
                // name skip the real read.
                AsmProxy.hardwareAddressMap.put(nif.getName(), AsmProxy.hardwareAddress);
                return AsmProxy.hardwareAddress;
            }
        }
        return AsmProxy.hardwareAddressMap.get(nif.getName());
    }
    @Proxy("getSerial")
    @TargetClass(value = "android.os.Build")
    static String com_ralbetec_jalnoren_AsmProxy_getSerial() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "com_ralbetec_jalnoren_AsmProxy_getSerial()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        AsmProxy.callMethod("获取序列号", "getSerial");
        // Memory is checked first, then the value persisted under sp_key_head_serial, and only
        // then the system.
        if (!TextUtils.isEmpty(AsmProxy.serial)) {
            return AsmProxy.serial;
        }
        AsmProxy.serial = SpUtil.getInstance().get("sp_key_head_serial", "");
        if (!TextUtils.isEmpty(AsmProxy.serial)) {
            return AsmProxy.serial;
        }
        //未获取过
        if (!AsmProxy.fetchSerial) {
            //前后台状态正确才能获取
            if (BBHelper.isAppOnForeground(true)) {
                AsmProxy.callImpl("获取序列号", "getSerial");
                // Build.getSerial needs READ_PHONE_STATE; DeviceInfo.getSerial checks that
                // permission before calling here and catches any exception thrown.
                AsmProxy.serial = Build.getSerial();

                // Persisting lets later processes answer from SpUtil without a real read.
                SpUtil.getInstance().set("sp_key_head_serial", AsmProxy.serial);
                AsmProxy.fetchSerial = true;
                return AsmProxy.serial;
            }
        }
        // Guards against a null serial so callers always get a string.
        return AsmProxy.serial != null ? AsmProxy.serial : "";
    }
    @Proxy("getString")
    @TargetClass(value = "android.provider.Settings$System")
    static String com_ralbetec_jalnoren_AsmProxy_getSystemString(ContentResolver cr, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cr, name}, null, changeQuickRedirect, true, "com_ralbetec_jalnoren_AsmProxy_getSystemString(ContentResolver,String)", new Class[]{ContentResolver.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        AsmProxy.callMethod("获取AndroidId", "getString");
        // Only ANDROID_ID requests get the caching rules; any other or empty name goes straight to
        // Settings.System.getString.
        if (TextUtils.isEmpty(name) || !(android.provider.Settings.System.ANDROID_ID).equals(name)) {
            return Settings.System.getString(cr, name);
        }
        if (!TextUtils.isEmpty(AsmProxy.androidID)) {
            return AsmProxy.androidID;
        }
        AsmProxy.androidID = SpUtil.getInstance().get("sp_key_head_android_id", "");
        if (!TextUtils.isEmpty(AsmProxy.androidID)) {
            return AsmProxy.androidID;
        }
        //未获取过
        if (!AsmProxy.fetchAndroidID) {
            //前后台状态正确才能获取
            if (BBHelper.isAppOnForeground(true)) {
                AsmProxy.callImpl("获取AndroidId", "getString");
                AsmProxy.androidID = Settings.System.getString(cr, name);
                // Persisted for later processes, while fetchAndroidID stops further real reads in
                // this one.
                SpUtil.getInstance().set("sp_key_head_android_id", AsmProxy.androidID);
                AsmProxy.fetchAndroidID = true;
                return AsmProxy.androidID;
            }
        }
        // Guards against a null id so callers always get a string.
        return AsmProxy.androidID != null ? AsmProxy.androidID : "";
    }
}
