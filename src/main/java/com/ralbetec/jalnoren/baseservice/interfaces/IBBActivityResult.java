package com.ralbetec.jalnoren.baseservice.interfaces;

import android.app.Activity;
import android.content.Intent;

/**
 * Description: Activity 的 onActivityResult 回调，由 BBActivityResultManager 分发
 */
public interface IBBActivityResult {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
