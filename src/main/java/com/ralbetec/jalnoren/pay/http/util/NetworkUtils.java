package com.ralbetec.jalnoren.pay.http.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralbetec.jalnoren.pay.internal.UIUtil;

/**
 * 网络状态
 */
public class NetworkUtils {

    public static boolean isNetworkConnected() {
        Context context = UIUtil.getCurApplication();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
