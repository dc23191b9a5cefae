/*
 * Shows a low-storage warning window with three buttons and plays a warning sound once, on the
 * first resume. The clean button must pass a verification dialog before the system's
 * app-management settings open. A flag set 100 ms after that launch makes the next onResume close
 * the window. The no-tips button stores a false flag and closes, and the close button just closes.
 * Every close goes through finish, which stops all sounds and posts a bus event before the real
 * finish.
 */
package com.jalnoren.plugin.magicview.insufficientspace;

import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.base.BaseAppActivity;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugin.magicview.R;
import com.jalnoren.utils.MediaPlayerUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.utils.RxBus;

/**
 * 描述：存储空间不足窗口
 */
public class InsufficientSpaceActivity extends BaseAppActivity implements View.OnClickListener {

    private View            closeButton;           //关闭按钮
    private View            noTipsButton;          //不再提示按钮
    private View            cleanButton;           //清理空间按钮
    private int             soundId;               //播放声音
    private boolean         isSoundPlayComplete;   //是否已经播放
    /**
     * Only the delayed task in openAppSettings sets this, and onResume reads it to close the
     * window.
     */
    private boolean         returnFromSettings;    //是否已经跳转到设置页

    @Override
    public void finish() {
        // A failure while stopping sounds is caught, so the bus post and super.finish still run.
        try {
            MediaPlayerUtil.getInstance().stopAllSound();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every close path reaches this post: close, no-tips, a failed settings launch, and the
        // return from settings.
        RxBus.get().post("StartWindowsLinksManger", "finish_insufficient_space_window");
        super.finish();
    }

    @Override
    public View initContentView() {
        // The layout is inflated with no parent and handed back as the content view; the listeners
        // are wired before it is returned.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_insufficient_space, null);
        cleanButton = view.findViewById(R.id.insufficient_clean_btn);
        closeButton = view.findViewById(R.id.insufficient_close_btn);
        noTipsButton = view.findViewById(R.id.insufficient_space_no_tips_btn);
        cleanButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        noTipsButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; the 9008 request code set below gets no handling of its own here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.insufficient_clean_btn) {
            AiolosAnalysisManager.getInstance().recordEvent("181FC482-38B0-F463-5F00-A191ED3B71EE");
            // The clean button does not open settings by itself. Settings open only when the
            // verification succeeds. A failure only records an event and leaves this window open.
            // The dialog is shown on the app's current activity, not necessarily this one.
            BaseVerifyManager
                    .verify()
                    .setTitleKind(1)
                    .setRequestVoice(false)
                    .setRequestCode(9008)
                    .addSuccessListener(isVerifyResult -> {
                        AiolosAnalysisManager.getInstance().recordEvent("52083743-CB97-51BC-23B5-5EC3A6D75B70", "correct");
                        openAppSettings();
                    })
                    .addFailListener(isVerifyResult -> AiolosAnalysisManager.getInstance().recordEvent("52083743-CB97-51BC-23B5-5EC3A6D75B70", "error"))
                    .show(App.get().getCurAct());

        } else if (id == R.id.insufficient_space_no_tips_btn) {
            AiolosAnalysisManager.getInstance().recordEvent("5BA6E4DB-6511-C2B1-98BE-E72A5DEC2FAD");
            // The key must match, spelling included, wherever this preference is read.
            SpUtil.putBoolean("is_show_insufficient_space_windown", false);
            finish();

        } else if (id == R.id.insufficient_close_btn) {
            AiolosAnalysisManager.getInstance().recordEvent("BB4664D5-A5BE-CDCC-6A9B-F1A8696B54BF");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back after settings were opened closes the window instead of replaying the sound.
        if (returnFromSettings) {
            finish();
            return;
        }
        // The guard limits the sound and the event to the first resume of this instance. The flag
        // is set even if playSound threw, so a failed sound is not retried on later resumes.
        if (!isSoundPlayComplete) {
            try {
                soundId = MediaPlayerUtil.getInstance().playSound("sound/insufficient_space.mp3", false);
            } catch (Exception e) {
                System.out.println("===================");
                System.out.println("声音播放异常！");
                System.out.println("===================");
                e.printStackTrace();
            }
            isSoundPlayComplete = true;
            AiolosAnalysisManager.getInstance().recordEvent("AA5ADE07-D903-E054-72D0-4D23D9AB999A");
        }
    }

    /**
     * 跳转到应用设置页
     */
    public void openAppSettings() {
        try {
            // The settings screen is started from the app's main activity rather than from this
            // window.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            App.get().mainActivity.startActivity(intent);
            MediaPlayerUtil.getInstance().stopAllSound();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        // The flag is set 100 ms later rather than at once. An onResume within that window does
        // not close the activity, while the next onResume after it does.
        UIUtil.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                // 标记已跳转设置页，返回时关闭窗口
                returnFromSettings = true;
            }
        }, 100);
    }
}
