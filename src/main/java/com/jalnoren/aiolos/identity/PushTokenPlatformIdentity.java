/*
 * Holds the push_token_platform number, stored as its decimal string and parsed back into an
 * Integer. The default moves an int left under spf_key_submit_token_platform in the sharjah_config
 * preferences, removing it after the read, so getValue then stores it under push_token_platform. A
 * value of -1 marks that no platform is known.
 */
package com.jalnoren.aiolos.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PushTokenPlatformIdentity extends PersistentValue<Integer> {
    public PushTokenPlatformIdentity() {
        super("push_token_platform", new PersistentValue.ValueAccessor<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Integer parse(String platform) {
                PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, "b(String)", new Class[]{String.class}, Integer.class);
                if (patchProxyResultProxy.isSupported) {
                    return (Integer) patchProxyResultProxy.result;
                }
                // Integer.valueOf parses decimal text, so a stored "2" returns 2; text that is not
                // a number throws NumberFormatException to the getValue caller.
                return Integer.valueOf(platform);
            }

            public Integer defaultValue() {
                PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], Integer.class);
                if (patchProxyResultProxy.isSupported) {
                    return (Integer) patchProxyResultProxy.result;
                }
                if (TextUtils.isEmpty(AiolosConfig.getInstance().getXxteaKey())) {
                    // Without an XXTEA key the sharjah_config entry is not consulted at all; -1 is
                    // still non-null, so getValue stores it as "-1".
                    return -1;
                }
                SharedPreferences sharedPreferences = AiolosCore.getInstance().getApplication().getSharedPreferences("sharjah_config", Context.MODE_PRIVATE);
                int platform = sharedPreferences.getInt("spf_key_submit_token_platform", -1);
                // The stored platform is consumed once it has been read
                if (platform != -1) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.remove("spf_key_submit_token_platform");
                    edit.apply();
                }
                // Example: a stored 5 is removed from sharjah_config and returned, and getValue
                // writes "5"; a missing entry gives -1 with nothing removed.
                return platform;
            }

            public String format(Integer platform) {
                PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{platform}, this, changeQuickRedirect, false, "a(Integer)", new Class[]{Integer.class}, String.class);
                if (patchProxyResultProxy.isSupported) {
                    return (String) patchProxyResultProxy.result;
                }
                return platform == null ? "" : platform.toString();
            }
        });
    }
}
