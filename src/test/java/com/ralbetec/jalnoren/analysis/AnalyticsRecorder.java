package com.ralbetec.jalnoren.analysis;

import com.ralbetec.jalnoren.base.BBModule;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper for the analytics tests: an analytics back end that records each call it gets ("name[args]")
 * and answers from a map by method name, registered as a module under a given name.
 */
public class AnalyticsRecorder implements InvocationHandler {

    public final List<String> calls = new ArrayList<>();
    public final Map<String, Object> answers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T as(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "AnalyticsRecorder";
            }
        }
        calls.add(method.getName() + (args == null ? "[]" : Arrays.deepToString(args)));
        if (answers.containsKey(method.getName())) {
            return answers.get(method.getName());
        }
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == int.class) {
            return 0;
        }
        return null;
    }

    /**
     * A module whose implementation is the given object.
     */
    public static <T> BBModule<T> module(String name, T impl) {
        return new BBModule<T>() {
            @Override
            public T getModuleImpl() {
                return impl;
            }

            @Override
            public String getModuleName() {
                return name;
            }

            @Override
            public String[] listDependencies() {
                return new String[0];
            }

            @Override
            public void release() {
            }

            @Override
            public String desc() {
                return name;
            }

            @Override
            public int getVersionCode() {
                return 1;
            }

            @Override
            public String getVersionName() {
                return "1";
            }
        };
    }
}
