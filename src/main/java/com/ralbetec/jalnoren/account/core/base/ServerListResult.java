/*
 * A generic server response envelope holding a status code, a message and a list payload. The
 * helpers build on each other: isFirstDataNotNull combines success, non-emptiness and the first
 * element. Because it is Serializable, the list and its elements must also be serializable for the
 * object to serialize.
 */
package com.ralbetec.jalnoren.account.core.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class ServerListResult<T> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int status;//状态
    private String info;//提示信息
    protected List<T> data;//数据

    /**
     * 接口请求是否成功
     */
    public boolean isSuccess() {
        // Only status 1 counts as success. Any other value fails, including the default 0 when no
        // status was set.
        return status == 1;
    }

    /**
     * 判断返回值是否为空
     *
     * @return true 不为空 false 为空
     */
    public boolean isNotEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isNotEmpty()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false for both a null list and an empty list.
        return data != null && data.size() != 0;
    }

    /**
     * 获取首个数据
     */
    @SuppressWarnings("unchecked")
    public T getFirstData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getFirstData()",
                new Class[0], Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Has no guard. A null list throws NullPointerException and an empty list throws
        // IndexOutOfBoundsException, so check isNotEmpty first.
        return data.get(0);
    }

    /**
     * 判断返回的首个数据是否为 空，用于单个实体类时的简化操作
     *
     * @return true 不为空 false 为空
     */
    public boolean isFirstDataNotNull() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "isFirstDataNotNull()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Short-circuit order matters here. getFirstData is reached only after isNotEmpty returns
        // true, so it cannot throw, and a failed status returns false before the list is read.
        return isSuccess() && isNotEmpty() && getFirstData() != null;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The data part uses List.toString, so each element is printed through its own toString.
        return "ServerListResult{" +
                "status=" + status +
                ", info='" + info + '\'' +
                ", data=" + data +
                '}';
    }
}
