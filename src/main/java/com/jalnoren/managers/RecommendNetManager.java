package com.jalnoren.managers;

import com.jalnoren.plugins.pao.AccountPao;

public class RecommendNetManager {

    /**
     * 获取当前使用流量数量 单位 M
     *
     * @return 1 M 单位 long
     */
    public static long getTrafficMegabit() {
        long bt = AccountPao.getTrafficBytes();
        if (bt != 0) {
            // Integer division truncates. For example, 1,572,864 bytes gives 1.
            return bt / (1024L * 1024L);

        }
        return 0L;
    }

}
