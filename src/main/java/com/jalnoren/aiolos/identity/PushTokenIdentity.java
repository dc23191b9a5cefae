/*
 * Holds the push_token string, stored and read back unchanged through PersistentValue. When
 * nothing is stored, the default moves a token left under spf_key_submit_token in the
 * sharjah_config preferences: it is read, removed from there, and getValue then writes it under
 * push_token. Without a configured XXTEA key the default is an empty string, which getValue also
 * persists because it is not null.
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

public class PushTokenIdentity extends PersistentValue<String> {
    public PushTokenIdentity() {
        super("push_token", new PersistentValue.ValueAccessor() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String parse(String token) {
                return token;
            }
            public String encode(String token) {
                return token;
            }

            public String defaultValue() {
                PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], String.class);
                if (patchProxyResultProxy.isSupported) {
                    return (String) patchProxyResultProxy.result;
                }
                if (TextUtils.isEmpty(AiolosConfig.getInstance().getXxteaKey())) {
                    return "";
                }
                SharedPreferences sharedPreferences = AiolosCore.getInstance().getApplication().getSharedPreferences("sharjah_config", Context.MODE_PRIVATE);
                String string = sharedPreferences.getString("spf_key_submit_token", "");
                // The stored token is consumed once it has been read
                if (!TextUtils.isEmpty(string)) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.remove("spf_key_submit_token");
                    edit.apply();
                }
                // When the entry is absent this is an empty string, which getValue stores under
                // push_token like any other non-null value.
                return string;
            }

            @Override
            public String format(Object value) {
                return encode((String) value);
            }
        });
    }
}
