/*
 * Holds the settings and state for password verification, with one cached instance per library
 * name plus a nameless default. Lock state, unlock time and click timing live only in memory on
 * the instance. The salted password hash, the chosen verify type and a show counter are saved in a
 * preferences file whose name is built from the library name. The time checks in isLock,
 * avoidVerify and isOnce compare the current clock with stored timestamps using absolute
 * differences, so when lock and unlock calls happen decides what these queries return.
 */
package com.ralbetec.jalnoren.verify.base.util;

import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.login.internal.MD5;
import com.ralbetec.jalnoren.verify.base.callback.VerifyConfigCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 密码验证的配置类
 */
public class VerifyConfig {

    //密码加盐
    public static final String SALT = "Chinese_cc85e7d79bc14e0099793d0d8cb18b77";

    /**
     * Maps each library name to its config; the static block creates it as a concurrent map, so
     * lookups can run outside the class lock.
     */
    private static Map<String, VerifyConfig> cacheConfig;


    //上次点击时间
    private long lastTime;

    /**
     * Set by lock(); isLock() counts lockMaxTime from this moment.
     */
    private long lockTime;

    private String currentSpPrefix;


    //记录上次解锁时间
    private long lastUnLockTime;
    //免验证时间
    private long avoidVerifyTime = 900000;
    //最大错误次数
    private int maxErrorTime = 3;
    //锁定最大持续时间
    private long lockMaxTime = 1000 * 60;
    private CharSequence title;
    //验证框样式
    private int verifyType = 3;
    private int voiceId ;
    /**
     * -1 until setPostResultOnFinish sets it; this class only stores and returns it.
     */
    private int postResultTime = -1 ;
    private int tempPostTime = -1 ;
    private int defaultVerifyType = 3 ;

    private boolean vertical = false ;
    private boolean isGoogle ;
    private boolean showForget = true ;
    private boolean isForceClose = false ;
    private boolean isInAgeVerify = false ;
    private boolean isLock ;


    private static final String SP_VERIFY_FILE_NAME = "SP_VERIFY_FILE_NAME";
    private static final String SP_VERIFY_PASSWORD = "SP_VERIFY_PASSWORD";
    private static final String SP_VERIFY_TYPE = "SP_VERIFY_TYPE";
    private static final String KEY_SP_SHOW_TIME = "KEY_SP_SHOW_TIME";
    private static final String SP_FILE_PREFIX = "verify_" ;

    private VerifyConfigCallback callback;

    //----------单例------------
    private volatile static VerifyConfig instance;
    private String libName;

    private VerifyConfig() {
    }

    private VerifyConfig(String libName) {
        this.libName = libName;
    }

    static {
        cacheConfig = new ConcurrentHashMap<>();
    }

