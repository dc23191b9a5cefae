/*
 * Describes one reflective call, with its class, method, optional instance name, declared
 * parameter type names and arguments, in a form sent as JSON between processes. fix converts
 * arguments that JSON decoding changed back toward their declared types before the call is made.
 */
package com.ralbetec.jalnoren.ipc.core;

import android.text.TextUtils;

import com.ralbetec.jalnoren.ipc.IPCHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class MethodItem {
    public String className;

    public String methodName;

    /**
     * Left empty for static methods; isStaticMethod checks only this field.
     */
    public String instanceName;

    public Object[] args;

    /**
     * Fully qualified class names, or primitive names such as "int", paired by position with args.
     */
    public String[] paramTypes;

    public MethodItem(String className, String methodName, String[] paramTypes, Object[] args) {
        this.methodName = methodName;
        this.className = className;
        this.args = args;
        this.paramTypes = paramTypes;
    }
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public boolean isStaticMethod() {
        return TextUtils.isEmpty(instanceName);
    }

    /**
     * 修复参数
     */
    public void fix() {
        try {
            // Nothing changes when there are no args, or when paramTypes is missing or its length
            // differs from args, because the types can't then be paired by index.
            if (args == null || args.length == 0) {
                return;
            }
            if (paramTypes == null || paramTypes.length != args.length) {
                return;
            }
            for (int index = 0; index < args.length; index++) {
                if (args[index] == null) {
                    continue;
                }
                String argClassName = args[index].getClass().getName();
                if(argClassName.equals(paramTypes[index])){
                    // 类型相同不做修复
                    continue;
                }
                // A list argument arrives as ArrayList. Encoding it back to JSON and decoding it
                // into the declared class recovers the target type. If that class can't be loaded,
                // the argument is left unchanged.
                if (args[index].getClass() == ArrayList.class) {
                    // 集合通过JSON转换为参数类型
                    try {
                        Class paramClass = Class.forName(paramTypes[index]);
                        args[index] = IPCHelper.fromJson( IPCHelper.toJson(args[index]), paramClass);
                    } catch (Throwable e) {}
                }else if (argClassName.equals(Double.class.getName())) {
                    // JSON把int转化为了double
                    try {
                        // A Double is narrowed to the declared int, float, long or short type. For
                        // example, 3.0 with paramTypes "int" becomes Integer 3, and 2.7 becomes 2
                        // because intValue truncates. Any other declared type, such as double,
                        // leaves the Double unchanged.
                        if ("int".equals(paramTypes[index]) || Integer.class.getName().equals(paramTypes[index])) {
                            args[index] = ((Double) args[index]).intValue();
                            continue;
                        }

                        if ("float".equals(paramTypes[index]) || Float.class.getName().equals(paramTypes[index])) {
                            args[index] = ((Double) args[index]).floatValue();
                            continue;
                        }

                        if ("long".equals(paramTypes[index]) || Long.class.getName().equals(paramTypes[index])) {
                            args[index] = ((Double) args[index]).longValue();
                            continue;
                        }
                        if ("short".equals(paramTypes[index]) || Short.class.getName().equals(paramTypes[index])) {
                            args[index] = ((Double) args[index]).shortValue();
                            continue;
                        }

                    } catch (Throwable e) {
                        IPCHelper.log("BBIPC", "Error:" + e.getMessage());
                    }
                }
            }
        } catch (Throwable e) {
        }

    }

    @Override
    public String toString() {
        return "MethodItem{" +
                "className='" + className + '\'' +
                ", methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                ", paramTypes=" + Arrays.toString(paramTypes) +
                '}';
    }
}
