/*
 * Shows the default exit dialog. The confirm button exits the app through confirmExit, while the
 * cancel button and the mark view both dismiss and finish the popup. The base onCreate runs first
 * and the listeners are bound afterwards. Any failure while binding closes the popup through
 * exitWithReason.
 */
package com.jalnoren.plugin.shutdown.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.plugin.shutdown.R;
import com.jalnoren.plugin.shutdown.analysis.ShutdownAnalysis;

/**
 * 默认的退出弹窗
 */
public class DefaultExitActivity extends BaseShutdownActivity {

    /**
     * 标志点击
     */
    private void bindMarkClick() {
        // The mark view is optional here: if the layout has none, no listener is set and nothing
        // fails.
        RelativeLayout rlMark = findViewById(R.id.rl_mark);
        if (rlMark != null) {
            rlMark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissExitDialog(true);
                }
            });
        }
    }

    @Override
    public View initContentView() {
        // Supplies the popup content; the base class returns null.
        return View.inflate(this, R.layout.activity_exit_default, null);
    }

    /**
     * 初始化 Activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //标志点击
            bindMarkClick();
            //确认
            TextView tvExitSure = (TextView) findView(R.id.tv_exit_sure);
            tvExitSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records, dismisses without finishing and exits, all in the base class.
                    confirmExit();
                }
            });


            //取消
            TextView tvExitCancel = (TextView) findView(R.id.tv_exit_cancel);
            tvExitCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShutdownAnalysis.cancleExitGame(); // 经典退出弹框：取消按钮
                    dismissExitDialog(true);
                }
            });
            // Focus starts on cancel, so key navigation begins on the option that keeps the app
            // running.
            tvExitCancel.requestFocus();
        } catch (Exception e) {
            // A missing confirm or cancel view throws here and closes the popup.
            exitWithReason(e.getMessage());
            e.printStackTrace();
        }
    }

}
