/*
 * Presents the image verification as type 3 and gives ImageVerifyActivity as the screen to open.
 * get() hands out one shared instance, built lazily with double-checked locking, unless PatchProxy
 * supplies the result first.
 */
package com.ralbetec.jalnoren.verify.ui.image.helper;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.interfaces.IImageVerify;
import com.ralbetec.jalnoren.verify.ui.image.activity.ImageVerifyActivity;

public class ImageVerifyHelper implements IImageVerify {
    /**
     * This field is volatile so that a thread which sees it non-null also sees a fully built
     * object in get().
     */
    public volatile static ImageVerifyHelper instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ImageVerifyHelper get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], ImageVerifyHelper.class);
        if (result.isSupported) {
            return (ImageVerifyHelper) result.result;
        }
        if (instance == null) {
            synchronized (ImageVerifyHelper.class) {
                if (instance == null) {
                    instance = new ImageVerifyHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public int getVerifyType() {
        return 3;
    }

    @Override
    public Class<? extends Activity> getTargetAct() {
        return ImageVerifyActivity.class;
    }

}
