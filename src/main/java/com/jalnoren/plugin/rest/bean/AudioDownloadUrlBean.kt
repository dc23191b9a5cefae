package com.jalnoren.plugin.rest.bean

/**
 * 按音频 ID 请求到的下载地址（/AudioInfo/GetDownUrl），按顺序逐个尝试。
 */
class AudioDownloadUrlBean {

    /** 音频下载地址列表 */
    var urlList: List<String> = ArrayList()
}
