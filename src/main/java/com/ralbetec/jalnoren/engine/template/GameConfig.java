/*
 * Holds the launch settings for one game as mostly public string fields with bean-style accessors.
 * Both constructors set needBanner to "1", first to 0 and graftType from EngineHelper. The int
 * constructor also runs setEngineType, which fills the base package and base sound paths for
 * engine type 1 or 2. The boolean flags are stored as "1"/"0" and 1/0, and they are read back by
 * comparing against those values.
 */
package com.ralbetec.jalnoren.engine.template;

import android.text.TextUtils;

import com.ralbetec.jalnoren.engine.EngineHelper;

/**
 * 游戏配置类 （子包路径，子音效路径，场景，参数，语言）
 **/
public class GameConfig {
    public String ident; // 游戏标识
    public String basepkgPath; // 基础包路径
    public String subpkgPath; // 子包路径
    public String subsoundPath; // 子音效路径
    public String scene; // 场景
    public String params; // 全局参数
    public String language; // 语言
    public String needBanner; //默认显示
    public String graftType;
    public String basesoundPath;// 基础包路径（音效相关）
    public String gameDataPath; // 游戏数据路径

    public int first; // 1 时 isFirst() 为 true

    /**
     * Written only by setEngineType and has no getter in this class. It stays 0 when the no-arg
     * constructor is used and setEngineType is never called.
     */
    private int engineType;

    public boolean singleLevel; //是否是单个关卡场景

    public GameConfig() {
        // The banner is on by default, and needBanner() is true only for exactly "1".
        needBanner = "1";
        first = 0;
        graftType = EngineHelper.getGraftType();
    }

    public GameConfig(int engineType) {
        needBanner = "1";
        first = 0;
        graftType = EngineHelper.getGraftType();
        setEngineType(engineType);
    }

    /**
     * Only 1 and 2 are mapped. Any other value records the type but leaves basepkgPath and
     * basesoundPath unchanged, which is null for a fresh object.
     */
    public void setEngineType(int engineType) {
        this.engineType = engineType;
        // 1: cocos 引擎，2: unity 引擎
        if (engineType == 1) {
            basepkgPath = EngineHelper.getCocosEnginePath();
            basesoundPath = EngineHelper.getCocosEngineLanguagePath();
        } else if (engineType == 2) {
            basepkgPath = EngineHelper.getUnityEnginePath();
            basesoundPath = EngineHelper.getUnityEngineLanguagePath();
        }
    }

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public String getSubpkgPath() {
        return subpkgPath;
    }

    public void setSubpkgPath(String subpkgPath) {
        this.subpkgPath = subpkgPath;
    }

    public String getSubsoundPath() {
        return subsoundPath;
    }

    public void setSubsoundPath(String subsoundPath) {
        this.subsoundPath = subsoundPath;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean needBanner() {
        // TextUtils.equals handles null, so a null field reads as false instead of throwing. Any
        // other value, such as "true" assigned directly to the public field, also reads as false.
        return TextUtils.equals("1", needBanner);
    }

    public void setNeedBanner(boolean needBanner) {
        this.needBanner = needBanner ? "1" : "0";
    }

    public boolean isSingleLevel() {
        return singleLevel;
    }

    public void setSingleLevel(boolean singleLevel) {
        this.singleLevel = singleLevel;
    }

    public boolean isFirst() {
        // Any value other than 1 reads as false, including values written straight to the public
        // field, such as 2.
        return first == 1;
    }

    public void setFirst(boolean first) {
        this.first = first ? 1 : 0;
    }

    @Override
    public String toString() {
        // The output leaves out basepkgPath, basesoundPath, graftType, gameDataPath and
        // engineType.
        return "GameConfig{" +
                "ident='" + ident + '\'' +
                ", subpkgPath='" + subpkgPath + '\'' +
                ", subsoundPath='" + subsoundPath + '\'' +
                ", scene='" + scene + '\'' +
                ", params='" + params + '\'' +
                ", language='" + language + '\'' +
                ", needBanner='" + needBanner + '\'' +
                ", singleLevel=" + singleLevel +
                ", first=" + first +
                '}';
    }
}
