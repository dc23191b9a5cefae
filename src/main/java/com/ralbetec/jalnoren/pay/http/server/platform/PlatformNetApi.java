package com.ralbetec.jalnoren.pay.http.server.platform;

import android.content.Context;

import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.pay.http.internal.UploadLog;
import com.ralbetec.jalnoren.pay.http.server.LoggerInterceptor;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformAccountSubscriptionResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformAppGameGoodsResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformAppOrderRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformAppOrderResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformBaseResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformChannelRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformChannelResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformConfirmRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformConfirmResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformDeleteAliPaySubscriptionRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformGameGoodsResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformHuaweiPayRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformHuaweiPayResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderAliPayQrCodeResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderAliPaySubscriptionRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderGameGoodsRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformQueryAliPaySubscriptionRequestBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformQueryAliPaySubscriptionResponsetBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformVipGoodsResponseBean;
import com.ralbetec.jalnoren.pay.http.server.platform.net.PayGsonConverterFactory;
import com.ralbetec.jalnoren.pay.http.util.MatrixUtil;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 支付中台接口：地址与请求。请求体与返回体由 PayGsonConverterFactory 以 aes_key 加解密，
 * 请求头与签名由 PlatformHeader（dynamic-header）生成。地址建在公司域名的 payapi 服务上
 * （域名为完整地址时换成该地址，见 BBNetWorkHelper.resolveUrl）。
 */
public class PlatformNetApi {

    /**
     * 请求体/返回体与请求头的 AES 密钥
     */
    public static String aes_key = "YOUR_AES_KEY";
    /**
     * 签名密钥
     */
    public static String secret_key = "YOUR_SECRET_KEY";
    /**
     * 演示模式：订单走演示环境（PayHttpConfig.isDemoMode）
     */
    public static boolean isDemoMode = false;

    private static final String HEADER = "dynamic-header:" + "com.ralbetec.jalnoren.pay.http.server.platform.PlatformHeader";

    private static volatile Service sService;

    public interface Service {
        @POST
        @Headers({HEADER})
        Call<PlatformConfirmResponseBean> payConfirm(@Url String url, @Body PlatformConfirmRequestBean bean);

        @POST
        @Headers({HEADER})
        Call<PlatformOrderAliPayQrCodeResponseBean> payAliPaySubscription(@Url String url, @Body PlatformOrderAliPaySubscriptionRequestBean bean);

        @POST
        @Headers({HEADER})
        Call<PlatformOrderResponseBean> pay(@Url String url, @Body PlatformOrderRequestBean bean);

        @POST
        @Headers({HEADER})
        Call<PlatformOrderResponseBean> pay(@Url String url, @Body PlatformOrderGameGoodsRequestBean bean);

        @POST
        @Headers({HEADER})
        Call<PlatformAppOrderResponseBean> payByApp(@Url String url, @Body PlatformAppOrderRequestBean bean);

        @POST
        @Headers({HEADER})
        Call<PlatformBaseResponseBean> deleteAliPaySubscription(@Url String url, @Body PlatformDeleteAliPaySubscriptionRequestBean bean);

        @POST
        @Headers({HEADER})
        Call<PlatformHuaweiPayResponseBean> payHuaweiPay(@Url String url, @Body PlatformHuaweiPayRequestBean bean);

        @GET
        @Headers({HEADER})
        Call<PlatformAccountSubscriptionResponseBean> getAccountSubscription(@Url String url);

        @GET
        @Headers({HEADER})
        Call<PlatformAppGameGoodsResponseBean> getAppGoodsList(@Url String url);

        @GET
        @Headers({HEADER})
        Call<PlatformGameGoodsResponseBean> getGameGoodsList(@Url String url);

        @POST
        @Headers({HEADER})
        Call<PlatformChannelResponseBean> getPayChannel(@Url String url, @Body PlatformChannelRequestBean bean);

        @GET
        @Headers({HEADER})
        Call<PlatformVipGoodsResponseBean> getVipGoodsList(@Url String url);

