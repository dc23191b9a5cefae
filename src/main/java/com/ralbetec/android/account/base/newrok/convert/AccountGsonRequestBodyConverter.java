/*
 * Turns a request object into an encrypted octet-stream body. Gson writes the object as UTF-8 JSON
 * into an in-memory buffer, the JSON text is encrypted with the network-wide encryption type and
 * the business key, and the encrypted string's bytes become the body. Instances are built only by
 * AccountConverterFactory, which supplies its shared Gson and the adapter for the parameter type.
 */
package com.ralbetec.android.account.base.newrok.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.util.EncryptHelper;
import com.ralbetec.jalnoren.network.util.ProjectHelper;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * Convert the request body
 */
public final class AccountGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Every encrypted body goes out with this content type, because the payload is no longer plain
     * JSON text.
     */
    private static final MediaType MEDIA_TYPE =
            MediaType.parse("application/octet-stream;");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    AccountGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
                "convert(Object)", new Class[]{Object.class}, RequestBody.class);
        if (result.isSupported) {
            return (RequestBody) result.result;
        }

        Buffer buffer = new Buffer();
        // Bridges the character writer onto the okio Buffer, so the JSON is never written to a
        // file or socket before encryption.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes and flushes the OutputStreamWriter. Without this
        // step, characters still held in the writer's buffer would be missing from the bytes read
        // below.
        jsonWriter.close();

        byte[] data = buffer.readByteArray();
        // The encryption type is read from the BBNetwork singleton on every conversion, so a
        // change there applies to the next request. The response converter must use the same type
        // and key to decrypt.
        String encryptR = EncryptHelper.encryptWith(BBNetwork.getInstance().getEncryptTypeEnum(),
                ProjectHelper.getBusinessXxteaKey(), new String(data));

        return RequestBody.create(MEDIA_TYPE, encryptR.getBytes());
    }
}
