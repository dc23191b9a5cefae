/*
 * Reports whether the device has a usable network through ConnectivityManager. On API 23 and later
 * it first accepts an active network that has both the internet and validated capabilities.
 * Failing that, it accepts a Wi-Fi, VPN, cellular or Ethernet transport. Older versions use the
 * NetworkInfo availability flag.
 */
package com.ralbetec.jalnoren.bbmarket.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkUtil2 {

    public static boolean isNetworkAvailable() {
        // Without a module context connectivity cannot be queried, so the result is false.
        if (BBMCoreUtil.getContext() == null) return false;
        final ConnectivityManager cm = (ConnectivityManager) BBMCoreUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final Network activeNetwork = cm.getActiveNetwork();
                final NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                // No capabilities means no active network, so false is returned before the
                // transport fallback.
                if (networkCapabilities == null) {
                    return false;
                }
                // Validated means the system confirmed internet reach on this network. An
                // unvalidated one, for example behind a captive portal, goes on to the transport
                // check.
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    return true;
                }
                // The fallback queries the active network again and returns true for a listed
                // transport even when validation failed.
                final ConnectivityManager cm111 = (ConnectivityManager) BBMCoreUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm111 != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        final NetworkCapabilities networkCapabilities11 = cm111.getNetworkCapabilities(cm111.getActiveNetwork());
                        if (networkCapabilities11 != null) {
                            return networkCapabilities11.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities11.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                                    || networkCapabilities11.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities11.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                    ;
                        }
                    } else {
                        final NetworkInfo netWorkInfo = cm111.getActiveNetworkInfo();
                        return netWorkInfo != null && netWorkInfo.isConnected();
                    }
                }

            } else {
                final NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
                // Uses isAvailable rather than isConnected, so a network that is available but not
                // yet connected counts as usable here.
                return netWorkInfo != null && netWorkInfo.isAvailable();
            }
        }
        return false;
    }
}
