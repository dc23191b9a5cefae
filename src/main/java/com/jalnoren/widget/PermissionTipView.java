package com.jalnoren.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.jalnoren.R;
import com.jalnoren.app.App;
import com.jalnoren.databinding.BbPermissionTipLayoutLandscapeBinding;
import com.jalnoren.databinding.BbPermissionTipLayoutPortraitBinding;

/**
 * 申请权限时显示在页面顶部的用途说明，权限弹窗结束后 dismiss
 */
public class PermissionTipView {
    private final Context context;
    private View tipView;
    private PopupWindow.OnDismissListener onDismissListener;

    public PermissionTipView(Context context) {
        this.context = context;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /**
     * 在 activity 顶部显示 permission 的用途说明
     */
    public void show(Activity activity, String permission) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int titleRes = getTitle(permission);
        int desRes = getDescription(permission);
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (App.get().isCurScreenVertical) {
            BbPermissionTipLayoutPortraitBinding binding = BbPermissionTipLayoutPortraitBinding.inflate(inflater);
            binding.tvTitle.setText(titleRes);
            binding.tvDes.setText(desRes);
            binding.ivIcon.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
            tipView = binding.getRoot();
        } else {
            BbPermissionTipLayoutLandscapeBinding binding = BbPermissionTipLayoutLandscapeBinding.inflate(inflater);
            binding.tvTitle.setText(context.getString(titleRes) + "：" + context.getString(desRes));
            binding.ivIcon.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
            tipView = binding.getRoot();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(tipView, params);
    }

    public void dismiss() {
        View view = tipView;
        tipView = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    private static int getTitle(String permission) {
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                return R.string.permission_tip_phone_title;
            case Manifest.permission.CAMERA:
                return R.string.permission_tip_camera_title;
            case Manifest.permission.RECORD_AUDIO:
                return R.string.permission_tip_audio_title;
            default:
                return R.string.permission_tip_storage_title;
        }
    }

    private static int getDescription(String permission) {
        switch (permission) {
            case Manifest.permission.READ_PHONE_STATE:
                return R.string.permission_tip_phone_des;
            case Manifest.permission.CAMERA:
                return R.string.permission_tip_camera_des;
            case Manifest.permission.RECORD_AUDIO:
                return R.string.permission_tip_audio_des;
            default:
                return R.string.permission_tip_storage_des;
        }
    }
}
