/*
 * Exposes configuration lookups as a shared instance that forwards each call to the implementation
 * returned by getImpl(). These include typed values with defaults, lists, JSON strings, time
 * windows, A/B values and show or click recording. Methods marked @IPCAnnotation never call that
 * implementation directly. Each one builds an AspectJ join point plus a closure holding this, its
 * arguments and that join point, and passes it to IPCIntercept.around. The closure's run calls the
 * matching static execute* method, which returns a fallback when getImpl() is null. Most methods
 * first ask Robust's PatchProxy whether a patch replaces them. Separate static state collects
 * Matrix config keys as comma-joined strings, both globally and per category.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.baseservice.template.BaseManagerTemplate;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfigManager extends BaseManagerTemplate<IConfigManager> implements IConfigManager {

    public static final String        AB_VALUE_A = "A";
    public static final String        AB_VALUE_B = "B";
    public static final String        AB_VALUE_C = "C";

    /**
     * There is one static join point part per IPC-routed method, filled in by ajc$preClinit. The
     * numeric suffix does not follow declaration order, so use ajc$preClinit to see which method
     * owns each part. For example, ajc$tjp_19 belongs to getABValue and ajc$tjp_22 to getConfigId.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    /**
     * This is the Robust patch hook shared by all patch checks in this class. When it holds no
     * patch that supports a method, PatchProxy reports unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // This static block comes before the INSTANCE initializer, so the join point parts are
        // built before the singleton exists and before any wrapped method can be called.
        ajc$preClinit();
    }

    private static final ConfigManager INSTANCE   = new ConfigManager();
    /**
     * Public and mutable. setModuleName replaces it for all instances at once, and getModuleName
     * reports whatever it currently holds.
     */
    public static        String        MODULE_NAME = "BusinessBBConfig";

    /**
     * Holds the comma-joined keys from addMatrixConfigKey(String). It stays null until the first
     * non-empty add.
     */
    private static String matrixConfigKeyList;

    /**
     * Maps a category to the comma-joined keys added for it through addMatrixConfigKey(String,
     * String).
     */
    private static Map<String, String> categoryConfigKeyMap = new HashMap<>();

    // Builds the join point signatures of the methods routed through the IPC aspect.
    private static void ajc$preClinit() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ajc$preClinit()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Each makeSJP pairs the method-execution kind with a signature made of the method name,
        // declaring class, parameter types and names joined by ':', and the return type. The
        // overloads of getConfig and getConfigList differ only in their parameter strings. For
        // example, ajc$tjp_9 is getConfig(String, String, Object, Class) and ajc$tjp_12 is the int
        // variant.
        Factory factory = new Factory("ConfigManager.java", ConfigManager.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestData", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager", "", "",
                "", "void"), 85);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isEffectiveTime", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:long", "key:time", "", "boolean"), 104);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConfigList", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.lang.String:java.lang.Class", "key:param:clazz", "", "java.util.List"), 185);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConfig", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.lang.String:java.lang.String", "key:param:defaultValue", "", "java.lang.String"),
                194);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConfig", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.lang.String:int", "key:param:defaultValue", "", "int"), 203);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConfig", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.lang.String:float", "key:param:defaultValue", "", "float"), 212);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConfig", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.lang.String:long", "key:param:defaultValue", "", "long"), 222);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConfig", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.lang.String:boolean", "key:param:defaultValue", "", "boolean"), 231);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getFullConfig", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String", "key", "", "java.lang.String"), 240);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getFullConfigList", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String", "key", "", "java.lang.String"), 249);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "containKey", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String", "key", "", "boolean"), 258);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getABValue", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String", "key", "", "java.lang.String"), 267);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getStartTime", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String", "key", "", "long"), 113);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordShowEvent", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String", "key", "", "void"), 309);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recordClickEvent", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String", "key", "", "void"), 318);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConfigId", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String", "key", "", "int"), 327);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getEndTime", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String", "key", "", "long"), 122);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getJsonConfig", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.lang.String", "key:defaultValue", "", "java.lang.String"), 131);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConfig", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.lang.Object:java.lang.Class", "key:defaultValue:clazz", "", "java.lang.Object"),
                140);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConfigList", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.lang.Class", "key:clazz", "", "java.util.List"), 149);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAllJsonConfig", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.util.List", "key:defaultValue", "", "java.util.List"), 158);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAllConfig", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.lang.Class", "key:clazz", "", "java.util.List"), 167);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConfig", "com.ralbetec.jalnoren.baseservice.impl.ConfigManager",
                "java.lang.String:java.lang.String:java.lang.Object:java.lang.Class", "key:param:defaultValue:clazz",
                "", "java.lang.Object"), 176);
    }

    public static void setModuleName(String moduleName) {
        // There is no null or empty check, so getModuleName returns exactly what was passed,
        // including null.
        MODULE_NAME = moduleName;
    }

    public static IConfigManager getInstance() {
        // Returns the interface type, so callers only see IConfigManager methods.
        return INSTANCE;
    }

    /**
     * 加入Matrix在线参数key
     */
    public static void addMatrixConfigKey(String keys) {
        if (PatchProxy.proxy(new Object[]{keys}, null, changeQuickRedirect, true,
                "addMatrixConfigKey(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Null or empty input is ignored, so no empty segment enters the list.
        if (TextUtils.isEmpty(keys)) {
            return;
        }
        // The first key becomes the whole list, and later keys are appended after a comma. Adding
        // "a" and then "b,c" gives "a,b,c". Repeats are kept, so adding "a" twice gives "a,a".
        if (matrixConfigKeyList == null) {
            matrixConfigKeyList = keys;
        } else {
            matrixConfigKeyList = matrixConfigKeyList + "," + keys;
        }
    }

    /**
     * 加入Matrix在线参数key
     *
     * @param key      在线参数key
     * @param category Matrix在线参数按运营位分类
     */
    public static void addMatrixConfigKey(String category, String key) {
        if (PatchProxy.proxy(new Object[]{category, key}, null, changeQuickRedirect, true,
                "addMatrixConfigKey(String,String)", new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Both category and key must be non-empty, otherwise nothing is stored.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(category)) {
            return;
        }
        // Keys are joined per category. Adding ("home","k1") and then ("home","k2") leaves "k1,k2"
        // under home and leaves other categories untouched. Duplicate keys are not removed.
        String keys = categoryConfigKeyMap.get(category);
        if (keys == null) {
            categoryConfigKeyMap.put(category, key);
        } else {
            categoryConfigKeyMap.put(category, keys + "," + key);
        }
    }

    static final void executeRequestData(ConfigManager manager, JoinPoint joinPoint) {
        // This is the body RequestDataClosure.run reaches. Without a bound implementation the
        // request is silently dropped.
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().requestData();
    }

    @IPCAnnotation(instance = "getInstance")
    @Override
    public void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "requestData()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // The IPC aspect decides where the call runs; the closure calls executeRequestData.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // RequestDataClosure reads this state by index: this at 0 and the join point at 1.
        Object[] state = {this, joinPoint};
        // The value returned by around is ignored because requestData is void. Every wrapped
        // method here passes the same flag to linkClosureAndJoinPoint.
        intercept.around(new ConfigManager$RequestDataClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public String getModuleName() {
        // Returns the current static MODULE_NAME, which is "BusinessBBConfig" until setModuleName
        // changes it.
        return MODULE_NAME;
    }

    static final boolean executeIsEffectiveTime(ConfigManager manager, String key, long time, JoinPoint joinPoint) {
        // Without an implementation, every key and time is reported as not effective.
        if (manager.getImpl() == null) {
            return false;
        }
        return manager.getImpl().isEffectiveTime(key, time);
    }

    /**
     * 判断当前时间是否在 key对应的 开始时间 和 结束时间之间
     *
     * @param key  key
     * @param time 时间
     */
    @IPCAnnotation(instance = "getInstance")
    @Override
    public boolean isEffectiveTime(String key, long time) {
        // The long is boxed for the patch check. If a patch supports this method, its Boolean
        // result is unboxed and returned, and the aspect is never reached.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Long(time)}, this, changeQuickRedirect, false,
                "isEffectiveTime(String,long)", new Class[]{String.class, long.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, key, Conversions.longObject(time));
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // time is stored boxed so that IsEffectiveTimeClosure can unbox index 2 with
        // Conversions.longValue. The Object returned by around is unboxed back to boolean.
        Object[] state = {this, key, Conversions.longObject(time), joinPoint};
        return Conversions.booleanValue(intercept.around(new ConfigManager$IsEffectiveTimeClosure(state)
                .linkClosureAndJoinPoint(69648)));
    }

    static final long executeGetStartTime(ConfigManager manager, String key, JoinPoint joinPoint) {
        // Returns 0L when no implementation is bound, so callers cannot tell a missing
        // implementation from a stored start time of 0.
        if (manager.getImpl() == null) {
            return 0L;
        }
        return manager.getImpl().getStartTime(key);
    }

    /**
     * 获取key对应的开始时间
     *
     * @param key key
     */
    @IPCAnnotation(instance = "getInstance")
    @Override
    public long getStartTime(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false,
                "getStartTime(String)", new Class[]{String.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The join point carries key as its only argument. The state adds this before key and the
        // join point after it, matching StartTimeClosure's indices 0 to 2.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, joinPoint};
        return Conversions.longValue(intercept.around(new ConfigManager$StartTimeClosure(state)
                .linkClosureAndJoinPoint(69648)));
    }

    static final long executeGetEndTime(ConfigManager manager, String key, JoinPoint joinPoint) {
        // The fallback matches executeGetStartTime: 0L with no implementation bound.
        if (manager.getImpl() == null) {
            return 0L;
        }
        return manager.getImpl().getEndTime(key);
    }

    /**
     * 获取key对应的结束时间
     *
     * @param key key
     */
    @IPCAnnotation(instance = "getInstance")
    @Override
    public long getEndTime(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false,
                "getEndTime(String)", new Class[]{String.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, joinPoint};
        // around returns Object, and Conversions.longValue unboxes the Long that EndTimeClosure
        // produced.
        return Conversions.longValue(intercept.around(new ConfigManager$EndTimeClosure(state)
                .linkClosureAndJoinPoint(69648)));
    }

    static final String executeGetJsonConfig(ConfigManager manager, String key, String defaultValue,
            JoinPoint joinPoint) {
        // Falls back to the caller's defaultValue, which may itself be null.
        if (manager.getImpl() == null) {
            return defaultValue;
        }
        return manager.getImpl().getJsonConfig(key, defaultValue);
    }

    /**
     * 获取json 的value值
     *
     * @param key key
     */
    @IPCAnnotation(instance = "getInstance")
    @Override
    public String getJsonConfig(String key, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false,
                "getJsonConfig(String,String)", new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, key, defaultValue);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // defaultValue travels in the state so that executeGetJsonConfig can return it when
        // getImpl() is null.
        Object[] state = {this, key, defaultValue, joinPoint};
        return (String) intercept.around(new ConfigManager$JsonConfigClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final Object executeConfigObject(ConfigManager manager, String key, Object defaultValue, Class clazz,
            JoinPoint joinPoint) {
        // Returns defaultValue unchanged when there is no implementation. clazz is only passed
        // along and is never used for the fallback.
        if (manager.getImpl() == null) {
            return defaultValue;
        }
        return manager.getImpl().getConfig(key, defaultValue, clazz);
    }

    /**
     * 获取Json对象的数据
     *
     * @param key   key
     * @param clazz Json对象
     * @param <T>   泛型
     */
    @IPCAnnotation(instance = "getInstance")
    @Override
    public <T> T getConfig(String key, T defaultValue, Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue, clazz}, this, changeQuickRedirect,
                false, "getConfig(String,Object,Class)", new Class[]{String.class, Object.class, Class.class},
                Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // The arguments are passed as an explicit array because there are three. Calls with one or
        // two arguments use the Factory.makeJP overloads that take them directly.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{key, defaultValue, clazz});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, defaultValue, clazz, joinPoint};
        // The unchecked cast to T depends on the implementation returning an instance of clazz, or
        // on the fallback returning the caller's own default.
        return (T) intercept.around(new ConfigManager$ConfigObjectClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final List executeConfigClassList(ConfigManager manager, String key, Class clazz, JoinPoint joinPoint) {
        // Returns null, not an empty list, when no implementation is bound, so callers must check
        // for null.
        if (manager.getImpl() == null) {
            return null;
        }
        return manager.getImpl().getConfigList(key, clazz);
    }

    @IPCAnnotation(instance = "getInstance")
    @Override
    public <T> List<T> getConfigList(String key, Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, clazz}, this, changeQuickRedirect, false,
                "getConfigList(String,Class)", new Class[]{String.class, Class.class}, List.class);
        if (result.isSupported) {
            return (List<T>) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, key, clazz);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // State {this, key, clazz, joinPoint} matches the casts in ConfigListClosure.run.
        Object[] state = {this, key, clazz, joinPoint};
        return (List<T>) intercept.around(new ConfigManager$ConfigListClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final List executeGetAllJsonConfig(ConfigManager manager, String key, List defaultValue,
            JoinPoint joinPoint) {
        // Without an implementation, the caller's default list is returned as it is.
        if (manager.getImpl() == null) {
            return defaultValue;
        }
        return manager.getImpl().getAllJsonConfig(key, defaultValue);
    }

    /**
     * 获取json 的value值
     *
     * @param key key
     */
    @IPCAnnotation(instance = "getInstance")
    @Override
    public List<String> getAllJsonConfig(String key, List<String> defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false,
                "getAllJsonConfig(String,List)", new Class[]{String.class, List.class}, List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, key, defaultValue);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, defaultValue, joinPoint};
        return (List<String>) intercept.around(new ConfigManager$AllJsonConfigClosure(state)
                .linkClosureAndJoinPoint(69648));
    }

    static final List executeGetAllConfig(ConfigManager manager, String key, Class clazz, JoinPoint joinPoint) {
        // Like executeConfigClassList, the result is null without an implementation. The caller
        // has no default to fall back on.
        if (manager.getImpl() == null) {
            return null;
        }
        return manager.getImpl().getAllConfig(key, clazz);
    }

    @IPCAnnotation(instance = "getInstance")
    @Override
    public <T> List<T> getAllConfig(String key, Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, clazz}, this, changeQuickRedirect, false,
                "getAllConfig(String,Class)", new Class[]{String.class, Class.class}, List.class);
        if (result.isSupported) {
            return (List<T>) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, key, clazz);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // Uses the same slot layout as getConfigList(String, Class), but AllConfigClosure routes
        // the call to getAllConfig instead.
        Object[] state = {this, key, clazz, joinPoint};
        return (List<T>) intercept.around(new ConfigManager$AllConfigClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final Object executeConfigWithNamespaceObject(ConfigManager manager, String key, String param,
            Object defaultValue, Class clazz, JoinPoint joinPoint) {
        // This is the namespaced variant: param is forwarded between key and defaultValue, and
        // defaultValue is returned when no implementation exists.
        if (manager.getImpl() == null) {
            return defaultValue;
        }
        return manager.getImpl().getConfig(key, param, defaultValue, clazz);
    }

    @SuppressWarnings("unchecked")
    @IPCAnnotation(instance = "getInstance")
    @Override
    public <T> T getConfig(String key, String param, T defaultValue, Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, param, defaultValue, clazz}, this,
                changeQuickRedirect, false, "getConfig(String,String,Object,Class)",
                new Class[]{String.class, String.class, Object.class, Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, new Object[]{key, param, defaultValue, clazz});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // There are six slots, with defaultValue as a plain Object at index 3 and the join point
        // last at index 5. ConfigWithNamespaceClosure reads them in this order.
        Object[] state = {this, key, param, defaultValue, clazz, joinPoint};
        return (T) intercept.around(new ConfigManager$ConfigWithNamespaceClosure(state)
                .linkClosureAndJoinPoint(69648));
    }

    static final List executeConfigNamespaceList(ConfigManager manager, String key, String param, Class clazz,
            JoinPoint joinPoint) {
        // Returns null without an implementation, as the non-namespaced list lookup does.
        if (manager.getImpl() == null) {
            return null;
        }
        return manager.getImpl().getConfigList(key, param, clazz);
    }

    @SuppressWarnings("unchecked")
    @IPCAnnotation(instance = "getInstance")
    @Override
    public <T> List<T> getConfigList(String key, String param, Class<T> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, param, clazz}, this, changeQuickRedirect, false,
                "getConfigList(String,String,Class)", new Class[]{String.class, String.class, Class.class},
                List.class);
        if (result.isSupported) {
            return (List<T>) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, new Object[]{key, param, clazz});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, param, clazz, joinPoint};
        // ConfigNamespaceListClosure reads param at index 2 and clazz at index 3. Swapping them
        // here would fail its casts.
        return (List<T>) intercept.around(new ConfigManager$ConfigNamespaceListClosure(state)
                .linkClosureAndJoinPoint(69648));
    }

    static final String executeConfigNamespaceString(ConfigManager manager, String key, String param,
            String defaultValue, JoinPoint joinPoint) {
        // The String overload returns the caller's defaultValue when getImpl() is null.
        if (manager.getImpl() == null) {
            return defaultValue;
        }
        return manager.getImpl().getConfig(key, param, defaultValue);
    }

    /**
     * 获取json 的config值
     *
     * @param key          key
     * @param defaultValue key 对应的 默认值
     * @return value
     */
    @IPCAnnotation(instance = "getInstance")
    @Override
    public String getConfig(String key, String param, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, param, defaultValue}, this, changeQuickRedirect,
                false, "getConfig(String,String,String)", new Class[]{String.class, String.class, String.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, new Object[]{key, param, defaultValue});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // Unlike the generic overloads, nothing is boxed here because all three arguments are
        // already objects.
        Object[] state = {this, key, param, defaultValue, joinPoint};
        return (String) intercept.around(new ConfigManager$ConfigNamespaceStringClosure(state)
                .linkClosureAndJoinPoint(69648));
    }

    static final int executeConfigNamespaceInt(ConfigManager manager, String key, String param, int defaultValue,
            JoinPoint joinPoint) {
        // Returns the primitive default directly. With no implementation, getConfig("k", "p", 5)
        // yields 5.
        if (manager.getImpl() == null) {
            return defaultValue;
        }
        return manager.getImpl().getConfig(key, param, defaultValue);
    }

    /**
     * 获取json 的config值
     *
     * @param key          key
     * @param defaultValue key 对应的 默认值
     * @return value
     */
    @IPCAnnotation(instance = "getInstance")
    @Override
    public int getConfig(String key, String param, int defaultValue) {
        // The patch check receives the default as an Integer. The join point and state use
        // Conversions.intObject, and ConfigNamespaceIntClosure unboxes index 3 back into an int.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, param, new Integer(defaultValue)}, this,
                changeQuickRedirect, false, "getConfig(String,String,int)",
                new Class[]{String.class, String.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this,
                new Object[]{key, param, Conversions.intObject(defaultValue)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, param, Conversions.intObject(defaultValue), joinPoint};
        return Conversions.intValue(intercept.around(new ConfigManager$ConfigNamespaceIntClosure(state)
                .linkClosureAndJoinPoint(69648)));
    }

    static final float executeConfigNamespaceFloat(ConfigManager manager, String key, String param,
            float defaultValue, JoinPoint joinPoint) {
        // Without an implementation, the float default comes back unchanged, so 0.5f yields 0.5f.
        if (manager.getImpl() == null) {
            return defaultValue;
        }
        return manager.getImpl().getConfig(key, param, defaultValue);
    }

    /**
     * 获取json 的config值
     *
     * @param key          key
     * @param defaultValue key 对应的 默认值
     * @return value
     */
    @IPCAnnotation(instance = "getInstance")
    @Override
    public float getConfig(String key, String param, float defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, param, new Float(defaultValue)}, this,
                changeQuickRedirect, false, "getConfig(String,String,float)",
                new Class[]{String.class, String.class, float.class}, float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this,
                new Object[]{key, param, Conversions.floatObject(defaultValue)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // The boxed float at index 3 is what ConfigNamespaceFloatClosure unboxes. The Object from
        // around is turned back into a float here.
        Object[] state = {this, key, param, Conversions.floatObject(defaultValue), joinPoint};
        return Conversions.floatValue(intercept.around(new ConfigManager$ConfigNamespaceFloatClosure(state)
                .linkClosureAndJoinPoint(69648)));
    }

    static final long executeConfigNamespaceLong(ConfigManager manager, String key, String param, long defaultValue,
            JoinPoint joinPoint) {
        // The long default is returned as it is when no implementation is bound.
        if (manager.getImpl() == null) {
            return defaultValue;
        }
        return manager.getImpl().getConfig(key, param, defaultValue);
    }

    /**
     * 获取json 的config值
     *
     * @param key          key
     * @param defaultValue key 对应的 默认值
     * @return value
     */
    @IPCAnnotation(instance = "getInstance")
    @Override
    public long getConfig(String key, String param, long defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, param, new Long(defaultValue)}, this,
                changeQuickRedirect, false, "getConfig(String,String,long)",
                new Class[]{String.class, String.class, long.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_14, this, this,
                new Object[]{key, param, Conversions.longObject(defaultValue)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        // As with the other primitive overloads, the default is boxed once for the join point and
        // once for the state, and the closure unboxes index 3.
        Object[] state = {this, key, param, Conversions.longObject(defaultValue), joinPoint};
        return Conversions.longValue(intercept.around(new ConfigManager$ConfigNamespaceLongClosure(state)
                .linkClosureAndJoinPoint(69648)));
    }

    static final boolean executeConfigNamespaceBoolean(ConfigManager manager, String key, String param,
            boolean defaultValue, JoinPoint joinPoint) {
        // The boolean default is returned when getImpl() is null, so a missing implementation
        // cannot be told apart from a stored value equal to the default.
        if (manager.getImpl() == null) {
            return defaultValue;
        }
        return manager.getImpl().getConfig(key, param, defaultValue);
    }

    /**
     * 获取json 的config值
     *
     * @param key          key
     * @param defaultValue key 对应的 默认值
     * @return value
     */
    @IPCAnnotation(instance = "getInstance")
    @Override
    public boolean getConfig(String key, String param, boolean defaultValue) {
        // The patch check receives the boolean as a Byte, 1 for true and 0 for false. The join
        // point and state instead hold a Boolean made by Conversions.booleanObject.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, param, new Byte(defaultValue ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "getConfig(String,String,boolean)",
                new Class[]{String.class, String.class, boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_15, this, this,
                new Object[]{key, param, Conversions.booleanObject(defaultValue)});
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, param, Conversions.booleanObject(defaultValue), joinPoint};
        return Conversions.booleanValue(intercept.around(new ConfigManager$ConfigNamespaceBooleanClosure(state)
                .linkClosureAndJoinPoint(69648)));
    }

    static final String executeGetFullConfig(ConfigManager manager, String key, JoinPoint joinPoint) {
        // Returns null with no implementation, because this lookup takes no caller default.
        if (manager.getImpl() == null) {
            return null;
        }
        return manager.getImpl().getFullConfig(key);
    }

    @IPCAnnotation(instance = "getInstance")
    @Override
    public String getFullConfig(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false,
                "getFullConfig(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_16, this, this, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, joinPoint};
        return (String) intercept.around(new ConfigManager$FullConfigClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final String executeGetFullConfigList(ConfigManager manager, String key, JoinPoint joinPoint) {
        // Returns null without an implementation, the same fallback as executeGetFullConfig.
        if (manager.getImpl() == null) {
            return null;
        }
        return manager.getImpl().getFullConfigList(key);
    }

    @IPCAnnotation(instance = "getInstance")
    @Override
    public String getFullConfigList(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false,
                "getFullConfigList(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, this, this, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, joinPoint};
        return (String) intercept.around(new ConfigManager$FullConfigListClosure(state)
                .linkClosureAndJoinPoint(69648));
    }

    static final boolean executeContainKey(ConfigManager manager, String key, JoinPoint joinPoint) {
        if (manager.getImpl() == null) {
            // Reports the key as absent when no implementation is bound.
            return false;
        }
        return manager.getImpl().containKey(key);
    }

    @IPCAnnotation(instance = "getInstance")
    @Override
    public boolean containKey(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false,
                "containKey(String)", new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, this, this, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, joinPoint};
        // The Boolean from ContainKeyClosure is unboxed here, so with no implementation the caller
        // receives false.
        return Conversions.booleanValue(intercept.around(new ConfigManager$ContainKeyClosure(state)
                .linkClosureAndJoinPoint(69648)));
    }

    static final String executeGetABValue(ConfigManager manager, String key, JoinPoint joinPoint) {
        if (manager.getImpl() == null) {
            // Returns null when no implementation is bound. Callers comparing the result against
            // AB_VALUE_A, AB_VALUE_B or AB_VALUE_C have to allow for null.
            return null;
        }
        return manager.getImpl().getABValue(key);
    }

    @IPCAnnotation(instance = "getInstance")
    @Override
    public String getABValue(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false,
                "getABValue(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_19, this, this, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, joinPoint};
        return (String) intercept.around(new ConfigManager$ABValueClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void addRequestCallback(RequestCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false,
                "addRequestCallback(IConfigManager$RequestCallback)", new Class[]{RequestCallback.class},
                void.class).isSupported) {
            return;
        }
        // This callback method is not routed through the IPC aspect and calls the implementation
        // directly. Without an implementation the callback is answered at once with false instead
        // of being registered, so the caller still receives a result.
        if (getImpl() == null) {
            callback.onResult(false);
            return;
        }
        getImpl().addRequestCallback(callback);
    }

    @Override
    public void removeRequestCallback(RequestCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false,
                "removeRequestCallback(IConfigManager$RequestCallback)", new Class[]{RequestCallback.class},
                void.class).isSupported) {
            return;
        }
        // Without an implementation there is nothing registered to remove, so the call is ignored.
        if (getImpl() == null) {
            return;
        }
        getImpl().removeRequestCallback(callback);
    }

    @Override
    public void requestCategoryData(String category, RequestCallback callback) {
        if (PatchProxy.proxy(new Object[]{category, callback}, this, changeQuickRedirect, false,
                "requestCategoryData(String,IConfigManager$RequestCallback)",
                new Class[]{String.class, RequestCallback.class}, void.class).isSupported) {
            return;
        }
        // Unlike addRequestCallback, the callback is not notified when there is no implementation.
        // The request is simply dropped.
        if (getImpl() == null) {
            return;
        }
        getImpl().requestCategoryData(category, callback);
    }

    @Override
    public void requestCategoryData(String category, boolean filterExpire, RequestCallback callback) {
        // filterExpire reaches the patch check as a Byte, 1 or 0, just as the boolean getConfig
        // passes its default.
        if (PatchProxy.proxy(new Object[]{category, new Byte(filterExpire ? (byte) 1 : (byte) 0), callback}, this,
                changeQuickRedirect, false, "requestCategoryData(String,boolean,IConfigManager$RequestCallback)",
                new Class[]{String.class, boolean.class, RequestCallback.class}, void.class).isSupported) {
            return;
        }
        // As in the two-argument overload, a missing implementation drops the request without
        // calling back.
        if (getImpl() == null) {
            return;
        }
        getImpl().requestCategoryData(category, filterExpire, callback);
    }

    static final void executeRecordShowEvent(ConfigManager manager, String key, JoinPoint joinPoint) {
        // This is the body RecordShowEventClosure.run reaches. The event is dropped when there is
        // no implementation.
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().recordShowEvent(key);
    }

    @IPCAnnotation(instance = "getInstance")
    @Override
    public void recordShowEvent(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "recordShowEvent(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, this, this, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, joinPoint};
        // The around result is ignored because recordShowEvent is void.
        intercept.around(new ConfigManager$RecordShowEventClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void executeRecordClickEvent(ConfigManager manager, String key, JoinPoint joinPoint) {
        // The click is dropped when there is no implementation.
        if (manager.getImpl() == null) {
            return;
        }
        manager.getImpl().recordClickEvent(key);
    }

    @IPCAnnotation(instance = "getInstance")
    @Override
    public void recordClickEvent(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "recordClickEvent(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, this, this, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, joinPoint};
        // State {this, key, joinPoint} matches RecordClickEventClosure's casts. The return value
        // is discarded.
        intercept.around(new ConfigManager$RecordClickEventClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final int executeGetConfigId(ConfigManager manager, String key, JoinPoint joinPoint) {
        if (manager.getImpl() == null) {
            // Returns 0 when no implementation is bound, so 0 doesn't distinguish a missing
            // implementation from an id of 0.
            return 0;
        }
        return manager.getImpl().getConfigId(key);
    }

    @IPCAnnotation(instance = "getInstance")
    @Override
    public int getConfigId(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false,
                "getConfigId(String)", new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_22, this, this, key);
        IPCIntercept intercept = IPCIntercept.aspectOf();
        Object[] state = {this, key, joinPoint};
        // The boxed int from ConfigIdClosure is unboxed with Conversions.intValue.
        return Conversions.intValue(intercept.around(new ConfigManager$ConfigIdClosure(state)
                .linkClosureAndJoinPoint(69648)));
    }

    @Override
    public IConfigManager getDefaultModule() {
        // Always returns null, so this class supplies no default module.
        return null;
    }

    /**
     * 获取Matrix在线参数keys
     */
    public static String getMatrixConfigKeyList() {
        // Stays null until addMatrixConfigKey(String) stores a non-empty value. Unlike the
        // category overload, this getter has no patch check.
        return matrixConfigKeyList;
    }

    /**
     * 按运营位获取Matrix在线参数keys
     */
    public static String getMatrixConfigKeyList(String category) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category}, null, changeQuickRedirect, true,
                "getMatrixConfigKeyList(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (categoryConfigKeyMap == null) {
            return "";
        }
        // HashMap.get returns null for a category that was never added. For example, asking for
        // "home" before any addMatrixConfigKey("home", ...) call gives null.
        return categoryConfigKeyMap.get(category);
    }
}