        @POST
        @Headers({HEADER})
        Call<PlatformQueryAliPaySubscriptionResponsetBean> queryAliPaySubscription(@Url String url, @Body PlatformQueryAliPaySubscriptionRequestBean bean);

        @Multipart
        @POST
        @Headers({HEADER})
        Call<UploadLog.ServerResult<UploadLog.BaseFileBean>> upload(@Url String url, @Part MultipartBody.Part file);
    }

    public static Service get(Context context) {
        if (sService == null) {
            synchronized (PlatformNetApi.class) {
                if (sService == null) {
                    sService = BBNetwork.getInstance("BBPay")
                            .setBaseUrl(getPaymentDomain() + "/")
                            .addConverterFactory(PayGsonConverterFactory.create())
                            .addInterceptor(new LoggerInterceptor(LoggerInterceptor.TYPE_WORLD))
                            .create(Service.class);
                }
            }
        }
        return sService;
    }

    private static String domain(String service) {
        return BBNetWorkHelper.resolveUrl("https://" + service + "." + BBNetWorkHelper.getDomainInfo());
    }

    private static String env() {
        return isDemoMode ? "/demo" : "";
    }

    public static String getOrderDomain() {
        return domain("payorder");
    }

    public static String getAppOrderDomain() {
        return domain("payorder");
    }

    public static String getGameGoodsOrderDomain() {
        return domain("payorder");
    }

    public static String getPaymentDomain() {
        return domain("payment");
    }

    public static String getPaymentChannelDomain() {
        return domain("payment");
    }

    public static String getOrderUrlWithVip() {
        return getOrderDomain() + env() + "/Order/CreateVipOrder";
    }

    public static String getOrderUrlWithVipAliPaySubscription() {
        return getOrderDomain() + env() + "/Order/CreateAliPaySubscriptionOrder";
    }

    public static String getOrderUrlWithGameGoodsByApp() {
        return getAppOrderDomain() + env() + "/Order/CreateAppOrder";
    }

    public static String getOrderUrlWithGameGoodsByPlatform() {
        return getGameGoodsOrderDomain() + env() + "/Order/CreateGameGoodsOrder";
    }

    public static String getConfirmUrl() {
        return getPaymentDomain() + env() + "/Payment/Confirm";
    }

    public static String getDeliverProductUrl() {
        return getPaymentDomain() + env() + "/Payment/HuaweiDeliver";
    }

    public static String getDeleteAliPaySubscription() {
        return getPaymentDomain() + env() + "/Subscription/DeleteAliPay";
    }

    public static String getQueryAliPaySubscription() {
        return getPaymentDomain() + env() + "/Subscription/QueryAliPay";
    }

    public static String getAccountSubscriptionUrl() {
        return getPaymentDomain() + env() + "/Subscription/Account";
    }

    public static String getAppGoodsUrl() {
        return getOrderDomain() + env() + "/Goods/AppGoods";
    }

    public static String getGameGoodsUrl() {
        return getOrderDomain() + env() + "/Goods/GameGoods";
    }

    /**
     * 会员套餐：矩阵产品走矩阵套餐，其余按渠道取
     */
    public static String getVipGoodsUrl(Context context, boolean isMatrix, String channel) {
        return getOrderDomain() + env() + (MatrixUtil.isNotMatrixUrl(context, isMatrix, channel) ? "/Goods/VipGoods?Channel=" + channel : "/Goods/MatrixVipGoods");
    }

    /**
     * 支付渠道：矩阵产品走矩阵渠道，其余按渠道取
     */
    public static String getPayChannelUrl(Context context, boolean isMatrix, String channel) {
        return getPaymentChannelDomain() + env() + (MatrixUtil.isNotMatrixUrl(context, isMatrix, channel) ? "/PaymentChannel/GetChannels?Channel=" + channel : "/PaymentChannel/GetMatrixChannels");
    }

    public static String getLogUploadUrl() {
        return getPaymentDomain() + "/Log/Upload";
    }
}
