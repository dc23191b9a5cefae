/*
 * Obtains the device OAID through the MSA identifier SDK and reports it to an OnAppIdsUpdater as a
 * short text block. The constructor only stores settings. initSdk then picks a certificate, trying
 * the private files directory first and otherwise an error placeholder or an assets file read as
 * plain or Base64 text. It passes the certificate to MdidSdkHelper.InitCert at most once per
 * successful instance, starts the SDK with this object as listener, and in the main process asks
 * CertificateFetcher for a certificate. Results arrive in onSupport, which keeps the most recent
 * non-empty OAID in SpUtil under "oaid".
 */
package com.ralbetec.jalnoren.bbmsa.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.util.FileIOUtils;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.bbmsa.interfaces.OnAppIdsUpdater;
import com.ralbetec.jalnoren.bbmsa.model.CertificateFetcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 内部OAID工具类
 *
 */
public final class MsaIdsHelper implements IIdentifierListener {
    /**
     * Receives the result text from onSupport; may be null, in which case results are only logged
     * and cached.
     */
    public final OnAppIdsUpdater idsUpdater;
    /**
     * Used both as the file name under the private files directory and as the assets file name.
     */
    public final String certFileName;
    public final boolean useErrorCert;
    public final boolean useBase64Cert;
    public final boolean testMode;
    /**
     * Set from InitCert's return value; once true, later initSdk calls skip certificate loading,
     * while a false result or a thrown attempt is retried on the next call.
     */
    public boolean certInitialized = false;

