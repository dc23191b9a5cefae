/*
 * Runs an image-choice verification screen. It reads title, scene, level and sound settings from
 * the launching intent, passes them to the view model, then mirrors the view model's live data
 * onto the question text, the answer images and their selection frames. Taps on answer images or
 * their containers reach the view model as answer image ids. Refresh, close and mask taps and the
 * back key either refresh the question or close the screen. A one-second mReady delay after
 * initialize gates answer taps, closing and the close button's touch feedback, and once a close
 * has begun, mClosing stops all click handling.
 */
package com.ralbetec.jalnoren.verify.ui.image.activity;

import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;
import com.ralbetec.jalnoren.verify.base.analytics.Analytics;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyTitleBean;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;
import com.ralbetec.jalnoren.verify.base.ui.ViewModelActivity;
import com.ralbetec.jalnoren.verify.base.util.SoundUtil;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;
import com.ralbetec.jalnoren.verify.ui.image.R;

import java.util.ArrayList;
import java.util.List;

public class ImageVerifyActivity extends ViewModelActivity<ImageVerifyViewModel> implements View.OnClickListener {
    /**
     * Shared by all instances and consulted by each PatchProxy.proxy call below; when a patch in
     * it handles a method, that method returns early with the patch's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Throttles refresh: refresh() clears it and a delayed task sets it again 1000 ms later, so
     * refresh taps inside that window only play the click sound and animation.
     */
    public boolean mRefreshEnable = true;
    /**
     * Set true by a task posted 1000 ms after initialize; until then answer taps and closeWithCode
     * do nothing, and the close button consumes its touches.
     */
    public boolean mReady;
    /**
     * Set by closeWithCode once a close actually starts; from then on onClick ignores every tap.
     */
    public boolean mClosing;
    public RelativeLayout idRootLayout;
    public RelativeLayout maskLayout;
    public RelativeLayout verifyBgLayout;
    public ImageView closeButton;
    public TextView questionText;
    /**
     * Filled in the order of the config's answer id array, so index i here matches entry i of the
     * view model's answer list and its right-answer index.
     */
    public List<ImageView> answerViews;
    /**
     * Selection frames taken from the config's selected id array; the observers show them and
     * switch them between the selected and normal backgrounds.
     */
    public List<ImageView> selectedViews;
    public ImageView refreshButton;
    /**
     * These five fields hold intent extras read in handleIntent; initData pushes all except
     * titleText into the view model, and showTitle uses titleText and titleKind.
     */
    public int titleKind;
    public int verifyType;
    public int voiceId;
    public int requestCode;
    public CharSequence titleText;

    @Override
    public int getVerifyType() {
        return 3;
    }

