/*
 * Shows one download's id, progress bar and byte counts, and refreshes them live while the row is
 * on screen. Attaching the row hands the WidgetDownload a refresh callback and detaching takes it
 * away, so only visible rows are redrawn.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.widget

import com.ralbetec.jalnoren.ds.base.widget.WidgetDownload
import com.ralbetec.jalnoren.ds.core.databinding.DsItemWidgetDownloadBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder

class WidgetDownloadViewHolder(private val binding: DsItemWidgetDownloadBinding) : BaseViewHolder(binding.root) {

    override fun bindData(data: Any?) {
        super.bindData(data)
        initView()
    }

    /**
     * Reads the holder's data property rather than an argument, so the refresh callback can call
     * it with nothing to pass.
     */
    fun initView() {
        if(data == null || data !is WidgetDownload){
            return
        }
        binding.tvName.text = (data as WidgetDownload).id
        // The Long sizes become Int bar values; with 512 of 2048 bytes loaded the bar is a quarter
        // full and the text reads "512/2048".
        binding.progressBar.max = (data as WidgetDownload).totalSize.toInt()
        binding.progressBar.progress = (data as WidgetDownload).localSize.toInt()
        binding.tvProgress.text = "${(data as WidgetDownload).localSize}/${(data as WidgetDownload).totalSize}"
    }

    override fun onViewAttachedToWindow() {
        if(data == null || data !is WidgetDownload){
            return
        }
        // Refresh the progress on the UI thread whenever the download reports a change
        (data as WidgetDownload).runRefresh = Runnable {
            // The download may report from another thread, so the redraw is posted to the view's
            // thread.
            itemView.post {
                initView()
            }
        }
    }

    override fun onViewDetachedFromWindow() {
        if(data == null || data !is WidgetDownload){
            return
        }
        (data as WidgetDownload).runRefresh = null
    }
}
