/*
 * Drives a gift-box reveal inside a given root view: the box flies in and shakes, bursts open with
 * particles, then shows an icon with rotating light rays and sparkles until it closes itself.
 * playCloseAnimation starts the chain, and each stage hands control to the next through listener
 * classes and delayed runnables in this package. BreakEndListener calls playOpenAnimation;
 * ScaleEndListener bursts particles and posts ShowGiftRunnable for showIconLayout;
 * LightShowListener starts the lights and schedules DismissRunnable. Those helpers reach back into
 * this object's package-visible views and fields. dismiss tears everything down, clears the static
 * isActive flag and notifies the home screen.
 */
package com.jalnoren.plugin.littlefriend.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.bean.MagicViewMessageBean;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.managers.MainViewActivatingManager;
import com.jalnoren.plugin.littlefriend.R;
import com.plattysoft.leonids.ParticleSystem;
import com.ralbetec.jalnoren.utils.RxBus;
import com.superdo.magina.autolayout.AutoLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses can change the auto-close timing through getAutoCloseDelay and react to the finished
 * reveal through onShown.
 */
public class RecommendAppGiftAnimator {
    protected ImageView giftMouth;
    protected ImageView giftBody;
    protected ImageView giftSeal;
    protected RelativeLayout particleLayout;
    protected RelativeLayout iconLayout;
    protected RelativeLayout lightParticleLayout;
    protected ImageView lightView;
    protected ImageView lightView1;
    protected RelativeLayout closeButton;
    protected ImageView iconView;
    protected ImageView downloadView;
    protected View clickLayout;
    protected View rootView;
    protected Context context;
    /**
     * One slot per burst drawable; the slots stay null until emitBurstParticles fills them, which
     * is why stopAllAnimations checks each one.
     */
    protected ParticleSystem particleSystems[] = new ParticleSystem[5];
    /**
     * Sparkle emitter around the icon, created in emitIconParticles; it is null before the first
     * reveal, so both stop paths check it.
     */
    protected ParticleSystem lightParticles;
    // 状态
    protected static final int STATE_IDLE = 0;// 闲置状态
    /**
     * mode starts at STATE_IDLE and is compared against it in LightShowListener: the close button
     * appears only while mode is STATE_IDLE.
     */
    protected static final int STATE_PLAYING = 1;// 展示动画状态

    // 模式
    protected int mode = STATE_IDLE;

    // 是否显示状态
    public static boolean isActive;

    /**
     * Every id must exist under the given root; findViewById returns null for a missing one, and
     * the first method touching that view then throws.
     */
    public RecommendAppGiftAnimator(View view) {
        this.rootView = view;
        this.context = view.getContext();

        giftMouth = view.findViewById(R.id.magic_view_recommend_app_gift_mouth);
        giftBody = view.findViewById(R.id.magic_view_recommend_app_gift_body);
        giftSeal = view.findViewById(R.id.magic_view_recommend_app_gift_seal);
        particleLayout = view.findViewById(R.id.magic_view_recommend_app_particle_layout);
        iconLayout = view.findViewById(R.id.magic_view_recommend_app_icon_layout);
        iconView = view.findViewById(R.id.magic_view_recommend_app_icon_iv);
        downloadView = view.findViewById(R.id.magic_view_recommend_app_download_iv);
        lightParticleLayout = view.findViewById(R.id.magic_view_recommend_app_light_particle_layout);
        lightView = view.findViewById(R.id.magic_view_recommend_app_light_layout);
        lightView1 = view.findViewById(R.id.magic_view_recommend_app_light_layout1);
        closeButton = view.findViewById(R.id.magic_view_recommend_app_close_btn);
        clickLayout = view.findViewById(R.id.magic_view_recommend_app_click_layout);

    }

