/*
 * Holds string constants for Aiolos reporting; ShutdownAnalysis.trafficTrack passes AIOLO_ID as
 * the tracking id for every traffic event it sends.
 */
package com.jalnoren.plugin.shutdown.analysis;

/**
 * Interface fields are implicitly public static final, so each key is a compile-time constant read
 * without an instance.
 */
public interface ShutdownAiolosKey {
    String AIOLO_ID = "ZMT002";                                   //流量处理入口

    String CLICK_WITH_ACTIVATION_MODE = "BC681938-802A-A877-4978-F95274ED829A"; //根据激活方式区分点击事件
    String SELFAD_EXPOSURE = "A817D6AF-E01B-F37E-6CD5-462CC746AC2A";   //自有广告展示
    String SEQUENCE_CLICK = "FEDB0E007_1863_621F_75E7_634DDA0444F0";   //有序列表点击
    String SEQUENCE_EXPLORE = "W73C2494D_DCBE_5AB4_B32C_EA982E82F2B5"; //有序列表展示

    String AIOLO_SHUTDOWN_CLICK = "AF4B3591-FEDA-6467-85DB-53DA7A0AC756";      //自有广告点击

}
