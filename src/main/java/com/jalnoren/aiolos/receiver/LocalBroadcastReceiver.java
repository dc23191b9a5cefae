package com.jalnoren.aiolos.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnoren.aiolos.header.HttpManager;
import com.jalnoren.aiolos.util.LogUtil2;

/**
 * cookie变化的广播：重建请求客户端，使其cookie jar读取最新保存的cookie
 */
public class LocalBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        LogUtil2.info("【请求】:cookie变化:" + intent.getAction());
        HttpManager.getInstance().buildClient();
    }
}