    /**
     * 创建进入动画
     */
    public AnimationSet createEntranceAnimation() {
        // With a shared interpolator every child follows the set's timing, and the children's
        // transforms compose, so scale, slide, shakes and the final drop apply on top of one
        // another.
        AnimationSet animationSet = new AnimationSet(true);
        int duration = 500;

        // Offsets are pixels scaled by the layout unit. Example with unit 1 on a 1920x1080 screen:
        // fromX = 172 and xValue = 960 - 172 = 788, so the box starts 788 px right of its laid-out
        // spot and slides back to x = 0.
        int fromX = (int) (345 * AutoLayout.getUnitSize() / 2);
        // toX only feeds fromY, the starting vertical offset; with unit 1, fromY = 175 - 107 = 68.
        int toX = (int) (351 * AutoLayout.getUnitSize() / 2);
        //x轴需要平移的值
        int xValue = App.getGameConf().getWidth() / 2 - fromX;
        //Y轴位置
        int fromY = toX - (int) (428 * AutoLayout.getUnitSize() / 4);
        //需要平移的值
        int yValue = (int) (428 * AutoLayout.getUnitSize() / 2) - App.getGameConf().getHeight() / 2;

        // With unit 1 and height 1080, yValue = 214 - 540 = -326, so over 500 ms the box moves
        // from 68 px below its place to 326 px above it.
        TranslateAnimation translateAnimation = new TranslateAnimation(xValue, 0, fromY, yValue);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(true);

        // Scaling from 0 about the center makes the box grow out of nothing while it travels.
        Animation zoomAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomAnimation.setDuration(duration);
        zoomAnimation.setFillAfter(true);
        animationSet.addAnimation(zoomAnimation);
        animationSet.addAnimation(translateAnimation);

        // The shakes start at 500 ms, right after the fly-in, and end at 1250 ms.
        List<Animation> shakeAnimations = createShakeAnimations(duration);
        for (Animation animation : shakeAnimations) {
            animationSet.addAnimation(animation);
        }

        // 1250 is where the shake sequence ends (500 + 75 + 4 x 150 + 75); the quick move then
        // runs for 100 ms, up to 1350.
        int startOffset = 1000 + 250;
        int endOffset = startOffset + 100;
        // Moving by -yValue cancels the first translate's end offset, so the composed vertical
        // shift becomes 0 and the box drops back onto its laid-out position; with yValue = -326
        // this is a 326 px drop.
        Animation quickTranslateAnimation = new TranslateAnimation(0, 0, 0, -yValue);
        quickTranslateAnimation.setDuration(endOffset - startOffset);
        quickTranslateAnimation.setStartOffset(startOffset);
        quickTranslateAnimation.setFillAfter(true);
        animationSet.addAnimation(quickTranslateAnimation);
        return animationSet;
    }

    public AnimationSet createLightAnimation(int duration) {
        // Not sharing the interpolator lets the rotation keep its own linear rate while the 500 ms
        // fade-in keeps its own timing.
        AnimationSet animationSet = new AnimationSet(false);
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Repeats forever at one full turn per duration ms, so it only ends when the view's
        // animation is cleared, as stopAllAnimations does.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(rotateAnimation);
        return animationSet;
    }

