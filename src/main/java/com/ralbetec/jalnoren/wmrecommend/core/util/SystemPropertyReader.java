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

    public static String getSystemProperty(String key) {
        Class[] parameterTypes = {String.class};
        String result2;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, "a(String)", parameterTypes, String.class);
        String str;
        if (proxyResult.isSupported) {
            result2 = (String) proxyResult.result;
            return result2;
        } else {
            BufferedReader in = null;
            Process process = null;

            try {
                process = Runtime.getRuntime().exec("getprop ".concat(key));
                in = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                str = in.readLine();
                in.close();
                result2 = str;
            } catch (IOException e) {
                str = null;
                return str;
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

            return result2;
        }
    }

}
