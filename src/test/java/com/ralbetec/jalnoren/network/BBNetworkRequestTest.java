package com.ralbetec.jalnoren.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.header.BaseHeader;
import com.ralbetec.jalnoren.network.util.EncryptHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Requests through BBNetwork: the dynamic-header protocol (encrypted ClientHeaderInfo and URL
 * signature), plain requests, the base-URL rule and converter order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BBNetworkRequestTest {

    /** A protocol header as the modules write them (XXTEA, own keys and fields). */
    public static class TestHeader extends BaseHeader implements IHeaderInject {
        @Override public String getProductID() { return "3001"; }
        @Override public String getSecretKey() { return "secret-key"; }
        @Override public String getXXteaKey() { return "0123456789abcdef"; }
        @Override public EncryptTypeEnum getEncryptType() { return EncryptTypeEnum.XXTEA; }
        @Override public void appendOrEditParam(Map<String, String> headerMap) { headerMap.put("SdkVer", "1.0"); }
        @Override public void headerInject(Map<String, String> headerMap) { headerMap.put("AccountID", "42"); }
    }

    interface EchoService {
        @Headers("dynamic-header:com.ralbetec.jalnoren.network.BBNetworkRequestTest$TestHeader")
        @POST("echo")
        Call<ResponseBody> signed(@Query("a") String a, @Body RequestBody body);

        @GET("plain")
        Call<ResponseBody> plain();

        @GET("text")
        Call<String> text();
    }

    private TestHttpServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app);
        BBHelper.init(app);
        // The stored id DeviceHelper serves between system reads.
        SpUtil.getInstance().set("sp_key_head_android_id", "aid-1");
        server = new TestHttpServer(request -> TestHttpServer.Reply.text(200, "hello"));
    }

    @After
    public void tearDown() {
        server.stop();
        BBNetwork.getInstance("request-test").shieldedInformationAcquisition(false);
    }

    private EchoService service(String tag) {
        return BBNetwork.getInstance(tag).setBaseUrl(server.url("/")).create(EchoService.class);
    }

    private static Map<String, String> query(String rawQuery) throws Exception {
        Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void dynamicHeaderRequestCarriesEncryptedHeaderAndSignature() throws Exception {
        String body = "{\"k\":\"v\"}";
        service("request-test").signed("1", RequestBody.create(MediaType.parse("application/json"), body)).execute();

        TestHttpServer.Recorded request = server.requests.get(0);
        assertNull(request.header("dynamic-header"));
        assertEquals(body, request.body);
        String headerInfo = request.header("ClientHeaderInfo");
        JSONObject header = new JSONObject(EncryptHelper.decryptByXXTEAWithBase64(headerInfo, "0123456789abcdef"));
        assertEquals("3001", header.getString("ProductID"));
        assertEquals("42", header.getString("AccountID"));
        assertEquals("1.0", header.getString("SdkVer"));
        assertEquals("aid-1", header.getString("AndroidID"));

        Map<String, String> params = query(request.query);
        assertEquals("1", params.get("a"));
        assertEquals("3001", params.get("ProductID"));
        assertEquals(String.valueOf(EncryptTypeEnum.XXTEA.type()), params.get("EncryptType"));
        assertEquals(md5(headerInfo), params.get("HeaderMD5"));
        assertEquals(md5(body), params.get("ContentMD5"));
        String signature = params.remove("SignatureMD5");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            signed.append(signed.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        assertEquals(md5(signed.toString().toLowerCase(Locale.ENGLISH) + "secret-key"), signature);
    }

    @Test
    public void shieldedNetworkLeavesDeviceIdsOutOfTheHeader() throws Exception {
        BBNetwork.getInstance("request-test").shieldedInformationAcquisition(true);
        service("request-test").signed("1", RequestBody.create(MediaType.parse("text/plain"), "x")).execute();

        JSONObject header = new JSONObject(EncryptHelper.decryptByXXTEAWithBase64(
                server.requests.get(0).header("ClientHeaderInfo"), "0123456789abcdef"));
        assertFalse(header.has("AndroidID"));
        assertFalse(header.has("IMEI"));
        assertEquals("3001", header.getString("ProductID"));
    }

    @Test
    public void requestWithoutDynamicHeaderIsSentUnsigned() throws Exception {
        assertEquals("hello", service("request-test").plain().execute().body().string());

        TestHttpServer.Recorded request = server.requests.get(0);
        assertEquals("/plain", request.path);
        assertNull(request.header("ClientHeaderInfo"));
        assertNull(request.query);
    }

    @Test
    public void createWithoutBaseUrlFailsSoCallersCanSetOne() {
        try {
            BBNetwork.getInstance("no-base-url").create(EchoService.class);
            fail("expected IllegalStateException");
        } catch (IllegalStateException expected) {
            assertNotNull(expected.getMessage());
        }
    }

    @Test
    public void addedConverterIsTriedBeforeGson() throws Exception {
        IBBNetwork network = BBNetwork.getInstance("converter-test").setBaseUrl(server.url("/"));
        network.addConverterFactory(ScalarsConverterFactory.create());
        // Gson would reject the bare word; the scalar converter added later must win.
        assertEquals("hello", network.create(EchoService.class).text().execute().body());
    }
}
