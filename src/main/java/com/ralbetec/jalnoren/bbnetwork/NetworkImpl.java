/*
 * Configures a shared IBBNetwork client and exposes it through the INetwork facade. The
 * constructor takes its instance from BBNetwork.getInstance() and runs init once per process,
 * which installs the common header, cache and URL validation interceptors, cookies, cache limits,
 * timeouts, the base URL and SSL setup. Most public methods first ask PatchProxy.proxy, passing
 * changeQuickRedirect, whether a replacement handles the call, and return that result when
 * isSupported is true. Otherwise they forward to mNetwork and return this, so setters chain.
 * create records each service class name so that containsService can later report it, and the
 * header helpers build maps from AppBusinessXXTeaHeader.
 */
package com.ralbetec.jalnoren.bbnetwork;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.bbnetwork.header.AppBusinessXXTeaHeader;
import com.ralbetec.jalnoren.bbnetwork.interceptor.CacheInterceptor;
import com.ralbetec.jalnoren.bbnetwork.interceptor.GlobalInterceptor;
import com.ralbetec.jalnoren.bbnetwork.interceptor.UrlValidationInterceptor;
import com.ralbetec.jalnoren.bbnetwork.logging.ILoggingController;
import com.ralbetec.jalnoren.bbnetwork.logging.NetLoggingInterceptor;
import com.ralbetec.jalnoren.bbnetwork.manager.ServiceTimeManager;
import com.ralbetec.jalnoren.bbnetwork.util.NetworkUtil;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.IBBNetwork;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.header.BaseHeader;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * 对外提供的接口.
 */
public class NetworkImpl implements INetwork {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call; each method checks the
     * returned isSupported flag before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fully qualified names from Class.getName() of every service built through create,
     * and a class created twice appears twice. The copy-on-write list lets containsService read
     * while another thread adds.
     */
    private final CopyOnWriteArrayList<String> serviceClassList = new CopyOnWriteArrayList<>();
    /**
     * Only setBaseUrl writes this, so getBaseUrl returns null until setBaseUrl is called; init
     * hands the base URL to mNetwork directly and leaves this field alone.
     */
    private HttpUrl baseHttpUrl;
    /**
     * Every forwarding setter writes through this reference; the constructor assigns it before
     * calling init, whose chained setters depend on it.
     */
    private final IBBNetwork mNetwork;
    /**
     * Stays null until useCommonHeader first runs; that method uses it to avoid adding a second
     * GlobalInterceptor.
     */
    private GlobalInterceptor mGlobalInterceptor;

    /**
     * Static, so init configures the network only for the first NetworkImpl built in the process;
     * later instances see the flag and skip the whole setup.
     */
    private static boolean hasInit = false;

    public NetworkImpl(String baseUrl) {
        mNetwork = BBNetwork.getInstance();
        // Runs the one-time configuration, and returns at once when hasInit is already true.
        init();
    }

    @Override
    public INetwork setDebug(boolean debug) {
        // The boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false, together with
        // the signature string and return type that the proxy uses to match the call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(debug ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "setDebug(boolean)", new Class[]{boolean.class}, INetwork.class);
        // When a replacement handled the call, its result is returned and the forwarding below is
        // skipped; the same check opens most methods here.
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        // Only the flag on mNetwork changes; this class keeps no copy, so isDebug reads it back
        // from mNetwork.
        mNetwork.setDebug(debug);
        return this;
    }