    /**
     * 摇晃效果
     */
    public List<Animation> createShakeAnimations(int duration) {
        // Six rotations about the center run back to back after the given delay. Inside an
        // AnimationSet their filled-after angles add up, so in landscape the box swings to +15,
        // -15, +15, -15, +15 and finally 0 degrees.
        int smallAngle = 15;
        int bigAngle = 2 * smallAngle;
        // Portrait uses a smaller swing of 7 and 14 degrees instead of 15 and 30.
        if (LittleFriendUtil.isPortraitMode()) {
            smallAngle = 7;
            bigAngle = 2 * smallAngle;
        }
        List<Animation> list = new ArrayList<>();
        Animation animation1 = new RotateAnimation(0, smallAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(75);
        animation1.setFillAfter(true);
        animation1.setStartOffset(duration);

        // Each start offset is the previous step's offset plus its duration, so the steps never
        // overlap; with duration 500 they start at 500, 575, 725, 875, 1025 and 1175 ms.
        int startOffset2 = (int) (animation1.getStartOffset() + animation1.getDuration());
        Animation animation2 = new RotateAnimation(0, -bigAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation2.setDuration(150);
        animation2.setFillAfter(true);
        animation2.setStartOffset(startOffset2);

        int startOffset3 = (int) (animation2.getStartOffset() + animation2.getDuration());
        Animation animation5 = new RotateAnimation(0, bigAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation5.setDuration(150);
        animation5.setFillAfter(true);
        animation5.setStartOffset(startOffset3);

        int startOffset4 = (int) (animation5.getStartOffset() + animation5.getDuration());
        Animation animation3 = new RotateAnimation(0, -bigAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation3.setDuration(150);
        animation3.setFillAfter(true);
        animation3.setStartOffset(startOffset4);

        int startOffset5 = (int) (animation3.getStartOffset() + animation3.getDuration());
        Animation animation6 = new RotateAnimation(0, bigAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation6.setDuration(150);
        animation6.setFillAfter(true);
        animation6.setStartOffset(startOffset5);

        int startOffset6 = (int) (animation6.getStartOffset() + animation6.getDuration());
        Animation animation4 = new RotateAnimation(0, -smallAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation4.setDuration(75);
        animation4.setFillAfter(true);
        animation4.setStartOffset(startOffset6);
        // The list is in order of start time, which is not the order of the variable names.
        list.add(animation1);
        list.add(animation2);
        list.add(animation5);
        list.add(animation3);
        list.add(animation6);
        list.add(animation4);
        return list;
    }

    /**
     * 执行展示动画
     */
    public void playOpenAnimation() {
        // The mouth set squashes the height to 0.7 from 0 to 100 ms. From 100 to 200 ms it narrows
        // the width to 0.7 and stretches the height by 1.43. From 200 to 300 ms it widens by 1.43.
        // All steps pivot on the bottom center. Composed, each axis ends near 1 (0.7 x 1.43 =
        // 1.001), so the box squashes and springs back.
        int duration = 100;
        AnimationSet mouthAnimationSet = new AnimationSet(true);
        ScaleAnimation xZoomOutAnimation = new ScaleAnimation(1, 1, 1, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        xZoomOutAnimation.setDuration(duration);
        xZoomOutAnimation.setStartOffset(0);
        xZoomOutAnimation.setFillAfter(true);
        mouthAnimationSet.addAnimation(xZoomOutAnimation);
        ScaleAnimation xZoomInAnimation = new ScaleAnimation(1, 0.7f, 1f, 1.43f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        xZoomInAnimation.setDuration(duration);
        xZoomInAnimation.setStartOffset(duration);
        xZoomInAnimation.setFillAfter(true);
        mouthAnimationSet.addAnimation(xZoomInAnimation);

        // Built from the mouth's first two scales only, before the width step is added, so the
        // seal keeps its 0.7 width while it flies off.
        AnimationSet sealAnimationSet = new AnimationSet(true);
        for (Animation animation : mouthAnimationSet.getAnimations()) {
            sealAnimationSet.addAnimation(animation);
        }
        ScaleAnimation yZoomOutAnimation = new ScaleAnimation(1, 1.43f, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
        yZoomOutAnimation.setDuration(duration);
        yZoomOutAnimation.setStartOffset(2 * duration);
        yZoomOutAnimation.setFillAfter(true);
        mouthAnimationSet.addAnimation(yZoomOutAnimation);
        giftMouth.startAnimation(mouthAnimationSet);
        // The body copies all three mouth scales so both halves of the box move together.
        AnimationSet bodyAnimationSet = new AnimationSet(true);
        for (Animation animation : mouthAnimationSet.getAnimations()) {
            bodyAnimationSet.addAnimation(animation);
        }
        giftBody.startAnimation(bodyAnimationSet);

        // ScaleEndListener fires when the mouth set's 300 ms end, and bursts the gift.
        mouthAnimationSet.setAnimationListener(new ScaleEndListener(this));


        // From 200 ms, once the squash is done, the seal spins one full turn over 700 ms while
        // flying off; HideSealListener then hides it.
        Animation sealRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sealRotateAnimation.setDuration(700);
        sealRotateAnimation.setStartOffset(200);
        sealRotateAnimation.setFillAfter(true);
        // The target offset is half the screen width plus 423 units to the right and half the
        // height plus 428 units up; with unit 1 on 1920x1080 that is (1383, -968).
        Animation sealTranslateAnimation = new TranslateAnimation(0,
                (App.getGameConf().getWidth()/2)+(int) (423 * AutoLayout.getUnitSize()),
                0,
                -(App.getGameConf().getHeight()/2) - (int) (428 * AutoLayout.getUnitSize()));
        sealTranslateAnimation.setDuration(700);
        sealTranslateAnimation.setStartOffset(200);
        sealTranslateAnimation.setFillAfter(true);
        sealAnimationSet.addAnimation(sealRotateAnimation);
        sealAnimationSet.addAnimation(sealTranslateAnimation);
        giftSeal.startAnimation(sealAnimationSet);
        sealAnimationSet.setAnimationListener(new HideSealListener(this));
    }

    /**
     * 执行停止动画
     */
    public void stopAllAnimations() {
        // clearAnimation drops the filled-after transforms, and invalidate asks for a redraw so
        // each view returns to its laid-out state.
        giftMouth.clearAnimation();
        giftBody.clearAnimation();
        giftSeal.clearAnimation();
        iconLayout.clearAnimation();
        lightView.clearAnimation();
        lightView1.clearAnimation();

        giftMouth.invalidate();
        giftBody.invalidate();
        giftSeal.invalidate();
        iconLayout.invalidate();
        lightView.invalidate();
        lightView1.invalidate();
        // Slots are null until the first burst, and lightParticles stays null until the icon
        // stage, so each is checked before stopping.
        for (ParticleSystem particleSystem : particleSystems) {
            if (particleSystem != null) {
                particleSystem.stopEmitting();
                particleSystem.cancel();
            }
        }

        if (lightParticles != null) {
            lightParticles.stopEmitting();
            lightParticles.cancel();
        }
    }

    /**
     * 喷出破碎的粒子
     */
    public void emitBurstParticles() {
        // The emitter point is the body's center in screen coordinates.
        int[] locations = new int[2];
        giftBody.getLocationOnScreen(locations);
        Resources resources = particleLayout.getResources();
        Drawable[] drawables = {
                resources.getDrawable(R.drawable.magic_view_recommend_app_particle1),
                resources.getDrawable(R.drawable.magic_view_recommend_app_particle2),
                resources.getDrawable(R.drawable.magic_view_recommend_app_particle3),
                resources.getDrawable(R.drawable.magic_view_recommend_app_particle4),
                resources.getDrawable(R.drawable.magic_view_recommend_app_particle5)
        };
        // 喷射一次碎礼物
        float unitSize = AutoLayout.getUnitSize();
        // Five systems are built, one per drawable, each holding up to 10 particles that live 5000
        // ms. Each emits 5 per second for 2000 ms, about 10 particles, at speeds of 0.1 to 0.3
        // within the 225 to 315 degree fan, which points upward on screen. The acceleration at 90
        // degrees pulls them back down. Each call replaces the previous systems in the array.
        for (int i = 0; i < 5; i++) {
            particleSystems[i] = new ParticleSystem(particleLayout, 10, drawables[i], 5000);
            particleSystems[i].setSpeedModuleAndAngleRange(0.1f, 0.3f, 225, 315)
                    .setRotationSpeed(30)
                    .setScaleRange(0.5f * unitSize, 1.5f * unitSize)
                    .setAcceleration(0.0002f, 90)
                    .setFadeOut(4500)
                    .emit(locations[0] + giftBody.getWidth() / 2,
                            locations[1] + giftBody.getHeight() / 2, 5, 2000);
        }
    }

    /**
     * 展示图标layout
     */
    public void showIconLayout() {
        // The layout is made visible before animating. Over 1000 ms it grows from 0 about its
        // center while rising from half the screen height below its place, then LightShowListener
        // takes over.
        iconLayout.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);

        int[] locations = new int[2];
        giftBody.getLocationOnScreen(locations);
        Animation translateAnimation = new TranslateAnimation(0, 0, App.getGameConf().getHeight()/2, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        iconLayout.startAnimation(animationSet);
        animationSet.setAnimationListener(new LightShowListener(this));
    }

    /**
     * 点击图标动画
     */
    public void playCloseAnimation() {
        // Starts the reveal from its first stage. It first resets what a previous run left behind:
        // the close button, icon and lights are hidden, the seal is shown again and the sparkles
        // are stopped.
        closeButton.setVisibility(View.INVISIBLE);
        iconLayout.setVisibility(View.INVISIBLE);
        giftSeal.setVisibility(View.VISIBLE);
        lightView.setVisibility(View.INVISIBLE);
        lightView1.setVisibility(View.INVISIBLE);
        if (lightParticles != null) {
            lightParticles.stopEmitting();
            lightParticles.cancel();
        }

        // Mouth, body and seal each get their own entrance set so they move as one box. Only the
        // mouth's set carries BreakEndListener, which starts playOpenAnimation when the 1350 ms
        // entrance ends.
        Animation translateAnimation = createEntranceAnimation();

        // 礼物盒动画
        giftMouth.startAnimation(translateAnimation);

        // 下移，放大，旋转动画
        giftBody.startAnimation(createEntranceAnimation());
        giftSeal.startAnimation(createEntranceAnimation());

        translateAnimation.setAnimationListener(new BreakEndListener(this));
    }

    /**
     * 图标周围的粒子动画
     */
    public void emitIconParticles() {
        // Sparkles spread in all directions from the icon's screen center at 15 per second for
        // 1,800,000 ms (30 minutes), so in practice they last until stopped. With a 2000 ms
        // lifetime about 30 particles are alive at once, under the cap of 100. Each call replaces
        // lightParticles.
        int[] locations = new int[2];
        iconLayout.getLocationOnScreen(locations);
        float unitSize = AutoLayout.getUnitSize();
        lightParticles = new ParticleSystem(lightParticleLayout, 100,
                lightParticleLayout.getResources().getDrawable(R.drawable.magic_view_recommend_app_particle), 2000);
        lightParticles.setSpeedModuleAndAngleRange(0.01f, 0.2f, 0, 360)
                .setRotationSpeed(30)
                .setScaleRange(1.0f * unitSize, 2.5f * unitSize)
                .setAcceleration(0.0f, 90)
                .setFadeOut(500)
                .emit(locations[0] + iconLayout.getWidth() / 2,
                        locations[1] + iconLayout.getHeight() / 2, 15, 1800000);


    }

    /**
     * Milliseconds from the icon appearing until DismissRunnable closes the view; subclasses can
     * override it.
     */
    public int getAutoCloseDelay() {
        return 12000;
    }

    /**
     * Hook called by LightShowListener once the lights and sparkles have started; it does nothing
     * here.
     */
    public void onShown() {
    }

    /**
     * Stops animations and particles first, then hides the root and clears isActive so a
     * still-pending DismissRunnable does nothing. The remaining calls hand control back to the
     * welcome scene, post a message on the MAGIC_VIEW RxBus channel and re-enable clicks on the
     * home page.
     */
    public void dismiss() {

        stopAllAnimations();
        rootView.setVisibility(View.GONE);
        isActive = false;
        MainViewActivatingManager.intoWelcomeScene();
        RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(14, ""));
        HomePageManager.getInstance().resetEnableToClick();
    }

    /**
     * A non-static inner class with no-op callbacks, so subclasses override only what they need.
     * Because it needs an enclosing instance, the listener classes in this package call
     * animator.super() in their constructors.
     */
    protected class EmptyAnimationListener implements Animation.AnimationListener {

        public EmptyAnimationListener() {
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }
    }


}
