package com.ralbetec.jalnoren.bbmsa.model;

import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.util.FileIOUtils;
import com.ralbetec.android.util.FileUtils;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.Transformer;
import com.ralbetec.jalnoren.network.cache.model.CacheMode;
import com.ralbetec.jalnoren.network.util.CacheKeyGenerator;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Appdata CertificateFetcher
 *
 */
public final class CertificateFetcher {
    public final boolean development;
    public final AppCertificateApi certificateApi;
    public final CertFileApi certFileApi;


    /**
     * certificateApi uses the shared network instance. certFileApi gets its own client with
     * 3-second timeouts, no retry, and a scalars converter so the body arrives as a raw String.
     */
    public CertificateFetcher(boolean isDev) {
        development = isDev;
        certificateApi = BBNetwork.getInstance().create(AppCertificateApi.class);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();

        // Retrofit requires a base URL, but every CertFileApi call passes an @Url, and an absolute
        // one replaces this base.
        Retrofit certRetrofit = new Retrofit.Builder()
                .baseUrl("https://appdataconfig.")
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        certFileApi = certRetrofit.create(CertFileApi.class);

    }

    /**
     * 请求不同包名的OAID证书文件
     */
    public final void fetchAppCertificate(String packageID,String fileName){
        String host = "https://appdataconfig.";
        if(development){
            host = host + "Development.platform.";
        }
        String url = host + BBNetWorkHelper.getDomainInfo() + "/AppData/GetAppCertificate";

        // The cache key is built from the same URL and PackageName value the request sends, so
        // cached responses stay separate per package.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("PackageName",packageID);
        String cacheKey = CacheKeyGenerator.getDefaultCacheKeyForGet(url,params);
        Type type = new CertTypeToken().getType();
        // Runs off the calling thread. The response's data may be null, and saveCertificate
        // ignores null.
        certificateApi.getAppCertificate(url, packageID)
                .compose(Transformer.<BaseResponse<OaidCertificateData>>switchCache(CacheMode.SPECIALCACHE, cacheKey , type))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(oaidCertificateDataBaseResponse -> {
                    saveCertificate(oaidCertificateDataBaseResponse.data,fileName);
                }, Throwable::printStackTrace);
    }


    /**
     * Downloads the certificate to filesDir/fileName unless the local file's MD5 already matches
     * or the certificate has expired.
     */
    public final void saveCertificate(OaidCertificateData data,String fileName){
        if(data == null){
            return;
        }
        String filePath = BBModuleManager.getContext().getFilesDir().getPath() + File.separator + fileName;
        try {
            File localCertFile = new File(filePath);
            if(localCertFile.exists()){
                String fileMd5String = FileUtils.getFileMD5ToString(filePath);
                if(!TextUtils.isEmpty(fileMd5String) && fileMd5String.equalsIgnoreCase(data.getFileMD5())){
                    LogUtil.d("BBMsa","本地文件MD5值与接口请求下来的MD5值一致，不进行后续操作");
                    return;
                }
            }
            if(System.currentTimeMillis() >= data.getExpireDate()){
                LogUtil.d("BBMsa","过期时间不在有效期内，不需要后续的流程");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<String> certFileContent = certFileApi.getCertFileContent(data.getCertificateFileUrl());
        Observable.create(e -> certFileContent.enqueue(new CertCallback(e)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(c ->{
                    // This is the same path readCertFromFiles reads, so the next initSdk prefers
                    // this file over the assets copy.
                    LogUtil.d("BBMsa","存储证书到本地,私有目录，sp文件同级");
                    FileIOUtils.writeFileFromString(filePath,(String)c);
                }, Throwable::printStackTrace);
    }


    public interface AppCertificateApi {
        /**
         * 请求不同包名的OAID证书数据
         */
        @GET
        @Headers({"dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader"})
        Observable<BaseResponse<OaidCertificateData>> getAppCertificate(@Url String url, @Query("PackageName") String packageName);
    }


    /**
     * Accept-Encoding identity asks for the body without content encoding.
     */
    public interface CertFileApi {

        /**
         * 获取证书文件内容
         *
         * @return 返回证书文件内容
         */
        @GET
        @Headers({
                "Content-Type:text/html",
                "Accept-Encoding:identity"
        })
        Call<String> getCertFileContent(@Url String url);
    }

}
