/*
 * Answers connectivity questions for the ad platform using the context held by BBAdPlatform.
 * Whether the network is usable is cached in static fields: the first isNetActive call measures it
 * on the calling thread and registers a connectivity broadcast receiver, later calls return the
 * cached flag and post a refresh through ThreadHelper once it is older than ten seconds, and each
 * broadcast also posts a refresh. getNetState, getNetworkType and isWiFiActive instead query
 * ConnectivityManager afresh on every call. Each method first calls PatchProxy and returns its
 * result instead when it reports isSupported.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;

/**
 * 网络工具类
 */
public class NetworkUtils {
    public static final int NET_TYPE_NONE = 3;
    public static final int NET_TYPE_TRAFFIC = 2;
    public static final int NET_TYPE_WIFI = 1;
    /**
     * Age in milliseconds after which isNetActive() schedules a refresh; compared with
     * SystemClock.elapsedRealtime, so changes to the wall clock do not affect it.
     */
    private static long UPDATE_DELAY = 10000;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached reachability flag, written only by refreshNetActiveState.
     */
    private static boolean isNetActive = true;
    /**
     * Receiver created and registered once by initNetworkState; this class never unregisters it.
     */
    private static NetworkChang networkChang;
    /**
     * elapsedRealtime of the last refresh; 0 means never measured, which isNetActive and
     * initNetworkState treat as not initialized.
     */
    private static long updateTime;

