package com.jalnoren.aiolos.pojo;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.util.FileUtil2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 一次进入游戏模块的统计：进入、退出时间，时长，以及在模块内设置的自定义字段（CS）
 */
public abstract class ModuleBean {
    private long enterTime;
    private long exitTime;
    private long duration;
    private boolean playing;
    private final HashMap<String, String> csMap = new HashMap<>();

    /**
     * 模块名
     */
    public abstract String getModuleName();

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public long getExitTime() {
        return exitTime;
    }

    public void setExitTime(long exitTime) {
        this.exitTime = exitTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * 模块进行中设置的自定义字段属于这个模块
     */
    public boolean csBelong(String key) {
        return playing && !TextUtils.isEmpty(key);
    }

    /**
     * 属于模块的自定义字段也记在内存中，模块从后台回到前台重新开始时仍然带上
     */
    public boolean csBelongMemory(String key) {
        return csBelong(key);
    }

    public void putCStoCSMap(String key, String value) {
        csMap.put(key, value);
    }

    public void putMemoryCStoCSMap(Map<String, String> memoryCsMap) {
        if (memoryCsMap == null) {
            return;
        }
        for (Map.Entry<String, String> entry : memoryCsMap.entrySet()) {
            if (!csMap.containsKey(entry.getKey())) {
                csMap.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 以一行json追加到模块缓存文件
     */
    public void writeModuleCache(Context context, File cacheFile) {
        try {
            JSONObject json = new JSONObject();
            json.put("mod", getModuleName());
            json.put("ent", enterTime);
            json.put("ext", exitTime);
            json.put("dur", duration);
            for (Map.Entry<String, String> entry : csMap.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            FileUtil2.writeLine(cacheFile, json.toString(), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
