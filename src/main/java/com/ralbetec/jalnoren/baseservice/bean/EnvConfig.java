/*
 * Holds one process-wide record of environment values and saves it to a file under the app's files
 * directory. The values are publish mode, update flag, certificate list, first-start time, store
 * and language flags, debug flag, channel and start interval. getInstance builds the single
 * instance lazily through createConfig. createConfig reads the file, passes its text through
 * decode and parses key=value lines into a new instance, falling back to a fresh instance when the
 * file is missing or cannot be read. Every constructor call hands init to ThreadManager to fill
 * runtime values, and update registers a ConfigManager callback that copies remote values and then
 * calls save, which encodes the fields and writes them out.
 */
package com.ralbetec.jalnoren.baseservice.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 环境配置信息类
 */
public class EnvConfig {
    /**
     * Instance returned by getInstance; it stays null until the first call creates it.
     */
    private static EnvConfig config;
    private int publishMode;
    private int isUpdate;
    private List<String> certs;
    /**
     * First-start time. It is 0 while unknown, and init sets it to -1 when the recorded first
     * start is later than the stored value.
     */
    private long appStartTime;
    
    /**
     * Google Play标识：1表示是，-1表示不是，0表示未知
     */
    private int isGP;
    /**
     * 完整语言标识：1表示包含全部语言，-1表示没有，0表示未知
     */
    private int fullLang;
    /**
     * 0为正式包，其余为测试包
     */
    private int isDebug;
    private String channel;
    /**
     * Milliseconds between appStartTime and the moment init ran; one debug branch in init forces
     * it to 1.
     */
    private long startInterval;

    private static final String TAG = "EnvConfig";

    /**
     * Key that encode and decode XOR against, picking the byte by character index modulo the key
     * length.
     */
    private static final byte[] KEY = {};

    /**
     * Every construction schedules init, including each one inside createConfig, so the runtime
     * values init writes can replace values parsed from the file, depending on when the task runs.
     */
    private EnvConfig() {
        init();
    }


    /**
     * 获取EnvConfig实例
     * 实现了单例模式，首次调用会创建实例
     * 
     * @return EnvConfig实例
     */
    public static EnvConfig getInstance() {
        // Lazy creation: the first call pays for file reading and parsing, and later calls return
        // the cached object.
        if (config == null) {
            config=createConfig();
        }
        return config;
    }

    private static EnvConfig createConfig(){
        // Same relative path that save writes under, "jalnoren_main/cfg" inside the app's private
        // files directory.
        File file = new File(BBHelper.getAppContext().getFilesDir(), "jalnoren_main/cfg/appcfg");

        // With no saved file, every field keeps its default until init fills it.
        if (!file.exists()) {
            LogUtil.d(TAG, "Configuration file does not exist. Creating a new one.");
            return new EnvConfig();
        }

        try (FileInputStream fis = new FileInputStream(file)) {
            StringBuilder encodedContent = new StringBuilder();
            byte[] buffer = new byte[1024];
            int bytesRead;

            // Reads the whole file in 1024-byte chunks, turning each chunk into UTF-8 text before
            // appending it.
            while ((bytesRead = fis.read(buffer)) != -1) {
                encodedContent.append(new String(buffer, 0, bytesRead, StandardCharsets.UTF_8));
            }

            String decodedContent = decode(encodedContent.toString());
            LogUtil.d(TAG, "Decrypted content: " + decodedContent);

            String[] lines = decodedContent.split("\n");

            EnvConfig instance = new EnvConfig();

            for (String line : lines) {
                if (line.isEmpty()) continue;

                // The limit of 2 keeps any '=' inside the value, so "channel=a=b" gives key
                // "channel" and value "a=b". A line with no '=' is logged and skipped.
                String[] keyValue = line.split("=", 2);
                if (keyValue.length != 2) {
                    LogUtil.w(TAG, "Invalid line in configuration file: " + line);
                    continue;
                }

                String key = keyValue[0].trim();
                String value = keyValue[1].trim();

                // Keys are matched exactly after trimming, and unknown keys are logged and
                // ignored. A non-numeric value for a numeric key throws NumberFormatException,
                // which the IOException handler below does not catch.
                switch (key)  {
                    case "publishMode":
                        instance.publishMode = Integer.parseInt(value);
                        break;
                    case "isUpdate":
                        instance.isUpdate = Integer.parseInt(value);
                        break;
                    case "appStartTime":
                        instance.appStartTime = Long.parseLong(value);
                        break;
                    case "startInterval":
                        instance.startInterval = Long.parseLong(value);
                        break;
                    case "channel":
                        instance.channel = value;
                        break;
                    case "isDebug":
                        instance.isDebug = Integer.parseInt(value);
                        break;
                    case "isGP":
                        instance.isGP = Integer.parseInt(value);
                        break;
                    case "fullLang":
                        instance.fullLang = Integer.parseInt(value);
                        break;
                    case "certs":
                        instance.certs = parseCertList(value);
                        break;
                    default:
                        LogUtil.w(TAG, "Unknown key in configuration file: " + key);
                        break;
                }
            }

            LogUtil.d(TAG, "Configuration loaded successfully.");
            return instance;

        } catch (IOException e) {
            LogUtil.e(TAG, "Failed to load configuration: " + e.getMessage());
            e.printStackTrace();
            return new EnvConfig();
        }
    }

