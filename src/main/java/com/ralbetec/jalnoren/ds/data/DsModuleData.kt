package com.ralbetec.jalnoren.ds.data

/**
 * 功能模块列表一项的信息，由 ControllerModuleViewHolder 从模块读取一次后缓存
 */
class DsModuleData {
    var name: String? = null
    var desc: String? = null
    var simpleName: String? = null
    var javaName: String? = null
    var buildConfigPath: String? = null
    var releaseTime: String? = null
    var sdkVersions: String? = null
}
