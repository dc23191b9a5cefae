/*
 * Opens the full-screen video screen as this subclass. The video data travels in a Bundle under
 * the parent class's extra data key, and the screen change has no transition animation.
 */
package com.jalnoren.plugin.videool.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalnoren.app.App
import com.jalnoren.plugin.videool.model.VideoOlFullScreenViewModel

/**
 * The video data goes under the extra data key of FullScreenVideoActivity, which its initData
 * reads.
 */
class FullScreenVideoActivityV : FullScreenVideoActivity() {

    companion object {
        fun launch(activity: Activity, data: VideoOlFullScreenViewModel.VideoData) {
            val startIntent = Intent(App.get(), FullScreenVideoActivityV::class.java)
            val bundle = Bundle()
            bundle.putSerializable(FullScreenVideoActivity.getExtraDataKey(), data)
            startIntent.putExtras(bundle)
            activity.startActivity(startIntent)
            // Passing 0 for both the enter and exit animation makes the switch appear at once.
            activity.overridePendingTransition(0, 0)
        }
    }

}
