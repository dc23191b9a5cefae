/*
 * Connects the app's IUmCrash interface to Umeng crash reporting. Key/value pairs from
 * setCustomKey, setCustomData and CrashExtraInfoManager refresh events all collect in one shared
 * map. After SDK init, a UMCrashCallback turns that map into JSON each time Umeng asks for extra
 * crash data, so reports carry the latest values. Exceptions go to UMCrash.generateCustomLog as
 * custom logs tagged with a type string. setUserId and the v/d/i/w/e log methods have empty
 * bodies, so printLog only logs its own call. The callback and listener exist only once
 * afterSDKInit has run.
 */
package com.jalnoren.plugin.umengcrash;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.base.AppModule;
import com.jalnoren.interfaces.ExtraAnalysisListener;
import com.jalnoren.managers.CrashExtraInfoManager;
import com.jalnoren.plugins.interfaces.IUmCrash;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginUmengCrash extends AppModule<IUmCrash> implements IUmCrash {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by the setters and the refresh listener, and read by the crash callback, possibly on
     * different threads. ConcurrentHashMap rejects null keys and values, so a null inside a map
     * given to setCustomData makes putAll throw NullPointerException.
     */
    private ConcurrentHashMap<String, String> info = new ConcurrentHashMap<>();

    public PluginUmengCrash(Context context) {
        super(context);
    }

    /**
     * The id is discarded; only custom keys reach crash reports.
     */
    @Override
    public void setUserId(String id) {
    }

    @Override
    public void setCustomKey(String key, String valueStr) {
        if (PatchProxy.proxy(new Object[]{key, valueStr}, this, changeQuickRedirect, false, "setCustomKey(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        showLog("setCustomKey:key = " + key + ",value = " + valueStr);
        if (info == null) {
            info = new ConcurrentHashMap<>();
        }
        // An empty or null key, or a null value, is dropped silently. A repeated key overwrites
        // the old value: setting "level" to "3" and then to "4" leaves "4".
        if (!TextUtils.isEmpty(key) && valueStr != null) {
            info.put(key, valueStr);
        }
    }

    @Override
    public void setCustomData(Map<String, String> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, "setCustomData(Map)", new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null) {
            if (info == null) {
                info = new ConcurrentHashMap<>();
            }
            // Entries are merged, not replaced. Keys missing from data keep their earlier values,
            // and keys present overwrite them.
            info.putAll(data);
        }
    }

    @Override
    public void reportException(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, "reportException(Throwable)", new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Throwables are always logged with type string "0".
        UMCrash.generateCustomLog(throwable, String.valueOf(0));
    }

    @Override
    public void reportException(int errorType, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorType), errorMsg}, this, changeQuickRedirect, false, "reportException(int,String)", new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        showLog("reportException:errorType = " + errorType + ",msg = " + errorMsg);
        // The int type becomes the log's type string, so errorType 5 is sent as "5".
        UMCrash.generateCustomLog(errorMsg, String.valueOf(errorType));
    }

    @Override
    public void afterSDKInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "afterSDKInit()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.afterSDKInit();
        // The crash callback is registered before the refresh listener, and both only after the
        // base module's afterSDKInit.
        addCrashInfo();
        registerExtraInfo();
    }

    private void addCrashInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "addCrashInfo()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String onCallback() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onCallback()", new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // The map is serialised at the moment Umeng calls back, so values set after
                // registration still appear in a report.
                return info != null ? GsonUtils.toJson(info) : null;
            }
        });
    }

    private void registerExtraInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "registerExtraInfo()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CrashExtraInfoManager.INSTANCE.addListener(new ExtraAnalysisListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh(Map<String, String> params) {
                if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, "onRefresh(Map)", new Class[]{Map.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // Refreshed params merge into the same map the crash callback reads. Any
                    // exception, including one from a null entry, is caught and printed here.
                    PluginUmengCrash.this.setCustomData(params);
                    // The full params JSON is logged at error level under the UmengCrash tag.
                    LogUtil.e("UmengCrash", "设置自定义参数: " + GsonUtils.toJson(params));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public IUmCrash getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "UmengCrash";
    }

    @Override
    public String getModuleName() {
        return "UmengCrash";
    }

    @Override
    public void printLog(int logType, String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(logType), tag, msg}, this, changeQuickRedirect, false, "printLog(int,String,String)", new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        showLog("printLog:logType = " + logType + ",tag = " + tag + ",msg = " + msg);
        showLog("printLog:UmengCrashSDK内未实现");
        // Log types 0 to 4 map to v, d, i, w and e in that order, and any other value is ignored.
        // All five targets have empty bodies, so nothing reaches Umeng.
        switch (logType) {
            case 0:
                v(tag, msg);
                break;
            case 1:
                d(tag, msg);
                break;
            case 2:
                i(tag, msg);
                break;
            case 3:
                w(tag, msg);
                break;
            case 4:
                e(tag, msg);
                break;
        }
    }

    @Override
    public void v(String tag, String msg) {
    }

    @Override
    public void d(String tag, String msg) {
    }

    @Override
    public void i(String tag, String msg) {
    }

    @Override
    public void w(String tag, String msg) {
    }

    @Override
    public void e(String tag, String msg) {
    }


    private void showLog(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "showLog(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // All of this plugin's own logging goes through LogUtil at info level under the tag
        // "UmengCrash".
        LogUtil.i("UmengCrash", msg);
    }
}
