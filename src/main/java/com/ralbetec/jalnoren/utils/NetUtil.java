/*
 * Reports the device's connectivity: whether any network is usable, whether WiFi is up, and which
 * mobile generation is in use, given as an enum, a display label or a one-digit code. A cached
 * flag, isNetActive, and its timestamp, updateTime, are shared by isNetActive(), initNetworkState
 * and refreshNetActiveState. The first read fills the cache synchronously and registers a
 * NetChangeManager listener. Later reads return the cached value and schedule a background refresh
 * once it is older than UPDATE_DELAY. getNetState is the common classifier: it reads
 * NetworkCapabilities and TelephonyManager first, then falls back to NetworkInfo. Most methods
 * first call PatchProxy and, when it reports the call as supported, return its result instead of
 * running their body.
 */
package com.ralbetec.jalnoren.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.util.ReflectUtils;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.manager.NetChangeManager;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

public class NetUtil {

    /**
     * Passed to every PatchProxy.proxy call made by the static methods of this class; the
     * anonymous classes and the enum each declare their own field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int NETWORK_TYPE_NONE = -1;
    /**
     * Cached answer, written only by refreshNetActiveState. The initial true is normally replaced
     * before a caller sees it, because a zero updateTime makes isNetActive() refresh synchronously
     * first.
     */
    private static boolean isNetActive = true;
    /**
     * SystemClock.uptimeMillis() of the last refresh; 0 means no refresh has run yet and sends
     * isNetActive() into initNetworkState.
     */
    private static long updateTime = 0;
    /**
     * Age in milliseconds after which isNetActive() schedules a background refresh; the call that
     * schedules it still returns the old value.
     */
    private static long UPDATE_DELAY = 10000;
    /**
     * Telephony network-type value that getNetState maps to NET_5G and that adjustNetworkType
     * substitutes for LTE.
     */
    private static final int NETWORK_TYPE_NR = 20;

