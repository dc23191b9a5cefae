/*
 * Shows the cached recommendation as a gift-style overlay on the view handed to the base animator.
 * displayRecommend reads the entry from LittleFriendRecommendManager and loads its local image
 * into iconView. It then disables home page clicks, starts the base animation and reports the
 * exposure. While the overlay opens, taps on the root are swallowed by an empty listener. onShown
 * then swaps in handlers that dismiss on a root tap and report a click on clickLayout.
 */
package com.jalnoren.plugin.littlefriend.recommendapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.jalnoren.bean.WeMediaData;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.managers.MainViewActivatingManager;
import com.jalnoren.plugin.littlefriend.common.RecommendAppGiftAnimator;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class LittleFriendRecommendView extends RecommendAppGiftAnimator {

    public LittleFriendRecommendView(View rootView) {
        super(rootView);
    }

    public void displayRecommend() {

        // Guards against reentry: a second call while the overlay is active does nothing.
        if (isActive) {
            return;
        }
        WeMediaData data = LittleFriendRecommendManager.getInstance().getRecommendData();
        if (data == null || TextUtils.isEmpty(data.getLocalImagePath())) {
            dismiss();
            return;
        }
        configureLayout();
        rootView.setVisibility(View.VISIBLE);
        // The empty listener makes the root clickable, so taps are absorbed and go nowhere until
        // onShown installs the real handlers.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The flag is set before the file check, so when the image file is missing, dismiss runs
        // with isActive already true.
        isActive = true;
        File f = new File(data.getLocalImagePath());
        if (!f.exists()) {
            dismiss();
            return;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(f);
            // Any decoding exception is caught and printed, leaving iconView's background
            // unchanged. The finally block closes the stream on both paths.
            Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            iconView.setBackgroundDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Home page clicks are turned off before the animation starts, so the page behind the
        // overlay does not react while it is shown.
        HomePageManager.getInstance().setEnableToClick(false);

        playCloseAnimation();
        LittleFriendRecommendManager.getInstance().showRecommend();
        MainViewActivatingManager.intoOtherScene("陪伴式页面");
    }

    @Override
    public void onShown() {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LittleFriendRecommendView.this.dismiss();
            }
        });
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LittleFriendRecommendManager.getInstance().onRecommendClicked();
            }
        });
    }

    private void configureLayout() {
        // The icon container is sized to 340 by 340 through LayoutUtil's RelativeLayout adapter
        // before the gift views are made visible.
        LayoutUtil.adapterView4RL(iconLayout, 340f, 340f);
        rootView.setBackgroundColor(Color.parseColor("#cc000000"));
        mode = 0;
        giftBody.setVisibility(View.VISIBLE);
        giftMouth.setVisibility(View.VISIBLE);
        lightParticleLayout.setVisibility(View.VISIBLE);
        lightView.setVisibility(View.VISIBLE);
        lightView1.setVisibility(View.VISIBLE);
    }
}
