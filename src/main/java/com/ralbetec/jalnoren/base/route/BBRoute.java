/*
 * Routes requests, named by a classify and an action, to registered handler functions and turns
 * the outcome into a formatted BBRouteResponse. addAction stores handlers in routeTables, and
 * addIPCAction also marks a classify/action pair for cross-process execution. openProtocol wraps
 * start with the optional callback. start validates the request and turns thrown errors into
 * failure responses. execute then chooses the AspectJ-intercepted executeIPC path outside the main
 * process for marked pairs, and executeImpl otherwise. executeImpl tries the global interceptor,
 * then the per-classify interceptor, then the registered function. Most methods first defer to the
 * hot-patch hook in changeQuickRedirect.
 */
package com.ralbetec.jalnoren.base.route;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BBRoute {
    public static final String TAG = "BBRoute";
    /**
     * Status codes stored in responses: 1 success, 2 parameter error, 3 format error, 404 no
     * handler, 0 failure from a thrown error. The factory methods below use the same numbers as
     * literals.
     */
    public static final int REQUEST_PARAM_ERROR = 2;
    public static final int REQUEST_FORMAT_ERROR = 3;
    public static final int REQUEST_SUCCESS = 1;
    public static final int REQUEST_UNDEFINE = 404;
    public static final int REQUEST_FINAL = 0;
    /**
     * Built once by initJoinPoints from the static initializer, then reused by every executeIPC
     * call to make its per-call join point.
     */
    private static JoinPoint.StaticPart executeIPCJoinPoint;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional observer told about each request and its formatted result in
     * openProtocol(BBRouteRequest). Exceptions it throws are printed and swallowed.
     */
    private static BBRouteCallback mRouteCallback;
    /**
     * Global interceptor consulted first by executeImpl; a non-null response from it ends routing
     * for that request.
     */
    private static BBRouteInterceptor mBBRouteInterceptor;
    /**
     * Maps classify to a map of action to handler. Reads and writes synchronize on this map itself
     * in addAction, getAction and getRouteMap.
     */
    private static final Map<String, Map<String, BBRouteFunction>> routeTables = new HashMap();
    /**
     * Extra URL prefixes that isBBRoute accepts; the first entry is also what getProtocol returns.
     */
    private static List<String> routeProtocol = new ArrayList();
    /**
     * Keys of the form "classify/action" registered through addIPCAction; execute checks
     * membership here to pick the IPC path.
     */
    private static List<String> ipcActions = new ArrayList();
    /**
     * Counter used only to number the debug log lines in start.
     */
    private static int ROUTE_INDEX = 0;
    /**
     * One interceptor per classify, consulted after the global interceptor has declined.
     */
    private static final Map<String, BBRouteInterceptor> classifyInterceptor = new HashMap();

    public BBRoute() {
    }

    // Builds the AspectJ static join point describing executeIPC
    private static void initJoinPoints() {
        if (PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, "ajc$preClinit()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Factory factory = new Factory("BBRoute.java", BBRoute.class);
        // The modifier string "9" is public (1) plus static (8), matching executeIPC's
        // declaration.
        executeIPCJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "executeIPC", "com.ralbetec.jalnoren.base.route.BBRoute", "com.ralbetec.jalnoren.base.route.BBRouteRequest", "request", "", "com.ralbetec.jalnoren.base.route.BBRouteResponse"), 225);
    }

    /**
     * Replaces the global interceptor; passing null turns global interception off. No patch check
     * is done here.
     */
    public static void setRouteInterceptor(BBRouteInterceptor interceptor) {
        mBBRouteInterceptor = interceptor;
    }

    /**
     * A later call for the same classify replaces the earlier interceptor. Storing null makes
     * executeImpl skip that classify's interception.
     */
    public static void setRouteInterceptor(String classify, BBRouteInterceptor interceptor) {
        if (PatchProxy.proxy(new Object[]{classify, interceptor}, (Object)null, changeQuickRedirect, true, "setRouteInterceptor(String,BBRouteInterceptor)", new Class[]{String.class, BBRouteInterceptor.class}, Void.TYPE).isSupported) {
            return;
        }
        classifyInterceptor.put(classify, interceptor);
    }

    public static void setRouteCallback(BBRouteCallback callback) {
        mRouteCallback = callback;
    }

    /**
     * Builds a request from platform and url and lets the request's own openProtocol produce the
     * string.
     */
    public static String openProtocol(int platform, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(platform), url}, (Object)null, changeQuickRedirect, true, "openProtocol(int,String)", new Class[]{Integer.TYPE, String.class}, String.class);
        return result.isSupported ? (String) result.result : create(platform, url).openProtocol();
    }

    public static String openProtocol(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, (Object)null, changeQuickRedirect, true, "openProtocol(BBRouteRequest)", new Class[]{BBRouteRequest.class}, String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            // Callback failures are printed and ignored so an observer cannot stop the request
            // from being routed.
            if (mRouteCallback != null) {
                try {
                    mRouteCallback.onRouteRequest(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            BBRouteResponse res = start(request);
            // A null response is reported as the 404 "接口未实现" response, so format always has an
            // object to work on.
            if (res == null) {
                res = getRequestUnDefine();
            }

            String format = res.format();
            if (mRouteCallback != null) {
                try {
                    mRouteCallback.onRouteResponse(request, format);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return format;
        }
    }

    /**
     * Equivalent to create(platform, null): a request with no URL.
     */
    public static BBRouteRequest create(int platform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(platform)}, (Object)null, changeQuickRedirect, true, "create(int)", new Class[]{Integer.TYPE}, BBRouteRequest.class);
        return result.isSupported ? (BBRouteRequest) result.result : create(platform, (String)null);
    }

    public static BBRouteRequest create(int platform, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(platform), url}, (Object)null, changeQuickRedirect, true, "create(int,String)", new Class[]{Integer.TYPE, String.class}, BBRouteRequest.class);
        return result.isSupported ? (BBRouteRequest) result.result : new BBRouteRequest(platform, url);
    }

    public static void addIPCAction(String classify, String action, BBRouteFunction function) {
        if (PatchProxy.proxy(new Object[]{classify, action, function}, (Object)null, changeQuickRedirect, true, "addIPCAction(String,String,BBRouteFunction)", new Class[]{String.class, String.class, BBRouteFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds the same "classify/action" string that execute builds, e.g. classify "user" and
        // action "login" give "user/login". A repeated registration is not added twice.
        String key = classify + "/" + action;
        if (!ipcActions.contains(key)) {
            ipcActions.add(key);
        }

        // The handler is also stored as a normal action, so in the main process it runs locally
        // like any other.
        addAction(classify, action, function);
    }

    public static void addAction(String classify, String action, BBRouteFunction function) {
        if (PatchProxy.proxy(new Object[]{classify, action, function}, (Object)null, changeQuickRedirect, true, "addAction(String,String,BBRouteFunction)", new Class[]{String.class, String.class, BBRouteFunction.class}, Void.TYPE).isSupported) {
            return;
        }
        // Creation and registration run under one lock, so two threads registering the same new
        // classify end up sharing one inner map.
        synchronized(routeTables) {
            if (!routeTables.containsKey(classify)) {
                routeTables.put(classify, new HashMap());
            }

            Map<String, BBRouteFunction> alleys = routeTables.get(classify);
            // A duplicate is only reported when BBHelper.isDebug() is true; otherwise the later
            // function silently replaces the earlier one.
            if (BBHelper.isDebug() && alleys.containsKey(action)) {
                System.out.println("[WARNING] Duplicate action '" + action + "' in classify '" + classify + "'. Overwriting existing action with method from class: " + function.getClass().getName());
            }

            alleys.put(action, function);
        }
    }

    public static boolean isBBRoute(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, (Object)null, changeQuickRedirect, true, "isBBRoute(String)", new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else if (TextUtils.isEmpty(url)) {
            return false;
        } else if (!url.startsWith("jalnoren://") && !url.startsWith("bbs://")) {
            if (routeProtocol != null && !routeProtocol.isEmpty()) {
                Iterator<String> iterator = routeProtocol.iterator();

                String protocol;
                // Stops at the first matching prefix and returns true; returns false once the
                // iterator runs out.
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    protocol = iterator.next();
                } while(!url.startsWith(protocol));

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public static String getProtocol() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, "getProtocol()", new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            return routeProtocol != null && !routeProtocol.isEmpty() ? routeProtocol.get(0) : "jalnoren://";
        }
    }

    public static BBRouteResponse start(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, (Object)null, changeQuickRedirect, true, "start(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse)result.result;
        } else {
            // A null request or an empty URL yields a format error with the message "url 空" and
            // does not advance ROUTE_INDEX.
            if (request != null && !TextUtils.isEmpty(request.getUrl())) {
                // Pre-increment, so the first routed request is logged as number 1.
                int currentIndex = ++ROUTE_INDEX;
                BBRouteResponse response = null;
                // A request with no classify is rejected before any interceptor or handler sees
                // it.
                if (TextUtils.isEmpty(request.getClassify())) {
                    response = getRequestFormatError("无法解析分类");
                } else {
                    try {
                        if (BBHelper.isDebug()) {
                            LogUtil.printBorder().d("BBRoute", "开始处理路由:" + currentIndex, "Platform:" + request.getPlatform(), "Classify:" + request.getClassify(), "Interface:" + request.getActionName(), "Params:" + request.getParams());
                        }

                        response = execute(request);
                    } catch (Throwable e) {
                        response = getRequestFailed(e.getMessage());
                    }
                }

                if (BBHelper.isDebug()) {
                    LogUtil.json("BBRoute", new Object[]{"路由处理完成:" + currentIndex, response.format()});
                }

                return response;
            } else {
                return getRequestFormatError("url 空");
            }
        }
    }

    public static BBRouteResponse execute(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, (Object)null, changeQuickRedirect, true, "execute(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse)result.result;
        } else if (!BBHelper.isMainProcess() && ipcActions.contains(request.getClassify() + "/" + request.getActionName())) {
            return executeIPC(request);
        } else {
            return executeImpl(request);
        }
    }

    @IPCAnnotation
    public static BBRouteResponse executeIPC(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, (Object)null, changeQuickRedirect, true, "executeIPC(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse)result.result;
        }
        // The join point carries the request as its single argument and has no this or target,
        // because executeIPC is static.
        JoinPoint joinPoint = Factory.makeJP(executeIPCJoinPoint, (Object)null, (Object)null, request);
        // The IPC aspect decides how the call runs and invokes the closure for the local body
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // The IPC aspect's around advice decides where the call runs. Its return value is cast to
        // BBRouteResponse and returned as-is, without the null fallback that openProtocol adds.
        return (BBRouteResponse)intercept.around(new BBRoute$AjcClosure1(new Object[]{request, joinPoint}).linkClosureAndJoinPoint(65536));
    }

    /**
     * Local body reached through BBRoute$AjcClosure1 when the aspect proceeds. It runs the same
     * executeImpl as the non-IPC path.
     */
    static final BBRouteResponse executeIPCBody(BBRouteRequest request, JoinPoint joinPoint) {
        return executeImpl(request);
    }

    private static BBRouteResponse executeImpl(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, (Object)null, changeQuickRedirect, true, "executeImpl(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse)result.result;
        } else {
            BBRouteResponse response = null;
            BBRouteInterceptor interceptor = null;
            if (mBBRouteInterceptor != null) {
                response = mBBRouteInterceptor.execute(request);
            }

            // A non-null response from the global interceptor is returned at once. The
            // interception is logged without the BBHelper.isDebug() check used elsewhere.
            if (response != null) {
                LogUtil.printBorder().d("BBRoute", request.getClassify() + "/" + request.getActionName() + " 路由被公共拦截器拦截！！！");
                return response;
            } else {
                // Per-classify interception happens only after the global interceptor returned
                // null or is unset.
                interceptor = classifyInterceptor.get(request.getClassify());
                if (interceptor != null) {
                    response = interceptor.execute(request);
                    if (response != null) {
                        LogUtil.printBorder().d("BBRoute", request.getClassify() + "/" + request.getActionName() + " 路由被分类拦截器拦截！！！ ");
                        return response;
                    }
                }

                BBRouteFunction function = getAction(request.getClassify(), request.getActionName());
                if (function != null) {
                    response = function.execute(request);
                } else {
                    // No handler registered for this classify/action gives status 404.
                    response = getRequestUnDefine();
                }

                if (response == null) {
                    // A handler that returns null is treated as success with empty data.
                    response = getRequestSuccess("");
                }

                return response;
            }
        }
    }

    /**
     * Returns null, not an exception, both for an unknown classify and for an unknown action.
     */
    private static BBRouteFunction getAction(String classify, String action) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classify, action}, (Object)null, changeQuickRedirect, true, "getAction(String,String)", new Class[]{String.class, String.class}, BBRouteFunction.class);
        if (result.isSupported) {
            return (BBRouteFunction)result.result;
        } else {
            synchronized(routeTables) {
                Map<String, BBRouteFunction> alleys = routeTables.get(classify);
                return alleys == null ? null : alleys.get(action);
            }
        }
    }

    public static BBRouteResponse getRequestFailed(String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, (Object)null, changeQuickRedirect, true, "getRequestFailed(String)", new Class[]{String.class}, BBRouteResponse.class);
        // Status 0, with the message appended after "调用失败:".
        return result.isSupported ? (BBRouteResponse)result.result : new BBRouteResponse(0, "", "调用失败:" + message);
    }

    public static BBRouteResponse getRequestParamError(String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, (Object)null, changeQuickRedirect, true, "getRequestParamError(String)", new Class[]{String.class}, BBRouteResponse.class);
        // Status 2, with the message appended after "参数异常:".
        return result.isSupported ? (BBRouteResponse)result.result : new BBRouteResponse(2, "", "参数异常:" + message);
    }

    public static BBRouteResponse getRequestSuccess() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, "getRequestSuccess()", new Class[0], BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse)result.result;
        } else {
            return getRequestSuccess("");
        }
    }

    /**
     * Unlike getRequestSuccess, a non-null String here is passed through JsonUtil.toJson rather
     * than used verbatim. No patch hook is consulted, and the message carries no suffix.
     */
    public static BBRouteResponse getJsonResult(String data) {
        if (data == null) {
            return new BBRouteResponse(1, "", "调用成功:");
        }
        return new BBRouteResponse(1, JsonUtil.toJson(data), "调用成功:");
    }

    public static BBRouteResponse getRequestSuccess(Object data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, "getRequestSuccess(Object)", new Class[]{Object.class}, BBRouteResponse.class);
        return result.isSupported ? (BBRouteResponse)result.result : getRequestSuccess(data, "");
    }

    public static BBRouteResponse getRequestSuccess(Object data, String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, message}, (Object)null, changeQuickRedirect, true, "getRequestSuccess(Object,String)", new Class[]{Object.class, String.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse)result.result;
        } else {
            // A null message becomes "" so the text reads "调用成功:" rather than "调用成功:null".
            if (message == null) {
                message = "";
            }

            // Null data gives empty data, a String is stored verbatim, and any other object is
            // serialized with JsonUtil.toJson. For example, ("ok", null) gives status 1, data "ok"
            // and message "调用成功:".
            return data == null ? new BBRouteResponse(1, "", "调用成功:" + message) : (
                    data instanceof String ? new BBRouteResponse(1, (String)data, "调用成功:" + message) : new BBRouteResponse(1, JsonUtil.toJson(data), "调用成功:" + message));
        }
    }

    public static BBRouteResponse getRequestFormatError() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, "getRequestFormatError()", new Class[0], BBRouteResponse.class);
        return result.isSupported ? (BBRouteResponse)result.result : new BBRouteResponse(3, "", "链接解析异常:");
    }

    public static BBRouteResponse getRequestFormatError(String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, (Object)null, changeQuickRedirect, true, "getRequestFormatError(String)", new Class[]{String.class}, BBRouteResponse.class);
        return result.isSupported ? (BBRouteResponse)result.result : new BBRouteResponse(3, "", "链接解析异常:" + message);
    }

    public static BBRouteResponse getRequestUnDefine() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, "getRequestUnDefine()", new Class[0], BBRouteResponse.class);
        return result.isSupported ? (BBRouteResponse)result.result : new BBRouteResponse(404, "", "接口未实现");
    }

    public static Map<String, Map<String, BBRouteFunction>> getRouteMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, "getRouteMap()", new Class[0], Map.class);
        if (result.isSupported) {
            return (Map)result.result;
        }
        synchronized(routeTables) {
            // Only the outer map is copied, under the lock. The inner per-classify maps are the
            // same objects as in routeTables, so later registrations show up through them.
            return new HashMap(routeTables);
        }
    }

    static {
        // Runs when BBRoute is first loaded, so executeIPCJoinPoint is set before any executeIPC
        // call can use it.
        initJoinPoints();
    }

}