    static {
        // Runs when the class is first initialized; Error is caught as well, so a missing native
        // library does not abort class loading, and later SDK calls are guarded by their own
        // catches.
        try {
            System.loadLibrary("msaoaidsec");
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 构造
     *
     * @param certFileName    证书文件名
     * @param base64          true：assets下的证书内容经Base64编码
     * @param testMode        是否调试状态
     * @param useEc         true：加载错误的证书；false：加载正确的证书
     * @param idsUpdater      设备ID结果回调
     */
    public MsaIdsHelper(String certFileName, boolean base64, boolean testMode, boolean useEc, OnAppIdsUpdater idsUpdater) {
        // The version check only logs a warning on mismatch and never stops construction; Error is
        // caught because touching MdidSdkHelper can fail when the SDK classes are not available.
        try {
            // 验证SDK版本号

            LogUtil.d("BBMsa", "MdidSdkHelper.SDK_VERSION_CODE == " + MdidSdkHelper.SDK_VERSION_CODE);
            LogUtil.d("BBMsa", "HELPER_VERSION_CODE == 20240726");
            // 与aar版本号一致
            if (MdidSdkHelper.SDK_VERSION_CODE != 20240726) {
                LogUtil.w("BBMsa", "SDK version not match.");
            }
        } catch (Error e) {
            e.printStackTrace();
        }

        this.certFileName = certFileName;
        this.useBase64Cert = base64;
        this.testMode = testMode;
        this.idsUpdater = idsUpdater;
        useErrorCert = useEc;
    }


    /**
     * Wraps every line of the asset between PEM BEGIN and END markers, keeping line breaks; e.g.
     * an asset with lines A and B yields the BEGIN marker, "A\nB\n", then the END marker. Returns
     * "" if the asset cannot be opened or read.
     */
    public static String loadPemFromAssets(Context context, String assertName) {

        StringBuilder builder = new StringBuilder();
        InputStream is = null;
        BufferedReader br = null;

        try {
            is = context.getAssets().open(assertName);
            br = new BufferedReader(new InputStreamReader(is));
            builder.append("-----BEGIN CERTIFICATE-----").append('\n');
            String line = null;
            while ((line = br.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            builder.append("-----END CERTIFICATE-----").append('\n');
            return builder.toString();
        } catch (IOException e) {
            LogUtil.e("BBMsa", "loadPemFromAssetFile failed");
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after an IOException, since the try block returns on success.
        return "";
    }

    /**
     * Maps null and "" to "", and any other string to itself.
     */
    public static String nonEmpty(String id) {
        if (id == null) {
            return "";
        }
        try {
            return TextUtils.isEmpty(id) ? "" : id;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Only the first line is read and decoded, so the asset must hold the whole Base64 certificate
     * on one line; an empty first line yields just the two markers. Returns "" on IOException.
     */
    public static String loadBase64PemFromAssets(Context context, String assertName) {
        StringBuilder builder = new StringBuilder();
        InputStream is = null;
        BufferedReader br = null;

        try {
            is = context.getAssets().open(assertName);
            br = new BufferedReader(new InputStreamReader(is));
            // 证书内容经base64编码，读取后解码
            builder.append("-----BEGIN CERTIFICATE-----").append('\n');
            String line = br.readLine();
            if (!TextUtils.isEmpty(line)) {
                // Decoded bytes become text with the platform default charset; an
                // IllegalArgumentException from malformed Base64 is not caught here and propagates
                // to the catch in initSdk.
                byte[] decoded = Base64.decode(line, Base64.DEFAULT);
                builder.append(new String(decoded));
                builder.append('\n');
            }
            builder.append("-----END CERTIFICATE-----").append('\n');
            return builder.toString();
        } catch (IOException e) {
            LogUtil.e("BBMsa", "loadPemFromAssetFileWithBase64 failed");
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return "";
    }

    /**
     * initSdk treats a null or empty result as no file being present.
     */
    public static String readCertFromFiles(Context context, String certFileName) {
        return FileIOUtils.readFile2String(context.getFilesDir() + File.separator + certFileName);
    }

    /**
     * 初始化方法
     *
     */
    public final void initSdk(Context context) {
        // 证书赋值
        if (!certInitialized) {
            try {
                String cert = MsaIdsHelper.readCertFromFiles(context, certFileName);
                if (TextUtils.isEmpty(cert)) {
                    LogUtil.w("BBMsa", "私有目录下无证书文件，加载assets下的证书内容");
                    // When no private file exists, the error placeholder takes precedence over
                    // both assets loaders, and the Base64 loader takes precedence over the plain
                    // one.
                    if (useErrorCert) {
                        cert = "error_data";
                        LogUtil.w("BBMsa", "设置加载错误的证书内容: error_data");
                    } else if (useBase64Cert) {
                        LogUtil.w("BBMsa", "加载assets下的证书内容-使用Base64处理");
                        cert = MsaIdsHelper.loadBase64PemFromAssets(context, certFileName);
                    } else {
                        LogUtil.w("BBMsa", "加载assets下的证书内容");
                        cert = MsaIdsHelper.loadPemFromAssets(context, certFileName);
                    }
                } else {
                    LogUtil.w("BBMsa", "私有目录下存在证书文件");
                }
                // If any step above throws, this assignment is skipped and certInitialized stays
                // false.
                certInitialized = MdidSdkHelper.InitCert(context, cert);
            } catch (Error | Exception e) {
                e.printStackTrace();
            }
            if (!certInitialized) {
                LogUtil.w("BBMsa", "getDeviceIds: cert init failed");
            }
        }
        try {
            // Applied on every call, even when the certificate step was skipped.
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error | Exception e) {
            e.printStackTrace();
        }

        // Stays 0 if InitSdk throws, which falls to the unknown-code branch below, so this method
        // then makes no onSupport call.
        int errCode = 0;
        try {
            //初始化SDK
            errCode = MdidSdkHelper.InitSdk(context, testMode, true, true, true, this);
        } catch (Error | Exception e) {
            e.printStackTrace();
        }

        // 获取接口可能是异步的，结果会在回调中返回
        IdSupplier supplier = new IdSupplierImpl();
        // Failure codes call onSupport directly with a fresh IdSupplierImpl so the updater still
        // gets a reply; the async and sync-ok codes make no call here, so for them the result
        // reaches the updater only when onSupport is called on this listener, which InitSdk
        // received.
        if (errCode == 1008616) {
            LogUtil.w("BBMsa", "cert not init or check not pass");
            onSupport(supplier);
        } else if (errCode == 1008612) {
            LogUtil.w("BBMsa", "device not supported");
            onSupport(supplier);
        } else if (errCode == 1008613) {
            LogUtil.w("BBMsa", "failed to load config file");
            onSupport(supplier);
        } else if (errCode == 1008611) {
            LogUtil.w("BBMsa", "manufacturer not supported");
            onSupport(supplier);
        } else if (errCode == 1008614) {
            LogUtil.i("BBMsa", "result delay (async)");
        } else if (errCode == 1008615) {
            LogUtil.w("BBMsa", "sdk call error");
            onSupport(supplier);
        } else if (errCode == 1008610) {
            LogUtil.i("BBMsa", "result ok (sync)");
        } else {
            LogUtil.w("BBMsa", "getDeviceIds: unknown code: " + errCode);
        }
        // Compared with the current process name so the certificate fetch runs only in the process
        // named after the package, not in other processes of the app.
        String packageName = BBModuleManager.getContext().getPackageName();

        // 仅在主进程中请求证书
        if(TextUtils.equals(packageName, BBHelper.getProcessName())){
            LogUtil.w("BBMsa", "证书请求逻辑");
            new CertificateFetcher(testMode).fetchAppCertificate(packageName, certFileName);
        }
    }


    /**
     * Turns an IdSupplier into the result text; e.g. supported, not limited, OAID "x" gives
     * "support: true\nlimit: false\nOAID: x\n". A null supplier or any Exception or
     * UnsatisfiedLinkError gives "" instead.
     */
    @Override
    public final void onSupport(IdSupplier idSupplier) {
        LogUtil.e("BBMsa", "end: " + System.currentTimeMillis());
        if (idSupplier == null) {
            if (idsUpdater != null) {
                idsUpdater.onIdsValid("");
            }
            return;
        }

        try {
            // 支持获取OAID
            boolean support = idSupplier.isSupported();
            // limit:
            //  true：用户开启了“限制广告追踪”功能
            //  false：-
            boolean limit = idSupplier.isLimited();
            // 注意：OAID有可能返回为空
            String oaid = MsaIdsHelper.nonEmpty(idSupplier.getOAID());
            // An empty OAID falls back to the value cached by an earlier call; writing it back
            // below then leaves the cache unchanged, while a fresh non-empty OAID replaces it.
            if (TextUtils.isEmpty(oaid)) {
                oaid = SpUtil.getInstance().get("oaid", "");
                LogUtil.e("BBMsa", "oaid 获取失败，从SP中获取: " + oaid);
            }
            SpUtil.getInstance().set("oaid", oaid);
            StringBuilder sb = new StringBuilder();
            sb.append("support: ").append(support ? "true" : "false").append("\n");
            sb.append("limit: ").append(limit ? "true" : "false").append("\n");
            sb.append("OAID: ").append(oaid).append("\n");
            LogUtil.e("BBMsa", "return value2: " + sb.toString());
            if (idsUpdater != null) {
                idsUpdater.onIdsValid(sb.toString());
            }
        } catch (Exception | UnsatisfiedLinkError exception) {
            exception.printStackTrace();
            if (idsUpdater != null) {
                idsUpdater.onIdsValid("");
            }
        }
    }
}
