/*
 * Wraps a NetLogging entry with per-entry display flags for the debug list. Details start
 * collapsed, and decryption and formatting start enabled.
 */
package com.ralbetec.jalnoren.ds.data

import com.ralbetec.jalnoren.bbnetwork.logging.NetLogging
import com.ralbetec.jalnoren.ds.base.base.IDebugAdapter

class NetWorkLog(netLogging: NetLogging) : IDebugAdapter {
    /**
     * 日志的实体类
     */
    var netLogging: NetLogging = netLogging


    /**
     * 是否展开详情日志
     */
    var isUnfold: Boolean = false

    /**
     * 是否解密
     */
    var isDecryptionDisplay: Boolean = true

    /**
     * 是否格式化文本
     */
    var isFormatting: Boolean = true

}
