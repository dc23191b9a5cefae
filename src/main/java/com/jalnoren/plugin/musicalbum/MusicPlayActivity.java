package com.jalnoren.plugin.musicalbum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetec.jalnoren.baseservice.net.MediaDataApiManager;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 音乐专辑播放页：取专辑的音频后从指定的那首开始播放，关闭页面时停止
 */
public class MusicPlayActivity extends Activity {

    private static final String KEY_ALBUM_ID = "album_id";
    private static final String KEY_ALBUM_NAME = "album_name";
    private static final String KEY_SPECIFY_ID = "specify_id";
    /**
     * 一次取整张专辑
     */
    private static final int PAGE_SIZE = 100;

    private static MusicPlayActivity current;

    private TextView stateView;
    private Call<BBResponse<MusicAlbumBean>> call;

    public static void start(Context context, String albumId, String albumName, String specifyId) {
        context.startActivity(new Intent(context, MusicPlayActivity.class)
                .putExtra(KEY_ALBUM_ID, albumId)
                .putExtra(KEY_ALBUM_NAME, albumName)
                .putExtra(KEY_SPECIFY_ID, specifyId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 停止播放并关闭打开的播放页
     */
    public static void stop() {
        MusicPlayer.get().stop();
        if (current != null) {
            current.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        String albumId = getIntent().getStringExtra(KEY_ALBUM_ID);
        String albumName = getIntent().getStringExtra(KEY_ALBUM_NAME);
        String specifyId = getIntent().getStringExtra(KEY_SPECIFY_ID);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(albumName);
        title.setTextSize(24);
        stateView = new TextView(this);
        stateView.setText("加载中");
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> finish());
        root.addView(title);
        root.addView(stateView);
        root.addView(close);
        setContentView(root);
        MediaDataApiManager manager = MediaDataApiManager.getInstance();
        call = manager.create(MusicAlbumApi.class)
                .getAlbumMediaInfoPage(manager.getFullUrl(MusicAlbumApi.ALBUM_MEDIA_INFO_PATH), albumId, 0, PAGE_SIZE);
        call.enqueue(new Callback<BBResponse<MusicAlbumBean>>() {
            @Override
            public void onResponse(Call<BBResponse<MusicAlbumBean>> c, Response<BBResponse<MusicAlbumBean>> response) {
                BBResponse<MusicAlbumBean> body = response.body();
                if (isFinishing() || body == null || !body.isSuccess() || body.getData() == null
                        || body.getData().items.isEmpty()) {
                    stateView.setText("暂无音频");
                    return;
                }
                MusicPlayer.get().play(albumId, albumName, body.getData().items, specifyId);
                stateView.setText("播放中");
            }

            @Override
            public void onFailure(Call<BBResponse<MusicAlbumBean>> c, Throwable t) {
                if (!isFinishing()) {
                    stateView.setText("加载失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        if (current == this) {
            current = null;
            MusicPlayer.get().stop();
        }
        super.onDestroy();
    }
}
