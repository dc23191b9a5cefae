/*
 * Reverses the request side for responses. The body text is decrypted by the ad config's network
 * callback when present, or else by AES with NetApi.aes_key. The resulting JSON is then parsed
 * with the Gson adapter into the declared type.
 */
package com.ralbetec.jalnoren.ad.strategy.server.base;

import android.util.Base64;

import com.google.gson.TypeAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.strategy.server.NetApi;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.util.EncryptHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class AdGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TypeAdapter<T> adapter;

    AdGsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "convert(ResponseBody)", new Class[]{ResponseBody.class}, Object.class);
        if (patchResult.isSupported) {
            return (T) patchResult.result;
        }

        String result;

        if (BBAdPlatform.getInstance().getAdConfig() != null && BBAdPlatform.getInstance().getAdConfig().getNetCallBack() != null) {
            // string() reads the whole body and closes it, so it is called once and kept in real
            // for the fallback below.
            String real = value.string();
            byte[] bytes = BBAdPlatform.getInstance().getAdConfig().getNetCallBack().decrypt(Base64.decode(real, Base64.DEFAULT));
            if (bytes != null) {
                result = new String(bytes);
            } else {
                // When the callback cannot decrypt, the raw text is handed to the adapter as is,
                // so a plain JSON response still parses.
                result = real;
            }

        } else {
            result = EncryptHelper.decryptWith(EncryptTypeEnum.AES, NetApi.aes_key, value.string());
        }

        // Parse errors propagate out of convert, and Retrofit delivers them to the callback's
        // onFailure.
        return adapter.fromJson(result);
    }
}
