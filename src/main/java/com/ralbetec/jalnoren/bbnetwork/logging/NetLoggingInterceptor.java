/*
 * Records each OkHttp call as a NetLogging record and reports its start and end to registered
 * listeners. intercept fills in the URL, protocol, method and request body details, calls onStart,
 * and then proceeds down the chain. After the response arrives it records the final URL, the
 * request headers and the response text. It finishes through onSuccess or onError, which set state
 * 1 or 2 and the end time before onEnd reaches the listeners. The listener list belongs to the
 * single instance returned by getInstance. decryption passes data through StringUtils.d only when
 * status is 1.
 */
package com.ralbetec.jalnoren.bbnetwork.logging;

import android.text.TextUtils;

import com.ralbetec.jalnoren.bbnetwork.util.RequestUtil;
import com.ralbetec.jalnoren.bbnetwork.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络日志抓取
 */
public class NetLoggingInterceptor implements Interceptor, ILoggingController, ILoggingListener {

  /**
   * Holder idiom: the JVM creates the instance once, on the first call, when SingletonHolder is
   * initialised.
   */
  public static NetLoggingInterceptor getInstance() {
    return SingletonHolder.instance;
  }


  private static class SingletonHolder {

    private static final NetLoggingInterceptor instance = new NetLoggingInterceptor();
  }

  /**
   * Listeners are notified in the order they were added. A listener added twice is notified twice,
   * and removeListener drops only the first occurrence.
   */
  private final List<ILoggingListener> listeners = new ArrayList<>();

  @Override
  public String decryption(int status, String data) {
    // Any status other than 1 returns the data unchanged.
    if (status == 1) {
      return StringUtils.d(data);
    }
    return data;
  }


  @Override
  public void addListener(ILoggingListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(ILoggingListener listener) {
    listeners.remove(listener);
  }

  @Override
  public void onStart(NetLogging chain) {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onStart(chain);
    }
  }

  @Override
  public void onEnd(NetLogging chain) {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onEnd(chain);
    }
  }

  public void onSuccess(NetLogging chain) {
    // The end time is set before onEnd so that listeners already see it.
    chain.setState(1);
    chain.setEndTime(System.currentTimeMillis());
    onEnd(chain);
  }

  public void onError(NetLogging chain) {
    chain.setState(2);
    chain.setEndTime(System.currentTimeMillis());
    onEnd(chain);
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    NetLogging netLogging = new NetLogging();
    netLogging.setStartTime(System.currentTimeMillis());
    netLogging.setUrl(request.url().toString());

    //参数
    RequestBody requestBody = request.body();
    Connection connection = chain.connection();
    // The connection is null when this runs as an application interceptor, so the log then shows
    // HTTP_1_1 as a default label.
    Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
    netLogging.setProtocol(protocol.toString());
    netLogging.setMethod(request.method());

    if (requestBody != null) {
      MediaType mediaType = requestBody.contentType();
      if (mediaType != null) {
        netLogging.setContentType(mediaType.toString());
      }
      // A length of -1 means unknown, and the field is then left unset.
      if (requestBody.contentLength() != -1) {
        netLogging.setContentLength(requestBody.contentLength());
      }
      // A Content-Encoding such as gzip means the body is not read as text; only an error marker
      // is recorded.
      if (bodyEncoded(request.headers())) {
        netLogging.addError("requestBody:bodyEncoded");
      } else {
        // Multipart bodies are logged as a fixed marker instead of their parts.
        if (requestBody instanceof MultipartBody) {
          netLogging.setRequestParameters("MultipartBody");
        } else {
          netLogging.setRequestParameters(RequestUtil.requestBodyToString(requestBody));
        }
      }
    } else {
      // Requests without a body, such as a plain GET, are still logged but carry this error entry.
      netLogging.addError("requestBody:null");
    }
    // onStart fires only after every request field is filled and before the network call.
    onStart(netLogging);

    Response response;
    try {
      long startNs = System.nanoTime();
      response = chain.proceed(request);
      // The duration covers only chain.proceed and uses the monotonic nanoTime clock, while the
      // start and end times are wall-clock.
      long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
      netLogging.setTimeConsuming(tookMs);
    } catch (Throwable error) {
      // Listeners receive onEnd with state 2 before the exception is rethrown, so the caller still
      // sees the failure.
      netLogging.addError("chain.proceed:" + error.toString());
      onError(netLogging);
      throw error;
    }

    // The URL is replaced with the final request's URL, which may differ from the original after
    // redirects or rewrites further down the chain.
    netLogging.setUrl(response.request().url().toString());
    // These are the request headers, not the response headers. When a name repeats, its last value
    // wins in the map.
    Headers headers = response.request().headers();
    Map<String, String> map = new HashMap<>();
    for (int i = 0, length = headers.size(); i < length; i++) {
      map.put(headers.name(i), headers.value(i));
    }
    netLogging.setHeaders(map);

    ResponseBody responseBody = response.body();


    try {
      String content = RequestUtil.responseBodyToString(responseBody);

      // A null or empty body text counts as an error, and the HTTP code and message are recorded
      // instead.
      if (!TextUtils.isEmpty(content)) {
        netLogging.setResponseContent(content);
        onSuccess(netLogging);
      } else {
        netLogging.addError("code:" + response.code());
        netLogging.addError("msg:" + response.message());
        onError(netLogging);
      }
    } catch (Throwable throwable) {
      netLogging.addError("code:" + response.code());
      netLogging.addError("msg:" + response.message());
      netLogging.addError("Throwable:" + throwable.getMessage());
      onError(netLogging);
    }
    return response;
  }

  private boolean bodyEncoded(Headers headers) {
    String contentEncoding = headers.get("Content-Encoding");
    return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
  }
}
