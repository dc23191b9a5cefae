/*
 * Hands out one IBBNetwork per string tag, created lazily and cached in a static concurrent map so
 * that every later request for that tag reuses it. All getInstance and build overloads route
 * through checkOrCreateNetworkImpl. The reserved default tag is reachable only through the
 * no-argument getInstance, and the tagged overloads return null for it. Clearing the map makes the
 * next request for any tag build a new instance.
 */
package com.ralbetec.jalnoren.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口，各个服务之间可以区分header
 */
public class BBNetwork {
    //例如同一个model，同一个请求需要在不同页面需要有不一样的结果，那就用两个不同的tag,由此创建出两个不同的网络请求类。
    private static ConcurrentHashMap<String, BBNetworkImpl> mNetworkImplMap = new ConcurrentHashMap<>();
    /**
     * Reserved key for the default instance; isIlLegalTag rejects it in the tagged overloads.
     */
    private static final String TAG_DEFAULT = "default_tag_none";

    private BBNetwork() {
    }

    public static OkHttpClient getGlobalHttpClient() {
        return HttpClient.getInstance().getOkHttpClient();
    }

    /**
     * 得到底层库默认使用的网络请求接口
     */
    public static IBBNetwork getInstance() {
        return checkOrCreateNetworkImpl(TAG_DEFAULT, null);
    }

    public static IBBNetwork getInstance(String customid) {
        if (isIlLegalTag(customid)) return null;
        return checkOrCreateNetworkImpl(customid, null);
    }

    /**
     * 你可以定制自己headers中需要传递的字段
     *
     * @param customid      建议你用组件name
     * @param customHeaders 定制headers，可为null
     */
    public static IBBNetwork getInstance(String customid, String customHeaders) {
        if (isIlLegalTag(customid)) return null;
        return checkOrCreateNetworkImpl(customid, customHeaders);
    }

    private static boolean isIlLegalTag(String customid) {
        return TAG_DEFAULT.equals(customid);
    }

    private static IBBNetwork checkOrCreateNetworkImpl(String customid, String customHeaders) {
        BBNetworkImpl bbFileNetworkImpl = mNetworkImplMap.get(customid);
        if (bbFileNetworkImpl == null) {
            // Double-checked locking: the second get inside the lock stops two racing threads from
            // each creating and storing an instance for one tag.
            synchronized (BBNetwork.class) {
                bbFileNetworkImpl = mNetworkImplMap.get(customid);
                if (bbFileNetworkImpl == null) {
                    if (TAG_DEFAULT.equals(customid)) {
                        bbFileNetworkImpl = new BBNetworkImpl();
                    } else if (customHeaders == null) {
                        bbFileNetworkImpl = new BBNetworkImpl(customid);
                    } else {
                        bbFileNetworkImpl = new BBNetworkImpl(customid, customHeaders);
                    }
                    mNetworkImplMap.put(customid, bbFileNetworkImpl);
                }
            }
        }
        return bbFileNetworkImpl;
    }

    /**
     * Same as getInstance(customid), including null for the reserved tag.
     */
    public static IBBNetwork build(String customid) {
        return getInstance(customid);
    }

    public static IBBNetwork build(String customid, String customHeaders) {
        return getInstance(customid, customHeaders);
    }

    private static void release(String customid) {
        mNetworkImplMap.remove(customid);
    }

    public static void release() {
        mNetworkImplMap.clear();
    }


}
