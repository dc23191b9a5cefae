package com.jalnoren.plugin.videool.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalnoren.app.App
import com.jalnoren.plugin.videool.model.VideoOlFullScreenViewModel

/**
 * The video data goes under the startTime key constant, so the reading side must use that same
 * key.
 */
class FullScreenVideoActivityV : FullScreenVideoActivity() {

    companion object {
        fun launch(activity: Activity, data: VideoOlFullScreenViewModel.VideoData) {
            val startIntent = Intent(App.get(), FullScreenVideoActivityV::class.java)
            val bundle = Bundle()
            bundle.putSerializable(FullScreenVideoActivity.startTime, data)
            startIntent.putExtras(bundle)
            activity.startActivity(startIntent)
            // Zero for both animations turns off the open transition, so the screen switches
            // instantly.
            activity.overridePendingTransition(0, 0)
        }
    }

}
