/*
 * Builds the recommendation and audio-download endpoint URLs, each from a base address supplied by
 * ApiManager.
 */
package com.jalnoren.plugin.rest.util

import com.jalnoren.utils.downloadutils.ApiManager

object RestApiUrls {
    fun getRecommendUrl(): String {
        return ApiManager.getCommonUrl("/v4/rest_recommend")
    }

    fun getAudioDownUrl(): String {
        return ApiManager.getWelcomeAudioPlayDomainUrl() + "/AudioInfo/GetDownUrl"
    }
}
