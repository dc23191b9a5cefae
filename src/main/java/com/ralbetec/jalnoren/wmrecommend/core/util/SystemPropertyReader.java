/*
 * Reads one Android system property by running the getprop command and taking the first line of
 * its output.
 */
package com.ralbetec.jalnoren.wmrecommend.core.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class SystemPropertyReader {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SystemPropertyReader() {
    }

    /**
     * Returns that first line, or null when the output is empty, since readLine hits end of
     * stream. It also returns null on an IOException while starting or reading the process, and
     * the process is destroyed in finally on every path.
     */
    public static String getSystemProperty(String key) {
        Class[] parameterTypes = {String.class};
        String value;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, "a(String)", parameterTypes, String.class);
        String line;
        if (proxyResult.isSupported) {
            value = (String) proxyResult.result;
            return value;
        } else {
            BufferedReader in = null;
            Process process = null;

            try {
                // The key is joined after a space into one command string, which exec splits on
                // whitespace, so a key containing spaces becomes several arguments.
                process = Runtime.getRuntime().exec("getprop ".concat(key));
                in = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                line = in.readLine();
                // The second close in finally has no further effect once the reader is closed.
                in.close();
                value = line;
            } catch (IOException e) {
                line = null;
                // The finally block still runs after this return, so the reader is closed and the
                // process destroyed.
                return line;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (process != null) {
                    process.destroy();
                }

            }

            return value;
        }
    }

}
