/*
 * Answers whether the device has a usable network and classifies the current connection as a text
 * label or a single-digit code. isNetActive takes its Context from BBModuleManager. On API 23 and
 * above, it falls back to isConnectedForStrangeDevice when the active network is not both
 * internet-capable and validated. networkType first requires ACCESS_NETWORK_STATE through
 * WMRPermissionUtil, detects Wi-Fi through ConnectivityManager, and otherwise resolves the
 * generation from TelephonyManager. networkTypeWithStr maps those labels to digits, so both
 * methods must keep identical label spellings.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;

public class WMRNetUtil {
    // Hot-patch hook used by Robust
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Decides connectivity by transport alone, ignoring validation. On API 23 and above, any
     * Wi-Fi, cellular, Ethernet or VPN transport on the active network counts as connected, while
     * older releases ask NetworkInfo.isConnected. A missing ConnectivityManager or missing
     * capabilities returns false.
     */
    @SuppressLint("MissingPermission")
    private static boolean isConnectedForStrangeDevice(Context mContext) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true,
                "isConnectedForStrangeDevice(Context)", new Class[]{Context.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }

        ConnectivityManager connMgr =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            NetworkInfo ni = connMgr.getActiveNetworkInfo();
            return ni != null && ni.isConnected();

        }
        else {
            NetworkCapabilities nc = connMgr.getNetworkCapabilities(connMgr.getActiveNetwork());
            if(nc != null) {
                return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
        }
        return false;
    }

    /**
     * Returns true only when a Context exists and the active network qualifies. On API 23 and
     * above, that means INTERNET plus VALIDATED capabilities, or failing that a recognised
     * transport. Below 23, it takes NetworkInfo.isAvailable.
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetActive() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "isNetActive()", new Class[0], boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        if(BBModuleManager.getContext() == null){
            return false;
        }
        boolean flag = false;
        ConnectivityManager cm = (ConnectivityManager) BBModuleManager.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if(cm!=null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
                // With no active network the capabilities are null, so flag stays false and the
                // fallback is never consulted.
                if(nc != null) {
                    if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        flag = true;
                    } else {
                        // A network that has not passed validation still counts as active here if
                        // its transport is Wi-Fi, cellular, Ethernet or VPN.
                        flag = isConnectedForStrangeDevice(BBModuleManager.getContext());
                    }
                }
            }
            else {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null) {
                    flag = info.isAvailable();
                }
            }
        }
        return flag;
    }

    /**
     * Returns "WiFi", one of "2G" through "5G", "其他" for an unrecognised radio type, or "未知" when
     * permission, connectivity or any lookup fails. A null context also ends in "未知", because the
     * resulting exception is caught.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public static String networkType(Context context){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "networkType(Context)", new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        try {
            // The permission check reads BBModuleManager's context, not the context argument.
            if (!WMRPermissionUtil.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                return "未知";
            }
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    Network activeNet = connectivityManager.getActiveNetwork();
                    if (activeNet== null) {
                        return "未知";
                    }
                    NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(activeNet);
                    if (nc != null) {
                        // Wi-Fi takes precedence over other transports on the same network.
                        // Cellular, VPN and Ethernet fall through to the telephony lookup, as do
                        // null capabilities, so a VPN or Ethernet link whose radio type matches no
                        // case ends as "其他".
                        if(nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)){
                            return "WiFi";
                        }
                        else if(nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)){
                            // mobile-like transport: resolved via TelephonyManager below
                        }
                        else {
                            return "未知";
                        }
                    }
                }
                else {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info == null || !info.isConnected()) {
                        return "未知";
                    }
                    // Below API 23, a Wi-Fi radio that is connected or still connecting is
                    // reported as "WiFi" even if another network is the active one.
                    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
                        return "WiFi";
                    }
                }
            }

            // Reached for mobile-like transports, when capabilities or the ConnectivityManager are
            // missing, and for a connected non-Wi-Fi network below API 23.
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "未知";
            }
            // Maps each radio type to its generation. Code 20 yields "5G", and every unlisted
            // value yields "其他".
            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "3G";
                case 20:
                    return "5G";
                default:
                    return "其他";
            }
        } catch (Exception e) {
            // Any exception from a service or permission lookup yields "未知" rather than
            // propagating.
            return "未知";
        }
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public static String networkTypeWithStr(Context context){
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "networkTypeWithStr(Context)", new Class[]{Context.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // WiFi maps to "1" and "2G" to "5G" map to "2" to "5", while "其他" and "未知" both become
        // "0". A label renamed in networkType would silently fall into "0" here.
        String netType = networkType(context);
        switch (netType){
            case "WiFi":
                return "1";
            case "2G":
                return "2";
            case "3G":
                return "3";
            case "4G":
                return "4";
            case "5G":
                return "5";
            default:
                return "0";
        }
    }
}
