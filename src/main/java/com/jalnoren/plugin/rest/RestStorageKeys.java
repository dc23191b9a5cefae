/*
 * Storage key names the rest module uses for recommended story data and the story audio index.
 */
package com.jalnoren.plugin.rest;

public interface RestStorageKeys {
    //存储推荐故事数据
    String RECOMMEND_STORY_DATA_KEY = "REST_RECOMMEND_STORY_DATA_969";
    //存储故事音频的索引
    String STORY_AUDIO_INDEX_KEY = "REST_STORY_AUDIO_INDEX_969";
}