    /**
     * WiFi是否打开并且连接
     */
    public static boolean isWiFiActive() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isWiFiActive()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) BBHelper.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            // A null NetworkInfo for type 1 throws here and is caught below, so the method returns
            // false.
            NetworkInfo.State state = connectivityManager.getNetworkInfo(1).getState();
            // Both CONNECTED and CONNECTING count as active; any other state, such as
            // DISCONNECTED, gives false.
            if (state != NetworkInfo.State.CONNECTED) {
                return state == NetworkInfo.State.CONNECTING;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Staleness example: last refresh at uptime 5000 and a call at 16000 gives 11000 > 10000, so a
     * refresh is queued on ThreadManager and the value from 5000 is returned. updateTime only
     * changes when a refresh finishes, so every call made in between queues another refresh.
     */
    public static boolean isNetActive() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isNetActive()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            if (updateTime == 0) {
                initNetworkState();
            } else {
                if (SystemClock.uptimeMillis() - updateTime > UPDATE_DELAY) {
                    ThreadManager.run(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            refreshNetActiveState();
                        }
                    });
                }
            }
            return isNetActive;
        } catch (Exception e) {
            e.printStackTrace();
            // An exception reports no network rather than the cached flag.
            return false;
        }
    }

    /**
     * With refresh set, the state is recomputed synchronously on the calling thread, skipping the
     * age check; otherwise this behaves like isNetActive().
     */
    public static boolean isNetActive(boolean refresh) {
        // The boolean argument is passed to the proxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "isNetActive(boolean)", new Class[]{Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (refresh) {
            refreshNetActiveState();
            return isNetActive;
        }
        return isNetActive();
    }

    /**
     * Synchronized, with the updateTime recheck below, so concurrent first callers run one refresh
     * and register one listener. The first caller's refresh sets updateTime, and any caller
     * waiting on the lock then returns at the check.
     */
    private static synchronized void initNetworkState() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "initNetworkState()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (updateTime != 0) {
            return;
        }
        refreshNetActiveState();
        // Each change that NetChangeManager reports queues a refresh on ThreadManager instead of
        // recomputing inside the callback, so the cache follows changes even when no caller polls.
        NetChangeManager.getInstance().addListener(new NetChangeManager.NetWorkChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNetChange(Context context, Intent intent, int type) {
                if (PatchProxy.proxy(new Object[]{context, intent, new Integer(type)}, this, changeQuickRedirect, false, "onNetChange(Context,Intent,int)", new Class[]{Context.class, Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ThreadManager.run(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        refreshNetActiveState();
                    }
                });
            }
        });
    }

    /**
     * The flag is written before the timestamp, so a reader that sees a fresh updateTime also gets
     * the recomputed flag on the same thread. isNetActive() uses updateTime to judge age.
     */
    private static void refreshNetActiveState() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "refreshNetActiveState()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isNetActive = isNetActiveImpl();
        updateTime = SystemClock.uptimeMillis();
    }

    /**
     * Three checks run in order, and the first true wins. On M and above, the active network's
     * capabilities count when the internet capability is present or, failing that, when a WiFi,
     * cellular or ethernet transport is present. Next, a connected active NetworkInfo counts.
     * Last, any getNetState result other than NET_NO counts. Example: capabilities are null on M+
     * but the legacy NetworkInfo is connected, so the second step returns true.
     */
    private static boolean isNetActiveImpl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isNetActiveImpl()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) BBHelper.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            boolean isConnected = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // 12: NET_CAPABILITY_INTERNET
                isConnected = (capabilities != null && (capabilities.hasCapability(12) || isConnectedForStrangeDevice())) ? true : isConnected;
            }
            if (!isConnected) {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    isConnected = true;
                }
            }
            if (!isConnected) {
                // This last fallback also accepts a network that is only connecting, because
                // getNetState tests isConnectedOrConnecting.
                NetState netState = getNetState();
                isConnected = netState != NetState.NET_NO;
            }
            return isConnected;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Transport-only check, used when the internet capability is missing. Below M, without a
     * ConnectivityManager, or when the active network has no capabilities, it gives false.
     */
    private static boolean isConnectedForStrangeDevice() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isConnectedForStrangeDevice()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) BBHelper.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities == null) {
                return false;
            }
            // WiFi, cellular or ethernet transport
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * True when the cached flag says a network is usable and WiFi is neither connected nor
     * connecting. An ethernet-only connection also gives true, because only WiFi is excluded.
     */
    public static boolean isUseTraffic() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isUseTraffic()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return isNetActive() && !isWiFiActive();
    }

    /**
     * Seconds since the epoch, truncated, as a decimal string; for example, 12345678 ms becomes
     * "12345".
     */
    public static String getTenDigitsTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getTenDigitsTime()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "" + (System.currentTimeMillis() / 1000);
    }

    /**
     * When the cached flag is inactive, the label is returned without calling getNetState. States
     * with no case below, NET_NO and NETWORN_MOBILE, keep the initial label. An exception from
     * getNetState also leaves whatever label was set.
     */
    public static String getNetworkType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNetworkType()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        boolean isActive = isNetActive();
        String networkType = "无网络";
        if (!isActive) {
            return "无网络";
        }
        try {
            switch (getNetState()) {
                case NET_2G:
                    networkType = "2G";
                    break;
                case NET_3G:
                    networkType = "3G";
                    break;
                case NET_4G:
                    networkType = "4G";
                    break;
                case NET_5G:
                    networkType = "5G";
                    break;
                case NET_WIFI:
                    networkType = "WIFI";
                    break;
                case NET_UNKNOWN:
                    // Uses the legacy subtype name as the label; a null or empty name falls back
                    // to the no-network label.
                    networkType = getNetSubTypeName();
                    if (TextUtils.isEmpty(networkType)) {
                        return "无网络";
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }

    /**
     * Returns null unless the active NetworkInfo exists, is connected and has type 0; otherwise
     * returns its subtype name.
     */
    private static String getNetSubTypeName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNetSubTypeName()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) BBHelper.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return null;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected() || networkInfo.getType() != 0) {
            return null;
        }
        return networkInfo.getSubtypeName();
    }

    /**
     * WiFi is tested first, connected or connecting. Any other active network is labelled as a
     * data network through isUseTraffic, and everything else as no network.
     */
    public static String getNetString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNetString()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (isWiFiActive()) {
            return "WIFI";
        }
        if (isUseTraffic()) {
            return "数据网络";
        }
        return "无网络";
    }

    /**
     * Maps the live state to a digit: WiFi is "1"; 2G, 3G, 4G and 5G give their generation digit;
     * an unclassified mobile network counts as "4"; NET_NO and NET_UNKNOWN give "0". The cached
     * flag is not consulted.
     */
    public static String getNetworkCategory() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNetworkCategory()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        switch (getNetState()) {
            case NET_2G:
                return "2";
            case NET_3G:
                return "3";
            case NETWORN_MOBILE:
            case NET_4G:
                return "4";
            case NET_5G:
                return "5";
            case NET_WIFI:
                return "1";
            default:
                return "0";
        }
    }

    /**
     * Plain alias of getNetState with no PatchProxy guard of its own.
     */
    @Deprecated
    public static NetState isConnected() {
        return getNetState();
    }

    public static NetState getNetState() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNetState()", new Class[0], NetState.class);
        if (proxy.isSupported) {
            return (NetState) proxy.result;
        }
        NetState netState = NetState.NET_NO;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) BBHelper.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // -1 means no type was resolved; -1 and 0 both send the code into the legacy
            // NetworkInfo path below.
            int networkType = -1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    Network network = connectivityManager.getActiveNetwork();
                    if (network != null) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        if (networkCapabilities != null) {
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                return NetState.NET_WIFI;
                            }
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                TelephonyManager telephonyManager = (TelephonyManager) BBHelper.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                                if (telephonyManager != null) {
                                    int dataNetworkType = -1;
                                    // Without READ_PHONE_STATE the type stays -1, so the legacy
                                    // NetworkInfo subtype decides.
                                    if (BBHelper.getAppContext().checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                                        // Up to P the data network type is read; on later releases
                                        // getNetworkType is read instead.
                                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                            dataNetworkType = telephonyManager.getDataNetworkType();
                                        } else {
                                            dataNetworkType = telephonyManager.getNetworkType();
                                        }
                                    }
                                    networkType = dataNetworkType;
                                    // LTE may actually be NSA 5G
                                    if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
                                        try {
                                            // A failed adjustment leaves the value as LTE, so the
                                            // result is still NET_4G.
                                            networkType = adjustNetworkType(BBHelper.getAppContext(), networkType);
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the capability path resets the type, so the legacy path below
                    // runs.
                    networkType = -1;
                }
            }
            String subTypeName = null;
            // Example: an active network that is neither WiFi nor cellular leaves -1. If its
            // legacy type is neither WiFi nor mobile, the type stays -1 and the result is NET_NO.
            if (networkType == -1 || networkType == 0) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return NetState.NET_WIFI;
                    }
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        networkType = networkInfo.getSubtype();
                    }
                }
                // The subtype name is read even when the NetworkInfo is not connected; it is used
                // only by the default mapping branch.
                subTypeName = networkInfo != null ? networkInfo.getSubtypeName() : null;
            }
            if (networkType != -1) {
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NetState.NET_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NetState.NET_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetState.NET_4G;
                    case NETWORK_TYPE_NR /*20*/:
                        return NetState.NET_5G;
                    default:
                        // Codes not listed above, including a 0 left by the legacy path, become
                        // NET_3G when the subtype name is TD-SCDMA, WCDMA or CDMA2000
                        // (case-insensitive); otherwise NETWORN_MOBILE. Example: code 0 with
                        // subtype "wcdma" gives NET_3G.
                        return (subTypeName != null && (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA") || subTypeName.equalsIgnoreCase("CDMA2000"))) ? NetState.NET_3G : NetState.NETWORN_MOBILE;
                }
            } else {
                return NetState.NET_NO;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Reached only after an exception, including one from a missing ConnectivityManager, so
        // the result is NET_NO.
        return netState;
    }

    /**
     * Returns the input unchanged below Q or without READ_PHONE_STATE. Otherwise it reads the
     * ServiceState of the default data subscription through a reflective call, falling back to
     * getServiceState, and returns NETWORK_TYPE_NR when that state reports NR. Example: LTE goes
     * in, the state text contains "nrState=CONNECTED", and 20 comes back, which getNetState maps
     * to NET_5G.
     */
    private static int adjustNetworkType(Context context, int networkType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(networkType)}, null, changeQuickRedirect, true, "adjustNetworkType(Context,int)", new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return networkType;
            }
            if (context.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                return networkType;
            }
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                int subId = getSubId();
                ServiceState serviceState = null;
                if (subId == -1) {
                    serviceState = telephonyManager.getServiceState();
                } else {
                    // Any result that is not a ServiceState, including null, leads to the plain
                    // getServiceState call below.
                    Object serviceStateObj = ReflectUtils.invokeMethod(telephonyManager, "android.telephony.TelephonyManager", "getServiceStateForSubscriber", new Class[]{Integer.TYPE}, Integer.valueOf(subId));
                    if (serviceStateObj instanceof ServiceState) {
                        serviceState = (ServiceState) serviceStateObj;
                    }
                    if (serviceState == null) {
                        serviceState = telephonyManager.getServiceState();
                    }
                }
                // the service state text reports the NR state of the data subscription
                if (serviceState != null && isServiceStateFiveGAvailable(serviceState.toString())) {
                    networkType = NETWORK_TYPE_NR;
                }
                return networkType;
            } catch (Throwable th) {
                th.printStackTrace();
                return networkType;
            }
        } catch (Exception e) {
            return networkType;
        }
    }

    /**
     * Below N this gives -1, which makes adjustNetworkType read getServiceState directly.
     */
    private static int getSubId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getSubId()", new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? SubscriptionManager.getDefaultDataSubscriptionId() : -1;
    }

    /**
     * Plain substring match on the text form of the service state. A null or empty string gives
     * false, and only the NOT_RESTRICTED and CONNECTED values of nrState give true.
     */
    private static boolean isServiceStateFiveGAvailable(String serviceStateString) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{serviceStateString}, null, changeQuickRedirect, true, "isServiceStateFiveGAvailable(String)", new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (TextUtils.isEmpty(serviceStateString)) {
            return false;
        }
        if (serviceStateString.contains("nrState=NOT_RESTRICTED") || serviceStateString.contains("nrState=CONNECTED")) {
            return true;
        }
        return false;
    }

    /**
     * NET_NO means no usable network. NETWORN_MOBILE is a mobile network whose type matched no
     * generation; getNetworkType maps it to the no-network label and getNetworkCategory maps it to
     * "4".
     */
    public enum NetState {
        NET_NO,
        NET_2G,
        NET_3G,
        NET_4G,
        NET_5G,
        NET_WIFI,
        NETWORN_MOBILE,
        NET_UNKNOWN;

        public static ChangeQuickRedirect changeQuickRedirect = null;
    }
}
