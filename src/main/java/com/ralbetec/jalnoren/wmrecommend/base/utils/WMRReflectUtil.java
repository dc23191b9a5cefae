package com.ralbetec.jalnoren.wmrecommend.base.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射辅助类
 * Reflection assist class
 */
@SuppressWarnings("WeakerAccess")
public class WMRReflectUtil {

    /**
     * 获取对象的数组第index个值
     *
     * @param array 数组
     * @param index 数组下标
     * @return 第index个值
     */
    public static Object getByArray(Object array, int index) {
        // Primitive elements come back boxed. A non-array or an index out of range throws.
        return Array.get(array, index);
    }

    /**
     * 通过反射 获取对象的成员变量
     *
     * @param object     要拿哪个对象的成员变量
     * @param memberName 拿哪个成员变量
     * @return 获取指定对象的指定成员变量
     */
    public static Object getProperty(Object object, String memberName)
            throws IllegalAccessException, NoSuchFieldException {
        // getField finds only public fields, including inherited ones. Private or protected fields
        // throw NoSuchFieldException.
        Field field = object.getClass().getField(memberName);
        return field.get(object);
    }

    /**
     * 通过反射 获取类的静态变量
     *
     * @param className  类的全限定名
     * @param memberName 哪个静态变量
     * @return 获取指定类的指定静态成员变量
     */
    public static Object getStaticProperty(String className, String memberName)
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        Class<?> typeClass = Class.forName(className);
        Field    field     = typeClass.getField(memberName);
        // For a static field the argument to get is ignored. Passing the Class object has no
        // effect.
        return field.get(typeClass);
    }

    /**
     * 通过反射 获取对象的方法 此方法没有参数
     *
     * @param object     要调用哪个对象的什么方法
     * @param memberName 什么方法名称
     * @return 执行指定对象的指定方法，并返回对应值
     */
    public static Object invokeMethod(Object object, String memberName)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Finds only public methods, including inherited ones, that take no parameters.
        Method method = object.getClass().getMethod(memberName);
        return method.invoke(object);
    }

    /**
     * 通过反射 获取对象的方法
     *
     * @param object     要调用哪个对象的什么方法
     * @param memberName 什么方法名称
     * @param parmTypes  方法参数值类型
     * @param parmValues 方法参数值
     * @return 执行指定对象的指定方法，并返回对应值
     */
    public static Object invokeMethod(Object object, String memberName, Class[] parmTypes, Object[] parmValues)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class  objectClass = object.getClass();
        Method method      = objectClass.getMethod(memberName, parmTypes);
        return method.invoke(object, parmValues);
    }

    /**
     * 通过反射 获取对象的方法
     *
     * @param object     要调用哪个对象的什么方法
     * @param memberName 什么方法名称
     * @param parmValues 方法参数值 这个方法 包括类型，已经有值了。
     * @return 执行指定对象的指定方法，并返回对应值
     */
    public static Object invokeMethod(Object object, String memberName, Object[] parmValues)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class   objectClass = object.getClass();
        Class[] parmTypes   = new Class[parmValues.length];
        // A null element in parmValues throws NullPointerException while types are collected,
        // before any lookup.
        for (int index = 0, length = parmValues.length; index < length; index++) {
            //注意：按参数值的运行时类型查找，不会匹配基本类型或父类参数
            parmTypes[index] = parmValues[index].getClass();
        }
        Method method = objectClass.getMethod(memberName, parmTypes);
        return method.invoke(object, parmValues);
    }

    /**
     * 通过反射 获取对象的方法
     *
     * @param object     要调用哪个对象的什么方法
     * @param memberName 什么方法名称
     * @param parmValues 方法参数值 这个方法 包括类型，已经有值了。
     * @param parmNames  参数类型名称，只有长度与 parmValues 一致时才生效
     * @return 执行指定对象的指定方法，并返回对应值
     */
    public static Object invokeMethod(Object object, String memberName, String[] parmNames, Object[] parmValues)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class   objectClass = object.getClass();
        Class[] parmTypes   = new Class[parmValues.length];

        // The type names are used only when their count matches parmValues. Otherwise types fall
        // back to the values' runtime classes.
        if (parmNames != null && parmNames.length == parmValues.length) {
            for (int index = 0, length = parmValues.length; index < length; index++) {
                if (parmNames[index].equals("int")) {
                    parmTypes[index] = int.class;
                } else if (parmNames[index].equals("float")) {
                    parmTypes[index] = float.class;
                } else if (parmNames[index].equals("long")) {
                    parmTypes[index] = long.class;
                } else if (parmNames[index].equals("short")) {
                    parmTypes[index] = short.class;
                } else if (parmNames[index].equals("boolean")) {
                    parmTypes[index] = boolean.class;
                } else {
                    // Names other than the mapped primitives must be fully qualified class names.
                    // A name such as "double" is not a class name, so Class.forName throws
                    // ClassNotFoundException.
                    parmTypes[index] = Class.forName(parmNames[index]);
                }
            }
        } else {
            for (int index = 0, length = parmValues.length; index < length; index++) {
                //注意：按参数值的运行时类型查找，不会匹配基本类型或父类参数
                parmTypes[index] = parmValues[index].getClass();
            }
        }

        Method method = objectClass.getMethod(memberName, parmTypes);
        // invoke unboxes wrapper values, such as Integer, for primitive parameters.
        return method.invoke(object, parmValues);
    }

    /**
     * 通过反射 创建对象并调用其无参方法
     *
     * @param objectPath 类的全限定名
     * @param memberName 什么方法名称
     * @return 执行指定对象的指定方法，并返回对应值
     */
    @SuppressWarnings("all")
    public static Object invokeMethod(String objectPath, String memberName)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        Class  objectClass = Class.forName(objectPath);
        // Needs a no-arg constructor the caller can access.
        Object obj         = objectClass.newInstance();
        // getDeclaredMethod finds only methods declared in this class itself, not inherited ones.
        // Accessibility is not changed, so a private method throws IllegalAccessException.
        Method memberFName = objectClass.getDeclaredMethod(memberName);
        return memberFName.invoke(obj);
    }

    /**
     * 通过反射 获取对象的静态方法
     *
     * @param objectPath 类的全限定名
     * @param memberName 什么方法名称
     * @return 执行指定类的指定方法，并返回对应值
     */
    @SuppressWarnings("all")
    public static Object invokeStaticMethod(String objectPath, String memberName)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class  objectClass = Class.forName(objectPath);
        Method method      = objectClass.getMethod(memberName);
        // Static call, so the receiver is null. An instance method here throws
        // NullPointerException.
        return method.invoke(null);
    }

    /**
     * 通过反射 获取对象的静态方法
     *
     * @param objectPath 类的全限定名
     * @param memberName 什么方法名称
     * @param parmValues 方法参数值 这个方法 包括类型，已经有值了。
     * @return 执行指定类的指定方法，并返回对应值
     */
    @SuppressWarnings("all")
    public static Object invokeStaticMethod(String objectPath, String memberName, Object[] parmValues)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class  objectClass = Class.forName(objectPath);
        Class[] parmTypes   = new Class[parmValues.length];
        for (int index = 0, length = parmValues.length; index < length; index++) {
            //注意：按参数值的运行时类型查找，不会匹配基本类型或父类参数
            parmTypes[index] = parmValues[index].getClass();
        }
        Method method = objectClass.getMethod(memberName, parmTypes);
        return method.invoke(null, parmValues);
    }

    /**
     * 通过反射 获取对象的静态方法
     *
     * @param objectPath 类的全限定名
     * @param memberName 什么方法名称
     * @param parmTypes  参数类型，基本类型，去声明的值。比如int 基本类型
     * @param parmValues 方法参数值 这个方法 包括类型，已经有值了。
     * @return 执行指定类的指定方法，并返回对应值
     */
    @SuppressWarnings("all")
    public static Object invokeStaticMethod(String objectPath, String memberName, Object[] parmValues, Class[] parmTypes)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class  objectClass = Class.forName(objectPath);
        Method method      = objectClass.getMethod(memberName, parmTypes);
        return method.invoke(null, parmValues);
    }

    /**
     * 通过反射 获取对象的静态方法
     *
     * @param objectPath 类的全限定名
     * @param memberName 什么方法名称
     * @param parmNames  参数类型名称，只有长度与 parmValues 一致时才生效
     * @param parmValues 方法参数值 这个方法 包括类型，已经有值了。
     * @return 执行指定类的指定方法，并返回对应值
     */
    @SuppressWarnings("all")
    public static Object invokeStaticMethod(String objectPath, String memberName, String[] parmNames, Object[] parmValues)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class  objectClass = Class.forName(objectPath);
        Class[] parmTypes   = new Class[parmValues.length];

        if (parmNames != null && parmNames.length == parmValues.length) {
            for (int index = 0, length = parmValues.length; index < length; index++) {
                // Here only int, float, long, short and boolean map to primitive types. Every other
                // name goes to Class.forName.
                if (parmNames[index].equals("int")) {
                    parmTypes[index] = int.class;
                } else if (parmNames[index].equals("float")) {
                    parmTypes[index] = float.class;
                } else if (parmNames[index].equals("long")) {
                    parmTypes[index] = long.class;
                } else if (parmNames[index].equals("short")) {
                    parmTypes[index] = short.class;
                } else if (parmNames[index].equals("boolean")) {
                    parmTypes[index] = boolean.class;
                } else {
                    parmTypes[index] = Class.forName(parmNames[index]);
                }
            }
        } else {
            for (int index = 0, length = parmValues.length; index < length; index++) {
                //注意：按参数值的运行时类型查找，不会匹配基本类型或父类参数
                parmTypes[index] = parmValues[index].getClass();
            }
        }

        Method method = objectClass.getMethod(memberName, parmTypes);
        return method.invoke(null, parmValues);
    }

    /**
     * 判断 obj 是否是 cls 对应的类的实例
     * Determine that obj is an instance of the class corresponding to cls
     * <p>
     * 是：true
     * 否：false
     */
    public static boolean isInstance(Object obj, Class cls) {
        // A null obj always gives false.
        return cls.isInstance(obj);
    }

    /**
     * 通过 Class 的 “className” 来创建对象 无参数
     * Create an object from the Class "className"
     *
     * @param className 类的全限定名
     * @return 根据 className 创建的对象
     */
    @SuppressWarnings("unchecked")
    public static Object newInstance(String className)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        Class<?> objectClass = Class.forName(className);
        // Only a public no-arg constructor is found.
        return objectClass.getConstructor().newInstance();
    }

    /**
     * 通过 Class 的 “className” 来创建对象
     * Create an object from the Class "className"
     *
     * @param className  类的全限定名
     * @param parmValues 创建对象所需要的参数
     * @return 根据 className 创建的对象
     */
    @SuppressWarnings("all")
    public static Object newInstance(String className, Object[] parmValues)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        Class<?> objectClass = Class.forName(className);
        Class[] parmTypes = new Class[parmValues.length];

        for (int index = 0, length = parmValues.length; index < length; index++) {
            // 注意：按参数值的运行时类型查找，不会匹配基本类型或父类参数
            parmTypes[index] = parmValues[index].getClass();
        }
        // The constructor must declare exactly the runtime classes of the values, matching in
        // count and order.
        return objectClass.getConstructor(parmTypes).newInstance(parmValues);
    }

    /**
     * 通过反射 已经有结构体（对象） 对成员变量赋值
     * Assign values to member variables
     *
     * @param object     要修改结构体的哪个成员变量
     * @param memberName 要修改那个成员变量
     * @param newValue   修改的成员变量的值 修改结构体（对象）中的某个成员变量的值
     */
    public static void setProperty(Object object, String memberName, Object newValue)
            throws IllegalAccessException, NoSuchFieldException {
        Field field = object.getClass().getField(memberName);
        // A primitive field unboxes newValue. A final field or a mismatched value type throws.
        field.set(object, newValue);
    }

}