    /**
     * XORs each character with the key byte at index i modulo the key length. Applying the same
     * XOR twice restores the text, so decode mirrors this exactly; null or empty input returns "".
     */
    private static String encode(String text) {
        if (text == null || text.isEmpty()) return "";
        StringBuilder encodedText = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            encodedText.append((char) (c ^ KEY[i % KEY.length]));
        }
        return encodedText.toString();
    }

    /**
     * Same XOR as encode, so decode(encode(s)) gives back s.
     */
    private static String decode(String encoded) {
        if (encoded == null || encoded.isEmpty()) return "";
        StringBuilder decodedText = new StringBuilder();
        for (int i = 0; i < encoded.length(); i++) {
            char c = encoded.charAt(i);
            decodedText.append((char) (c ^ KEY[i % KEY.length]));
        }
        return decodedText.toString();
    }


    /**
     * Creates the directory with mkdirs when needed, builds one text from the fields, encodes it
     * and writes its UTF-8 bytes, replacing any previous content. I/O errors are only logged, so
     * callers get no failure signal.
     */
    public void save(Context context){
        File dir = new File(context.getFilesDir(), "jalnoren_main/cfg");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir,"");


        try {
            StringBuilder rawContent = new StringBuilder();
            // Fields are appended in a fixed order: publishMode, isUpdate, joined certs,
            // appStartTime, isGP, fullLang, isDebug, channel, startInterval.
            rawContent.append("").append(publishMode)
                    .append("").append(isUpdate)
                    .append("").append(joinCertList(certs))
                    .append("").append(appStartTime)
                    .append("").append(isGP)
                    .append("").append(fullLang)
                    .append("").append(isDebug)
                    .append("").append(channel)
                    .append("").append(startInterval)
                    .append("");
            String encodedText = encode(rawContent.toString());
            LogUtil.d(TAG, "Encrypted content: " + encodedText);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                byte[] bytes = encodedText.getBytes(StandardCharsets.UTF_8);
                fos.write(bytes);
            }

            LogUtil.d(TAG, "Configuration saved successfully.");

        } catch (IOException e) {
            LogUtil.e(TAG, "Failed to save configuration: " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Joins with commas and no trailing separator, so ["a","b"] becomes "a,b"; a null or empty
     * list gives "".
     */
    private static String joinCertList(List<String> list) {
        if (list == null || list.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i < list.size() - 1) sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Splits on commas and trims each part, so "a, b" gives ["a","b"]. String.split drops trailing
     * empties, so "a," gives ["a"], while ",a" gives ["", "a"]. The result is never null.
     */
    private static List<String> parseCertList(String input) {
        List<String> list = new ArrayList<>();
        if (input == null || input.isEmpty()) return list;
        String[] parts = input.split(",");
        for (String part : parts) {
            list.add(part.trim());
        }
        return list;
    }


    /**
     * 初始化环境配置信息
     * 收集应用启动时间、调试模式、渠道等信息
     */
    private void init() {
        // The collection is handed to ThreadManager.run as a Runnable instead of running inline in
        // the constructor.
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                // Three cases. If appStartTime is 0, it takes the recorded first start. If it is
                // positive and the recorded first start is later, it becomes -1, for example
                // stored 1000 and recorded 2000. A negative value is left as is.
                if (appStartTime == 0) {
                    appStartTime = AppStartInfo.getAppStartInfo().getFirstStartTime();
                } else {
                    if (appStartTime > 0) {
                        if (AppStartInfo.getAppStartInfo().getFirstStartTime() > appStartTime) {
                            appStartTime = -1;
                        }
                    }
                }
                isDebug = BBHelper.isDebug() ? 1 : 0;
                channel = BBAppHelper.getChannel();
                // Yields 0 on a first install and 1 otherwise.
                isUpdate = AppStartInfo.getAppStartInfo().isFirstInstall() ? 0 : 1;
                // With appStartTime 2000 and now 5000 this gives 3000. When appStartTime is -1 the
                // result is now + 1.
                startInterval = System.currentTimeMillis() - appStartTime;

                // Store and language checks run only for the channel value compared here and only
                // in non-debug builds. fullLang is probed only when isGP is not 1, so it stays at
                // its prior value when isGP is 1.
                if (channel != null && channel.equals("")) {
                    if (!BBHelper.isDebug()) {
                        isGP = isGp();
                        if (isGP != 1) {
                            fullLang = isFullLang() ? 1 : -1;
                        }
                    }
                    if (!BBHelper.isDebugApp()) {
                        if (BBHelper.isDebug()) {
                            startInterval = 1;
                        }
                    }
                }
            }
        });

    }

    /**
     * 检查应用是否包含完整的语言资源包
     * 通过检查babybus_main/bdc目录下的语言文件数量来判断
     * 
     * @return true表示包含完整语言包(12个以上)，false表示不完整
     */
    private boolean isFullLang() {
        // Counts entries in the asset folder "jalnoren_main/bdc" and returns true at 12 or more. A
        // null listing or an IOException gives false.
        AssetManager assets = BBHelper.getAppContext().getAssets();
        try {
            String[] allLang = assets.list("jalnoren_main/bdc");
            LogUtil.d(TAG, "allLang:", allLang);
            if (allLang != null && allLang.length >= 12) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 检查应用是否通过Google Play商店更新
     * 
     * @return 1表示通过GP更新，-1表示不是，0表示未知
     */
    private int isGp() {
        // On API level 21 and below the method reports 1 without inspecting the package.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            return 1;
        }
        PackageManager packageManager = BBHelper.getAppContext().getPackageManager();
        String packageName = BBHelper.getPackageName();

        try {
            // Looks up this app's own package info with the flag value shown. A missing result or
            // NameNotFoundException gives 0 for unknown.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 16384);

            if (packageInfo == null) {
                return 0;
            }
            // 没有任何动态模块，就不可能是 GP 拆分包更新
            if (packageInfo.splitNames == null || packageInfo.splitNames.length <= 0) {
                LogUtil.d(TAG, "No split modules installed.");
                return -1;
            }else {
                LogUtil.d(TAG, "Installed Split Names: " + Arrays.toString(packageInfo.splitNames));
                // Any installed split name counts as a Google Play install.
                return 1;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 从云端配置更新发布模式、证书等信息并保存
     */
    public void update() {
        // The callback runs when ConfigManager reports a request result. A success copies
        // publishMode (default 0) and the cert list from remote config, and any other result
        // leaves both unchanged.
        ConfigManager.getInstance().addRequestCallback(new IConfigManager.RequestCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    publishMode = ConfigManager.getInstance().getConfig("matrix_security_publishMode", "publishMode", 0);
                    certs = ConfigManager.getInstance().getConfigList("matrix_security_certs", "cert", String.class);
                }

                // Saves whether or not the request succeeded, so locally collected values are
                // written even when remote config is unavailable.
                save(BBHelper.getAppContext());
                LogUtil.d(TAG, EnvConfig.this);
                // In debug builds it recomputes both checks for logging only; the stored isGP and
                // fullLang are not changed.
                if (BBHelper.isDebug()) {
                    LogUtil.d(TAG, isGp() + "");
                    LogUtil.d(TAG, "fullLang=" + (isFullLang() ? 1 : -1));
                }
            }
        });

    }


    /**
     * 将配置信息格式化为字符串
     * 
     * @return 格式化后的配置信息字符串
     */
    @Override
    public String toString() {
        return "EnvConfig{" +
                "publishMode=" + publishMode +
                ", isUpdate=" + isUpdate +
                ", certs=" + certs +
                ", appStartTime=" + appStartTime +
                isGP  +
                ", fullLang=" + fullLang +
                ", isDebug=" + isDebug +
                ", channel='" + channel + '\'' +
                ", startInterval=" + startInterval +
                '}';
    }


}
