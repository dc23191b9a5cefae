package com.jalnoren.plugin.rest.bean

/**
 * 一条休息故事音频：后台配置「matrix_Rest_Story_Audio」中的一项。
 * audio 是音频 ID（按它请求下载地址，也按它命名本地文件），category 为 "2" 时是儿歌，其他是故事。
 */
class StoryAudioBean {

    /** 音频 ID */
    var audio: String = ""

    /** 音频分类："2" 儿歌，其他为故事 */
    var category: String = ""
}
