/*
 * Intercepts every execution of a method carrying IPCAnnotation and either runs it in place or
 * forwards the call to another process. The around advice runs the method locally when the helper
 * says no IPC is needed, when the annotation is missing, or when the resolved authority is null or
 * belongs to this process. It skips the method when the authority is empty. Otherwise startIPC
 * builds a MethodItem from the call, sends it as JSON through BBIPCHelper.communicate, and turns a
 * synchronous reply back into the return value. Errors are logged and usually fall back to local
 * execution.
 */
package com.ralbetec.jalnoren.ipc.intercept;

import android.text.TextUtils;

import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.ipc.IPCHelper;
import com.ralbetec.jalnoren.ipc.core.BBIPCHelper;
import com.ralbetec.jalnoren.ipc.core.BaseIPCContentProvider;
import com.ralbetec.jalnoren.ipc.core.MethodItem;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class IPCIntercept {
    /**
     * The single aspect instance that woven call sites reach through aspectOf().
     */
    private static final IPCIntercept INSTANCE = new IPCIntercept();

    /**
     * Woven call sites reach the aspect through this method, so every call shares the one eagerly
     * created instance, and the aspect keeps no per-call state.
     */
    public static IPCIntercept aspectOf() {
        return INSTANCE;
    }

    /**
     * Matches the execution of any method with any return type and parameters, provided it is
     * annotated with IPCAnnotation.
     */
    @Pointcut("execution(@com.ralbetec.android.ipc.annotation.IPCAnnotation * *(..))")
    public void pointCut() {

    }

    @Around("pointCut()")
    public Object around(ProceedingJoinPoint joinPoint) {
        // Checked first, so when no IPC is needed every annotated method runs exactly as written.
        if (!BBIPCHelper.getInstance().needIPC()) {
            return proceed(joinPoint);
        }
        try {
            //方法签名
            MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
            if (methodSignature == null) {
                IPCHelper.log("BBIPC", "获取MethodSignature对象为空");
                return proceed(joinPoint);
            }
            Method method = methodSignature.getMethod();
            if (method == null) {
                IPCHelper.log("BBIPC", "获取MethodSignature.method对象为空");
                return proceed(joinPoint);
            }
            IPCAnnotation ipcItem = method.getAnnotation(IPCAnnotation.class);
            if (ipcItem == null) {
                return proceed(joinPoint);
            }
            String processTag = getProcessTag(ipcItem);
            boolean isAsync = getAsyncTag(ipcItem);
            final String authority = IPCHelper.getAuthority(processTag);
            // An empty authority means the target process was not found. The method is then
            // skipped and the caller gets null. A null authority instead falls through to local
            // execution below.
            if (authority != null && TextUtils.isEmpty(authority)) {
                IPCHelper.log("BBIPC", "IPC 通信：找不到目标进程不执行" + methodSignature.getDeclaringTypeName() + "." + methodSignature.getMethod().getName());
                return null;
            }
            // 无目标进程或目标即当前进程时直接本地执行
            if (authority == null || TextUtils.equals(BaseIPCContentProvider.getIPCAuthorities(), authority)) {
                return proceed(joinPoint);
            }
            final MethodSignature finalMethodSignature = methodSignature;
            // Async calls run startIPC on another thread and return null at once, so an async
            // method's declared result never reaches its caller, and thread errors are only
            // logged.
            if (isAsync) {
                IPCHelper.runInThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startIPC(authority, joinPoint, finalMethodSignature, true);
                        } catch (Throwable e) {
                            IPCHelper.logE("BBIPC", "IPC 通信异常：" + e.getMessage());
                        }
                    }
                });
                return null;
            } else {
                return startIPC(authority, joinPoint, methodSignature, false);
            }
        } catch (Throwable e) {
            // Exceptions from reflection, serialization or a synchronous call end up here, and the
            // method then runs locally.
            IPCHelper.logE("BBIPC", "IPC 通信异常：" + e.getMessage());
        }
        return proceed(joinPoint);
    }

    /**
     * Falls back to local execution when no MethodItem can be built. Otherwise it returns null for
     * async calls, for a void return and for a null reply. Any other reply is parsed with the
     * generic return type, so a List<String> result keeps its element type.
     */
    private Object startIPC(String authority, ProceedingJoinPoint joinPoint, MethodSignature signature, boolean async) {
        long start = System.currentTimeMillis();
        MethodItem methodItem = createMethodItem(joinPoint, signature);
        if (methodItem == null) {
            return proceed(joinPoint);
        }
        IPCHelper.log("BBIPC", "IPC 通信开始：", methodItem);
        Class cls = signature.getReturnType();
        //泛型的返回类型
        Type returnGenericType = signature.getMethod().getGenericReturnType();
        // The call is made in both modes, but in async mode its result is discarded.
        String result = BBIPCHelper.getInstance().communicate(authority, IPCHelper.toJson(methodItem), async);
        if (async) {
            IPCHelper.log("BBIPC", "IPC 通信成功！！！！：异步通信无返回值");
            IPCHelper.log("BBIPC", "IPC 通信耗时！！！！：" + (System.currentTimeMillis() - start));
            return null;
        }
        // The primitive void class reports its name as "void", so this catches methods that
        // declare no result.
        if (cls.getName().equals("void")) {
            IPCHelper.log("BBIPC", "IPC 通信成功！！！！：void");
            IPCHelper.log("BBIPC", "IPC 通信耗时！！！！：" + (System.currentTimeMillis() - start));
            return null;
        }
        if (null != result) {
            Object returnValue = IPCHelper.fromJson(result, returnGenericType);
            IPCHelper.log("BBIPC", "IPC 通信成功！！！！：" + result);
            IPCHelper.log("BBIPC", "IPC 通信耗时！！！！：" + (System.currentTimeMillis() - start));
            return returnValue;
        } else {
            IPCHelper.log("BBIPC", "IPC 通信结果为空！！！！", methodItem);
        }
        return null;
    }

    /**
     * Anything thrown by the original method is swallowed and becomes null, so callers never see
     * those exceptions through this aspect.
     */
    private Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (Throwable e) {
        }
        return null;
    }

    private boolean isStaticMethod(MethodSignature signature) {
        if (null == signature) {
            return false;
        }
        try {
            // Any failure to read the modifier bits counts as non-static, which then requires an
            // instance name.
            return Modifier.isStatic(signature.getModifiers());
        } catch (Exception e) {
        }
        return false;
    }

    private String getInstanceName(MethodSignature methodSignature) {
        if (null == methodSignature) {
            return null;
        }
        try {
            // Returns the annotation's instance value, or null when the annotation is absent or
            // cannot be read.
            IPCAnnotation anno = methodSignature.getMethod().getAnnotation(IPCAnnotation.class);
            if (null == anno) {
                return null;
            }
            return anno.instance();
        } catch (Exception e) {
        }
        return null;
    }

    private MethodItem createMethodItem(ProceedingJoinPoint joinPoint, MethodSignature signature) {
        try {
            //所有参数类型
            Class[] parameterTypes = signature.getParameterTypes();
            //注解方法名称
            String methodName = signature.getName();

            //方法所在类的名
            Class targetClass = signature.getDeclaringType();
            //方法返回类型
            Class re = signature.getReturnType();
            //泛型的返回类型
            Type returnGenericType = signature.getMethod().getGenericReturnType();

            //实参
            Object[] args = joinPoint.getArgs();

            String[] parameterTypeNamesString = null;
            // Type names are filled only when both arrays exist and their lengths match. For
            // example, (int, String) yields ["int", "java.lang.String"]. Otherwise the item
            // carries a null names array.
            if (null != parameterTypes && null != args && parameterTypes.length == args.length) {
                parameterTypeNamesString = new String[parameterTypes.length];
                for (int i = 0; i < parameterTypes.length; i++) {
                    parameterTypeNamesString[i] = parameterTypes[i].getName();
                }
            }

            MethodItem item = new MethodItem(targetClass.getName(), methodName, parameterTypeNamesString, args);
            String instanceName = getInstanceName(signature);
            // Non-static methods need an instance name from the annotation so the receiving side
            // can locate the target object. Without one, null is returned and startIPC runs the
            // method locally.
            if (!isStaticMethod(signature)) {
                if (TextUtils.isEmpty(instanceName)) {
                    IPCHelper.log("BBIPC", "只支持单例和静态方法，请正确配置单例的Instance方法", item);
                    return null;
                } else {
                    item.setInstanceName(instanceName);
                }
            }
            return item;
        } catch (Exception e) {
            IPCHelper.log("BBIPC", "解析异常");
            return null;
        }
    }

    private String getProcessTag(IPCAnnotation ipcItem) {
        try {
            // Returns null if reading the annotation throws; IPCHelper.getAuthority then receives
            // that null.
            return ipcItem.processTag();
        } catch (Throwable e) {
            return null;
        }
    }

    private boolean getAsyncTag(IPCAnnotation ipcItem) {
        // Defaults to synchronous when the annotation is null or reading it throws.
        boolean result = false;
        try {
            if (ipcItem != null) {
                result = ipcItem.async();
            }
        } catch (Throwable e) {
        }
        return result;
    }
}
