package com.ralbetec.jalnoren.bbnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.bbnetwork.util.ProjectUtil;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.TestHttpServer;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.Map;

import javax.crypto.Cipher;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Platform requests through NetworkManager: the business header, body and response encryption of
 * GlobalInterceptor, and the resultCode to status rewrite read by BBResponse.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformRequestTest {

    public static class Info {
        String name;
    }

    interface PlatformService {
        @POST("platform/info")
        io.reactivex.Observable<Response<BBResponse<Info>>> info(@Body Map<String, String> body);
    }

    private TestHttpServer server;
    private String reply;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app);
        BBHelper.init(app);
        P03TestSignature.register();
        ProjectUtil.setProductId(3001);
        ProjectUtil.setProjectId(7);
        ProjectUtil.setAppId("55");
        ProjectUtil.setChannel("test-channel");
        ProjectUtil.setSecuredServerKey("server-key");
        NetworkManager.init("A", new InitCallback() {
            @Override public InputStream[] getTrustManager() { return null; }
            @Override public void setCommonHeaderInfo(Map<String, String> headerMap) { headerMap.put("Common", "yes"); }
            @Override public void uncaughtException(String message, Throwable throwable) { }
        });
        server = new TestHttpServer(request -> {
            TestHttpServer.Reply answer = TestHttpServer.Reply.text(200,
                    P03TestSignature.aes(Cipher.ENCRYPT_MODE, reply, "server-key"));
            return answer;
        });
        BBNetwork.getInstance().setBaseUrl(server.url("/"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BBResponse<Info> call() {
        return NetworkManager.create(PlatformService.class)
                .info(java.util.Collections.singletonMap("q", "1")).blockingFirst().body();
    }

    @Test
    public void successfulRequestIsEncryptedAndResponseRewritten() throws Exception {
        reply = "{\"resultCode\":\"0\",\"resultMessage\":\"ok\",\"data\":{\"name\":\"x\"}}";
        BBResponse<Info> response = call();

        assertTrue(response.isSuccess());
        assertEquals("ok", response.getResultMessage());
        assertEquals("x", response.getData().name);

        TestHttpServer.Recorded request = server.requests.get(0);
        assertEquals("A", request.header("Accept-I18N"));
        assertEquals("{\"q\":\"1\"}", P03TestSignature.aes(Cipher.DECRYPT_MODE, request.body, "server-key"));
        JSONObject header = new JSONObject(P03TestSignature.aes(Cipher.DECRYPT_MODE,
                request.header("ClientHeaderInfo"), P03TestSignature.AES_KEY));
        assertEquals("55", header.getString("AppID"));
        assertEquals("test-channel", header.getString("AppCHCode"));
        assertEquals("yes", header.getString("Common"));
        assertNotNull(request.query);
        assertTrue(request.query.contains("SignatureMD5="));
    }

    @Test
    public void failedResultCodeBecomesStatus() {
        reply = "{\"resultCode\":\"1002\",\"resultMessage\":\"bad\"}";
        BBResponse<Info> response = call();

        assertFalse(response.isSuccess());
        assertEquals("1002", response.getStatus());
        assertEquals("bad", response.getResultMessage());
    }
}