    @Override
    public boolean isDebug() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isDebug()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return mNetwork.isDebug();
    }

    @Override
    public <T> T create(Class<T> serviceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass}, this, changeQuickRedirect, false,
                "create(Class)", new Class[]{Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // In debug builds the NetLoggingInterceptor from getInstance() is handed to mNetwork
        // before the service is created.
        if (BBHelper.isDebug()) {
            addInterceptor(NetLoggingInterceptor.getInstance());
        }

        // The name is recorded before creation, so it stays listed even if mNetwork.create throws.
        serviceClassList.add(serviceClass.getName());
        return mNetwork.create(serviceClass);
    }

    @Override
    public <T> T create(Class<T> serviceClass, OkHttpClient client) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceClass, client}, this, changeQuickRedirect,
                false, "create(Class,OkHttpClient)", new Class[]{Class.class, OkHttpClient.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Same debug logging step as the one-argument create.
        if (BBHelper.isDebug()) {
            addInterceptor(NetLoggingInterceptor.getInstance());
        }
        serviceClassList.add(serviceClass.getName());
        return mNetwork.create(serviceClass, client);
    }

    @Override
    public INetwork setBaseUrl(String baseUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseUrl}, this, changeQuickRedirect, false,
                "setBaseUrl(String)", new Class[]{String.class}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        // HttpUrl.parse returns null for a string that is not a well-formed http or https URL, so
        // a bad value clears the stored URL instead of throwing.
        baseHttpUrl = HttpUrl.parse(baseUrl);
        return this;
    }

    @Override
    public HttpUrl getBaseUrl() {
        // Not routed through PatchProxy; returns whatever setBaseUrl last stored, which may be
        // null.
        return baseHttpUrl;
    }

    @Override
    public INetwork addCallAdapterFactory(CallAdapter.Factory callAdapterFactory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{callAdapterFactory}, this, changeQuickRedirect,
                false, "addCallAdapterFactory(CallAdapter$Factory)", new Class[]{CallAdapter.Factory.class},
                INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.addCallAdapterFactory(callAdapterFactory);
        return this;
    }

    @Override
    public INetwork addConverterFactory(Converter.Factory converterFactory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{converterFactory}, this, changeQuickRedirect,
                false, "addConverterFactory(Converter$Factory)", new Class[]{Converter.Factory.class},
                INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.addConverterFactory(converterFactory);
        return this;
    }

    @Override
    public INetwork addCustomHeader(BaseHeader header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{header}, this, changeQuickRedirect, false,
                "addCustomHeader(BaseHeader)", new Class[]{BaseHeader.class}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }

        mNetwork.addCustomHeader(header);
        return this;
    }

    @Override
    public INetwork setLog(boolean showLog) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(showLog ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "setLog(boolean)", new Class[]{Boolean.TYPE}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.setLog(showLog);
        return this;
    }

    @Override
    public INetwork setCookie(boolean hasCookie) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(hasCookie ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "setCookie(boolean)", new Class[]{Boolean.TYPE}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.setCookie(hasCookie);
        return this;
    }

    @Override
    public INetwork setCookie(boolean hasCookie, SharedPreferences sharedPreferences) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{new Byte(hasCookie ? (byte) 1 : (byte) 0), sharedPreferences}, this,
                changeQuickRedirect, false, "setCookie(boolean,SharedPreferences)",
                new Class[]{Boolean.TYPE, SharedPreferences.class}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.setCookie(hasCookie, sharedPreferences);
        return this;
    }

    @Override
    public INetwork setReadTimeout(long readTimeout) {
        // The long is autoboxed for the proxy argument array, while Long.TYPE describes the
        // parameter as a primitive.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{readTimeout}, this, changeQuickRedirect, false,
                "setReadTimeout(long)", new Class[]{Long.TYPE}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.setReadTimeout(readTimeout);
        return this;
    }

    @Override
    public INetwork setWriteTimeout(long writeTimeout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{writeTimeout}, this, changeQuickRedirect, false,
                "setWriteTimeout(long)", new Class[]{Long.TYPE}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.setWriteTimeout(writeTimeout);
        return this;
    }

    @Override
    public INetwork setConnectTimeout(long connectTimeout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{connectTimeout}, this, changeQuickRedirect, false,
                "setConnectTimeout(long)", new Class[]{Long.TYPE}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.setConnectTimeout(connectTimeout);
        return this;
    }

    @Override
    public INetwork addInterceptor(Interceptor interceptor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{interceptor}, this, changeQuickRedirect, false,
                "addInterceptor(Interceptor)", new Class[]{Interceptor.class}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.addInterceptor(interceptor);
        return this;
    }

    @Override
    public INetwork addNetworkInterceptor(Interceptor interceptor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{interceptor}, this, changeQuickRedirect, false,
                "addNetworkInterceptor(Interceptor)", new Class[]{Interceptor.class}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.addNetworkInterceptor(interceptor);
        return this;
    }

    @Override
    public INetwork setCacheTime(long seconds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{seconds}, this, changeQuickRedirect, false,
                "setCacheTime(long)", new Class[]{Long.TYPE}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.setCacheTime(seconds);
        return this;
    }

    @Override
    public long getCacheTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getCacheTime()", new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        return mNetwork.getCacheTime();
    }

    @Override
    public INetwork setCacheMaxSize(long bytes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, this, changeQuickRedirect, false,
                "setCacheMaxSize(long)", new Class[]{Long.TYPE}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.setCacheMaxSize(bytes);
        return this;
    }

    @Override
    public long getCacheMaxSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getCacheMaxSize()", new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        return mNetwork.getCacheMaxSize();
    }

    @Override
    public INetwork setCacheVersion(int version) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{version}, this, changeQuickRedirect, false,
                "setCacheVersion(int)", new Class[]{Integer.TYPE}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.setCacheVersion(version);
        return this;
    }

    @Override
    public INetwork setCacheDirectory(File directory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{directory}, this, changeQuickRedirect, false,
                "setCacheDirectory(File)", new Class[]{File.class}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.setCacheDirectory(directory);
        return this;
    }

    @Override
    public File getCacheDirectory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getCacheDirectory()", new Class[0], File.class);
        if (result.isSupported) {
            return (File) result.result;
        }
        return mNetwork.getCacheDirectory();
    }

    @Override
    public INetwork setSslSocketFactory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "setSslSocketFactory()", new Class[0], INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        // Without certificates, the choice of trust material is left to mNetwork; init calls this
        // overload when NetworkUtil supplies no streams.
        mNetwork.setSslSocketFactory();
        return this;
    }

    @Override
    public INetwork setSslSocketFactory(InputStream... certificates) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{certificates}, this, changeQuickRedirect, false,
                "setSslSocketFactory(InputStream[])", new Class[]{InputStream[].class}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        // init passes the streams returned by NetworkUtil.getTrustManager here when they are
        // non-null.
        mNetwork.setSslSocketFactory(certificates);
        return this;
    }

    @Override
    public INetwork setSslSocketFactory(InputStream bksFile, String password, InputStream... certificates) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bksFile, password, certificates}, this,
                changeQuickRedirect, false, "setSslSocketFactory(InputStream,String,InputStream[])",
                new Class[]{InputStream.class, String.class, InputStream[].class}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.setSslSocketFactory(bksFile, password, certificates);
        return this;
    }

    @Override
    public INetwork hostnameVerifier(HostnameVerifier hostnameVerifier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hostnameVerifier}, this, changeQuickRedirect,
                false, "hostnameVerifier(HostnameVerifier)", new Class[]{HostnameVerifier.class}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.hostnameVerifier(hostnameVerifier);
        return this;
    }

    @Override
    public INetwork hostnameVerifier() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "hostnameVerifier()", new Class[0], INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        // Uses the platform default verifier from HttpsURLConnection and goes through the
        // one-argument overload, so that overload's proxy check also applies.
        hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        return this;
    }

    @Override
    public ILoggingController getLoggingController() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getLoggingController()", new Class[0], ILoggingController.class);
        if (result.isSupported) {
            return (ILoggingController) result.result;
        }
        // Returns the object from NetLoggingInterceptor.getInstance(), the same call that debug
        // builds use when adding the logging interceptor.
        return NetLoggingInterceptor.getInstance();
    }

    /**
     * 此方法已废弃
     */
    @Deprecated
    @Override
    public INetwork useDefaultConfig() {
        // Does nothing and skips the PatchProxy check; the defaults are already applied by init
        // from the constructor.
        return this;
    }

    @Override
    public INetwork setHeaders(Map<String, String> headers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{headers}, this, changeQuickRedirect, false,
                "setHeaders(Map)", new Class[]{Map.class}, INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        // The map is handed to mNetwork; this class keeps no reference to it.
        mNetwork.setHeaders(headers);
        return this;
    }

    /**
     * 屏蔽信息采集
     *
     * @param shield 是否屏蔽
     */
    @Override
    public INetwork shieldedInformationAcquisition(boolean shield) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(shield ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "shieldedInformationAcquisition(boolean)", new Class[]{Boolean.TYPE},
                INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        mNetwork.shieldedInformationAcquisition(shield);
        return this;
    }

    @Override
    public Map<String, String> getHeadInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getHeadInfo()", new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // A new AppBusinessXXTeaHeader is built on each call, and its web header map is returned
        // directly.
        return new AppBusinessXXTeaHeader().getWebHeaderMap();
    }

    @Override
    public Map<String, String> getBaseHeadInfo(String[] headerKeyArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{headerKeyArray}, this, changeQuickRedirect, false,
                "getBaseHeadInfo(String[])", new Class[]{String[].class}, Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // Starts from the merged web header map and copies only the requested keys into a new map.
        Map<String, String> originHeaderMap = new AppBusinessXXTeaHeader().getWebMergeHeaderMap();
        // The initial capacity is 8; the map still grows if more keys are requested.
        Map<String, String> newHeaderMap = new HashMap<>(8);
        // headerKeyArray must not be null, because the enhanced for loop would throw a
        // NullPointerException; an empty array gives an empty map.
        for (String key : headerKeyArray) {
            Object value = originHeaderMap.get(key);
            if (null != value) {
                // Keys missing from the source, or mapped to a value whose string form is empty,
                // are left out. For keys {a, b} with a mapped to x and b mapped to an empty
                // string, the result is {a=x}. A key listed twice is put twice with the same
                // value.
                String newValue = String.valueOf(value);
                if (!TextUtils.isEmpty(newValue)) {
                    newHeaderMap.put(key, newValue);
                }
            }
        }
        return newHeaderMap;
    }

    @Override
    public void initWebData(WebData webData) {
        if (PatchProxy.proxy(new Object[]{webData}, this, changeQuickRedirect, false, "initWebData(WebData)",
                new Class[]{WebData.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh header object receives the web data, and this method keeps no reference to it
        // afterwards.
        AppBusinessXXTeaHeader header = new AppBusinessXXTeaHeader();
        header.initWebData(webData);
    }

    @Override
    public long currentTimeMillis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "currentTimeMillis()", new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Returns the time from ServiceTimeManager instead of the device clock.
        return ServiceTimeManager.getServiceTime();
    }

    @Override
    public boolean containsService(String serviceName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{serviceName}, this, changeQuickRedirect, false,
                "containsService(String)", new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Null or empty names return false without a search; a match needs the full name as given
        // by Class.getName(), such as com.example.Api rather than Api.
        if (TextUtils.isEmpty(serviceName)) return false;
        return serviceClassList.contains(serviceName);
    }

    @Override
    public INetwork useCache() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "useCache()",
                new Class[0], INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        // Adds a new CacheInterceptor to mNetwork; init calls this once, right after
        // useCommonHeader.
        addInterceptor(new CacheInterceptor());
        return this;
    }

    @Override
    public INetwork useCommonHeader() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "useCommonHeader()", new Class[0], INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        // Repeated calls return early, so at most one GlobalInterceptor is added per instance.
        if (mGlobalInterceptor != null) {
            return this;
        }
        mGlobalInterceptor = new GlobalInterceptor();
        addInterceptor(mGlobalInterceptor);
        return this;
    }

    @Override
    public INetwork useUrlValidation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "useUrlValidation()", new Class[0], INetwork.class);
        if (result.isSupported) {
            return (INetwork) result.result;
        }
        // init adds this after the common header and cache interceptors, in that order.
        addInterceptor(new UrlValidationInterceptor());
        return this;
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before any configuration, so a later instance skips the setup even if
        // this run throws partway through.
        if (hasInit) return;
        hasInit = true;
        // The encryption type is set first, before any header, interceptor or cache setting is
        // applied.
        mNetwork.setEncryptType(EncryptTypeEnum.AES);

        // Installs, in order, the common header, cache and URL validation interceptors, the
        // default hostname verifier and cookies, then the cache and timeout settings. The cache
        // lives in an HttpCache folder under the app's cache directory and is limited to 100 *
        // 1024 * 1024 = 104,857,600 bytes. Its cache time is 30 * 24 * 60 * 60 = 2,592,000, which
        // is 30 days when read as seconds, as setCacheTime's parameter name says. The cache
        // version follows BBHelper.getGraftVersionCode().
        useCommonHeader()
                .useCache()
                .useUrlValidation()
                .hostnameVerifier()
                .setCookie(true)
                .setCacheDirectory(new File(BBModuleManager.getContext().getCacheDir(), "HttpCache"))
                .setCacheMaxSize(100 * 1024 * 1024)
                .setCacheTime(30 * 24 * 60 * 60)
                .setCacheVersion(BBHelper.getGraftVersionCode())
                .setReadTimeout(30)
                .setConnectTimeout(8);

        // The base URL goes straight to mNetwork, so baseHttpUrl and getBaseUrl are unaffected by
        // init.
        mNetwork.setBaseUrl(BBNetWorkHelper.getCommonBaseUrl());

        InputStream[] trustManager = NetworkUtil.getTrustManager();
        // A null result selects the no-argument SSL setup; otherwise the returned certificate
        // streams are passed on.
        if (null == trustManager) {
            setSslSocketFactory();
        } else {
            setSslSocketFactory(trustManager);
        }
        // In debug builds the logging interceptor is added last, after every other interceptor
        // that init adds.
        if (BBHelper.isDebug()) {
            addInterceptor(NetLoggingInterceptor.getInstance());
        }
    }
}
