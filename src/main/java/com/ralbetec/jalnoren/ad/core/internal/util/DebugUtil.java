/*
 * Reads debug system properties through the getprop shell command and turns them into public
 * static flags. Until init runs, the fields hold their declared defaults. init logs the raw
 * values, parses each flag, copies the log and http flags into LogUtil, and passes clearIgnore to
 * LogUtil.clearIgnoreLog.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DebugUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 0 means off; init sets 1 or 2 only when the property is exactly that string.
     */
    public static int enableLog = 0;
    public static boolean enableHttp = false;
    public static int delayBidding = 0;
    public static boolean enableDemoId = false;
    public static boolean clearIgnore = false;
    public static boolean appLovinDebug = false;
    /**
     * The three string fields are assigned straight from getProp, so they become null when the
     * command fails.
     */
    public static String selftAdGaid = "";
    public static String gaid = "";
    public static String admobTestId = "";

    /**
     * Returns only the first line of output, or null on IOException or when the command prints
     * nothing.
     */
    private static String getProp(String name) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true,
                "getProp(String)", new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        String result = null;
        String propertiesDefaultName = "getprop ";
        BufferedReader reader = null;
        Process process = null;
        try {
            // The process is destroyed in finally, which also runs after the return in the try
            // block.
            process = Runtime.getRuntime().exec(propertiesDefaultName + name);
            reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()), 1024);
            result = reader.readLine();
            reader.close();
            return result;
        } catch (IOException e) {
            result = null;
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } finally {
            if (process != null) {
                process.destroy();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static void init() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "init()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Every property is read before any field is parsed, so the log line below shows all raw
        // values together.
        String enableLog = getProp("debug.babybusadenablelog");
        String enableHttp = getProp("debug.babybusadenablehttp");
        String delayBidding = getProp("debug.babybusaddelaybidding");
        String adDebug = getProp("debug.babybusadclearignore");
        String appLovinDebug = getProp("debug.babybusadapplovindebug");
        DebugUtil.selftAdGaid = getProp("debug.babybusadgaid");
        DebugUtil.gaid = getProp("debug.babybusgaid");
        DebugUtil.admobTestId = getProp("debug.admobtestid");
        String demoId = getProp("debug.babybusaddemo");
        LogUtil.e("JalnoRenAd", () -> {
            return "babybusadenablelog " + enableLog + ",babybusadenablehttp " +
                    enableHttp + ",babybusaddelaybidding " + delayBidding +
                    ",babybusaddemo " + demoId + ",admobTestId " + DebugUtil.admobTestId +
                    ",selftAdGaid " + DebugUtil.selftAdGaid + ",gaid " + DebugUtil.gaid +
                    ",applovindebug " + appLovinDebug;
        });
        // Any value other than "1" or "2", including null, resets logging to 0, so each init call
        // overwrites earlier state.
        if ("1".equals(enableLog)) {
            DebugUtil.enableLog = 1;
        } else if ("2".equals(enableLog)) {
            DebugUtil.enableLog = 2;
        } else {
            DebugUtil.enableLog = 0;
        }
        if ("1".equals(enableHttp)) {
            DebugUtil.enableHttp = true;
        } else {
            DebugUtil.enableHttp = false;
        }
        try {
            // An empty or null value leaves delayBidding unchanged, and a non-numeric one is
            // logged and also leaves it unchanged.
            if (!TextUtils.isEmpty(delayBidding)) {
                DebugUtil.delayBidding = Integer.parseInt(delayBidding);
            }
        } catch (Exception e) {
            LogUtil.e(() -> "debug.babybusdelaybidding " + e.getMessage());
        }
        if ("1".equals(demoId)) {
            DebugUtil.enableDemoId = true;
        } else {
            DebugUtil.enableDemoId = false;
        }
        if ("1".equals(adDebug)) {
            DebugUtil.clearIgnore = true;
        } else {
            DebugUtil.clearIgnore = false;
        }
        // LogUtil keeps its own copy of the int, so a later change to DebugUtil.enableLog does not
        // reach LogUtil without another assignment.
        LogUtil.enableLog = DebugUtil.enableLog;

        if (DebugUtil.enableLog == 1
                || DebugUtil.enableLog == 2) {
            LogUtil.e("JalnoRenAd", () -> "enableLog " + DebugUtil.enableLog);
        }
        LogUtil.enableHttp = DebugUtil.enableHttp;
        if (DebugUtil.enableHttp) {
            LogUtil.e("JalnoRenAd", () -> "enableHttp " + DebugUtil.enableHttp);
        }

        if (DebugUtil.clearIgnore) {
            LogUtil.e("JalnoRenAd", () -> "clearIgnore " + DebugUtil.clearIgnore);
        }
        // Called on every init, with false as well as true.
        LogUtil.clearIgnoreLog(clearIgnore);

        // This flag is set last, after the LogUtil updates, and only "1" turns it on.
        if ("1".equals(appLovinDebug)) {
            DebugUtil.appLovinDebug = true;
        } else {
            DebugUtil.appLovinDebug = false;
        }

    }
}
