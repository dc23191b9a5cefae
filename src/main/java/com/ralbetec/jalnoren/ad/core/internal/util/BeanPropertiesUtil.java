/*
 * Copies bean properties between two objects by reflection, pairing each source getter with a
 * destination setter of the same property name. copyProperties delegates to copyPropertiesExclude
 * with no exclusions. copyPropertiesExclude scans all public methods, including inherited ones,
 * and swallows any error. copyPropertiesInclude scans only the methods declared on each object's
 * own class and lets reflection errors reach the caller. Both skip null values and empty
 * collections, so the destination keeps its current value for those properties, and both use
 * findMethodByName to look up setters.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class BeanPropertiesUtil {

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将一个Bean的getXXX()属性方法返回值复制到另一个Bean的setXXX()方法参数
     */
    public static void copyProperties(Object sourceObject, Object destObject) {

        if (PatchProxy.proxy(new Object[]{sourceObject, destObject}, null, changeQuickRedirect, true,
                "copyProperties(Object,Object)", new Class[]{Object.class, Object.class}, void.class).isSupported) {
            return;
        }
        copyPropertiesExclude(sourceObject, destObject, null);
    }

    /**
     * 将一个Bean的getXXX()属性方法返回值复制到另一个Bean的setXXX()方法参数，扣除一些不想复制的字段
     *
     * <p>
     * 使用该方法会扣除一些不希望的字段
     */
    public static void copyPropertiesExclude(Object sourceObject, Object destObject, String[] exclude) {

        if (PatchProxy.proxy(new Object[]{sourceObject, destObject, exclude}, null, changeQuickRedirect, true,
                "copyPropertiesExclude(Object,Object,String[])",
                new Class[]{Object.class, Object.class, String[].class}, void.class).isSupported) {
            return;
        }

        try {
            List<String> excludeList = null;
            // Exclusions are lower-cased once so the test below ignores case: "destParamList"
            // matches getDestParamList.
            if (exclude != null && exclude.length > 0) {
                excludeList = new ArrayList<>();
                for (int i = 0; i < exclude.length; i++) {
                    excludeList.add(exclude[i].toLowerCase());
                }
            }

            // getMethods returns public methods, including inherited ones, so superclass getters
            // are copied too; getClass also passes the name filter but is skipped unless the
            // destination has a setClass method.
            Method[] sourcePropertyMethodList = sourceObject.getClass().getMethods();
            Method[] destPropertyMethodList = destObject.getClass().getMethods();

            Method method = null;
            for (int i = 0; i < sourcePropertyMethodList.length; i++) {
                method = sourcePropertyMethodList[i];
                String methodName = method.getName();
                // A method passes this filter when get or is appears anywhere in its name.
                if (methodName.contains("get") == false && methodName.contains("is") == false) {
                    continue;
                }

                // Any method whose name contains getId, such as getId itself, is never copied.
                if (methodName.contains("getId")) {
//                    跳过id字段
                    continue;
                }

                if (excludeList != null
                        && ((methodName.startsWith("get") == true && excludeList.contains(methodName.substring(3).toLowerCase()) == true)
                        || (methodName.startsWith("is") == true && excludeList.contains(methodName.substring(2).toLowerCase()) == true))) {
//                    这里略掉不想复制的字段
                    continue;
                }
                method.setAccessible(true);

                // The property name drops three characters when the name contains get and two
                // otherwise: getAdUnitId gives AdUnitId and the setter setAdUnitId, while
                // isEnabled gives Enabled and setEnabled.
                String sourceFieldName = methodName.contains("get") ? methodName.substring(3) : methodName.substring(2);
                // A getter with no destination setter of that name is skipped; the match is by
                // name only.
                Method destMethod = findMethodByName(destPropertyMethodList, "set" + sourceFieldName);
                if (destMethod == null) {
                    continue;
                }
                Object returnObj = method.invoke(sourceObject);
                if (returnObj == null) {
                    continue;
                }
                // Null values and empty collections are not written, so they cannot overwrite a
                // value the destination already holds.
                if (returnObj instanceof Collection && ((Collection<?>) returnObj).size() == 0) {
                    continue;
                }
                destMethod.setAccessible(true);
                destMethod.invoke(destObject, returnObj);
            }
        } catch (Exception e) {
            // Any exception stops the copy at the failing property; properties already written
            // stay written, and the caller gets no signal.
            e.printStackTrace();

        }
    }

    /**
     * 将一个Bean的getXXX()属性方法返回值复制到另一个Bean的setXXX()方法参数，只复制指定的字段
     *
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    public static void copyPropertiesInclude(Object sourceObject, Object destObject, String[] include)
            throws IllegalAccessException, InvocationTargetException {

        if (PatchProxy.proxy(new Object[]{sourceObject, destObject, include}, null, changeQuickRedirect, true,
                "copyPropertiesInclude(Object,Object,String[])",
                new Class[]{Object.class, Object.class, String[].class}, void.class).isSupported) {
            return;
        }

        // With no include names there is nothing to copy.
        if (include == null || include.length <= 0) {
            return;
        }
        // Include names are matched case-sensitively against property names whose first letter is
        // lower-cased.
        List<String> includeList = Arrays.asList(include);

        // getDeclaredMethods covers only the methods declared on each object's own class, so
        // inherited getters and setters are not considered.
        Method[] sourcePropertyMethodList = sourceObject.getClass().getDeclaredMethods();
        Method[] destPropertyMethodList = destObject.getClass().getDeclaredMethods();

        Method method = null;
        for (int i = 0; i < sourcePropertyMethodList.length; i++) {
            method = sourcePropertyMethodList[i];
            String methodName = method.getName();
            // Only get-style accessors take part; is-style boolean accessors are not copied here.
            if (methodName.contains("get") == false) {
                continue;
            }

            int startIndex = 3;

            String fieldName = methodName.substring(startIndex);
            // E.g. getAdUnitId gives the fieldName AdUnitId and the propertyName adUnitId, which
            // must appear in include.
            String propertyName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1);

            if (includeList.contains(propertyName) == false) {
                continue;
            }

            String methodNameSetProperty = "set" + methodName.substring(3);
            Method destMethod = findMethodByName(destPropertyMethodList, methodNameSetProperty);
            if (destMethod == null) {
                continue;
            }
            // Unlike the exclude variant, there is no setAccessible call, and reflection
            // exceptions propagate to the caller.
            Object returnObj = method.invoke(sourceObject);
            if (returnObj == null) {
                continue;
            }
            if (returnObj instanceof Collection && ((Collection<?>) returnObj).size() == 0) {
                continue;
            }
            destMethod.invoke(destObject, returnObj);
        }
    }


    /**
     * Returns the first method in the array whose name equals name, or null if none does;
     * parameter types are ignored, so with overloaded setters the one earlier in the array wins.
     */
    public static Method findMethodByName(Method[] sourcePropertyMethodList, String name) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sourcePropertyMethodList, name}, null,
                changeQuickRedirect, true, "findMethodByName(Method[],String)",
                new Class[]{Method[].class, String.class}, Method.class);
        if (proxyResult.isSupported) {
            return (Method) proxyResult.result;
        }

        for (int i = 0; i < sourcePropertyMethodList.length; i++) {
            if (sourcePropertyMethodList[i].getName().equals(name) == true) {
                return sourcePropertyMethodList[i];
            }
        }
        return null;
    }
}
