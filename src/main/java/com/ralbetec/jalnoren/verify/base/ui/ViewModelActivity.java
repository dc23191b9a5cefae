/*
 * Base activity for full-screen verification dialogs: it loads a resource config, obtains a
 * ViewModel, inflates a layout chosen by verify type and orientation, adds an optional ad below
 * the content, fills the title and runs enter and exit animations. onCreate calls the overridable
 * hooks in a fixed order, and any exception there logs and finishes the activity. Subclasses must
 * supply getVerifyType and initData; initData runs once, on the first onResume. closeVerify stores
 * a result code, fades the root out and finishes, and postResult then reports that code through
 * VerifyResultManager from either finish or onDestroy, depending on VerifyConfig, unless the
 * force-close flag is set. Lifecycle events are forwarded to VerifyAdManager and SoundUtil.
 */
package com.ralbetec.jalnoren.verify.base.ui;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.template.BaseActivity;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.ralbetec.jalnoren.verify.base.R;
import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyTitleBean;
import com.ralbetec.jalnoren.verify.base.manager.VerifyActivityManager;
import com.ralbetec.jalnoren.verify.base.manager.VerifyAdManager;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResultManager;
import com.ralbetec.jalnoren.verify.base.util.AutoLayoutBuilder;
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils;
import com.ralbetec.jalnoren.verify.base.util.SoundUtil;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;
import com.superdo.magina.autolayout.AutoLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ViewModelActivity<VM extends ViewModel> extends BaseActivity {
    private static final String TAG = "ViewModelActivity";
    /**
     * Created lazily by createViewModel and nulled in clearData, so any later call builds a new
     * provider.
     */
    private ViewModelProvider provider;
    protected VM viewModel;
    /**
     * Keeps initData and the enter animation to the first onResume, so returning from the
     * background does not rerun them.
     */
    private boolean hasInit;
    /**
     * Stays -1 unless setResultCode is called, so a dialog closed any other way is reported as a
     * cancel.
     */
    public int mResultCode = -1;//结果码
    protected IVerifyResConfig mResConfig;//资源导入的配置
    protected AutoStrokeTextView titleView;//标题

    public abstract void initData();

    @Override
    public boolean registerOrientationEventListener() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The enter and exit effects come from startEnterAnim and startDismissAnim, and finish
            // also passes 0, 0 to overridePendingTransition.
            enableDefaultPendingTransition(false);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Must run before getLayout, which reads mResConfig to pick the layout id.
            initResConfig();//初始化资源配置
            if (null == mResConfig) {
                // Throwing here skips every later setup step. The catch below logs it and closes
                // the activity.
                throw new IndexOutOfBoundsException("未正确注入验证框资源配置");
            }
            // handleIntent runs before initViewModel, so values taken from the intent are already
            // set when getViewModel or the factory is reached.
            handleIntent();//注入额外的bundle
            initViewModel();
            // Every later step looks views up by id, so they all depend on this layout being set
            // first.
            setContentView(getLayout());
            // This reset is reached only if nothing above it throws; a failure earlier leaves the
            // previous flag value for the finish and onDestroy checks.
            VerifyConfig.get().setForceClose(false);//每次显示都需要将此处重置为false
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            initialize();
            initTitleView();
            initObserve();
            addTestBtn();//添加一键验证按钮
            initAdView();//加载广告
            // Registered only after every setup step succeeds; a failure goes to the catch and
            // skips this call.
            VerifyActivityManager.get().onCreate(this);
            VerifyAdManager.onLifeEvent(this, Lifecycle.Event.ON_CREATE);
        } catch (Exception e) {
            VerifyLogUtils.logException(e);
            finish();
        }
    }

    /**
     * 添加测试按钮
     */
    private void addTestBtn() {
        // The button goes into the decor view, so it overlays the whole layout and is not part of
        // the verify layout itself.
        if (BBHelper.isDebug()) {
            ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView btnTest = new TextView(this);
            btnTest.setFocusable(false);
            btnTest.setBackgroundResource(R.drawable.verify_shape_test);
            btnTest.setTextColor(Color.parseColor("#FFFFFF"));
            btnTest.setText("一键验证");
            btnTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fast repeat tap is ignored, which keeps closeVerify and its fade-out from
                    // starting twice.
                    if (ClickUtils.isFastDoubleClick(view)) {
                        return;
                    }
                    // Closes with code 1, the code that postResult reports as success.
                    closeVerify(1);
                }
            });
            viewGroup.addView(btnTest, layoutParams);
        }
    }

    /**
     * 初始化广告
     */
    private void initAdView() {
        try {
            int verifyType = getVerifyType();
            // For verify types 6, 7 and 8 no ad container is created at all.
            if (verifyType == 6
                    || verifyType == 8
                    || verifyType == 7) {
                return;
            }
            if (VerifyAdManager.isShowAd()) {
                RelativeLayout rootView = findViewById(R.id.verify_id_root_view);
                //创建
                RelativeLayout ADView = new RelativeLayout(this);
                ADView.setId(R.id.verify_id_ad_container);

                //添加
                RelativeLayout verifyContentView = findViewById(R.id.verify_content_view);
                RelativeLayout.LayoutParams contentViewLayoutParams = (RelativeLayout.LayoutParams) verifyContentView.getLayoutParams();
                // Aligned to the bottom and centered horizontally within the root RelativeLayout.
                final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                int phoneHeight = (int) (1080 * AutoLayout.getUnitSize());
                final int marginTop = contentViewLayoutParams.topMargin;

                if (AutoLayoutBuilder.get().isOrientationLandscape(this)) {
                    //横屏的情况下需要移动一下
                    verifyContentView.post(new Runnable() {
                        @Override
                        public void run() {
                            int verifyHeight = verifyContentView.getHeight();
                            VerifyLogUtils.logDebug("内容区域高度：" + verifyHeight);
                            VerifyLogUtils.logDebug("手机高度：" + phoneHeight);
                            VerifyLogUtils.logDebug("marginTop：" + marginTop);
                            // Half the space left below the content, e.g. phoneHeight 1080,
                            // verifyHeight 600 and marginTop 100 give (1080 - 600 - 100) / 2 =
                            // 190, so the content is lifted 190 px.
                            float v = (phoneHeight - verifyHeight - marginTop) / 2f;
                            VerifyLogUtils.logDebug("marginTop：" + v);
                            verifyContentView.setTranslationY(-v);
                        }
                    });
                }
                // Inserted at index 0, so the ad is drawn beneath the other children of the root.
                rootView.addView(ADView, 0);
                ADView.setLayoutParams(adViewLayoutParams);

                // The callback value 0 means the ad is gone: the content slides back to
                // translation 0 over 200 ms and the container is removed.
                boolean showAd = VerifyAdManager.showAd(this, ADView, new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        if (integer == 0) {//销毁广告
                            float currentTransY = verifyContentView.getTranslationY();
                            if (currentTransY != 0) {
                                //恢复原有位置
                                ObjectAnimator animator = ObjectAnimator.ofFloat(verifyContentView, "translationY", currentTransY, 0);
                                animator.setDuration(200);
                                animator.start();
                            }
                            rootView.removeView(ADView);
                        }
                    }
                });
                // When showAd returns false, the container is removed at once and any lift is
                // reset.
                if (!showAd) {
                    //广告加载失败
                    verifyContentView.setTranslationY(0);
                    rootView.removeView(ADView);
                }
            }
        } catch (Exception e) {
            VerifyLogUtils.logException(e);
        }
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // An override of getViewModel wins; otherwise the type is read from the generic
        // superclass.
        viewModel = getViewModel();
        if (viewModel == null) {
            Type genericSuperclass = getClass().getGenericSuperclass();
            Class clazz;
            // Only the direct superclass is checked, so the subclass must extend ViewModelActivity
            // with a concrete class argument; if it does not, plain ViewModel is created.
            if (genericSuperclass instanceof ParameterizedType) {
                clazz = (Class) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            } else {
                clazz = ViewModel.class;
            }
            viewModel = (VM) createViewModel(clazz);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        VerifyAdManager.onLifeEvent(this, Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        SoundUtil.get().onResume();
        // Called on every resume, not just the first.
        hideNavigation();
        // Errors here are only printed; unlike onCreate, they do not finish the activity.
        try {
            if (!hasInit) {
                hasInit = true;
                initData();
                startEnterAnim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VerifyAdManager.onLifeEvent(this, Lifecycle.Event.ON_RESUME);
    }


    @Override
    public void onPause() {
        super.onPause();
        SoundUtil.get().onPause();
        VerifyAdManager.onLifeEvent(this, Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        VerifyAdManager.onLifeEvent(this, Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ViewModel and provider references are released before the result is posted.
        clearData();
        // This is the counterpart of finish: when neither timing value is 1, the result is sent
        // here, so for each configuration exactly one of the two paths calls postResult.
        if (VerifyConfig.get().getPostResultTime() != 1 && VerifyConfig.get().getTempPostTime() != 1) {
            if (!VerifyConfig.get().isForceClose()) {
                postResult();
            }
        }
        VerifyActivityManager.get().onDestroy(this);
        VerifyAdManager.onLifeEvent(this, Lifecycle.Event.ON_DESTROY);
    }

    private void clearData() {
        viewModel = null;
        provider = null;
    }

    /**
     * 结束页面并按配置回调结果
     */
    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the system exit transition, since the fade in startDismissAnim has
        // already run.
        overridePendingTransition(0, 0);
        // With either timing value set to 1, the result goes out as soon as finish is called,
        // before onDestroy.
        if (VerifyConfig.get().getPostResultTime() == 1 || VerifyConfig.get().getTempPostTime() == 1) {
            LogUtil.d(TAG, "postResult|finish()");
            if (!VerifyConfig.get().isForceClose()) {
                postResult();
            }
        }
        SoundUtil.get().onDestroy();
        VerifyAdManager.finishActivity();
    }

    /**
     * 发出验证结果
     */
    private void postResult() {
        // Codes other than 1, 0, 2 and -1 send no callback.
        switch (mResultCode) {
            case 1:
                // The last unlock time is recorded on success for every verify type except 6.
                if (getVerifyType() != 6) {
                    VerifyConfig.get().setLastUnLockTime(System.currentTimeMillis());
                }
                VerifyResultManager.onVerifySuccess();
                break;
            case 0:
                VerifyResultManager.onVerifyFail();
                break;
            case 2:
                VerifyResultManager.onVerifyForgetPassword();
                break;
            case -1://主动退出
                VerifyResultManager.onVerifyCancel();
                break;
        }
    }


    private void resizeViewMargin(final View view, final float scaleSize) {
        view.post(new Runnable() {
            @Override
            public void run() {
                int viewHeight = view.getHeight();
                if (viewHeight >= 0) {
                    //计算高度
                    float v = ((1f - scaleSize) * viewHeight) / 2;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    params.bottomMargin = (int) -v;
                    view.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * 显示大标题
     */
    public void dealTitleView(VerifyTitleBean verifyTitleBean, CharSequence title, int lockType) {
        // Title text follows a fixed priority: the title in VerifyConfig, then the title argument,
        // then a default chosen by lockType.
        if (null == verifyTitleBean || titleView == null) {
            return;
        }
        CharSequence verifyConfigTitle = VerifyConfig.get().getTitle();
        //第三方配置的title优先
        if (!TextUtils.isEmpty(verifyConfigTitle)) {
            titleView.getPaint().setFakeBoldText(false);
            titleView.setTypeface(Typeface.create(titleView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            titleView.invalidate();
            titleView.setStrokeText(verifyConfigTitle);
            // Cleared after use, so a title set in VerifyConfig shows for one dialog only.
            VerifyConfig.get().setTitle("");
            return;
        }
        //传参的title优先
        if (!TextUtils.isEmpty(title)) {
            // A plain String keeps the view's own style and goes through the two-line check; any
            // other CharSequence, such as styled text, gets a normal, non-bold typeface and no
            // resize.
            if (title instanceof String) {
                titleView.setStrokeText(title);
                checkReSetLine(verifyTitleBean, (String) title);
            } else {
                titleView.getPaint().setFakeBoldText(false);
                titleView.setTypeface(Typeface.create(titleView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                titleView.invalidate();
                titleView.setStrokeText(title);
            }
            return;
        }

        switch (lockType) {
            case 1:
            case 2:
                showParentTitle(verifyTitleBean);
                break;
            // This case is reached only when title is empty or null, so showBannerTitle always
            // gets "" here and falls back to the banner string and banner text size.
            case 7:
                //banner横幅 标题
                showBannerTitle(verifyTitleBean, title == null ? "" : title.toString());
                break;
            default:
                showNetTitle(verifyTitleBean);
                break;
        }

    }

    /**
     * 显示横幅文本
     */
    private void showBannerTitle(VerifyTitleBean verifyTitleBean, String title) {
        // The banner text size is applied only with the default string; a caller's title keeps the
        // current size.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.verify_title_pay_banner);
            setTextSize(titleView, verifyTitleBean.getBannerTxtSize());
        }
        titleView.setStrokeText(title);
        checkReSetLine(verifyTitleBean, title);
    }

    /**
     * 显示家长页面文本
     */
    private void showParentTitle(VerifyTitleBean verifyTitleBean) {
        titleView.setStrokeText(verifyTitleBean.getRes());
        setTextSize(titleView, verifyTitleBean.getParentCenterTxtSize());
        // Passing "" makes checkReSetLine switch to getResV2 if the text wraps.
        checkReSetLine(verifyTitleBean, "");
    }

    /**
     * 显示网络广告文本
     */
    private void showNetTitle(VerifyTitleBean verifyTitleBean) {
        setTextSize(titleView, verifyTitleBean.getNetTxtSize());
        titleView.setStrokeText(verifyTitleBean.getRes());
        checkReSetLine(verifyTitleBean, "");
    }

    /**
     * 是否需要缩放字体
     */
    private void checkReSetLine(final VerifyTitleBean verifyTitleBean, final String title) {
        try {
            if (verifyTitleBean.isNeedResize()) {
                // Posted because getLineCount is valid only after the text has been laid out.
                titleView.post(() -> {
                    // If the text wraps to two or more lines, the double-line size is applied and
                    // the text is set again.
                    if (titleView.getLineCount() >= 2) {
                        //变成两行了，需要缩放字体
                        setTextSize(titleView, verifyTitleBean.getDoubleLineTxtSize());
                        if (TextUtils.isEmpty(title)) {
                            //load string
                            titleView.setStrokeText(verifyTitleBean.getResV2());
                        } else {
                            titleView.setStrokeText(title);
                        }
                    }
                });
            }
        } catch (Exception e) {
            VerifyLogUtils.logException(e);
        }
    }

    /**
     * 设置字体大小
     */
    public void setTextSize(AutoStrokeTextView textView, float txtSize) {
        // Zero or negative sizes are ignored, so a bean value of 0 keeps the current size;
        // fractions are truncated, e.g. 36.8 becomes 36.
        if (txtSize > 0) {
            textView.setTextUnitSize((int) txtSize);
        }
    }

    /**
     * 设置结果码
     */
    public void setResultCode(int code) {
        this.mResultCode = code;
        // Stored both for postResult and as the Activity result seen by the caller.
        setResult(code);
    }

    /**
     * 关闭验证框
     */
    public void closeVerify(int resultCode) {
        setResultCode(resultCode);
        // The result code must be set before the fade starts, because finish, and through it
        // postResult, runs when the animation ends.
        startDismissAnim();
    }

    /**
     * 离开动画，也会执行销毁操作
     */
    private void startDismissAnim() {
        try {
            Animation alphaAnimation = new AlphaAnimation(1, 0);
            // Without fill-after, the root would snap back to full opacity when the fade ends, so
            // onAnimationEnd hides it before finish.
            alphaAnimation.setFillAfter(false);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //View容器空间隐藏
                    findViewById(R.id.verify_id_root_view).setVisibility(View.GONE);
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            alphaAnimation.setDuration(200);
            findViewById(R.id.verify_id_root_view).startAnimation(alphaAnimation);
        } catch (Exception e) {
            VerifyLogUtils.logException(e);
            // If the fade cannot start, for example because the root id is missing, the activity
            // finishes at once without it.
            finish();
        }
    }

    /**
     * 内容区的进入动画
     */
    private void startEnterAnim() {
        try {
            View contentView = findViewById(R.id.verify_content_view);
            if (null != contentView) {
                // Grows from 10% to full size around the view's center.
                Animation scaleAnimation = new ScaleAnimation(0.1f, 1, 0.1f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setFillAfter(true);
                Animation alphaAnim = new AlphaAnimation(0, 1);
                alphaAnim.setFillAfter(true);
                // true makes both animations share the set's overshoot interpolator and its 300 ms
                // duration.
                AnimationSet mAnimationSet = new AnimationSet(true);
                mAnimationSet.addAnimation(scaleAnimation);
                mAnimationSet.addAnimation(alphaAnim);
                mAnimationSet.setDuration(300);
                mAnimationSet.setInterpolator(new OvershootInterpolator(1));
                contentView.startAnimation(mAnimationSet);
            }
        } catch (Exception e) {
            VerifyLogUtils.logException(e);
            finish();
        }
    }

    /**
     * 初始化界面
     */
    public void initialize() {

    }

    /**
     * 处理Intent
     */
    public void handleIntent() {

    }

    /**
     * 绑定ViewModel
     */
    public VM getViewModel() {
        // Returning null lets initViewModel build the instance by reflection.
        return null;
    }

    /**
     * 初始化观察者
     */
    public void initObserve() {

    }

    /**
     * 初始化资源配置
     */
    public void initResConfig() {
        // A subclass that overrides this must still leave mResConfig non-null, or onCreate aborts
        // and finishes.
        mResConfig = VerifyResourceManager.getConfig();
    }

    /**
     * 初始化标题
     */
    public void initTitleView() {

    }

    /**
     * 创建ViewModel
     */
    public <T extends ViewModel> T createViewModel(Class<T> cls) {
        if (provider == null) {
            ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
            // Scoped to this activity, so repeated calls with the same class return the same
            // instance until the provider is cleared.
            provider = new ViewModelProvider(this, factory);
        }
        return provider.get(cls);
    }

    /**
     * 布局
     */
    public int getLayout() {
        // The layout id depends on both the verify type and the current orientation, so each
        // orientation may use a different layout.
        return mResConfig.getLayoutId(getVerifyType(), AutoLayoutBuilder.get().isOrientationLandscape(this));
    }

    /**
     * 获取验证框的类型
     */
    public abstract int getVerifyType();

    /**
     * 按钮点击音效
     */
    public void clickSound() {
        BBSoundUtil.get().playClickSound();
    }
}
