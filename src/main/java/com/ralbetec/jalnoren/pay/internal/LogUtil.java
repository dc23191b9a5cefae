/*
 * Sends log messages to one of two sinks, either a logging class loaded by reflection from the
 * app's class loader or android.util.Log, and can also append them to a text file under the app's
 * files directory. The static initializer resolves the reflected class and reads a system property
 * that can force logging on. Console or proxy output happens only when isDebug() is true, while
 * file output depends only on logInFile. The flags are plain static fields that the setters change
 * with no synchronization. The class also writes and checks a single order-id file in the same
 * directory. Most methods first ask Robust's PatchProxy whether a hot patch replaces them.
 */
package com.ralbetec.jalnoren.pay.internal;

import android.app.Application;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {
    private final static String TAG = "BBSPay";
    private final static String TAG_TEST = "支付测试";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set together with errorMethod by getProxyLogClass. Both take a String and an Object[] of
     * varargs.
     */
    private static Method infoMethod;
    private static Method errorMethod;
    private static Class logUtilClazz;
    /**
     * isDebug() ORs debug and enableLog, so either one turns console output on.
     */
    private static boolean debug;
    private static boolean release;
    private static boolean enableLog;
    private static boolean logInFile;
    /**
     * True only when the reflected class and both of its methods resolved. While isDemoMode is
     * false, it sends console output to that class instead of Log.
     */
    private static boolean userProxyLog;
    private static boolean isDemoMode;

    static {
        getProxyLogClass();
        enableLog();
    }

    public static void e(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "e(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (isDebug()) {
            // The file write below does not depend on isDebug(), so with logInFile set the message
            // is still written when console output is off.
            if (userProxyLog && !isDemoMode)
                logInApp(msg, false);
            else
                Log.e(TAG, msg);
        }
        if (isLogInFile()) {
            writeLogToFile(TAG, msg);
        }
    }


    public static void e(String msg
            , Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{msg, throwable}, null, changeQuickRedirect, true, "e(String,Throwable)", new Class[]{String.class, Throwable.class}, void.class).isSupported) {
            return;
        }
        if (isDebug()) {
            // The proxy receives only the throwable's message and loses the stack trace that the
            // Log.e branch keeps.
            if (userProxyLog && !isDemoMode)
                logInApp(msg + " " + throwable.getMessage(), true);
            else
                Log.e(TAG, msg, throwable);
        }
        if (isLogInFile()) {
            writeLogToFile(TAG, msg + " " + throwable.getMessage());
        }
    }


    public static void e(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, "e(Throwable)", new Class[]{Throwable.class}, void.class).isSupported) {
            return;
        }
        if (isDebug()) {
            if (userProxyLog && !isDemoMode)
                logInApp(throwable.getMessage(), true);
            else
                Log.e(TAG, "", throwable);
        }
        if (isLogInFile()) {
            writeLogToFile(TAG, throwable.getMessage());
        }
    }

    private static void enableLog() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "enableLog()", new Class[0], void.class).isSupported) {
            return;
        }
        try {
            String msg = getProp("debug.babybuspayenablelog");
            Log.e(TAG, "debug.babybuspayenablelog " + msg);
            // Any value other than exactly "1", including null when getprop prints nothing, leaves
            // logging off.
            if ("1".equals(msg)) {
                enableLog = true;
            } else {
                enableLog = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Application getCurApplication() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getCurApplication()", new Class[0], Application.class);
        if (proxyResult.isSupported) {
            return (Application) proxyResult.result;
        }
        Application application = null;
        Class activityThreadClass;
        try {
            // Tries ActivityThread.currentApplication first and falls back to
            // AppGlobals.getInitialApplication, both reached by reflection. Failures are
            // swallowed, so the method returns null when neither works.
            activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getDeclaredMethod("currentApplication");
            method.setAccessible(true);
            application = (Application) method.invoke(null);
        } catch (Exception e) {
        }
        if (application != null) {
            return application;
        }

        try {
            activityThreadClass = Class.forName("android.app.AppGlobals");
            Method method = activityThreadClass.getDeclaredMethod("getInitialApplication");
            method.setAccessible(true);
            application = (Application) method.invoke(null);
        } catch (Exception e) {
        }
        return application;
    }

    private static File getLogFile() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getLogFile()", new Class[0], File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        // Calls getCurApplication() without a null check. A null application throws here, and the
        // writer thread catches the exception and drops the line.
        File dir = new File(getCurApplication().getFilesDir().getAbsolutePath() + File.separator + "pay");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File logFile = new File(dir, "pay.txt");
        // Caps the log at 1 MiB. Once pay.txt exceeds 1,048,576 bytes it is deleted and the next
        // write recreates it empty, so the history is discarded rather than rotated.
        if (logFile.exists() && logFile.length() > 1024 * 1024) {
            logFile.delete();
        }
        return logFile;
    }

    public static String getProp(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, "getProp(String)", new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        Process process = null;
        BufferedReader reader = null;
        String value = null;
        try {
            // Runs the getprop shell command and keeps only the first output line. readLine
            // returns null when the property prints nothing, and an IOException also gives null.
            process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            value = reader.readLine();
            reader.close();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Destroying the process releases it even if the read did not reach end of stream.
            if (process != null) {
                process.destroy();
            }
        }
        return value;
    }

    private static void getProxyLogClass() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getProxyLogClass()", new Class[0], void.class).isSupported) {
            return;
        }
        try {
            // Uses the application class loader so the app's own class can be found. Any failure,
            // including a null application, leaves userProxyLog false and logging falls back to
            // Log.
            logUtilClazz = getCurApplication().getClassLoader()
                    .loadClass("com.ralbetec.jalnoren.base.proxy.LogUtil");
            if (logUtilClazz != null) {
                infoMethod = logUtilClazz.getMethod("i", String.class, Object[].class);
                errorMethod = logUtilClazz.getMethod("e", String.class, Object[].class);
                if (infoMethod != null && errorMethod != null) {
                    userProxyLog = true;
                }
            }
        } catch (Exception e) {
        }
    }

    public static void i(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "i(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (isDebug()) {
            if (userProxyLog && !isDemoMode)
                logInApp(msg, false);
            else
                Log.i(TAG, msg);
        }
        if (isLogInFile()) {
            writeLogToFile(TAG, msg);
        }
    }

    public static boolean isDebug() {
        return debug || enableLog;
    }

    public static boolean isLogInFile() {
        return logInFile;
    }

    public static boolean isRelease() {
        return release;
    }

    /**
     * Passes its first parameter as the reflected method's leading String and its second wrapped
     * in an Object[]. test() calls it with the test tag first, so the tag lands where the
     * two-argument overload puts TAG.
     */
    private static void logInApp(String msg, String tag, boolean isError) {
        if (PatchProxy.proxy(new Object[]{msg, tag, new Byte(isError ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "logInApp(String,String,boolean)", new Class[]{String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        try {
            if (isError) {
                errorMethod.invoke(logUtilClazz, msg, new Object[]{tag});
            } else {
                infoMethod.invoke(logUtilClazz, msg, new Object[]{tag});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends TAG as the first argument and the message wrapped in an Object[] to match the
     * reflected (String, Object[]) signature. Both methods are non-null here because every caller
     * checks userProxyLog first.
     */
    private static void logInApp(String msg, boolean isError) {
        if (PatchProxy.proxy(new Object[]{msg, new Byte(isError ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "logInApp(String,boolean)", new Class[]{String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        try {
            if (isError) {
                errorMethod.invoke(logUtilClazz, TAG, new Object[]{msg});
            } else {
                infoMethod.invoke(logUtilClazz, TAG, new Object[]{msg});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean orderFileExist() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "orderFileExist()", new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Uses the same pay directory as writeOrderId, but unlike getLogFile it does not create
        // the directory.
        File dir = new File(getCurApplication().getFilesDir().getAbsolutePath() + File.separator + "pay");
        File orderFile = new File(dir, "order.txt");
        try {
            return orderFile.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setDebug(boolean setDebug) {
        debug = setDebug;
    }

    public static void setIsDemoMode(boolean setIsDemoMode) {
        isDemoMode = setIsDemoMode;
    }

    public static void setLogInFile(boolean setLogInFile) {
        if (PatchProxy.proxy(new Object[]{new Byte(setLogInFile ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "setLogInFile(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Assigned before the log call below, so when file logging is switched on, the
        // confirmation line itself goes to the file.
        logInFile = setLogInFile;
        i("setIsLogInFile:" + setLogInFile);
    }

    public static void setRelease(boolean setRelease) {
        release = setRelease;
    }

    public static void test(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "test(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (isDebug()) {
            if (userProxyLog && !isDemoMode)
                logInApp(TAG_TEST, msg, false);
            else
                Log.i(TAG_TEST, msg);
        }
        if (isLogInFile()) {
            // The file copy uses TAG, not the test tag, so test lines look like other entries in
            // pay.txt.
            writeLogToFile(TAG, msg);
        }
    }

    private static void writeLogToFile(final String tag, final String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, "writeLogToFile(String,String)", new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Each call starts its own thread, so lines from calls made close together may be appended
        // out of order.
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class);
                if (proxyResult.isSupported) {
                    return;
                }
                File logFile;
                String line;
                try {
                    logFile = getLogFile();
                    Date date = new Date();
                    // The pid and tid are read inside run(), so the thread id recorded belongs to
                    // this writer thread, not to the caller.
                    int pid = android.os.Process.myPid();
                    int threadId = android.os.Process.myTid();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 格式化时间
                    // Line format is the timestamp, "processId:" and the pid, "ThreadId:" and the
                    // tid, then the tag and the message, all separated by spaces.
                    line = formatter.format(date) + " processId:" + pid + " ThreadId:" + threadId + " " + tag + " " + msg;
                    if (!logFile.exists()) {
                        try {
                            logFile.createNewFile();
                        } catch (Exception e) {

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                FileWriter fileWriter = null;
                BufferedWriter bufferedWriter = null;
                try {
                    // Opened in append mode so each line is added after the existing entries.
                    fileWriter = new FileWriter(logFile, true);
                    bufferedWriter = new BufferedWriter(fileWriter);
                    bufferedWriter.write(line);
                    bufferedWriter.newLine();
                    bufferedWriter.flush();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (bufferedWriter != null) {
                        try {
                            bufferedWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    public static void writeOrderId(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, null, changeQuickRedirect, true, "writeOrderId(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        File dir = new File(getCurApplication().getFilesDir().getAbsolutePath() + File.separator + "pay");
        File orderFile = new File(dir, "order.txt");
        OutputStreamWriter o = null;
        try {
            // Creates the pay directory if needed, since this may run before any log file has been
            // written.
            if (!orderFile.getParentFile().exists()) {
                orderFile.getParentFile().mkdirs();
            }
            // Append is false, so the file holds only the latest order id, encoded as UTF-8 with
            // no trailing newline.
            o = new OutputStreamWriter(new FileOutputStream(orderFile, false), "UTF-8");
            BufferedWriter bw = new BufferedWriter(o);
            bw.write(orderId);
            bw.flush();
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (o != null) {
                try {
                    o.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
