package com.ralbetec.jalnoren.ad.strategy.server;

import com.ralbetec.jalnoren.ad.core.bean.AdPlacementResponse;
import com.ralbetec.jalnoren.ad.core.bean.BaseResponseBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdStatBean;
import com.ralbetec.jalnoren.ad.strategy.server.base.AdGsonConverterFactory;
import com.ralbetec.jalnoren.ad.strategy.server.base.AdHeader;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.IBBNetwork;
import com.ralbetec.jalnoren.network.util.ProjectHelper;

import java.util.Map;

import retrofit2.Call;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The ad services: the placement config (getPlaces, with the device's level and the user's age),
 * the stats upload (postStats) and the plain report links of downloads and installs (reportAd).
 * Config and stats carry the ad header (AdHeader: AES header info and signature) and AES bodies
 * (AdGsonConverterFactory); the service addresses are on the app's company domain.
 */
public class NetApi {
    private static final String AD_HEADER = "dynamic-header:com.ralbetec.jalnoren.ad.strategy.server.base.AdHeader";

    /**
     * Key of the header info and bodies (the app's business key; AES bodies use the signature
     * module's key).
     */
    public static String aes_key = ProjectHelper.getBusinessXxteaKey();
    /**
     * Key of the request signature (the app's business secret).
     */
    public static String secret_key = ProjectHelper.getBusinessSecretKey();

    private static volatile AdService service;

    public interface AdService {
        @Headers(AD_HEADER)
        @POST
        Call<AdPlacementResponse> getPlaces(@Url String url, @Body Map<String, String> params);

        @Headers(AD_HEADER)
        @POST
        Call<BaseResponseBean> postStats(@Url String url, @Body AdStatBean adStatBean);

        @GET
        Call<String> reportAd(@Url String url);
    }

    public static AdService get() {
        if (service == null) {
            synchronized (NetApi.class) {
                if (service == null) {
                    IBBNetwork network = BBNetwork.getInstance("BBAdPlatform");
                    network.setBaseUrl(getAdConfigDomain());
                    network.addConverterFactory(ScalarsConverterFactory.create());
                    network.addConverterFactory(AdGsonConverterFactory.create(AdHeader.class));
                    service = network.create(AdService.class);
                }
            }
        }
        return service;
    }

    public static String getAdConfigDomain() {
        return BBNetWorkHelper.resolveUrl("https://adconfig." + BBNetWorkHelper.getDomainInfo() + "/");
    }

    public static String getAdStatDomain() {
        return BBNetWorkHelper.resolveUrl("https://adstat." + BBNetWorkHelper.getDomainInfo() + "/");
    }

    public static String getPlacesUrl() {
        return getAdConfigDomain() + "AdPlacement/GetPlaces";
    }

    public static String getUploadStatsUrl() {
        return getAdStatDomain() + "AdStat/PostStats";
    }
}
