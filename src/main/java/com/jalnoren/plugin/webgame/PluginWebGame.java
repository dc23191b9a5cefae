package com.jalnoren.plugin.webgame;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.text.TextUtils;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IWebGame;
import com.ralbetec.jalnoren.base.BBHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * H5 游戏插件：在网页游戏页面打开游戏，记下打开过的游戏；本地游戏为设备上的游戏文件
 */
public class PluginWebGame extends AppModule<IWebGame> implements IWebGame {
    /**
     * 打开过的游戏：游戏 id -> {name, path, openTime}
     */
    private static final String SP_NAME = "web_game_record";

    public PluginWebGame(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "WebGame";
    }

    @Override
    public String desc() {
        return "H5游戏";
    }

    @Override
    public IWebGame getModuleImpl() {
        return this;
    }

    private static SharedPreferences records() {
        return BBHelper.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * WebGL 需要 OpenGL ES 2.0
     */
    @Override
    public boolean isSupportWebGl() {
        ActivityManager manager = (ActivityManager) BBHelper.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        ConfigurationInfo info = manager.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= 0x20000;
    }

    @Override
    public void openGame(WebGameConfigBean configBean) {
        if (configBean == null) {
            return;
        }
        String path = configBean.path;
        String gameId = TextUtils.isEmpty(configBean.gameId) ? path : configBean.gameId;
        JSONObject record = readRecord(gameId);
        if (TextUtils.isEmpty(path) && record != null) {
            // 只给了游戏 id：打开上次的地址
            path = record.optString("path");
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String name = TextUtils.isEmpty(configBean.gameName) && record != null ? record.optString("name")
                : configBean.gameName;
        try {
            JSONObject update = new JSONObject();
            update.put("name", name == null ? "" : name);
            update.put("path", path);
            update.put("openTime", String.valueOf(System.currentTimeMillis()));
            records().edit().putString(gameId, update.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebGameActivity.start(BBHelper.getAppContext(), path, !"portrait".equals(configBean.orientation));
    }

    @Override
    public List<WebGameInfo> getLocalGameList() {
        List<WebGameInfo> list = new ArrayList<>();
        for (Map.Entry<String, ?> entry : records().getAll().entrySet()) {
            WebGameInfo info = getGameInfo(entry.getKey());
            if (info != null && localFile(readRecord(entry.getKey())) != null) {
                list.add(info);
            }
        }
        return list;
    }

    @Override
    public void deleteLocalGame(String gameId) {
        File file = localFile(readRecord(gameId));
        if (file != null) {
            delete(file);
        }
        records().edit().remove(gameId).apply();
    }

    @Override
    public WebGameInfo getGameInfo(String gameId) {
        JSONObject record = readRecord(gameId);
        if (record == null) {
            return null;
        }
        File file = localFile(record);
        WebGameInfo info = new WebGameInfo();
        info.gameId = gameId;
        info.name = record.optString("name");
        info.icon = "";
        info.size = file == null ? 0 : size(file);
        info.isOpen = String.valueOf(file != null);
        info.openTime = record.optString("openTime");
        return info;
    }

    private static JSONObject readRecord(String gameId) {
        String json = gameId == null ? null : records().getString(gameId, null);
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 设备上的游戏文件（地址为本地路径或 file:// 时），不存在时为 null
     */
    private static File localFile(JSONObject record) {
        if (record == null) {
            return null;
        }
        String path = record.optString("path");
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        if (!path.startsWith("/")) {
            return null;
        }
        File file = new File(path);
        // 网页文件所在的游戏目录
        File dir = file.isFile() ? file.getParentFile() : file;
        return dir != null && dir.exists() ? dir : null;
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
