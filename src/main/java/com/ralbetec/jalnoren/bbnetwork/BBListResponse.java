/*
 * Adds list-aware helpers to the response type for checking emptiness and reading the first
 * element.
 */
package com.ralbetec.jalnoren.bbnetwork;

import java.util.List;

/**
 * 列表型数据返回
 *
 * @see BBResponse
 */
public class BBListResponse<T> extends BBResponse<List<T>> {
    /**
     * 返回列表第一个数据
     *
     * @return 列表第一个数据，列表为空时返回null
     */
    public T getFirstData() {
        // Null and empty lists both yield null, as does a stored null first element.
        return getData()!=null&&!getData().isEmpty()?getData().get(0):null;
    }

    /**
     * 返回数据是否非空
     *
     * @return 是否非空
     */
    @Override
    public boolean isNotEmpty() {
        return getData() != null && getData().size()!=0;
    }

    /**
     * 获取列表第一个数据，不做判空处理
     *
     * @return 列表第一个数据
     */
    public T getListFirstData(){
        return getData().get(0);
    }
}
