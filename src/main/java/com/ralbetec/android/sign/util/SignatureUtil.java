/*
 * Gets the app's signing certificate in two ways and decodes key strings. getSign reads the
 * installed package's signature through the lancet proxy. getApkSignByApk opens the APK file
 * itself, checks that every entry carries the same certificates, and returns the first certificate
 * as lowercase hex. decode sends prefixed strings to the native library and returns other strings
 * unchanged.
 */
package com.ralbetec.android.sign.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.sign.SignatureVerify;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * <br/> description : 获取签名
 */

public class SignatureUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 解密 ndk 解密  java 解密
     *
     * @return 明文
     */
    public static String decode(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true,
                "decode(String)", new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null and empty input both give the empty string without touching native code.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        // Only values with the jalnoren prefix need the native library; other text passes through
        // unchanged.
        return key.startsWith("jalnoren") ? SignatureVerify.decode(key) : key;
    }

    /**
     * 获取当前应用的签名
     */
    public static String getSign(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "getSign(Context)", new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // 经 lancet 代理获取已安装应用列表
        List<PackageInfo> packageInfos = (List<PackageInfo>) SignatureUtil$_lancet.com_ralbetec_jalnoren_AsmProxy_getInstalledPackages(
                context.getPackageManager(), PackageManager.GET_SIGNATURES);
        for (PackageInfo info : packageInfos) {
            if (info.packageName.equals(context.getPackageName())) {
                // Uses only the first signature of the matching package.
                return info.signatures[0].toCharsString();
            }
        }
        return null;
    }

    /**
     * 获取 Apk 签名
     */
    public static String getApkSignByApk(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "getApkSignByApk(Context)", new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        Certificate[] certs = null;
        byte[] readBuffer = new byte[8192];
        try {
            // sourceDir is the path of the installed APK, which is read as a JAR to reach its
            // signed entries.
            String path = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).sourceDir;
            JarFile jarFile = new JarFile(path);
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                Log.i("lqc-test", "while1");
                JarEntry je = entries.nextElement();
                Log.i("lqc-test", "while1.1");
                // directories
                if (je.isDirectory() || je.getName().startsWith("META-INF/")) {
                    continue;
                }
                Certificate[] localCerts = loadCertificates(jarFile, je, readBuffer);
                System.out.println("File " + path + " entry " + je.getName()
                        + ": certs=" + certs + " ("
                        + (certs == null ? 0 : certs.length) + ")");

                // The first signed entry's certificates become the reference set that every later
                // entry is compared with.
                if (null == certs) {
                    certs = localCerts;
                } else {
                    boolean match;
                    // Each reference certificate must appear among the entry's certificates and
                    // the two arrays must be the same length; an entry with null certificates is
                    // not compared.
                    for (int i = 0; (i < certs.length) && (null != localCerts); i++) {
                        match = false;
                        for (int j = 0; j < localCerts.length; j++) {
                            if (null != certs[i] && null != localCerts[j] && certs[i].equals(localCerts[j])) {
                                match = true;
                                break;
                            }
                        }
                        if (match) {
                            match = (certs.length == localCerts.length);
                        }
                        if (!match) {
                            jarFile.close();
                            // One mismatching entry makes the whole APK count as
                            // unsigned-consistently, returning null.
                            return null;
                        }
                    }
                }

                Log.i("lqc-test", "while2");
            }
            jarFile.close();
            // If no entry qualified, certs is still null here and the resulting exception is
            // caught, so the method returns null.
            return new String(toChars(certs[0].getEncoded()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取证书
     */
    private static Certificate[] loadCertificates(JarFile jarFile, JarEntry je, byte[] readBuffer) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jarFile, je, readBuffer}, null, changeQuickRedirect,
                true, "loadCertificates(JarFile,JarEntry,byte[])",
                new Class[]{JarFile.class, JarEntry.class, byte[].class}, Certificate[].class);
        if (proxyResult.isSupported) {
            return (Certificate[]) proxyResult.result;
        }
        try {
            // JarEntry.getCertificates returns results only after the entry's stream has been read
            // to the end, so the contents are read and thrown away.
            InputStream is = jarFile.getInputStream(je);
            // The shared 8192-byte buffer from the caller avoids a new allocation per entry.
            while (is.read(readBuffer, 0, readBuffer.length) != -1) {
                // not using
            }
            is.close();
            return je != null ? je.getCertificates() : null;
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("Exception reading " + je.getName() + " in "
                    + jarFile.getName() + ": " + e);
        }
        // Returned when reading the entry throws.
        return null;
    }

    /**
     * 将byte转为16进制
     */
    private static char[] toChars(byte[] mBytes) {
        // Output is twice the input length: two hex characters per byte.
        int iLen = mBytes.length;
        char[] out = new char[iLen * 2];
        for (int i = 0; i < iLen; i++) {
            byte ir = mBytes[i];
            int j = ir;
            // Masking with 0xf removes the sign extension of negative bytes; example 0xAF (-81)
            // gives high nibble 10 → 'a' and low nibble 15 → 'f', so "af".
            int k = ((j >> 4) & 0xf);
            out[i * 2] = (char)(k >= 10 ? 'a' + k - 10 :'0' + k);
            k = j & 0xf;
            out[i * 2 + 1] = (char)(k >= 10 ? 'a' + k - 10 : '0' + k);
        }
        return out;
    }
}
