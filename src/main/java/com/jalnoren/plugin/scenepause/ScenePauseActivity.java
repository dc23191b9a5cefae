package com.jalnoren.plugin.scenepause;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnoren.R;

/**
 * 游戏暂停页：半透明盖在游戏上，中间一个继续按钮；按钮或返回键关闭本页，游戏继续
 */
public class ScenePauseActivity extends Activity {

    static void start(Context context) {
        Intent intent = new Intent(context, ScenePauseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x99000000);
        // 继续按钮：一个圆形占位图
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        ImageView resume = new ImageView(this);
        resume.setId(R.id.scene_pause_resume);
        resume.setImageDrawable(shape);
        resume.setContentDescription(getString(R.string.scene_pause_resume));
        resume.setOnClickListener(v -> finish());
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        root.addView(resume, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setContentView(root);
    }
}
