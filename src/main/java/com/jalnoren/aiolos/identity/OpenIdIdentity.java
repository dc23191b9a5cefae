/*
 * Holds the open_id value, stored and read back unchanged through PersistentValue. Its default
 * reuses the uuid entry of the uid preferences and falls back to a fresh random UUID from
 * DeviceInfo. Because getValue writes any non-null default back, that random value is kept under
 * open_id for later calls until clear is called.
 */
package com.jalnoren.aiolos.identity;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.util.DeviceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class OpenIdIdentity extends PersistentValue<String> {
    public OpenIdIdentity() {
        super("open_id", new PersistentValue.ValueAccessor() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String parse(String openId) {
                return openId;
            }
            public String encode(String openId) {
                return openId;
            }

            public String defaultValue() {
                PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], String.class);
                if (patchProxyResultProxy.isSupported) {
                    return (String) patchProxyResultProxy.result;
                }
                String string = AiolosCore.getInstance().getApplication().getSharedPreferences("uid", Context.MODE_PRIVATE).getString("uuid", "");
                if (!TextUtils.isEmpty(string)) {
                    return string;
                }
                // Reached only when the uuid entry in the uid preferences is missing or empty.
                return DeviceInfo.getRandomUuid();
            }

            @Override
            public String format(Object value) {
                return encode((String) value);
            }
        });
    }
}
