/*
 * Null-tolerant emptiness checks and wrap-around index stepping for maps and collections. Each
 * public static method first passes its arguments, a signature string and its return type to
 * PatchProxy.proxy along with the static changeQuickRedirect field. When the returned result
 * reports isSupported, that value is returned and the local logic is skipped. The two position
 * methods build on checkIndex, so an invalid index yields -1, while valid indexes wrap around at
 * either end.
 */
package com.ralbetec.jalnoren.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collection;
import java.util.Map;

public class BBCollectionUtil {
    /**
     * Read by every method here and passed to each PatchProxy.proxy call; this class never assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Map类型集合判空
     *
     * @param map 待判断集合
     * @return true 空
     */
    public static boolean isEmpty(final Map<?, ?> map) {
        ChangeQuickRedirect redirect = changeQuickRedirect;

        Class[] clsArray = new Class[1];
        clsArray[0] = Map.class;
        // The signature string and clsArray name this overload's parameter types, and Boolean.TYPE
        // names its return type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, null, redirect, true, "isEmpty(Map)", clsArray, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // A null map counts as empty, so callers need no separate null check.
        return map == null || map.isEmpty();
    }

    /**
     * Collection类型集合判空
     */
    public static boolean isEmpty(final Collection c) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArray = new Class[1];
        clsArray[0] = Collection.class;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{c}, null, redirect, true, "isEmpty(Collection)", clsArray, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return c == null || c.isEmpty();
    }


    /**
     * 判断集合不为空
     */
    public static boolean isNoEmpty(final Collection c) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArray = new Class[1];
        clsArray[0] = Collection.class;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{c}, null, redirect, true, "isNoEmpty(Collection)", clsArray, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The exact negation of isEmpty(Collection): a null or zero-size collection gives false.
        return c != null && !c.isEmpty();
    }

    /**
     * 检查集合下标，在有效范围值内
     */
    public static boolean checkIndex(final Collection c, int index) {
        boolean isValid = true;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArray = new Class[2];
        clsArray[0] = Collection.class;
        clsArray[1] = Integer.TYPE;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{c, new Integer(index)}, null, redirect, true, "checkIndex(Collection,int)", clsArray, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The valid range is 0 to size()-1, and -1 >= index rejects every negative index. A null
        // or empty collection rejects every index, so index 0 on an empty list gives false.
        if (c == null || c.isEmpty() || -1 >= index || index >= c.size()) {
            isValid = false;
        }
        return isValid;
    }

    /**
     * 获取上一个下标，位于开头时循环到末尾；下标无效返回 -1
     */
    public static int getLastPosition(final Collection c, int index) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArray = new Class[2];
        clsArray[0] = Collection.class;
        clsArray[1] = Integer.TYPE;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{c, new Integer(index)}, null, redirect, true, "getLastPosition(Collection,int)", clsArray, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (!checkIndex(c, index)) {
            return -1;
        }else if(index==0){
            // Wraps backward: with size 4, index 0 gives 3, while index 2 falls through and gives
            // 1. A one-element collection returns 0 for index 0.
            return c.size()-1;
        }
        return index - 1;
    }

    /**
     * 获取下一个下标，位于末尾时循环到开头；下标无效返回 -1
     */
    public static int getNextPosition(final Collection c, int index) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArray = new Class[2];
        clsArray[0] = Collection.class;
        clsArray[1] = Integer.TYPE;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{c, new Integer(index)}, null, redirect, true, "getNextPosition(Collection,int)", clsArray, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (!checkIndex(c, index)) {
            return -1;
        } else if (index == c.size() - 1) {
            return 0;
        }

        return index + 1;
    }
}