    public static VerifyConfig get() {
        if (instance == null) {
            synchronized (VerifyConfig.class) {
                if (instance == null) {
                    instance = new VerifyConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up the cached config, then checks again under the class lock before creating one, so
     * each name yields one instance. It also writes the shared instance field, so a later get()
     * returns the config most recently fetched by name.
     */
    public static VerifyConfig get(String libName) {
        instance = cacheConfig.get(libName);
        if (instance == null) {
            synchronized (VerifyConfig.class) {
                instance = cacheConfig.get(libName);
                if (instance == null) {
                    instance = new VerifyConfig(libName);
                    cacheConfig.put(libName, instance);
                }
            }
        }
        return instance;
    }

    //----------单例------------


    @IPCAnnotation
    public static void ipcLock() {
        get().lock();
    }

    /**
     * Starts the lock window: isLock() stays true until lockMaxTime milliseconds have passed after
     * this call.
     */
    @IPCAnnotation(instance = "get")
    public void lock() {
        isLock = true;
        lockTime = System.currentTimeMillis();
    }

    public SpUtil getSp() {
        // The name joins a literal prefix, "verify_", the library name and the file constant. For
        // the nameless instance libName is null, so Java concatenation inserts the text null.
        String spName = "SP名称"+ SP_FILE_PREFIX + this.libName + SP_VERIFY_FILE_NAME;
        VerifyLogUtils.logDebug("SP名称"+spName);
        return SpUtil.getInstance(spName);
    }

    public void savePassword(String password) {
        savePassword(password, true);
    }

    public void savePassword(String password, boolean needMD5) {
        if (needMD5) {
            // Stores the uppercase MD5 hex of the password followed by SALT; with needMD5 false
            // the value is stored as given, unhashed.
            getSp().set(SP_VERIFY_PASSWORD, MD5.MD5Encode(password + SALT).toUpperCase());
        } else {
            getSp().set(SP_VERIFY_PASSWORD, password);
        }
    }

    @IPCAnnotation(instance = "get")
    public boolean isOnce() {
        long currentTime = System.currentTimeMillis();
        // The gap is absolute and lastTime updates on every call, even rejected ones. The first
        // call measures from 0 and passes; calls at 1000 and 1500 ms give 500 and fail; a third at
        // 2400 passes because its gap from 1500 is 900.
        long internal = Math.abs(currentTime - lastTime);
        lastTime = currentTime;
        //两次点击必须在800ms以上
        return internal >= 800;
    }

    @IPCAnnotation(instance = "get")
    public boolean avoidVerify() {
        // Both the flag and the window must hold. With the default 900000 ms, an unlock recorded
        // at t=0 lets a check at t=600000 skip verification but not one at t=900001.
        return avoidVerify && Math.abs(System.currentTimeMillis() - lastUnLockTime) <= avoidVerifyTime;
    }

    private boolean avoidVerify;//是否免验证(密码验证成功后可用)
    @IPCAnnotation(instance = "get")
    public void setAvoidVerify(boolean avoidVerify) {
        this.avoidVerify = avoidVerify;
    }

    public void setCallback(VerifyConfigCallback callback) {
        this.callback = callback;
    }

    @IPCAnnotation(instance = "get")
    public boolean isLimitTraffic() {
        // Reports only whether a callback has been set; the callback is not invoked here.
        return callback != null;
    }

    @IPCAnnotation(instance = "get")
    public void setAvoidVerifyTime(long avoidVerifyTime) {
        this.avoidVerifyTime = avoidVerifyTime;
    }

    @IPCAnnotation(instance = "get")
    public void setGoogle(boolean google) {
        this.isGoogle = google;
    }

    @IPCAnnotation(instance = "get")
    public boolean isGoogle() {
        return isGoogle;
    }

    @IPCAnnotation(instance = "get")
    public void setLastUnLockTime(long lastUnLockTime) {
        this.lastUnLockTime = lastUnLockTime;
    }

    @IPCAnnotation(instance = "get")
    public int getMaxErrorTime() {
        return maxErrorTime;
    }

    @IPCAnnotation(instance = "get")
    public void setMaxErrorTime(int maxErrorTime) {
        this.maxErrorTime = maxErrorTime;
    }

    @IPCAnnotation(instance = "get")
    public long getLockMaxTime() {
        return lockMaxTime;
    }

    @IPCAnnotation(instance = "get")
    public void setLockMaxTime(long lockMaxTime) {
        this.lockMaxTime = lockMaxTime;
    }

    /**
     * Clears the flag once lockMaxTime has passed since lockTime, and it does not come back on by
     * itself. Locked at t=0 with the default 60000 ms, a query at 59999 returns true, and one at
     * 60000 returns false and resets isLock until lock() runs again.
     */
    @IPCAnnotation(instance = "get")
    public boolean isLock() {
        //判断是否已解锁
        isLock = isLock && !(Math.abs(System.currentTimeMillis() - lockTime) >= lockMaxTime);
        return isLock ;
    }

    @IPCAnnotation(instance = "get")
    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @IPCAnnotation(instance = "get")
    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int type) {
        // A type of zero or less means restore: the stored type is read, falling back to
        // defaultVerifyType, so setDefaultVerifyType must run first to change that fallback. In
        // either case the resulting type is written back to preferences.
        if (type <= 0) {
            type = getSp().get(SP_VERIFY_TYPE, defaultVerifyType);
        }
        VerifyLogUtils.logDebug("setVerifyType no prefix,verifyType = " + type);
        this.verifyType = type;
        getSp().set(SP_VERIFY_TYPE, verifyType);
    }

    public void setVerifyType(int type, String libName) {
        if (type <= 0) {
            // Works like the single-argument form, but the stored key is prefixed with the given
            // libName, so it is kept apart from the unprefixed key in the same file.
            type = getSp().get(libName+SP_VERIFY_TYPE, defaultVerifyType);
        }
        VerifyLogUtils.logDebug("setVerifyType  prefix,verifyType = " + type);
        this.verifyType = type;
        getSp().set(libName+SP_VERIFY_TYPE, verifyType);
    }

    @IPCAnnotation(instance = "get")
    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    @IPCAnnotation(instance = "get")
    public int getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    public void setPostResultOnFinish(int postTime) {
        this.postResultTime = postTime ;
    }

    @IPCAnnotation(instance = "get")
    public int getPostResultTime() {
        return postResultTime ;
    }
    public void setTempPostTime(int tempPostTime) {
        this.tempPostTime  = tempPostTime ;
    }

    @IPCAnnotation(instance = "get")
    public int getTempPostTime() {
        return tempPostTime ;
    }

    public void updateShowTime() {
        // The counter starts at 0 when absent; each call reads it, adds one and writes it back, so
        // 2 becomes 3.
        int showTime = getSp().get(KEY_SP_SHOW_TIME, 0);
        VerifyLogUtils.logDebug("更新展示次数："+showTime);
        showTime++;
        getSp().set(KEY_SP_SHOW_TIME, showTime);
    }

    public void setInAgeVerify(boolean inAgeVerify) {
        isInAgeVerify = inAgeVerify;
    }

    @IPCAnnotation(instance = "get")
    public String getPassword() {
        // Returns the stored value as savePassword left it, hashed or not, or an empty string if
        // nothing was saved.
        return getSp().get(SP_VERIFY_PASSWORD, "");

    }

    @IPCAnnotation(instance = "get")
    public boolean isShowForget() {
        return showForget;
    }

    public void setShowForget(boolean showForget) {
        this.showForget = showForget;
    }

    @IPCAnnotation(instance = "get")
    public boolean isForceClose() {
        return isForceClose;
    }

    public void setForceClose(boolean forceClose) {
        isForceClose = forceClose;
    }

    public void setDefaultVerifyType(int verifyType) {
        this.defaultVerifyType = verifyType ;
    }
}
