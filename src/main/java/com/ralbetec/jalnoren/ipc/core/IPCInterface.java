package com.ralbetec.jalnoren.ipc.core;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/**
 * 处理经 ContentProvider.insert 送达的跨进程调用
 */
public interface IPCInterface {

    /**
     * @return 同步调用的结果 Uri，异步调用或出错返回 null
     */
    Uri insert(Context context, ContentValues contentValues);
}
