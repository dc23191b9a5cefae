/*
 * Result bean whose data is a list. Its helpers treat a null list and an empty list the same way.
 */
package com.ralbetec.jalnoren.membercenter.network.base;

import java.util.List;

public class BBListResponse<T> extends BaseResultBean<List<T>> {

    /**
     * Returns null when the list is null or empty.
     */
    public T getFirstData() {
        List<T> list = getData();
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    public boolean isNotEmpty() {
        List<T> list = getData();
        return list != null && list.size() != 0;
    }

}
