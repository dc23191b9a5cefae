/*
 * Wraps Java reflection so callers can read and write public fields, call methods and create
 * instances by object or by class name. Every method first asks Robust's PatchProxy whether a
 * loaded patch replaces it, and returns the patch's result if so. Otherwise it makes the
 * reflective call, and any reflection exception passes to the caller through throws Exception.
 * Several methods work out parameter types from each argument's runtime class, and getMethod or
 * getConstructor must then match those classes exactly. For example, an Integer argument yields
 * Integer.class, which does not match a parameter declared as int.
 */
package com.ralbetec.jalnoren.ds.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class DsReflectUtil {
    /**
     * Robust redirect that every PatchProxy.proxy call below checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Object getProperty(Object obj, String name) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj,name}, null, changeQuickRedirect, true, "getProperty(Object,String)", new Class[]{Object.class,String.class}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        // getField finds only public fields, including inherited ones; a null obj throws
        // NullPointerException.
        return obj.getClass().getField(name).get(obj);
    }

    public static void setProperty(Object obj, String name, Object value) throws Exception {
        if(PatchProxy.proxy(new Object[]{obj,name,value}, null, changeQuickRedirect, true, "setProperty(Object,String,Object)", new Class[]{Object.class,String.class,Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same public-field lookup; setting a final field throws IllegalAccessException.
        obj.getClass().getField(name).set(obj, value);
    }

    public static Object getStaticProperty(String fullClsName, String name) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fullClsName,name}, null, changeQuickRedirect, true, "getStaticProperty(String,String)", new Class[]{String.class,String.class}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        Class cls = Class.forName(fullClsName);
        // For a static field, Field.get ignores its object argument, so passing cls works.
        return cls.getField(name).get(cls);
    }

    public static Object invokeMethod(String fullClsName, String methodName) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fullClsName,methodName}, null, changeQuickRedirect, true, "invokeMethod(String,String)", new Class[]{String.class,String.class}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        Class cls = Class.forName(fullClsName);
        // Needs an accessible no-argument constructor; getDeclaredMethod searches only methods
        // that this class itself declares, not inherited ones.
        Object obj = cls.newInstance();
        return cls.getDeclaredMethod(methodName).invoke(obj);
    }

    public static Object invokeMethod(Object obj, String methodName) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj,methodName}, null, changeQuickRedirect, true, "invokeMethod(Object,String)", new Class[]{Object.class,String.class}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        Class cls = obj.getClass();
        // getMethod matches only a public method with no parameters, which may be inherited.
        return cls.getMethod(methodName).invoke(obj);
    }

    public static Object invokeMethod(Object obj, String methodName, Object[] args) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj,methodName,args}, null, changeQuickRedirect, true, "invokeMethod(Object,String,Object[])", new Class[]{Object.class,String.class,Object[].class}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        Class cls = obj.getClass();
        // Every element of args must be non-null, since getClass is called on it; for example,
        // {"a", 3} gives {String.class, Integer.class}.
        Class[] classes = new Class[args.length];
        int length = args.length;
        for (int i = 0; i < length; i++) {
            classes[i] = args[i].getClass();
        }
        return cls.getMethod(methodName, classes).invoke(obj, args);
    }

    public static Object invokeStaticMethod(String className, String methodName, Object[] args) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{className,methodName,args}, null, changeQuickRedirect, true, "invokeStaticMethod(String,String,Object[])", new Class[]{String.class,String.class,Object[].class}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        Class cls = Class.forName(className);
        Class[] classes = new Class[args.length];
        int length = args.length;
        for (int i = 0; i < length; i++) {
            classes[i] = args[i].getClass();
        }
        // Invoking with a null target requires the found method to be static.
        return cls.getMethod(methodName, classes).invoke(null, args);
    }

    public static Object invokeStaticMethod(String className, String methodName, Object[] args, Class[] classes) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{className,methodName,args,classes}, null, changeQuickRedirect, true, "invokeStaticMethod(String,String,Object[],Class[])", new Class[]{String.class,String.class,Object[].class,Class[].class}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        // The caller supplies the exact parameter classes, so primitive parameters such as
        // int.class can be matched.
        return Class.forName(className).getMethod(methodName, classes).invoke(null, args);
    }

    public static Object invokeStaticMethod(String className, String methodName, String[] strTypes, Object[] args) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{className,methodName,strTypes,args}, null, changeQuickRedirect, true, "invokeStaticMethod(String,String,String[],Object[])", new Class[]{String.class,String.class,String[].class,Object[].class}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        Class cls = Class.forName(className);
        Class[] classes = new Class[args.length];
        // Falls back to runtime-class inference when strTypes is null or its length differs from
        // the length of args.
        if (strTypes == null || args == null || strTypes.length != args.length) {
            int length = args.length;
            for (int i = 0; i < length; i++) {
                classes[i] = args[i].getClass();
            }
        } else {
            // primitive type names map to their classes, other names are loaded as class names
            int length = args.length;
            for (int i = 0; i < length; i++) {
                // Only int, float, long and short are mapped here; any other name, such as
                // "java.lang.String", must be a fully qualified class name that Class.forName can
                // load.
                if(strTypes[i].equals("int")) {
                    classes[i] = int.class;
                } else if(strTypes[i].equals("float")) {
                    classes[i] = float.class;
                } else if(strTypes[i].equals("long")) {
                    classes[i] = long.class;
                } else if(strTypes[i].equals("short")) {
                    classes[i] = short.class;
                } else {
                    classes[i] = Class.forName(strTypes[i]);
                }
            }
        }
        return cls.getMethod(methodName, classes).invoke(null, args);
    }

    public static Object invokeStaticMethod(String clsName, String methodName) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clsName,methodName}, null, changeQuickRedirect, true, "invokeStaticMethod(String,String)", new Class[]{String.class,String.class}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        // The method must be public, static and take no arguments.
        Method method = Class.forName(clsName).getMethod(methodName);
        method.setAccessible(true);
        return method.invoke(null);
    }

    public static Object newInstance(String clsName, Object[] params) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clsName,params}, null, changeQuickRedirect, true, "newInstance(String,Object[])", new Class[]{String.class,Object[].class}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        Class<?> cls = Class.forName(clsName);
        // Same inference as above: params must not contain null, and getConstructor finds only
        // public constructors.
        Class[] classes = new Class[params.length];
        int length = params.length;
        for (int i = 0; i < length; i++) {
            classes[i] = params[i].getClass();
        }
        return cls.getConstructor(classes).newInstance(params);
    }

    public static Object newInstance(String className) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{className}, null, changeQuickRedirect, true, "newInstance(String)", new Class[]{String.class}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        // Requires a public no-argument constructor.
        return Class.forName(className).getConstructor().newInstance();
    }

    public static boolean isInstance(Object obj, Class cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj,cls}, null, changeQuickRedirect, true, "isInstance(Object,Class)", new Class[]{Object.class,Class.class}, Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false when obj is null.
        return cls.isInstance(obj);
    }

    public static Object getByArray(Object obj, int index) {
        // The index is boxed to Integer only to fit PatchProxy's Object[] of arguments.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj,new Integer(index)}, null, changeQuickRedirect, true, "getByArray(Object,int)", new Class[]{Object.class,Integer.TYPE}, Object.class);
        if(result.isSupported) {
            return result.result;
        }
        // Array.get works on any array, including primitive arrays, whose values come back
        // wrapped. It throws IllegalArgumentException when obj is not an array and
        // ArrayIndexOutOfBoundsException when the index is out of range.
        return Array.get(obj, index);
    }
}
