package com.jalnoren.plugin.videool.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnoren.app.App
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.plugin.videool.adapter.VideoOlAdapter
import com.jalnoren.plugin.videool.databinding.ActivityVideoolBinding
import com.jalnoren.plugin.videool.manager.PlayResult
import com.jalnoren.plugin.videool.model.VideoOlFullScreenViewModel
import com.jalnoren.plugin.videool.model.VideoOlViewModel

/**
 * 视频列表页：某产品的视频列表或某专辑（OTT 专辑）的视频，点击一项在全屏页播放
 */
class VideoOlActivity : BaseAppActivity() {

    companion object {
        private const val EXTRA_TYPE = "videoType"
        private const val EXTRA_ID = "id"

        /**
         * @param type VideoOlViewModel.VideoTypeDef
         * @param id 产品ID（TYPE_DEFAULT）或专辑ID
         */
        fun start(activity: Activity, type: Int, id: String?) {
            val intent = Intent(App.get(), VideoOlActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_ID, id)
            activity.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityVideoolBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<VideoOlViewModel>()
    private val adapter = VideoOlAdapter()

    // 点击列表项后，取到的播放地址交给全屏页
    private var playOnFullScreen = false

    override fun initContentView(): View = binding.root

    override fun initData() {
        val type = intent.getIntExtra(EXTRA_TYPE, VideoOlViewModel.VideoTypeDef.TYPE_DEFAULT)
        val id = intent.getStringExtra(EXTRA_ID)
        if (type == VideoOlViewModel.VideoTypeDef.TYPE_DEFAULT) {
            viewModel.channelId = id
        } else {
            viewModel.albumId = id
        }
        viewModel.switchVideoType(type)
    }

    override fun initView() {
        binding.rvVideoList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVideoList.adapter = adapter
        binding.errorView.hideLayout()
        viewModel.videoListLiveData.observe(this) { list ->
            adapter.setDataAndSelect(list, viewModel.indexLiveData.value ?: -1)
        }
        viewModel.indexLiveData.observe(this) { index -> adapter.setSelectedPosition(index) }
        viewModel.urlLiveData.observe(this) { url ->
            if (playOnFullScreen) {
                playOnFullScreen = false
                val data = VideoOlFullScreenViewModel.VideoData()
                data.sourceType = VideoOlFullScreenViewModel.SourceType.TYPE_REMOTE
                data.url = url
                // 出错时交给系统播放器的地址
                data.coverUrl = url
                FullScreenVideoActivity.start(this, data)
            }
        }
        viewModel.stateLiveData.observe(this) { state ->
            if (state is PlayResult.PlayError) {
                binding.errorView.showLayout()
            } else {
                binding.errorView.hideLayout()
            }
        }
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.errorView.setRetryFunction { viewModel.startPlayback() }
        binding.rvVideoList.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val position = binding.rvVideoList.getChildAdapterPosition(view)
                    if (position != RecyclerView.NO_POSITION) {
                        playOnFullScreen = true
                        viewModel.playIndexFromList(position)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    override fun load() {
        viewModel.startPlayback()
    }
}
