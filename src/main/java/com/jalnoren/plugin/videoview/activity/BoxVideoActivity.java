package com.jalnoren.plugin.videoview.activity;

import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.base.BaseAppActivity;
import com.jalnoren.plugin.videoview.R;
import com.jalnoren.plugin.videoview.databinding.VideoviewActivityBoxVideoBinding;
import com.jalnoren.plugin.videoview.databinding.VideoviewActivityBoxVideoVBinding;
import com.jalnoren.widget.BoxVideoView;

/**
 * 百宝箱视频：全屏播放游戏给出的视频文件（util/playBoxMovie），播完、出错或点关闭即关闭。横屏、竖屏应用各用一套布局。
 */
public class BoxVideoActivity extends BaseAppActivity {

    public static final String FILE_PATH_EXTRA = "filePath";

    private BoxVideoView videoView;

    @Override
    public View initContentView() {
        View root;
        if (App.get().isScreenVertical) {
            VideoviewActivityBoxVideoVBinding binding = VideoviewActivityBoxVideoVBinding.inflate(getLayoutInflater());
            videoView = binding.videoView;
            root = binding.getRoot();
        } else {
            VideoviewActivityBoxVideoBinding binding = VideoviewActivityBoxVideoBinding.inflate(getLayoutInflater());
            videoView = binding.videoView;
            root = binding.getRoot();
        }
        return root;
    }

    @Override
    public void initView() {
        videoView.setOnCompletionListener(mp -> finish());
        videoView.setOnErrorListener((mp, what, extra) -> {
            finish();
            return true;
        });
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());
        videoView.setVideoPath(getIntent().getStringExtra(FILE_PATH_EXTRA));
    }

    @Override
    public void onDestroy() {
        videoView.destroy();
        super.onDestroy();
    }
}
