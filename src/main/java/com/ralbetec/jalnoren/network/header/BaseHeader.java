package com.ralbetec.jalnoren.network.header;

import android.os.Build;
import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.util.LanguageUtil;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.IHeaderInject;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.login.internal.MD5;
import com.ralbetec.jalnoren.network.util.DeviceHelper;
import com.ralbetec.jalnoren.network.util.EncryptHelper;
import com.ralbetec.jalnoren.network.util.Header;
import com.ralbetec.jalnoren.network.util.ProjectHelper;
import com.ralbetec.jalnoren.network.util.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * The request header of one server protocol. The merged header map (device and app fields, the
 * common fields, the subclass's own fields) goes as encrypted JSON in ClientHeaderInfo; the URL
 * gets ProductID, EncryptType, HeaderMD5, ContentMD5, SignatureStamp and SignatureMD5, the
 * signature being the MD5 of all query parameters (sorted, lower-cased) followed by the secret key.
 */
public abstract class BaseHeader {
    public static final String CLIENT_HEADER_INFO = "ClientHeaderInfo";

    private static final Map<String, String> sCommonHeaders = new ConcurrentHashMap<>();
    private static volatile boolean sShieldedInformation;

    public abstract String getProductID();

    public abstract String getSecretKey();

    public abstract String getXXteaKey();

    /**
     * Adds or changes the subclass's own fields (SDK version...) in the merged header map.
     */
    public abstract void appendOrEditParam(Map<String, String> headerMap);

    /**
     * By default the cipher the network is set to.
     */
    public EncryptTypeEnum getEncryptType() {
        return BBNetwork.getInstance().getEncryptTypeEnum();
    }

    public static void setCommonHeaders(Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            if (entry.getValue() == null) {
                sCommonHeaders.remove(entry.getKey());
            } else {
                sCommonHeaders.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static void setShieldedInformation(boolean shielded) {
        sShieldedInformation = shielded;
    }

    /**
     * Join point of the header aspects, which add their module's fields to the map after it runs.
     * Without the aspect weaving, a header that is itself an IHeaderInject adds its fields here.
     */
    public void appendHeadAspectMethod(Map<String, String> headerMap) {
        if (this instanceof IHeaderInject) {
            ((IHeaderInject) this).headerInject(headerMap);
        }
    }

    /**
     * All header fields of a request of this header, as plain text.
     */
    public Map<String, String> getMergeHeaderMap() {
        String productID = getProductID();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("ProductID", productID);
        headerMap.put("ProjectID", ProjectHelper.getProjectID(productID));
        headerMap.put("CHCode", ProjectHelper.getChCode(productID));
        headerMap.put("CHID", ProjectHelper.getChID(productID));
        headerMap.put("VerID", DeviceHelper.getVerID(productID));
        headerMap.put("VerCode", DeviceHelper.getVerName(productID));
        headerMap.put("PackageName", DeviceHelper.getPackageName(productID));
        headerMap.put("OSType", "2");
        headerMap.put("OSVer", DeviceHelper.getOSVer());
        headerMap.put("OSSdkVer", String.valueOf(Build.VERSION.SDK_INT));
        headerMap.put("DeviceModel", DeviceHelper.getDeviceMode());
        headerMap.put("DeviceType", DeviceHelper.getDeviceType());
        headerMap.put("Screen", DeviceHelper.getScreenWidth() + "*" + DeviceHelper.getScreenHeight());
        headerMap.put("Net", DeviceHelper.getNetworkType());
        headerMap.put("MNC", DeviceHelper.getMNC());
        headerMap.put("Lang", LanguageUtil.getLanguage());
        headerMap.put("AppLang", LanguageUtil.getAppLanguage());
        headerMap.put("Country", Locale.getDefault().getCountry());
        headerMap.put("TimeZone", String.valueOf(TimeZone.getDefault().getRawOffset() / 1000));
        headerMap.put("UUID", DeviceHelper.getPseudoUniqueID());
        if (!sShieldedInformation) {
            headerMap.put("AndroidID", DeviceHelper.getAndroidID(BBModuleManager.getContext()));
            headerMap.put("MAC", DeviceHelper.getMacAddress());
            headerMap.put("IMEI", DeviceHelper.getIMEI());
            headerMap.put("Serial", DeviceHelper.getSerial());
            headerMap.put("DeviceName", DeviceHelper.getDeviceName());
        }
        headerMap.putAll(sCommonHeaders);
        appendHeadAspectMethod(headerMap);
        appendOrEditParam(headerMap);
        return headerMap;
    }

    /**
     * The merged map plus its encrypted form under ClientHeaderInfo and the cipher under
     * EncryptType, for pages that send the header themselves.
     */
    public Map<String, String> getWebMergeHeaderMap() {
        Map<String, String> headerMap = getMergeHeaderMap();
        EncryptTypeEnum encryptType = getEncryptType();
        try {
            headerMap.put(CLIENT_HEADER_INFO, EncryptHelper.encryptWith(encryptType, getXXteaKey(),
                    Header.mapToString(false, headerMap, true)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        headerMap.put("EncryptType", String.valueOf(encryptType.type()));
        return headerMap;
    }

    /**
     * The request with the encrypted header and the signature parameters.
     */
    public Request getHeaderStr(Request request) throws IOException {
        EncryptTypeEnum encryptType = getEncryptType();
        String headerInfo = EncryptHelper.encryptWith(encryptType, getXXteaKey(),
                Header.mapToString(false, getMergeHeaderMap(), true));
        Request.Builder builder = request.newBuilder();
        if (!TextUtils.isEmpty(headerInfo)) {
            builder.header(CLIENT_HEADER_INFO, headerInfo);
        }
        return appendedParamsRequest(headerInfo, encryptType.type(), builder.build());
    }

    public Request appendedParamsRequest(String headerInfo, Request request) throws IOException {
        return appendedParamsRequest(headerInfo, getEncryptType().type(), request);
    }

    /**
     * Puts the signature parameters on the URL; ones already there (from an earlier attempt) are
     * replaced.
     */
    public Request appendedParamsRequest(String headerInfo, int encryptType, Request request) throws IOException {
        HttpUrl url = request.url();
        TreeMap<String, String> params = Utils.getNoMatchCaseStrTreeMap();
        for (String name : url.queryParameterNames()) {
            if (!Utils.isHeaderKey(name)) {
                params.put(name, url.queryParameter(name));
            }
        }
        params.put("ProductID", getProductID());
        params.put("EncryptType", String.valueOf(encryptType));
        if (!TextUtils.isEmpty(headerInfo)) {
            params.put("HeaderMD5", MD5.MD5Encode(headerInfo));
        }
        String content = bodyToString(request.body());
        if (!TextUtils.isEmpty(content)) {
            params.put("ContentMD5", MD5.MD5Encode(content));
        }
        params.put("SignatureStamp", String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));
        params.put("SignatureMD5", getSignature(params, getSecretKey()));

        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (Utils.isHeaderKey(entry.getKey()) && entry.getValue() != null) {
                urlBuilder.removeAllQueryParameters(entry.getKey());
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return request.newBuilder().url(urlBuilder.build()).build();
    }

    /**
     * MD5 of "k1=v1&k2=v2..." (keys sorted ignoring case, empty values left out, all lower case)
     * followed by the secret key.
     */
    private static String getSignature(TreeMap<String, String> params, String secretKey) {
        String text = Header.mapToString(false, params, false).toLowerCase(Locale.ENGLISH);
        return MD5.MD5Encode(text + (secretKey == null ? "" : secretKey));
    }

    private static String bodyToString(RequestBody body) throws IOException {
        if (body == null || body instanceof MultipartBody || body.contentLength() == 0) {
            return "";
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
