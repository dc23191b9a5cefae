/*
 * Looks up the device's public IP address and rough location by trying up to three web services in
 * turn, and keeps the last success in memory. Callers enter through getIp on the singleton.
 * Concurrent callers are queued in one shared listener list, so only the first of them starts a
 * lookup. The lookup checks the cache, then tries ipinfo.io, then ip.sb, then the Cloudflare trace
 * endpoint. Each request runs on the IO scheduler and is observed on the Android main thread.
 * Every success passes through cacheResultCallback, which stores it before reporting it.
 */
package com.ralbetec.jalnoren.ad.apibase.util;

import com.google.gson.annotations.SerializedName;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

/**
 * 获取外网IP和地区
 */
public class ClientIpInfo {
    private static final String TAG = "ClientIpInfo";

    private static final String IPINFO_GEO_API = "https://ipinfo.io/";
    private static final String IPSB_GEO_API = "https://api.ip.sb/geoip";
    private static final String CLOUDFLARE_NO_GEO_API = "https://cloudflare.com/cdn-cgi/trace";

    private final GetIpService mJsonService = new Retrofit.Builder()
            .baseUrl(IPINFO_GEO_API)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GetIpService.class);

    /**
     * The Scalars converter hands the response body over as a raw String, which the line-based
     * parser in getIpFromCloudflareNoCache needs.
     */
    private final GetIpService mStringService = new Retrofit.Builder()
            .baseUrl("https://cloudflare.com/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GetIpService.class);

    /**
     * Callers waiting for the current lookup. A non-empty list means a lookup is in flight. Every
     * read and write synchronizes on the list itself.
     */
    private final ArrayList<GetIpCallback> mExternalListeners = new ArrayList<>();
    /**
     * The last successful result. It is null until the first success and is replaced as a whole on
     * each later one.
     */
    private Cache mCache;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization runs that creation exactly once.
     */
    private static final class ClientIpInfoHolder {
        public static final ClientIpInfo mInstance = new ClientIpInfo();
    }

    private ClientIpInfo() {
    }

    public static ClientIpInfo getInstance() {
        return ClientIpInfoHolder.mInstance;
    }

    /**
     * Reads the plain-text trace body as key=value lines. Only the ip and loc keys are used.
     */
    final void getIpFromCloudflareNoCache(final GetIpCallback callback) {
        mStringService.cloudflare(CLOUDFLARE_NO_GEO_API)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    private Disposable disposable;

                    private void dispose() {
                        if (disposable != null) {
                            disposable.dispose();
                            disposable = null;
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Response<String> result) {
                        // 构建IPGeo和验证回调
                        if (result.code() == 200) {
                            String responseBody = result.body();
                            if (responseBody != null) {
                                String[] lines = responseBody.split("\n");
                                String countryCode = null;
                                String ip = null;
                                // 尝试解析IP和地区
                                for (String line : lines) {
                                    String[] lineParts = line.split("=");
                                    // A line like "key=" splits into a single element, because
                                    // split drops trailing empty strings, so it is skipped. A
                                    // value that itself contains '=' keeps only the text before
                                    // its second '='.
                                    if (lineParts.length > 1) {
                                        if ("ip".equals(lineParts[0])) {
                                            ip = lineParts[1];
                                        } else if ("loc".equals(lineParts[0])) {
                                            countryCode = lineParts[1];
                                        }
                                    }
                                }
                                // An ip value is required. When no loc line was found, geo stays
                                // null. That result is still cached, but getIpMainThread will not
                                // reuse it, because a cache hit needs a non-null mGeo.
                                if (ip != null) {
                                    IPGeo geo = null;
                                    if (countryCode != null) {
                                        geo = new IPGeo();
                                        geo.countryCode = countryCode;
                                    }
                                    callback.onResult(ip, geo);
                                    return;
                                }
                            }
                        }
                        // Reached for a non-200 code, a null body, or a body with no ip line.
                        callback.onFail("Return result is invalid");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Releases the subscription on failure. onComplete does the same after a
                        // normal result.
                        dispose();
                        callback.onFail("Exception with: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    /**
     * First service in the fallback chain. Its JSON gives the country, a combined "lat,lon" string
     * and a time zone.
     */
    private void getIpFromIpInfoIoNoCache(@NonNull GetIpCallback callback) {
        mJsonService.ipInfoIo(IPINFO_GEO_API)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<IpInfoResult>>() {
                    private Disposable disposable;

                    private void dispose() {
                        if (disposable != null) {
                            disposable.dispose();
                            disposable = null;
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Response<IpInfoResult> result) {
                        // 构建IPGeo和验证回调
                        if (result.code() == 200) {
                            IpInfoResult resultBody = result.body();
                            if (resultBody != null) {
                                IPGeo geo = new IPGeo();
                                geo.countryCode = resultBody.country;
                                if (resultBody.loc != null) {
                                    // For example, loc "37.38,-122.08" gives latitude 37.38f and
                                    // longitude -122.08f. A value without a comma leaves both
                                    // coordinates null.
                                    String[] locations = resultBody.loc.split(",");
                                    if (locations.length > 1) {
                                        geo.latitude = Float.parseFloat(locations[0]);
                                        geo.longitude = Float.parseFloat(locations[1]);
                                    }
                                }
                                geo.timeZone = resultBody.timeZone;
                                // geo is always non-null on this path, even when every field in
                                // the body was absent.
                                callback.onResult(resultBody.ip, geo);
                            } else {
                                callback.onFail("Return result is null");
                            }
                        } else {
                            // Any code other than 200 fails here, including other 2xx codes.
                            callback.onFail("Return http code is " + result.code());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dispose();
                        callback.onFail("Exception with: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    /**
     * Second service in the chain. Its coordinates arrive as separate strings and are parsed one
     * by one, so a missing one stays null.
     */
    final void getIpFromIpSbNoCache(final GetIpCallback callback) {
        mJsonService.ipSb(IPSB_GEO_API)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<IpSbResult>>() {
                    private Disposable disposable;

                    private void dispose() {
                        if (disposable != null) {
                            disposable.dispose();
                            disposable = null;
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Response<IpSbResult> result) {
                        // 构建IPGeo和验证回调
                        if (result.code() == 200) {
                            IpSbResult resultBody = result.body();
                            if (resultBody != null) {
                                IPGeo geo = new IPGeo();
                                geo.countryCode = resultBody.country_code;
                                if (resultBody.latitude != null) {
                                    geo.latitude = Float.parseFloat(resultBody.latitude);
                                }
                                if (resultBody.longitude != null) {
                                    geo.longitude = Float.parseFloat(resultBody.longitude);
                                }
                                geo.timeZone = resultBody.timeZone;

                                callback.onResult(resultBody.ip, geo);
                            } else {
                                callback.onFail("Return result is null");
                            }
                        } else {
                            callback.onFail("Return http code is " + result.code());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dispose();
                        callback.onFail("Exception with: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    /**
     * Overwrites the cache even when geo is null, then reports the same values to the caller.
     */
    final void cacheResultCallback(String ip, IPGeo geo, @NonNull GetIpCallback callback) {
        mCache = new Cache();
        mCache.mIp = ip;
        mCache.mGeo = geo;
        callback.onResult(ip, geo);
    }

    /**
     * A cache hit answers at once, with no network request. Both the ip and the geo must be
     * present.
     */
    private void getIpMainThread(@NonNull GetIpCallback callback) {
        if (mCache != null && mCache.mIp != null && mCache.mGeo != null) {
            callback.onResult(mCache.mIp, mCache.mGeo);
        } else {
            getIpWithGeoToCache(callback);
        }
    }

    /**
     * Each onFail starts the next service. The earlier failure texts are captured by the nested
     * callbacks, so a total failure reports all three joined by newlines, in the order ipinfo,
     * ip.sb, Cloudflare.
     */
    private void getIpWithGeoToCache(@NonNull GetIpCallback callback) {
        getIpFromIpInfoIoNoCache(new GetIpCallback() {
            @Override
            public void onFail(String messageIpInfo) {
                getIpFromIpSbNoCache(new GetIpCallback() {
                    @Override
                    public void onFail(String messageIpSb) {
                        getIpFromCloudflareNoCache(new GetIpCallback() {
                            @Override
                            public void onFail(String message) {
                                callback.onFail(messageIpInfo + "\n" + messageIpSb + "\n" + message);
                            }

                            @Override
                            public void onResult(String ip, IPGeo geo) {
                                cacheResultCallback(ip, geo, callback);
                            }
                        });
                    }

                    @Override
                    public void onResult(String ip, IPGeo geo) {
                        cacheResultCallback(ip, geo, callback);
                    }
                });
            }

            @Override
            public void onResult(String ip, IPGeo geo) {
                cacheResultCallback(ip, geo, callback);
            }
        });
    }

    /**
     * Returns null before the first success. After a Cloudflare-only success it may also return
     * null.
     */
    public IPGeo getGeoCached() {
        if (mCache != null) {
            return mCache.mGeo;
        }

        return null;
    }

    /**
     * Each service path ends in either onResult, with an address and possibly null geo data, or
     * onFail, with a text explaining why.
     */
    public interface GetIpCallback {
        void onResult(String ip, IPGeo geo);
        void onFail(String message);
    }

    /**
     * Every caller is added to the shared list. Only the caller that finds the list empty starts
     * the lookup, and all queued callers receive the same outcome.
     */
    public void getIp(@NonNull GetIpCallback callback) {
        boolean isExecuting;
        synchronized (mExternalListeners) {
            // The check and the add happen under one lock, so among racing callers exactly one
            // sees an empty list.
            isExecuting = !mExternalListeners.isEmpty();
            mExternalListeners.add(callback);
        }

        if (isExecuting) {
            return;
        }

        // Hands the lookup to ThreadHelper.postUiThread. The wrapper callback fans the single
        // outcome out to every queued listener.
        ThreadHelper.postUiThread(() -> getIpMainThread(new GetIpCallback() {

            @Override
            public void onResult(String ip, IPGeo geo) {
                synchronized (mExternalListeners) {
                    // The list is copied and cleared before notifying. A listener that calls getIp
                    // again therefore finds an empty list and starts a new lookup (or gets a cache
                    // hit) instead of joining the one that just finished.
                    ArrayList<GetIpCallback> listeners = new ArrayList<>(mExternalListeners);
                    mExternalListeners.clear();
                    for (GetIpCallback ls : listeners) {
                        ls.onResult(ip, geo);
                    }

                    // The country is logged only when geo data exists.
                    LogUtil.i(TAG, () -> "External IP: " + ip + (geo == null ? "" : "\tCountry :" + geo.countryCode));
                }
            }

            @Override
            public void onFail(String message) {
                synchronized (mExternalListeners) {
                    // Same copy-then-clear order as the success path, so all waiting callers get
                    // the combined failure message.
                    ArrayList<GetIpCallback> listeners = new ArrayList<>(mExternalListeners);
                    mExternalListeners.clear();
                    for (GetIpCallback ls : listeners) {
                        ls.onFail(message);
                    }
                }
            }
        }));
    }

    public String getIpCached() {
        if (mCache != null) {
            return mCache.mIp;
        }
        return null;
    }

    /**
     * Every method takes a full URL, so one interface serves all three hosts. Only the ipinfo
     * request sends a custom User-Agent header.
     */
    private interface GetIpService {
        @GET
        @Headers("User-Agent: curl/8.4.0")
        Observable<Response<IpInfoResult>> ipInfoIo(@Url String url);

        @GET
        Observable<Response<IpSbResult>> ipSb(@Url String url);

        @GET
        Observable<Response<String>> cloudflare(@Url String url);
    }

    /**
     * Gson target for the ipinfo JSON. Only ip, country, loc and timezone are read; city and
     * region are mapped but unused.
     */
    private static class IpInfoResult {
        @SerializedName("ip")
        public String ip;

        @SerializedName("city")
        public String city;

        @SerializedName("region")
        public String region;

        @SerializedName("country")
        public String country;

        @SerializedName("loc")
        public String loc;

        @SerializedName("timezone")
        public String timeZone;
    }

    /**
     * Gson target for the ip.sb JSON. Coordinates are kept as strings here and converted in
     * getIpFromIpSbNoCache.
     */
    private static class IpSbResult {
        @SerializedName("ip")
        public String ip;

        @SerializedName("city")
        public String city;

        @SerializedName("region")
        public String region;

        @SerializedName("country_code")
        public String country_code;

        @SerializedName("latitude")
        public String latitude;

        @SerializedName("longitude")
        public String longitude;

        @SerializedName("timezone")
        public String timeZone;
    }

    /**
     * Pairs the address with its geo data so that both are replaced together on each success.
     */
    private static class Cache {
        private String mIp;
        private IPGeo mGeo;
    }

    /**
     * Boxed Float fields let a missing coordinate stay null rather than defaulting to 0.
     */
    public static class IPGeo {
        public String countryCode;
        public Float latitude;
        public Float longitude;
        public String timeZone;
    }
}
