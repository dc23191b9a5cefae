package okhttp3;

import com.ralbetec.jalnoren.network.BBNetwork;

/**
 * The project's clone of the shared client: getBuilder() gives a builder that starts from the
 * global BBNetwork client (its interceptors, cookies, cache and timeouts), so a module can add its
 * own settings without touching the shared one.
 */
public class OkHttpClientByCloned {

    public OkHttpClientByCloned() {
    }

    public static OkHttpClient.Builder getBuilder() {
        return BBNetwork.getGlobalHttpClient().newBuilder();
    }
}
