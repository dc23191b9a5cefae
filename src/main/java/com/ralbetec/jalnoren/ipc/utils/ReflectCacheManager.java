package com.ralbetec.jalnoren.ipc.utils;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 反射调用并缓存查到的类与方法
 */
public final class ReflectCacheManager {

    private static final Map<String, Class<?>> sClassCache = new ConcurrentHashMap<>();
    private static final Map<String, Method> sMethodCache = new ConcurrentHashMap<>();

    private ReflectCacheManager() {
    }

    /**
     * 调用静态方法
     *
     * @param paramTypes 参数类型名，基本类型用 "int" 等名称
     */
    public static Object invokeStaticMethod(String className, String methodName, String[] paramTypes, Object[] args) throws Exception {
        Method method = getMethod(className, methodName, paramTypes);
        return method.invoke(null, args);
    }

    /**
     * 先以静态无参方法 instanceName 取得单例，再调用其方法
     */
    public static Object invokeInstanceMethod(String className, String instanceName, String methodName, String[] paramTypes, Object[] args) throws Exception {
        Object instance = getMethod(className, instanceName, null).invoke(null);
        Method method = getMethod(className, methodName, paramTypes);
        return method.invoke(instance, args);
    }

    private static Method getMethod(String className, String methodName, String[] paramTypes) throws Exception {
        StringBuilder key = new StringBuilder(className).append('#').append(methodName).append('(');
        if (paramTypes != null) {
            for (String type : paramTypes) {
                key.append(type).append(',');
            }
        }
        key.append(')');
        Method method = sMethodCache.get(key.toString());
        if (method == null) {
            Class<?>[] types = new Class<?>[paramTypes == null ? 0 : paramTypes.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = getClass(paramTypes[i]);
            }
            method = findMethod(getClass(className), methodName, types);
            method.setAccessible(true);
            sMethodCache.put(key.toString(), method);
        }
        return method;
    }

    private static Method findMethod(Class<?> cls, String methodName, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(methodName, types);
            } catch (NoSuchMethodException e) {
                // 继续在父类中查找
            }
        }
        return cls.getMethod(methodName, types);
    }

    private static Class<?> getClass(String name) throws ClassNotFoundException {
        switch (name) {
            case "int":
                return int.class;
            case "long":
                return long.class;
            case "boolean":
                return boolean.class;
            case "float":
                return float.class;
            case "double":
                return double.class;
            case "short":
                return short.class;
            case "byte":
                return byte.class;
            case "char":
                return char.class;
            default:
                break;
        }
        Class<?> cls = sClassCache.get(name);
        if (cls == null) {
            cls = Class.forName(name);
            sClassCache.put(name, cls);
        }
        return cls;
    }
}
