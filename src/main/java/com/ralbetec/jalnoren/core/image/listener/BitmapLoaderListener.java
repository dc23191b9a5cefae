package com.ralbetec.jalnoren.core.image.listener;

import android.graphics.Bitmap;

/**
 * 位图加载结果回调
 */
public interface BitmapLoaderListener {

    void onSuccess(Bitmap bitmap);

    void onError();
}