    @Override
    public void handleIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "handleIntent()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.handleIntent();
        // Absent extras fall back to TITLE_KIND 0, VERIFY_TYPE 3, REQUEST_CODE 272 and VOICE_ID
        // -1, while TITLE stays null.
        titleKind = getIntent().getIntExtra("TITLE_KIND", 0);
        titleText = getIntent().getCharSequenceExtra("TITLE");
        verifyType = getIntent().getIntExtra("VERIFY_TYPE", 3);
        requestCode = getIntent().getIntExtra("REQUEST_CODE", 272);
        voiceId = getIntent().getIntExtra("VOICE_ID", -1);
    }

    @Override
    public void initialize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initialize()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.initialize();
        idRootLayout = findViewById(R.id.verify_id_root_view);
        maskLayout = findViewById(R.id.verify_id_rl_mask);
        // The mask starts hidden but stays wired to onClick, where a tap on it closes with -1.
        maskLayout.setVisibility(View.GONE);
        verifyBgLayout = findViewById(R.id.iv_verify_bg);
        closeButton = findViewById(R.id.iv_close_btn);
        questionText = findViewById(R.id.tv_question);
        refreshButton = findViewById(R.id.iv_refresh_btn);
        refreshButton.setFocusable(true);
        closeButton.setFocusable(true);
        maskLayout.setFocusable(false);
        idRootLayout.setFocusable(false);
        verifyBgLayout.setFocusable(false);
        answerViews = new ArrayList<>();
        // Opens the interaction window one second after layout setup; see mReady.
        idRootLayout.postDelayed(() -> mReady = true, 1000);
        // Every configured id must exist in this layout, because bindListeners sets a click
        // listener on each entry of this list.
        for (int id : VerifyResourceManager.getImageVerifyConfig().getAnswerArray()) {
            ImageView apply = findViewById(id);
            answerViews.add(apply);
        }
        selectedViews = new ArrayList<>();
        for (int id : VerifyResourceManager.getImageVerifyConfig().getSelectedArray()) {
            ImageView apply = findViewById(id);
            selectedViews.add(apply);
        }
        // Must run after both lists are filled, since it registers onClick on every answer view.
        bindListeners();
        // If a container id is absent, the null lookup throws and the exception is printed,
        // leaving that container and all later ones without listeners or focusability.
        try {
            // The first answer container takes initial focus; all six containers route taps to
            // onClick, which maps them to answer image ids.
            findViewById(R.id.verify_image_answer_container_1).requestFocus();
            findViewById(R.id.verify_image_answer_container_1).setOnClickListener(this);
            findViewById(R.id.verify_image_answer_container_2).setOnClickListener(this);
            findViewById(R.id.verify_image_answer_container_3).setOnClickListener(this);
            findViewById(R.id.verify_image_answer_container_4).setOnClickListener(this);
            findViewById(R.id.verify_image_answer_container_5).setOnClickListener(this);
            findViewById(R.id.verify_image_answer_container_6).setOnClickListener(this);
            findViewById(R.id.verify_image_answer_container_1).setFocusable(true);
            findViewById(R.id.verify_image_answer_container_2).setFocusable(true);
            findViewById(R.id.verify_image_answer_container_3).setFocusable(true);
            findViewById(R.id.verify_image_answer_container_4).setFocusable(true);
            findViewById(R.id.verify_image_answer_container_5).setFocusable(true);
            findViewById(R.id.verify_image_answer_container_6).setFocusable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initTitleView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initTitleView()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.initTitleView();
        // Points the inherited titleView at this layout's tvTitle after the superclass setup.
        titleView = (AutoStrokeTextView) findViewById(R.id.tvTitle);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initData()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Relies on handleIntent having stored the extras; the pairing is titleKind to
        // setVerifyType, verifyType to setSceneId and requestCode to setLevelId.
        viewModel.setVerifyType(titleKind);
        viewModel.setSceneId(verifyType);
        viewModel.setLevelId(requestCode);
        viewModel.setCustomSoundRes(voiceId);
        // Called only after all four settings are in place.
        viewModel.start();
    }

    // Maps an answer container id to the id of the answer image inside it, or -1.
    public final int mapContainerToIcon(int containerId) {
        // For example, container_3 yields iv_answer_3, which onClick then passes to selectAnswer
        // just like a direct tap on that image; any other id gives -1, which onClick rejects with
        // its id <= 0 check.
        if (containerId == R.id.verify_image_answer_container_1) {
            return R.id.iv_answer_1;
        }
        if (containerId == R.id.verify_image_answer_container_2) {
            return R.id.iv_answer_2;
        }
        if (containerId == R.id.verify_image_answer_container_3) {
            return R.id.iv_answer_3;
        }
        if (containerId == R.id.verify_image_answer_container_4) {
            return R.id.iv_answer_4;
        }
        if (containerId == R.id.verify_image_answer_container_5) {
            return R.id.iv_answer_5;
        }
        if (containerId == R.id.verify_image_answer_container_6) {
            return R.id.iv_answer_6;
        }
        return -1;
    }

    public final void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Background clicks match no branch in onClick, so the background takes taps without any
        // effect.
        maskLayout.setOnClickListener(this);
        verifyBgLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        // Gives press feedback by scaling the close button to 80% on down and back to full size on
        // up or cancel; returning false lets the normal click still reach onClick.
        closeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxyResult =
                        PatchProxy.proxy(new Object[] { v, event }, this, changeQuickRedirect, false, "onTouch(View,MotionEvent)", new Class[] { View.class, MotionEvent.class },
                                Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return (boolean) proxyResult.result;
                }
                // Before mReady, returning true consumes the touch, so the button neither scales
                // nor delivers a click.
                if (!isReady(ImageVerifyActivity.this)) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setScaleX(0.8f);
                    v.setScaleY(0.8f);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setScaleX(1.0f);
                    v.setScaleY(1.0f);
                }
                return false;
            }
        });
        for (ImageView view : answerViews) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Static accessor that the anonymous touch listener uses to read mReady.
     */
    public static boolean isReady(ImageVerifyActivity context) {
        return context.mReady;
    }

    public final void setDrawableByName(ImageView view, String name) {
        if (PatchProxy.proxy(new Object[] { view, name }, this, changeQuickRedirect, false, "a(ImageView,String)", new Class[] { ImageView.class, String.class },
                Void.TYPE).isSupported) {
            return;
        }
        // Resolves a drawable resource by name within this package; getIdentifier gives 0 for an
        // unknown name.
        int rid = getResources().getIdentifier(name, "drawable", getPackageName());
        view.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), rid));
        // Pops the new image in by scaling from 10% to 110% around the view's centre over 150 ms;
        // fillAfter is not set, so the view returns to normal size when the animation ends.
        ScaleAnimation animation = new ScaleAnimation(0.1f, 1.1f, 0.1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        view.startAnimation(animation);
    }

    public final void showTitle(VerifyTitleBean verifyTitle) {
        if (PatchProxy.proxy(new Object[] { verifyTitle }, this, changeQuickRedirect, false, "a(VerifyTitleBean)", new Class[] { VerifyTitleBean.class },
                Void.TYPE).isSupported) {
            return;
        }
        // Passes the bean, together with the intent's title text and kind, to the inherited
        // dealTitleView.
        dealTitleView(verifyTitle, titleText, titleKind);
    }

    @Override
    public void initObserve() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initObserve()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.initObserve();
        // The question text becomes visible only once the view model publishes it.
        viewModel.getText().observe(this, response -> {
            if (PatchProxy.proxy(new Object[] { response }, this, changeQuickRedirect, false, "a(SpannableString)", new Class[] { SpannableString.class },
                    Void.TYPE).isSupported) {
                return;
            }
            questionText.setVisibility(View.VISIBLE);
            questionText.setText(response);
        });
        viewModel.getAnswers().observe(this, answers -> {
            if (PatchProxy.proxy(new Object[] { answers }, this, changeQuickRedirect, false, "a(List)", new Class[] { List.class },
                    Void.TYPE).isSupported) {
                return;
            }
            // Each answer view takes the entry at the same index, so the answers list must hold at
            // least answerViews.size() entries.
            for (int idx = 0; idx < answerViews.size(); idx++) {
                setDrawableByName(answerViews.get(idx), answers.get(idx).getDrawableId());
            }
        });
        // Marks the right answer by showing its selection frame with the selected background, and
        // makes both the answer image and its parent container unclickable so it cannot be chosen
        // again.
        viewModel.getRightAnswerIndex().observe(this, index -> {
            if (PatchProxy.proxy(new Object[] { index }, this, changeQuickRedirect, false, "a(Integer)", new Class[] { Integer.class },
                    Void.TYPE).isSupported) {
                return;
            }
            if (selectedViews != null && selectedViews.get(index) != null) {
                selectedViews.get(index).setVisibility(View.VISIBLE);
                selectedViews.get(index).setImageResource(mResConfig.getImageDrawableConfig().resBgSelected);
            }
            if (answerViews != null && answerViews.get(index) != null) {
                View view = answerViews.get(index);
                view.setClickable(false);
                if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).setClickable(false);
                }
            }
        });
        // A false value takes the failure path (long toast, IPC lock, close with 0); true closes
        // with 1 and reports a traffic-verify success only when requestCode is 276. Both closes
        // are dropped before mReady.
        viewModel.getLocked().observe(this, locked -> {
            if (PatchProxy.proxy(new Object[] { locked }, this, changeQuickRedirect, false, "a(Boolean)", new Class[] { Boolean.class },
                    Void.TYPE).isSupported) {
                return;
            }
            if (!locked) {
                ToastUtil.showToastLong(getString(R.string.verify_fail_lock_tip));
                VerifyConfig.ipcLock();
                closeWithCode(0);
            } else {
                if (requestCode == 276) {
                    Analytics.get().trafficVerifySuccess();
                }
                closeWithCode(1);
            }
        });
        // On each new question, resets every frame to the normal background and disables the
        // answer images at once, then re-enables the images and their containers 1000 ms later;
        // the posted value itself is not read.
        viewModel.getNewQuestion().observe(this, reset -> {
            if (PatchProxy.proxy(new Object[] { reset }, this, changeQuickRedirect, false, "b(Boolean)", new Class[] { Boolean.class },
                    Void.TYPE).isSupported) {
                return;
            }
            for (ImageView view : selectedViews) {
                view.setImageResource(mResConfig.getImageDrawableConfig().resBgNormal);
            }
            for (ImageView view : answerViews) {
                view.setClickable(false);
            }
            idRootLayout.postDelayed(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d()", new Class[0],
                        Void.TYPE).isSupported) {
                    return;
                }
                for (ImageView view : answerViews) {
                    view.setClickable(true);
                    if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).setClickable(true);
                    }
                }
            }, 1000);
        });
        viewModel.getTitle().observe(this, verifyTitle -> {
            if (PatchProxy.proxy(new Object[] { verifyTitle }, this, changeQuickRedirect, false, "b(VerifyTitleBean)", new Class[] { VerifyTitleBean.class },
                    Void.TYPE).isSupported) {
                return;
            }
            // A null title is skipped.
            if (verifyTitle != null) {
                showTitle(verifyTitle);
            }
        });
    }

    /**
     * Asks the view model for a new question and blocks further refreshes for 1000 ms; the flag is
     * cleared even when viewModel is null.
     */
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        try {
            if (viewModel != null) {
                viewModel.refresh();
            }
            mRefreshEnable = false;
            idRootLayout.postDelayed(() -> mRefreshEnable = true, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, "onClick(View)", new Class[] { View.class },
                Void.TYPE).isSupported) {
            return;
        }
        // return when actively close
        if (mClosing) {
            return;
        }

        int id = v.getId();
        // Refresh taps always play the sound and animation but refresh only while mRefreshEnable
        // is set; the close button also logs a cancel before closing with -1, while a mask tap
        // closes without logging.
        if (id == R.id.iv_refresh_btn) {
            clickSound();
            BBAnimatorUtil.clickAnimation(refreshButton);
            if (mRefreshEnable) {
                refresh();
            }
        } else if (id == R.id.iv_close_btn) {
            clickSound();
            Analytics.get().cancel(verifyType, requestCode, titleKind);
            closeWithCode(-1);
        } else if (id == R.id.verify_id_rl_mask) {
            closeWithCode(-1);
        } else if (id == R.id.iv_answer_1 || id == R.id.iv_answer_2 || id == R.id.iv_answer_3
                || id == R.id.iv_answer_4 || id == R.id.iv_answer_5 || id == R.id.iv_answer_6) {
            // Direct image taps pass the image id itself to selectAnswer, but only once mReady is
            // set.
            if (!mReady) {
                return;
            }
            viewModel.selectAnswer(id);
        } else if (id == R.id.verify_image_answer_container_1 || id == R.id.verify_image_answer_container_2
                || id == R.id.verify_image_answer_container_3 || id == R.id.verify_image_answer_container_4
                || id == R.id.verify_image_answer_container_5 || id == R.id.verify_image_answer_container_6) {
            // Container taps are first translated to their image id, so both tap targets reach
            // selectAnswer with the same id.
            id = mapContainerToIcon(id);
            if (!mReady || id <= 0) {
                return;
            }
            viewModel.selectAnswer(id);
        }
    }

    /**
     * Before mReady every close request, including back and the close button, is dropped; after
     * that, mClosing is set before closeVerify so taps arriving during the close are ignored.
     */
    public void closeWithCode(int resultCode) {
        if (PatchProxy.proxy(new Object[] { new Integer(resultCode) }, this, changeQuickRedirect, false, "a(int)",
                new Class[] { int.class }, Void.TYPE).isSupported) {
            return;
        }
        if (!mReady) {
            return;
        }
        mClosing = true;
        closeVerify(resultCode);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDestroy()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onBackPressed()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Back closes with -1 in place of the default back handling, so it is also ignored during
        // the first second.
        closeWithCode(-1);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onPause()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        SoundUtil.get().onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onResume()", new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Reports the screen as active to analytics with a fixed label on every resume.
        Analytics.get().viewActivating("验证框");
    }
}
