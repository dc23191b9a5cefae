/*
 * Keeps a pool of named INetwork instances: getInstance(taskName) returns the pooled one or
 * builds, registers and returns a new NetworkImpl under that name. init copies project values from
 * ProjectUtil into ProjectHelper and stores the callback. It then sets up the "platform" task with
 * the RxJava call adapter, the global Gson converter and the default config, and attaches the
 * business header. create and the no-argument getInstance resolve to that same task, so they see
 * whatever init set on it. getBaseUrl searches every pooled task for the one that reports owning a
 * service class.
 */
package com.ralbetec.jalnoren.bbnetwork;

import android.content.SharedPreferences;

import com.ralbetec.jalnoren.bbnetwork.factory.GlobalGsonConverterFactory;
import com.ralbetec.jalnoren.bbnetwork.header.AppBusinessXXTeaHeader;
import com.ralbetec.jalnoren.bbnetwork.logging.ILoggingController;
import com.ralbetec.jalnoren.bbnetwork.util.NetworkUtil;
import com.ralbetec.jalnoren.bbnetwork.util.ProjectUtil;
import com.ralbetec.jalnoren.network.header.BaseHeader;
import com.ralbetec.jalnoren.network.util.ProjectHelper;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class NetworkManager {

    /**
     * Pool key of the default task shared by init, addCustomHeader, create and getInstance(); it
     * names a task, not a host or URL.
     */
    public static final String NETWORK_TASK_COMMON_RX_JSON = "platform";

    /**
     * A second call finds the task already pooled and repeats the add calls on that same instance.
     */
    public static void init(String platForm, InitCallback initCallback) {
        ProjectHelper.setBusinessXxteaKey(ProjectUtil.getSecuredServerKey());
        ProjectHelper.setChCode(ProjectUtil.getChannel());
        ProjectUtil.setPlatForm(platForm);
        ProjectHelper.setBusinessProductID(ProjectUtil.getProductId());
        ProjectHelper.setProjectID(ProjectUtil.getProjectId());
        NetworkUtil.setInitCallback(initCallback);
        // The factories are added before useDefaultConfig, all on the instance pooled under the
        // default key.
        getInstance(NETWORK_TASK_COMMON_RX_JSON)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GlobalGsonConverterFactory.create())
                .useDefaultConfig();
        // Runs only after the task is configured, so the header goes onto the instance set up just
        // above.
        addCustomHeader();
    }

    //动态添加Header
    public static void addCustomHeader() {
        NetworkManager.getInstance(NETWORK_TASK_COMMON_RX_JSON)
                .addCustomHeader(AppBusinessXXTeaHeader.getInstance());
    }

    /**
     * Comes from the generated BuildConfig, so it is fixed at build time.
     */
    public static int getVersion() {
        return BuildConfig.sdkVersionCode;
    }

    /**
     * If init never ran, the pool still creates a bare NetworkImpl for the default key and builds
     * the service from that.
     */
    public static <T> T create(Class<T> adapter) {
        return getInstance(NETWORK_TASK_COMMON_RX_JSON)
                .create(adapter);
    }

    public static INetwork getInstance() {
        return getInstance(NETWORK_TASK_COMMON_RX_JSON);
    }

    /**
     * 旧的标准String类型网络请求，用于生成一个空白数据实例
     */
    @Deprecated
    public static INetwork getStringInstance() {
        // Each call gives a new, unpooled object. Setters return this so call chains still work,
        // getters give false, 0 or null, and both create overloads return null.
        return new INetwork() {
            @Override
            public INetwork setCookie(boolean isTrustCookie) {
                return this;
            }

            @Override
            public INetwork setCookie(boolean isTrustCookie, SharedPreferences sharedPreferences) {
                return this;
            }

            @Override
            public INetwork setLog(boolean isDebugger) {
                return this;
            }

            @Override
            public INetwork setDebug(boolean isDebugger) {
                return this;
            }

            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public INetwork setCacheDirectory(File cacheDirectory) {
                return this;
            }

            @Override
            public File getCacheDirectory() {
                return null;
            }

            @Override
            public INetwork setCacheVersion(int cacheVersion) {
                return this;
            }

            @Override
            public INetwork setCacheMaxSize(long maxSize) {
                return this;
            }

            @Override
            public long getCacheMaxSize() {
                return 0;
            }

            @Override
            public INetwork setCacheTime(long cacheTime) {
                return this;
            }

            @Override
            public long getCacheTime() {
                return 0;
            }

            @Override
            public INetwork useCache() {
                return this;
            }

            @Override
            public INetwork setConnectTimeout(long timeout) {
                return this;
            }

            @Override
            public INetwork setReadTimeout(long timeout) {
                return this;
            }

            @Override
            public INetwork setWriteTimeout(long timeout) {
                return this;
            }

            @Override
            public INetwork setHeaders(Map<String, String> map) {
                return this;
            }

            @Override
            public INetwork addCustomHeader(BaseHeader baseHeader) {
                return this;
            }

            @Override
            public INetwork setBaseUrl(String baseUrl) {
                return this;
            }

            @Override
            public boolean containsService(String simpleClassName) {
                return false;
            }

            @Override
            public HttpUrl getBaseUrl() {
                return null;
            }

            @Override
            public INetwork hostnameVerifier(HostnameVerifier hostnameVerifier) {
                return this;
            }

            @Override
            public INetwork hostnameVerifier() {
                return this;
            }

            @Override
            public INetwork setSslSocketFactory(InputStream... certificates) {
                return this;
            }

            @Override
            public INetwork setSslSocketFactory(InputStream bksFile, String password, InputStream... certificates) {
                return this;
            }

            @Override
            public INetwork setSslSocketFactory() {
                return this;
            }

            @Override
            public INetwork useDefaultConfig() {
                return this;
            }

            @Override
            public INetwork useUrlValidation() {
                return this;
            }

            @Override
            public INetwork addInterceptor(Interceptor interceptor) {
                return this;
            }

            @Override
            public INetwork addNetworkInterceptor(Interceptor interceptor) {
                return this;
            }

            @Override
            public INetwork addConverterFactory(Converter.Factory factory) {
                return this;
            }

            @Override
            public INetwork addCallAdapterFactory(CallAdapter.Factory factory) {
                return this;
            }

            @Override
            public <T> T create(Class<T> adapter) {
                return null;
            }

            @Override
            public <T> T create(Class<T> adapter, OkHttpClient okHttpClient) {
                return null;
            }

            @Override
            public INetwork useCommonHeader() {
                return this;
            }

            @Override
            public Map<String, String> getHeadInfo() {
                return null;
            }

            @Override
            public Map<String, String> getBaseHeadInfo(String[] one) {
                return null;
            }

            @Override
            public long currentTimeMillis() {
                return 0;
            }

            @Override
            public INetwork shieldedInformationAcquisition(boolean isShielded) {
                return this;
            }

            // The data is ignored; nothing is stored.
            @Override
            public void initWebData(WebData data) {

            }

            @Override
            public ILoggingController getLoggingController() {
                return null;
            }
        };
    }

    /**
     * Example: the first call with "platform" builds a NetworkImpl named "platform" and stores it,
     * and a later call returns that same object. A null entry in the pool counts as absent and is
     * replaced.
     */
    public static INetwork getInstance(String taskName) {
        INetwork iNetwork = NetWorkTaskPool.getInstance()
                .get(taskName);
        if (iNetwork != null) return iNetwork;
        NetworkImpl newInstance = new NetworkImpl(taskName);
        NetWorkTaskPool.getInstance()
                .add(taskName, newInstance);
        return newInstance;
    }

    /**
     * Null entries are skipped, and the first task whose containsService matches wins, so the
     * map's iteration order decides between tasks that claim the same class. Returns null when no
     * task claims it.
     */
    public static HttpUrl getBaseUrl(String simpleClassName) {
        Map<String, INetwork> networkMap = NetWorkTaskPool.getInstance()
                .getAllTask();
        Set<Map.Entry<String, INetwork>> tasks = networkMap.entrySet();
        for (Map.Entry<String, INetwork> taskEntry : tasks) {
            INetwork value = taskEntry.getValue();
            if (value == null) continue;
            if (value.containsService(simpleClassName))
                return value.getBaseUrl();
        }
        return null;
    }
}
