package com.jalnoren.interfaces;

import com.jalnoren.bean.WeMediaData;

import java.util.List;

/**
 * 自媒体数据的获取结果
 */
public interface IWeMediaGetDataCallback {
    void success(List<WeMediaData> list);

    void fail(int code, String message);
}
