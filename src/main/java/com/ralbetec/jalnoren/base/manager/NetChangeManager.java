/*
 * Listens for connectivity broadcasts through one app-context receiver and forwards a coarse
 * network state to listeners: Wi-Fi, traffic or none. Nothing reaches listeners until register()
 * has been called. register() does nothing while a receiver exists, and unRegister() clears the
 * receiver so register() can run again. On each broadcast the state is worked out again by
 * querying ConnectivityManager, not by reading the intent. getNetState first asks whether the
 * active network has internet, and only then whether Wi-Fi is connected or connecting.
 */
package com.ralbetec.jalnoren.base.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络状态变化
 */
public class NetChangeManager {
    private static NetChangeManager INSTANCE = new NetChangeManager();
    public static NetChangeManager getInstance(){
        return INSTANCE;
    }

    /**
     * These three codes are the only values passed to onNetChange and used by getNetString.
     */
    public final static int NET_TYPE_WIFI = 1;
    public final static int NET_TYPE_TRAFFIC = 2;
    public final static int NET_TYPE_NONE = 3;

    List<NetWorkChangeListener> listenerList = new CopyOnWriteArrayList<>();
    public void addListener(NetWorkChangeListener listener){
        // Null and already-added listeners are ignored, so each listener is called at most once
        // per broadcast.
        if(listener!=null&&!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }
    public void removeListener(NetWorkChangeListener listener){
        listenerList.remove(listener);
    }

    NetworkChang networkChang;
    public void register(){
        // Guards against registering a second receiver for the same action.
        if(networkChang != null){
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChang = new NetworkChang();
        try {
            //进程级
            BBHelper.getAppContext().registerReceiver(networkChang, intentFilter);
        }catch (Exception e){
        }
    }
    public void unRegister(){
        if(networkChang != null){
            //进程级
            BBHelper.getAppContext().unregisterReceiver(networkChang);
            // Clearing the field lets a later register() create and register a fresh receiver.
            networkChang = null;
        }
    }
    class NetworkChang extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A single try wraps the whole loop, so an exception from one listener is printed and
            // the listeners after it are skipped for that broadcast.
            try {
                LogUtil.d("BBHelper","网络发送变化："+getNetString());
                // Computed once per broadcast, so every listener gets the same value.
                int netState = getNetState();
                if (listenerList != null && listenerList.size() > 0) {
                    for (NetWorkChangeListener listener : listenerList) {
                        listener.onNetChange(context, intent, netState);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    public interface NetWorkChangeListener
    {
        void onNetChange(Context context, Intent intent,int netState);
    }

    /**
     * 获取网络描述
     */
    public String getNetString(){
        // Maps the state code to a log label; NET_TYPE_NONE and any other value give the
        // no-network text.
        int netState = getNetState();
        if(netState == NET_TYPE_WIFI){
            return "WIFI";
        }else if(netState == NET_TYPE_TRAFFIC){
            return "数据网络";
        }
        return "无网络";
    }

    /**
     * Wi-Fi is checked only when a network is active. An active network that is not Wi-Fi,
     * whatever its transport, reports NET_TYPE_TRAFFIC.
     */
    private int getNetState(){
        boolean netActive = isNetActive();
        if(netActive){
            if(isWiFiActive()){
                return NET_TYPE_WIFI;
            }
            return NET_TYPE_TRAFFIC;
        }
        return NET_TYPE_NONE;
    }

    /**
     *  判断 WIFI 是否已连接或正在连接
     */
    public boolean isWiFiActive()
    {
        // Any failure while querying, including a missing Wi-Fi NetworkInfo, ends in the catch and
        // returns false.
        try {
            ConnectivityManager connMgr = (ConnectivityManager) BBHelper.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr == null) {
                return false;
            }
            @SuppressWarnings("ConstantConditions")
            NetworkInfo.State wifiState = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            // A Wi-Fi link that is still connecting already counts as active.
            return wifiState==NetworkInfo.State.CONNECTED||wifiState==NetworkInfo.State.CONNECTING;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     *  判断是否有网络
     */
    private static boolean isNetActive(){
        try {
            //判断网络是否可用
            ConnectivityManager connectivity = (ConnectivityManager) BBHelper.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                return false;
            }else {
                // On Android M and above, the network must be validated and have internet, or else
                // pass the transport check. Null capabilities fall through to the final false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    NetworkCapabilities nc =  connectivity.getNetworkCapabilities( connectivity.getActiveNetwork());
                    if (nc != null) {
                        return (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) || isConnectedForStrangeDevice();
                    }
                }else{
                    // 以前旧版本的获取
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    // Before Android M, the legacy active NetworkInfo's isConnected decides.
                    if (info != null && info.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 按当前网络的传输类型再次判断是否有网
     *
     * @return true：有网， false：无网
     */
    private static boolean isConnectedForStrangeDevice() {
        // Counts the active network as online if it uses Wi-Fi, VPN, cellular or ethernet, even
        // when not validated. It has no try of its own, so exceptions reach isNetActive's catch.
        ConnectivityManager connectivityService = (ConnectivityManager) BBHelper.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityService != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = connectivityService.getNetworkCapabilities(connectivityService.getActiveNetwork());
                return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            }
            else {
                // 以前旧版本的获取
                NetworkInfo info = connectivityService.getActiveNetworkInfo();
                // Before Android M, this repeats isNetActive's legacy check.
                if (info != null && info.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }
}
