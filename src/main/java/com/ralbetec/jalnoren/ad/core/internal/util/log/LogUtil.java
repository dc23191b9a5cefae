/*
 * Provides static Android logging for the ad SDK. Messages are built lazily from Suppliers and,
 * when a placement id is given, prefixed with that placement's description. They are then tagged,
 * split into chunks and sent to a registered ILogProxy or to android.util.Log, and also to
 * FileLogUtil when file logging is on. Every public logging method checks isDebug() first, so
 * while logging is off no Supplier runs and nothing reaches the console or the file. The shared
 * static state (debug, enableLog, logInFile, ignoreList, iLogProxy) is set through the setters and
 * read on each call; separate helpers pad and format strings and overwrite an order id file.
 */
package com.ralbetec.jalnoren.ad.core.internal.util.log;

import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Supplier;

import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BBAdPlatformHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.FileLogUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印日志的类
 */
public class LogUtil {

    private static int LIMIT_LENGTH = 2001;
    private static final String TAG = "JalnoRenAd";
    private static ILogProxy iLogProxy;
    private static boolean logInFile = false;
    /**
     * Tags here are dropped by i_debug, iForIgnore and eForIgnore, matched against the raw tag
     * before any placement id prefix or getTag formatting; repeated clearIgnoreLog(false) calls
     * add duplicate entries, which does not change matching.
     */
    private static List<String> ignoreList = new ArrayList<>();
    private static boolean debug = false;
    private static final int DEFAULT_INVOKE_LEVEL = 6;

    //enableLog 控制日志开关  0跟随debug，1打开，其他值关闭
    public static int enableLog = 0;

    //是否启用http的开关，默认关闭
    public static boolean enableHttp = false;

