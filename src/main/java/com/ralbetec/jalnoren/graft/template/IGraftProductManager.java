package com.ralbetec.jalnoren.graft.template;

import android.content.Context;
import android.os.Bundle;

/**
 * Operations on one product, obtained from IGraftManager.getProductManager.
 */
public interface IGraftProductManager {

    /**
     *
     * @param context   上下文
     * @param extras    扩展数据
     */
    void open(Context context, Bundle extras);

    /**
     * 获取未下载完整部分产品大小
     * @return
     */
    long getTotalSize();

    /**
     * 卸载指定产品
     */
    void unInstall();

    /**
     *
     * @return 每个产品依赖的包
     */
    default String[] getDependentPacks(){
        // Null by default, meaning no dependent packs are declared.
        return null;
    }
}
