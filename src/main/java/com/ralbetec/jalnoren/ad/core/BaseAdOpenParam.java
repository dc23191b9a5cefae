package com.ralbetec.jalnoren.ad.core;

/**
 * What an app-open provider needs: the keys of the opening app, the deep link to open and who is
 * told when it fails.
 */
public class BaseAdOpenParam {
    private final String appKey;
    private final String secretKey;
    private final String deeplink;
    private final IOpenAppCallback callback;

    public BaseAdOpenParam(String appKey, String secretKey, String deeplink, IOpenAppCallback callback) {
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.deeplink = deeplink;
        this.callback = callback;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public IOpenAppCallback getCallback() {
        return callback;
    }
}
