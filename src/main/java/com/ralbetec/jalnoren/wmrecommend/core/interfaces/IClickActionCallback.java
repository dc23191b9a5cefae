package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

import java.util.Map;

/**
 * 推荐应用点击后的动作回调
 */
public interface IClickActionCallback {

    /**
     * 是否由业务方自行处理点击（true 时SDK不再处理）
     */
    boolean filterCallback();

    void actionState(int state, Map<String, String> data);
}