    /**
     * Classifies the active network: mobile subtype codes map to 2G, 3G or 4G, type Wi-Fi gives
     * NET_WIFI, any other type or unlisted subtype gives NET_UNKNOWN, and no active network or a
     * thrown lookup gives NET_NO. E.g. a mobile network with subtype 13 gives NET_4G, while
     * subtype 0 falls out of the switch to NET_UNKNOWN.
     */
    public static NetState getNetState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNetState()", new Class[0], NetState.class);
        if (proxy.isSupported) {
            return (NetState) proxy.result;
        }
        NetState netState = NetState.NET_NO;
        try {
            // "connectivity" is Context.CONNECTIVITY_SERVICE. A connecting network counts here,
            // unlike in getNetworkType, which needs isConnected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) BBAdPlatform.getInstance().getContext().getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                int type = activeNetworkInfo.getType();
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            return NetState.NET_2G;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            return NetState.NET_3G;
                        case 13:
                            return NetState.NET_4G;
                    }
                } else if (type == ConnectivityManager.TYPE_WIFI) {
                    return NetState.NET_WIFI;
                }
                return NetState.NET_UNKNOWN;
            }
            return netState;
        } catch (Exception e) {
            e.printStackTrace();
            return netState;
        }
    }

    /**
     * Wi-Fi connected or connecting wins; otherwise the cached isNetActive flag decides between
     * mobile data and no network, so another active link such as Ethernet is also labelled mobile
     * data.
     */
    public static String getNetString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNetString()", new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : isWiFiActive() ? "WIFI" : isUseTraffic() ? "数据网络" : "无网络";
    }

    /**
     * Digit-string form of getNetState: "1" Wi-Fi, "2", "3" and "4" for the mobile generations,
     * and "0" for none or unknown; a failure caught inside getNetState also ends as "0".
     */
    public static String getNetworkCategory() {
        String category;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNetworkCategory()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        NetState netState = getNetState();
        switch (netState) {
            case NET_WIFI:
                category = "1";
                break;
            case NET_NO:
            case NET_UNKNOWN:
            default:
                category = "0";
                break;
            case NET_2G:
                category = "2";
                break;
            case NET_3G:
                category = "3";
                break;
            case NET_4G:
                category = "4";
                break;
        }
        return category;
    }

    /**
     * Requires a connected, not merely connecting, network. Wi-Fi gives "WIFI", mobile subtypes
     * give "2G", "3G" or "4G", and a connected network of another type keeps the no-network label.
     */
    public static String getNetworkType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNetworkType()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String networkType = "无网络";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) BBAdPlatform.getInstance().getContext().getSystemService("connectivity");
            if (connectivityManager == null) {
                return "无网络";
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = "WIFI";
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String subtypeName = activeNetworkInfo.getSubtypeName();
                    // Listed 3G codes break out to the "3G" assignment below; the default case
                    // does the same when the subtype name equals TD-SCDMA, WCDMA or CDMA2000 in
                    // any letter case, and otherwise returns that subtype name unchanged.
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                            return "2G";
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                            break;
                        case 13:
                            return "4G";
                        default:
                            if (!"TD-SCDMA".equalsIgnoreCase(subtypeName) && !"WCDMA".equalsIgnoreCase(subtypeName)
                                    && !"CDMA2000".equalsIgnoreCase(subtypeName)) {
                                return subtypeName;
                            }
                            break;
                    }
                    networkType = "3G";
                }
            }
        } catch (Exception e) {
            // The label set before the failure is returned, which is the no-network label unless
            // Wi-Fi was already matched.
            e.printStackTrace();
        }
        return networkType;
    }

    /**
     * Epoch time in whole seconds as a string, truncated rather than rounded: 12345999 ms gives
     * "12345".
     */
    public static String getTenDigitsTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getTenDigitsTime()", new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : "" + (System.currentTimeMillis() / 1000);
    }

    /**
     * Synchronized with the updateTime recheck, so concurrent first callers of isNetActive measure
     * and register only once. Measuring comes before registering, so the first call gets a real
     * value even when registration fails.
     */
    private static synchronized void initNetworkState() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "initNetworkState()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (updateTime != 0) {
            return;
        }
        refreshNetActiveState();
        if (networkChang != null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        // This action makes NetworkChang refresh the cache on each connectivity change broadcast.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChang = new NetworkChang();
        try {
            BBAdPlatform.getInstance().getContext().registerReceiver(networkChang, intentFilter);
        } catch (Exception e) {
            // registration failure is ignored; the state is refreshed on demand instead
        }
    }

    /**
     * Fallback used by isNetActiveImpl when the active network lacks capability 12 or 16: it
     * counts as connected if it carries Wi-Fi, VPN, cellular or Ethernet transport. Below API 23
     * it checks NetworkInfo.isConnected instead. A null manager or null capabilities give false,
     * and exceptions propagate to isNetActiveImpl's catch.
     */
    private static boolean isConnectedForStrangeDevice() {
        boolean connected = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isConnectedForStrangeDevice()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) BBAdPlatform.getInstance().getContext().getSystemService("connectivity");
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    connected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    connected = true;
                }
            }
        }
        return connected;
    }

    /**
     * Only the first call measures on the calling thread; afterwards a stale cache posts a refresh
     * and the old value is returned. E.g. with the last refresh at 5000 ms, a call at 16000 ms is
     * 11000 ms later, so it posts a refresh yet returns the old flag, while a call at 12000 ms
     * just returns it. Calls made before a posted refresh lands can each post another.
     */
    public static boolean isNetActive() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isNetActive()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            if (updateTime == 0) {
                initNetworkState();
            } else if (SystemClock.elapsedRealtime() - updateTime > UPDATE_DELAY) {
                ThreadHelper.postWorkThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        NetworkUtils.refreshNetActiveState();
                    }
                });
            }
            return isNetActive;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one in initNetworkState, reports no network.
            return false;
        }
    }

    /**
     * true measures on the calling thread and updates the cache; false behaves like isNetActive().
     * Forcing does not register the receiver, and because it sets updateTime, later isNetActive()
     * calls skip initNetworkState.
     */
    public static boolean isNetActive(boolean forceRefresh) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{forceRefresh ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, "isNetActive(boolean)", new Class[]{Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (forceRefresh) {
            refreshNetActiveState();
            return isNetActive;
        }
        return isNetActive();
    }

    /**
     * Uncached check. From API 23 the active network counts when it has both capabilities 12 and
     * 16, or else when isConnectedForStrangeDevice finds a listed transport; null capabilities
     * give false. Older releases use NetworkInfo.isConnected. Any exception gives false.
     */
    private static boolean isNetActiveImpl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isNetActiveImpl()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) BBAdPlatform.getInstance().getContext().getSystemService("connectivity");
            if (connectivityManager == null) {
                return false;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) ? false : true;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                return (networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16)) || isConnectedForStrangeDevice();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Combines the cached flag with a live check of isWiFiActive, which also counts connecting, so
     * a connecting network of that type already makes this false.
     */
    public static boolean isUseTraffic() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isUseTraffic()", new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : isNetActive() && !isWiFiActive();
    }

    /**
     * Reads the state of the network info for type 1 rather than the active network, with
     * CONNECTED or CONNECTING both counting. If getNetworkInfo returns null, the dereference
     * throws and the catch returns false.
     */
    public static boolean isWiFiActive() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isWiFiActive()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            Object systemService = BBAdPlatform.getInstance().getContext().getSystemService("connectivity");
            if (systemService == null) {
                return false;
            }
            NetworkInfo.State state = ((ConnectivityManager) systemService).getNetworkInfo(1).getState();
            return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The only writer of both cached fields, storing the flag before the timestamp; runs on the
     * caller's thread from initNetworkState and isNetActive(true), and inside the runnables posted
     * by isNetActive() and NetworkChang.
     */
    private static void refreshNetActiveState() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "refreshNetActiveState()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isNetActive = isNetActiveImpl();
        updateTime = SystemClock.elapsedRealtime();
    }

    /**
     * Result type of getNetState; getNetworkCategory maps each constant to a digit string.
     */
    public enum NetState {
        NET_NO,
        NET_2G,
        NET_3G,
        NET_4G,
        NET_WIFI,
        NET_UNKNOWN;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Handles the connectivity broadcasts registered in initNetworkState by posting
     * refreshNetActiveState through ThreadHelper.postWorkThread rather than checking inside
     * onReceive; the intent's contents are not read, and a failure to post is printed and dropped.
     */
    static class NetworkChang extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, "onReceive(Context,Intent)", new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                ThreadHelper.postWorkThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        NetworkUtils.refreshNetActiveState();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