    /**
     * 设置是否开启debug模式
     */
    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }

    public static boolean isDebug() {
        // enableLog overrides the debug flag: 0 defers to setDebug, 1 forces logging on, and any
        // other value, such as 2 or -1, forces it off.
        if (enableLog == 0) {
            return debug;
        } else {
            return enableLog == 1;
        }
    }

    public static boolean isEnableHttp() {
        return enableHttp;
    }

    public static void setLogInFile(boolean logInFile) {
        LogUtil.logInFile = logInFile;
    }

    /**
     * 忽略 Send、Debug、Track 标签的日志
     *
     * @param releaseCheck 为true时清空忽略列表
     */
    public static void clearIgnoreLog(boolean releaseCheck) {
        // The three tags are always added first, so calling with true empties the whole list,
        // including earlier entries, while calling with false leaves Send, Debug and Track muted.
        ignoreList.add("Send");
        ignoreList.add("Debug");
        ignoreList.add("Track");
        if (releaseCheck) {
            ignoreList.clear();
        }
    }

    /**
     * 设置日志的LOG 外部自定义log输出，注意：不能再次调用LogUtil 进行日志输出，会产生死循环
     *
     * @param iLogProxy log代理
     */
    public static void setLogProxy(ILogProxy iLogProxy) {
        // A null proxy is ignored rather than clearing the current one, so once set, a proxy can
        // be replaced but not removed.
        if (iLogProxy == null) {
            return;
        }
        LogUtil.iLogProxy = iLogProxy;
    }

    /**
     * 获取tag
     *
     * @param tag 类型
     */
    private static String getTag(String tag) {
        // Builds "JalnoRenAd_" plus exactly 10 chars: longer tags are cut and shorter ones padded
        // with '_', e.g. "Send" gives "JalnoRenAd_Send______". A null or empty tag gives plain
        // "JalnoRenAd".
        return !TextUtils.isEmpty(tag) ? TAG + "_" + (tag.length() > 10 ? tag.substring(0, 10) : padRight(tag, 10, '_')) : TAG;
    }

    public static String padRight(String str, int finalLength, char padded) {
        // Appends one pad char at a time until finalLength is reached, e.g. ("ab", 5, '_') gives
        // "ab___"; strings already that long or longer come back unchanged.
        while (str.length() < finalLength) {
            str += padded;
        }
        return str;
    }

    /**
     * 格式化字符串，超过最大长度截取，小于补最大长度
     *
     * @param tag       字符串
     * @param minLength 最小长度
     * @param maxLength 最大长度
     */
    public static String formatStr(String tag, int minLength, int maxLength) {
        int stringLength;
        String result = "";
        if (tag == null) {
            tag = "";
        }
        // Lengths are compared in bytes encoded with the default charset, while the cut in the
        // last branch counts chars.
        stringLength = tag.getBytes().length;
        if (stringLength == minLength) {
            return tag;
        } else if (stringLength < minLength) {
            // Shorter than minLength: pad with spaces up to minLength, e.g. with min 5 and max 10,
            // "abc" becomes "abc" plus two spaces.
            int temp_minLength = minLength - stringLength;
            for (int i = 0; i < temp_minLength; i++) {
                result = result + " ";
            }
            tag = tag + result;
            return tag;
        } else {
            if (stringLength == maxLength) {
                return tag;
            } else if (stringLength < maxLength) {
                // A string between minLength and maxLength is padded up to maxLength, not left as
                // is: with min 5 and max 10, "abcdefg" gets three spaces.
                int temp_maxLength = maxLength - stringLength;
                for (int i = 0; i < temp_maxLength; i++) {
                    result = result + " ";
                }
                tag = tag + result;
                return tag;
            } else {
                // Over maxLength, keep the first maxLength chars, e.g. a 12-char ASCII tag with
                // max 10 keeps its first 10.
                return tag.substring(0, Math.min(maxLength, tag.length()));
            }

        }

    }

    /**
     * 将订单号写入应用私有目录下的 pay/order.txt
     */
    public static void writeOrderId(String s) {
        // Writes s in UTF-8 to pay/order.txt under the app's files directory, replacing any
        // earlier content because append is false; the folder is created when missing.
        File folder = new File(BBAdPlatformHelper.getContext().getFilesDir().getAbsolutePath() + File.separator + "pay");
        File file = new File(folder, "order.txt");
        BufferedWriter bufferedWriter = null;
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8"));
            bufferedWriter.write(s);
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (IOException e) {
            // IO failures are printed and swallowed, so the caller cannot tell whether the write
            // worked; the close in finally releases the stream when write or flush throws.
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void iP_debug(String placementId, Supplier<String> supplier) {
        // Checking isDebug() before supplier.get() means the message is never built while logging
        // is off.
        if (isDebug() && supplier != null) {
            i_debug(getPlacementIdMessage(placementId) + supplier.get());
        }
    }

    public static void iP(String tag, Supplier<String> supplier) {
        if (isDebug() && supplier != null) {
            // The tag doubles as the placement id, so tag "Send" is logged as "Send_Send" (shown
            // as "JalnoRenAd_Send_Send_") and the message carries the description looked up for
            // "Send".
            iForIgnore(tag, tag, getPlacementIdMessage(tag) + supplier.get());
        }
    }

    public static void iP(String placementId, String tag, Supplier<String> supplier) {
        if (isDebug() && supplier != null) {
            iForIgnore(tag, placementId, getPlacementIdMessage(placementId) + supplier.get());
        }
    }

    public static void iP(String placementId, String tag, Supplier<String> supplier, int deep) {
        if (isDebug() && supplier != null) {
            // Unlike the other iP overloads, this one skips the ignore list, so muted tags still
            // print.
            if (!TextUtils.isEmpty(placementId)) {
                tag = placementId + "_" + tag;
            }
            i(tag, getPlacementIdMessage(placementId) + supplier.get(), deep);
        }
    }

    private static void i(String tag, String content, int deep) {
        i_split(getTag(tag), formatLog(content, deep));
    }

    public static void i_debug(Supplier<String> supplier) {
        if (isDebug() && supplier != null) {
            i_debug(supplier.get());
        }
    }

    public static void i(String tag, Supplier<String> supplier) {
        if (isDebug() && supplier != null) {
            iForIgnore(tag, "", supplier.get());
        }
    }

    public static void i(String tag, Supplier<String> supplier, int deep) {
        if (isDebug() && supplier != null) {
            i(tag, supplier.get(), deep);
        }
    }


    public static void i(Supplier<String> supplier) {
        if (isDebug() && supplier != null) {
            // Logs under the bare TAG with no ignore list check.
            i(supplier.get(), 0);
        }
    }

    private static void i(String content, int invokeLevel) {
        i_split(TAG, formatLog(content, invokeLevel));
    }

    private static void i_debug(String content) {
        // Debug messages go out under tag "Debug" (shown as "JalnoRenAd_Debug_____") and are
        // dropped once clearIgnoreLog(false) has put Debug on the ignore list.
        if (ignoreList.contains("Debug")) {
            return;
        }
        i("Debug", content, 0);
    }

    private static void iForIgnore(String tag, String placementId, String content) {
        if (ignoreList.contains(tag)) {
            return;
        }
        // The tag passed on is placementId_tag, and getTag keeps only its first 10 chars, so a
        // 10-char placement id leaves none of the tag: "1234567890" with "Send" gives
        // "JalnoRenAd_1234567890".
        i(!TextUtils.isEmpty(placementId) ? placementId + "_" + tag : tag, content, 0);
    }

    /**
     * 格式化输出日志，目前原样返回内容
     *
     * @param content     输出的内容
     * @param invokeLevel 堆栈级别，当前未使用
     */
    private static String formatLog(String content, int invokeLevel) {
        return content;
    }

    private static void i_(String tag, String msgContent) {
        // Output goes to the proxy when one is set, otherwise to Log.i; each chunk is also
        // appended to the file when logInFile is on.
        if (isDebug()) {
            if (iLogProxy != null) {
                iLogProxy.printLog(Log.INFO, tag, msgContent);
            } else {
                Log.i(tag, msgContent);
            }
        }
        if (logInFile) {
            FileLogUtil.writeLogToFile(tag, msgContent);
        }
    }

    private static void i_split(String tag, String message) {
        int len = LIMIT_LENGTH - tag.length();
        // Each chunk is LIMIT_LENGTH minus the tag length, so tag plus chunk stays within 2001
        // chars. For example, with tag "JalnoRenAd" (9 chars) the chunks are 1992 long, so a
        // 5000-char message logs as 1992, 1992 and 1016. An empty message still logs once.
        while (message.length() > len) {
            i_(tag, message.substring(0, len));
            message = message.substring(len);
        }
        i_(tag, message);
    }

    public static void e(Supplier<String> supplier) {
        if (isDebug() && supplier != null) {
            e(supplier.get(), 0);
        }
    }

    public static void e(String tag, Supplier<String> supplier) {
        if (isDebug() && supplier != null) {
            eForIgnore(tag, "", supplier.get(), 0);
        }
    }

    public static void e(Supplier<String> supplier, Throwable throwable) {
        if (isDebug() && supplier != null) {
            e(supplier.get(), throwable, 0);
        }
    }

    public static void eP(String placementId, Supplier<String> supplier) {
        if (isDebug() && supplier != null) {
            e(getPlacementIdMessage(placementId) + supplier.get(), 0);
        }
    }

    public static void eP(String placementId, Supplier<String> supplier, Throwable throwable) {
        if (isDebug() && supplier != null) {
            e(getPlacementIdMessage(placementId) + supplier.get(), throwable, 0);
        }
    }

    public static void eP(String placementId, String tag, Supplier<String> supplier) {
        if (isDebug() && supplier != null) {
            eForIgnore(tag, placementId, getPlacementIdMessage(placementId) + supplier.get(), 0);
        }
    }

    public static void e(String tag, Supplier<String> supplier, int invokeLevel) {
        if (isDebug() && supplier != null) {
            eForIgnore(tag, "", supplier.get(), invokeLevel);
        }
    }

    public static void eP(String placementId, String tag, Supplier<String> supplier, int invokeLevel) {
        if (isDebug() && supplier != null) {
            eForIgnore(tag, placementId, getPlacementIdMessage(placementId) + supplier.get(), invokeLevel);
        }
    }

    public static void eP(String placementId, String tag, Supplier<String> supplier, Throwable throwable) {
        if (isDebug() && supplier != null) {
            eForIgnore(tag, placementId, getPlacementIdMessage(placementId) + supplier.get(), throwable,
                    0);
        }
    }

    private static void eForIgnore(String tag, String placementId, String content, int deep) {
        if (ignoreList.contains(tag)) {
            return;
        }
        // The ignore check uses the raw tag, so a placement id prefix does not get around it;
        // getTag then receives placementId_tag.
        e_split(getTag(!TextUtils.isEmpty(placementId) ? placementId + "_" + tag : tag), formatLog(content, deep));
    }

    private static void eForIgnore(String tag, String placementId, String content, Throwable throwable, int deep) {
        if (ignoreList.contains(tag)) {
            return;
        }
        e_split(getTag(!TextUtils.isEmpty(placementId) ? placementId + "_" + tag : tag), throwable, formatLog(content, deep));
    }

    private static void e(String s, int deep) {
        e_split(TAG, formatLog(s, deep));
    }

    /**
     * 带异常日志输出
     *
     * @param s    输出的内容
     * @param e    异常内容
     * @param deep 堆栈深度
     */
    private static void e(String s, Throwable e, int deep) {
        e_split(TAG, e, formatLog(s, deep));
    }

    /**
     * 错误日志输出，可写入文件
     *
     * @param tag TAG
     * @param s   写入的内容
     */
    private static void e_(String tag, String s) {
        if (isDebug()) {
            if (iLogProxy != null) {
                iLogProxy.printLog(Log.ERROR, tag, s);
            } else {
                Log.e(tag, s);
            }
        }
        if (logInFile) {
            FileLogUtil.writeLogToFile(tag, s);
        }
    }

    /**
     * 错误日志分片输出
     *
     * @param tag TAG
     * @param s   写入的内容
     */
    private static void e_split(String tag, String s) {
        int len = LIMIT_LENGTH - tag.length();
        // Chunking is the same as in i_split: each piece is at most LIMIT_LENGTH minus the tag
        // length, and an empty string still logs once.
        while (s.length() > len) {
            e_(tag, s.substring(0, len));
            s = s.substring(len);
        }
        e_(tag, s);
    }

    /**
     * 带异常日志输出，写入文件
     *
     * @param tag  TAG
     * @param t    异常内容
     * @param info 日志内容
     */
    private static void e_(String tag, Throwable t, String info) {
        if (isDebug()) {
            if (iLogProxy != null) {
                // The proxy takes only strings, so the stack trace is appended to the text; any
                // exception while building it leaves just the info.
                String error = "";
                try {
                    error = getStackTraceString(t);
                } catch (Exception e) {
                }
                iLogProxy.printLog(Log.ERROR, tag, info + " " + error);
            } else {
                // Without a proxy, the throwable is handed to Log.e with the chunk as its message.
                Log.e(tag, info, t);
            }
        }
        if (logInFile) {
            // File output always gets the stack trace text appended after a space.
            String error = getStackTraceString(t);
            FileLogUtil.writeLogToFile(tag, info + " " + error);
        }
    }

    /**
     * 带异常日志分片输出，写入文件
     *
     * @param tag  TAG
     * @param t    异常内容
     * @param info 日志内容
     */
    private static void e_split(String tag, Throwable t, String info) {
        int len = LIMIT_LENGTH - tag.length();
        // Every chunk is logged with the same throwable, so a message split into three chunks
        // prints the stack trace three times.
        while (info.length() > len) {
            e_(tag, t, info.substring(0, len));
            info = info.substring(len);
        }
        e_(tag, t, info);
    }

    private static String getPlacementIdMessage(String placementId) {
        // The prefix looks like "PlacementId:abc <description>," with the description taken from
        // the platform's ad config; a null or empty id adds nothing.
        if (!TextUtils.isEmpty(placementId)) {
            //从placementId中找到详细信息
            return "PlacementId:" + placementId + " "
                    + BBAdPlatform.getInstance().getAdConfig().getPlacementDesc(placementId) + ",";
        }
        return "";
    }

    private static String getStackTraceString(Throwable tr) {
        if (null == tr) {
            return "";
        }
        Throwable throwable = tr;
        try {
            // Walks the cause chain; if any link is an UnknownHostException, the whole trace is
            // omitted and "" returned, otherwise the full trace of tr, causes included, is printed
            // into the string.
            while (null != throwable) {
                if (throwable instanceof UnknownHostException) {
                    return "";
                }
                throwable = throwable.getCause();
            }
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            tr.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
