/*
 * Reverses the request-side encryption for responses. It reads the whole body as a string,
 * decrypts it with the network-wide encryption type and the business key, and parses the resulting
 * JSON with the adapter that AccountConverterFactory chose for the return type.
 */
package com.ralbetec.android.account.base.newrok.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.util.EncryptHelper;
import com.ralbetec.jalnoren.network.util.ProjectHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Convert the response
 */
public final class AccountGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    AccountGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                "convert(ResponseBody)", new Class[]{ResponseBody.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }

        // ResponseBody.string() reads the entire body into memory and closes it, so the body
        // cannot be read again afterwards. Decryption uses the same BBNetwork type and key as the
        // request converter.
        String data = EncryptHelper.decryptWith(BBNetwork.getInstance().getEncryptTypeEnum(),
                ProjectHelper.getBusinessXxteaKey(), value.string());

        // If the decrypted text is not valid JSON for T, the adapter throws here and the call
        // fails.
        return adapter.fromJson(data);
    }
}
