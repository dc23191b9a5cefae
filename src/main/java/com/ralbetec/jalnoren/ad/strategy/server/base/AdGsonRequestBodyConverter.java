/*
 * Turns a request object into an encrypted octet-stream body. The value is first written as JSON
 * through the Gson adapter into an in-memory buffer. It is then encrypted by the ad config's
 * network callback when one is set, or otherwise by EncryptHelper's AES with NetApi.aes_key.
 */
package com.ralbetec.jalnoren.ad.strategy.server.base;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.strategy.server.NetApi;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.util.EncryptHelper;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class AdGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The body is sent as opaque bytes because it carries ciphertext or Base64 text, not raw JSON.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream;");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    AdGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "convert(Object)", new Class[]{Object.class}, RequestBody.class);
        if (result.isSupported) {
            return (RequestBody) result.result;
        }

        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before this
        // could miss characters still held by the writer.
        jsonWriter.close();

        byte[] data;
        if (BBAdPlatform.getInstance().getAdConfig() != null && BBAdPlatform.getInstance().getAdConfig().getNetCallBack() != null) {
            data = buffer.readByteArray();
            byte[] encData = BBAdPlatform.getInstance().getAdConfig().getNetCallBack().encrypt(data);
            // If the callback returns null, the plain JSON bytes read above are sent unchanged.
            // Otherwise the ciphertext is Base64 encoded with DEFAULT flags, which wrap lines and
            // add a trailing newline.
            if (encData != null) {
                data = Base64.encode(encData, Base64.DEFAULT);
            }
        } else {
            // Without a callback, the JSON bytes are turned into a String and AES encrypted; the
            // bytes of the returned string become the body.
            data = EncryptHelper.encryptWith(EncryptTypeEnum.AES, NetApi.aes_key, new String(buffer.readByteArray())).getBytes();
        }
        return RequestBody.create(MEDIA_TYPE, data);
    }
}
