/*
 * Persists a header string under the key header_data through PersistentValue, passing it through
 * PrefixXorCodec on the way in and out. When nothing is stored yet, the default comes from the
 * XXTEA-encrypted spf_key_device_init entry in the sharjah_config preferences, decrypted with the
 * configured key. With no key or no entry, the default is null. Each accessor method first asks
 * the Robust PatchProxy, and a patch that reports isSupported supplies the result instead of the
 * body.
 */
package com.jalnoren.aiolos.identity;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.crypto.XxteaCipher;
import com.jalnoren.aiolos.util.PrefixXorCodec;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HeaderDataIdentity extends PersistentValue<String> {
    public HeaderDataIdentity() {
        super("header_data", new PersistentValue.ValueAccessor() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public String parse(String value) {
                PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "b(String)", new Class[]{String.class}, String.class);
                if (patchProxyResultProxy.isSupported) {
                    return (String) patchProxyResultProxy.result;
                }
                // Undoes the encoding applied by encode below, so a stored value read by
                // PersistentValue.getValue comes back as the plain header.
                return PrefixXorCodec.decode(value);
            }

            public String encode(String header) {
                PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{header}, this, changeQuickRedirect, false, "c(String)", new Class[]{String.class}, String.class);
                if (patchProxyResultProxy.isSupported) {
                    return (String) patchProxyResultProxy.result;
                }
                return PrefixXorCodec.encode(header);
            }

            public String defaultValue() {
                PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], String.class);
                if (patchProxyResultProxy.isSupported) {
                    return (String) patchProxyResultProxy.result;
                }
                // Seed from the encrypted device-init value when an XXTEA key is configured
                if (!TextUtils.isEmpty(AiolosConfig.getInstance().getXxteaKey())) {
                    String string = AiolosCore.getInstance().getApplication().getSharedPreferences("sharjah_config", Context.MODE_PRIVATE).getString("spf_key_device_init", "");
                    if (TextUtils.isEmpty(string) || TextUtils.isEmpty(AiolosConfig.getInstance().getXxteaKey())) {
                        return null;
                    }
                    return XxteaCipher.decrypt(string, AiolosConfig.getInstance().getXxteaKey());
                }
                // With no key, or no stored entry above, the default is null; getValue does not
                // write a null back and leaves its cache empty, so this lookup runs again on the
                // next call.
                return null;
            }

            @Override
            public String format(Object value) {
                // Called by PersistentValue.setValue with the value to store; the cast assumes a
                // String.
                return encode((String) value);
            }
        });
    }
}
