/*
 * A broadcast receiver whose onReceive is empty, so every received intent is ignored.
 */
package com.ralbetec.jalnoren.videoplayer.core.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
