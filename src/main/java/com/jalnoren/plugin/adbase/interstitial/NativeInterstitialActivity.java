/*
 * Full-screen native interstitial page: it inflates the ad layout, asks InterstitialHelp to show
 * the ad into itself with itself as listener, closes through the same helper on any tap or back
 * press, and forwards pause and resume so the helper can follow its lifecycle.
 */
package com.jalnoren.plugin.adbase.interstitial;

import android.view.View;

import com.jalnoren.base.BaseAppActivity;
import com.jalnoren.plugin.adbase.R;


public class NativeInterstitialActivity extends BaseAppActivity implements InterstitialPageListener{


    boolean isShowAdAction = true;

    @Override
    public View initContentView() {
        return View.inflate(this, R.layout.adbase_activity_interstitial,null);
    }


    @Override public void initView() {
        super.initView();
        // Posting defers showAd until the initialization now running on the main thread has
        // returned.
        getWindow().getDecorView().post(new Runnable() {
            @Override public void run() {
                showAd();
            }
        });

        getWindow().getDecorView().setOnClickListener(v -> {
            InterstitialHelp.INSTANCE.close(NativeInterstitialActivity.this);
        });
    }

    private void showAd(){
        InterstitialHelp.INSTANCE.show(this,this);
    }

    @Override public void onBackPressed() {
        InterstitialHelp.INSTANCE.close(this);
        super.onBackPressed();
    }

    /**
     * Listener callback that ends the page.
     */
    @Override public void onFinish() {
        finish();
    }

    @Override public void onPause() {
        super.onPause();
        InterstitialHelp.INSTANCE.onPause(this);
    }

    @Override public void onResume() {
        super.onResume();
        InterstitialHelp.INSTANCE.onResume(this);
    }
}
