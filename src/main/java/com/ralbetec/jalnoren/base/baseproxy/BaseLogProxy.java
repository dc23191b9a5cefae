/*
 * Implements ILog by forwarding each verbose, debug, info, warn, error, JSON and XML call that has
 * arguments to the matching LogUtil method. One eagerly created instance is shared through
 * getInstance. The no-argument level methods, the file writers and showLog have empty bodies, so
 * calls to them produce no output and change nothing. Each forwarding method first offers the call
 * to PatchProxy and returns without logging when a patch handles it.
 */
package com.ralbetec.jalnoren.base.baseproxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.base.module.ILog;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.io.File;

/***
 * 描述：日志模块
 ***/
public class BaseLogProxy implements ILog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created when the class loads, so getInstance needs no locking and always returns this one
     * object.
     */
    private static BaseLogProxy instance = new BaseLogProxy();

    public static BaseLogProxy getInstance() {
        return instance;
    }

    @Override
    public void v(Object msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "v(Object)",
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // Passes the message object as is; any conversion to text happens in LogUtil.
        LogUtil.v(msg);
    }

    @Override
    public void v(String format, Object... args) {
        // The varargs array travels as a single element of the patch argument array, so a patch
        // receives it whole rather than spread out.
        if (PatchProxy.proxy(new Object[]{format, args}, this, changeQuickRedirect, false, "v(String,Object[])",
                new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        // Format and arguments go through unchanged; how they are combined is left to LogUtil.
        LogUtil.v(format, args);
    }

    /**
     * Empty body, so this overload logs nothing.
     */
    @Override
    public void v() {

    }

    @Override
    public void d(Object msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "d(Object)",
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        LogUtil.d(msg);
    }

    @Override
    public void d(String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{format, args}, this, changeQuickRedirect, false, "d(String,Object[])",
                new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        LogUtil.d(format, args);
    }

    @Override
    public void d() {

    }

    @Override
    public void i(Object msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "i(Object)",
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        LogUtil.i(msg);
    }

    @Override
    public void i(String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{format, args}, this, changeQuickRedirect, false, "i(String,Object[])",
                new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        LogUtil.i(format, args);
    }

    @Override
    public void i() {

    }

    @Override
    public void w(Object msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "w(Object)",
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        LogUtil.w(msg);
    }

    @Override
    public void w(String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{format, args}, this, changeQuickRedirect, false, "w(String,Object[])",
                new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        LogUtil.w(format, args);
    }

    @Override
    public void w() {

    }

    @Override
    public void e(Object msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "e(Object)",
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // Same forwarding as the other levels; only the LogUtil method differs.
        LogUtil.e(msg);
    }

    @Override
    public void e(String format, Object... args) {
        if (PatchProxy.proxy(new Object[]{format, args}, this, changeQuickRedirect, false, "e(String,Object[])",
                new Class[]{String.class, Object[].class}, void.class).isSupported) {
            return;
        }
        LogUtil.e(format, args);
    }

    @Override
    public void e() {

    }

    @Override
    public void json(String jsonFormat) {
        if (PatchProxy.proxy(new Object[]{jsonFormat}, this, changeQuickRedirect, false, "json(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The single-argument form goes straight to LogUtil.json with no prefix.
        LogUtil.json(jsonFormat);
    }

    @Override
    public void json(String prefix,String json) {
        if (PatchProxy.proxy(new Object[]{prefix, json}, this, changeQuickRedirect, false, "json(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Unlike the one-argument form, the JSON text is wrapped in a one-element Object array,
        // and prefix is passed as LogUtil.json's first argument.
        LogUtil.json(prefix, new Object[]{json});
    }

    @Override
    public void xml(String xmlFormat) {
        if (PatchProxy.proxy(new Object[]{xmlFormat}, this, changeQuickRedirect, false, "xml(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        LogUtil.xml(xmlFormat);
    }

    @Override
    public void xml(String tag, String xml) {
        if (PatchProxy.proxy(new Object[]{tag, xml}, this, changeQuickRedirect, false, "xml(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Tag and XML text are forwarded as separate arguments.
        LogUtil.xml(tag, xml);
    }


    /**
     * The three file overloads ignore their folder, name and content, so nothing is written to
     * disk through this class.
     */
    @Override
    public void file(File folder, Object content) {

    }

    @Override
    public void file(String tag, File folder, Object content) {

    }

    @Override
    public void file(String tag, File folder, String fileName, Object content) {

    }

    /**
     * Has no effect, so logging cannot be switched on or off through this proxy.
     */
    @Override
    public void showLog(boolean isLog) {

    }
}
