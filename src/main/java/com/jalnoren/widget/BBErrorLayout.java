package com.jalnoren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnoren.R;
import com.jalnoren.databinding.BaseLayoutErrorBinding;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;

/**
 * 页面的错误提示：无网络或无内容，可带返回按钮；点击整个视图可重试
 */
public class BBErrorLayout extends AutoFrameLayout {
    private final BaseLayoutErrorBinding binding;

    public BBErrorLayout(Context context) {
        this(context, null);
    }

    public BBErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BaseLayoutErrorBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(View.GONE);
    }

    public void showNoNet() {
        binding.description.setText(R.string.error_layout_no_net);
        setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        binding.description.setText(R.string.error_layout_empty);
        setVisibility(View.VISIBLE);
    }

    public void hideLayout() {
        setVisibility(View.GONE);
    }

    public void hideBackView() {
        binding.backLayout.setVisibility(View.GONE);
    }

    public void setBackOnClick(View.OnClickListener listener) {
        binding.backLayout.setVisibility(View.VISIBLE);
        binding.backLayout.setOnClickListener(listener);
    }
}
