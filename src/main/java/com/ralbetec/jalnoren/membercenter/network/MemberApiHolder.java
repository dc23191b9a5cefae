/*
 * Lazily builds one MemberApi proxy from BBNetwork and hands out the same instance afterwards,
 * using double-checked locking on a volatile field.
 */
package com.ralbetec.jalnoren.membercenter.network;

import com.ralbetec.jalnoren.membercenter.network.api.MemberApi;
import com.ralbetec.jalnoren.network.BBNetwork;

public final class MemberApiHolder {
    public volatile static MemberApi apiService;

    public static MemberApi getApiService() {
        if (apiService == null) {
            synchronized (MemberApiHolder.class) {
                if (apiService == null) {
                    try {
                        apiService = BBNetwork.getInstance().create(MemberApi.class);
                    } catch (IllegalStateException e) {
                        apiService = BBNetwork.getInstance().create(MemberApi.class);
                        e.printStackTrace();
                    }
                }
            }
        }
        return apiService;
    }
}
