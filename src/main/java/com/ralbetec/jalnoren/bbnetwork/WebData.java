package com.ralbetec.jalnoren.bbnetwork;

import java.util.Map;

/**
 * A page to open in a web view: its URL and request headers, filled in by INetwork.initWebData.
 */
public class WebData {
    private String url;
    private Map<String, String> headers;

    public WebData(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
