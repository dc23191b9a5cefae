/*
 * Static hub for settings and hooks shared across the persistence module: the list of BB file
 * names, the MMKV root and default paths, the encryption and SharedPreferences-import flags, and
 * an optional data-change listener. init registers PersistManagerImpl.INSTANCE with
 * PersistManager. safe2InitMMKV starts MMKV at most once, guarded by a lock. onSetData and
 * onRemoveData forward changes to the listener. The setters only write static fields, so a value
 * set after a reader has already used it does not affect that earlier read.
 */
package com.ralbetec.jalnoren.persist.core;

import android.content.Context;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.PersistManager;
import com.ralbetec.jalnoren.persist.core.interfaces.IPersistListener;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class PersistHelper {

    /**
     * Root value PersistModuleForPlatform uses by default for files that are not registered as BB
     * persist files.
     */
    public static final String DEFAULT_ROOT_PATH = "DEFAULT";

    public static final String TAG = "PersistManager";
    /**
     * 初始化 mmkv 用的锁
     */
    private static ReentrantLock mmkvLock = new ReentrantLock();
    /**
     * 是否已经初始化过 mmkv
     */
    private static boolean hasInitMMKV = false;

    /**
     * 按 BB 持久化文件处理的文件名
     */
    private static List<String> bbPersistFileNames = new CopyOnWriteArrayList<>();

    private static String mmkvRootPath;

    private static String mmkvDefaultPath;

    private static boolean mEncrypt = false;

    private static boolean mEncryptChangeForNewFile = true;

    private static boolean mImportSPToMMKV = false;

    private static List<String> needImportSpName;

    private static IPersistListener mPersistListener;


    public static void init() {
        PersistManager.setPersistManager(PersistManagerImpl.INSTANCE);
    }

    /**
     * With logDisabled fixed at true, this prints nothing; the Boolean is unboxed on each call.
     */
    public static void printLog(String msg, Object... args) {
        if (!PersistFlags.logDisabled) {
            LogUtil.e(msg, args);
        }
    }


    /**
     * Exact, case-sensitive match against registered names; a null name gives false, because
     * contains accepts null.
     */
    public static boolean isBBPersistFile(String fileName) {
        try {
            return bbPersistFileNames.contains(fileName);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Duplicates are kept, and there is no removal. The copy-on-write list lets readers in
     * isBBPersistFile see adds without locking.
     */
    public static void addBBPersistFileName(String fileName) {
        bbPersistFileNames.add(fileName);
    }

    public static void setMMKVRootPath(String mmkvRootPath) {
        PersistHelper.mmkvRootPath = mmkvRootPath;
    }

    public static void setMMKVDefaultPath(String mmkvDefaultPath) {
        PersistHelper.mmkvDefaultPath = mmkvDefaultPath;
    }

    public static String getMMKVDefaultPath() {
        return mmkvDefaultPath;
    }

    public static String getMMKVRootPath() {
        return mmkvRootPath;
    }

    /**
     * Fast path: once MMKV is initialized, later calls return without touching the lock.
     */
    public static void safe2InitMMKV() {
        if (hasInitMMKV) {
            return;
        }

        try {
            if (mmkvLock == null) {
                mmkvLock = new ReentrantLock();
            }
            mmkvLock.lock();

            // Re-checked under the lock because another thread may have finished initialization
            // while this one waited; returning here still runs the finally block, which releases
            // the lock.
            if (hasInitMMKV) {
                return;
            }
            // A non-empty root dir means MMKV was already started elsewhere, so it is reused.
            // Otherwise MMKV is initialized with the app context, using mmkvDefaultPath as the
            // directory only when that path is non-empty.
            String temp = MMKV.getRootDir();
            if (TextUtils.isEmpty(temp)) {
                if (TextUtils.isEmpty(mmkvDefaultPath)) {
                    temp = MMKV.initialize(BBHelper.getAppContext());
                } else {
                    temp = MMKV.initialize(BBHelper.getAppContext(), mmkvDefaultPath);
                }
            }
            LogUtil.initialize().log("mmkv root: " + temp);
            // Set only after success; if any Throwable occurs, the flag stays false, so a later
            // call tries again.
            hasInitMMKV = true;
        } catch (Throwable ex) {
            LogUtil.initialize().log("mmkv 初始化失败: " + ex.getMessage());
        } finally {
            // Unlocks only when this thread holds the lock, so a failure before lock() is acquired
            // does not cause an unlock error.
            if (mmkvLock.isHeldByCurrentThread()) {
                mmkvLock.unlock();
            }
        }
    }

    /**
     * 手动置入数据变更的 listener
     */
    public static void setPersistListener(IPersistListener listener) {
        mPersistListener = listener;
    }

    /**
     * Both flags are stored as given and returned by openEncrypt and encryptChangeForNewFile.
     */
    public static void setEncrypt(boolean openEncrypt, boolean encryptChangeForNewFile) {
        mEncrypt = openEncrypt;
        mEncryptChangeForNewFile = encryptChangeForNewFile;
    }

    public static boolean openEncrypt() {
        return mEncrypt;
    }

    public static boolean encryptChangeForNewFile() {
        return mEncryptChangeForNewFile;
    }

    public static void setImportSPToMMKV(boolean isImport) {
        mImportSPToMMKV = isImport;
    }

    public static boolean importSPToMMKV() {
        return mImportSPToMMKV;
    }

    /**
     * Exceptions from the listener are printed and swallowed, so a failing listener never
     * interrupts the caller's write; with no listener set, nothing happens.
     */
    public static void onSetData(String key, String name, Object value) {
        try {
            if (mPersistListener != null) {
                mPersistListener.onSetData(key, name, value);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling as onSetData: the call is skipped when there is no listener, and errors are
     * printed, not rethrown.
     */
    public static void onRemoveData(String key, String name) {
        try {
            if (mPersistListener != null) {
                mPersistListener.onRemoveData(key, name);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean isMainProcess() {
        return BBHelper.isMainProcess();
    }

    public static Context getAppContext() {
        return BBHelper.getAppContext();
    }

    public static String getPackageName() {
        return BBHelper.getPackageName();
    }

    public static String getProcessName() {
        return BBHelper.getProcessName();
    }

}
