/*
 * Builds and manages one tappable animated entrance view. getView creates a GifView showing a
 * bundled animation on first use, attaches a touch listener, and records exposure events on every
 * call. A release counts as a click only when the static flag on EventEntranceManager2 is set, the
 * finger moved less than the touch slop, and no click was accepted in the previous 500 ms. A click
 * either shows a network toast and plays an offline sound, whose id soundId keeps for stopSound2,
 * or opens the member center with the shared trace data. show and hide toggle the created view,
 * and release hides it and drops the view and context.
 */
package com.jalnoren.plugin.evententrance.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.app.App;
import com.jalnoren.plugin.evententrance.R;
import com.jalnoren.plugins.pao.MemberCenterPao;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.MediaPlayerUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

import java.util.ArrayList;
import java.util.List;

import jonathanfinerty.once.Once;

/**
 * Every method here first passes its arguments to PatchProxy with the static changeQuickRedirect.
 * When the proxy reports the call as supported, the method returns at once, with the proxied
 * result where it has one, and its own body does not run.
 */
public class EventEntranceManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Once tag that blocks repeated clicks: it is marked on each accepted click and checked
     * against a 500 ms window.
     */
    private final String repetitionCheckKey = "magicviewcardmanger_click_repetition_check";
    /**
     * One shared trace record per manager, passed to the member center on click and used by
     * getView to send an exposure event.
     */
    private final PurchaseTraceData traceData = new PurchaseTraceData("\u9996\u9875\u6d3b\u52a8\u5165\u53e3", "\u9996\u9875");
    /**
     * Used by getView to build the view and by the touch listener to read the touch slop; release
     * sets it to null.
     */
    private Context context;
    /**
     * Built by getView on first use and reused after that; while it is null, show and hide do
     * nothing.
     */
    private GifView gifView;
    /**
     * Press coordinates saved on ACTION_DOWN and compared with the release point on ACTION_UP.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * -1 means no sound is tracked; it is set only when the offline sound starts in
     * onEntranceClicked and reset by stopSound2.
     */
    int soundId = -1;

    public EventEntranceManager(Context context) {
        this.context = context;
    }

    /**
     * 记录本地默认跳转会员中心的日志
     */
    private void logLocalDefault(){
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "try()", new Class[]{}, void.class).isSupported) {
            return;
        }
    BBLogUtil.d("EventEntranceManger", "\u672c\u5730\u9ed8\u8ba4\uff0c\u8df3\u8f6c\u4f1a\u5458\u4e2d\u5fc3\u9875\u9762");
    }

    public void release() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "case()", new Class[]{}, void.class).isSupported) {
            return;
        }
        // Hides the view before dropping the reference, so a view that is still attached stops
        // showing.
        hide();
        gifView = null;
        context = null;
    }

    public void stopSound2() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "else()", new Class[]{}, void.class).isSupported) {
            return;
        }
        // The guard skips the player when nothing was started, and resetting to -1 makes a second
        // call do nothing.
        if (soundId != -1) {
            MediaPlayerUtil.getInstance().stopSound(soundId);
            soundId = -1;
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "goto()", new Class[]{}, void.class).isSupported) {
            return;
        }
        if (gifView != null) {
            gifView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "for()", new Class[]{}, void.class).isSupported) {
            return;
        }
        if (gifView != null) {
            gifView.setVisibility(View.GONE);
        }
    }

    private void setupTouchListener() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "new()", new Class[]{}, void.class).isSupported) {
            return;
        }
        gifView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, "onTouch(View,MotionEvent)", new Class[]{View.class, MotionEvent.class}, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Returning false on ACTION_DOWN means the view gets no later events of this
                // gesture, so neither the scaling nor the click happens.
                if (!EventEntranceManager2.enableToClick) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Press feedback enlarges the view by 10% about its pivot; ACTION_UP and
                    // ACTION_CANCEL both restore 1.0, so the view never stays enlarged.
                    v.setScaleX(1.1f);
                    v.setScaleY(1.1f);
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setScaleX(1.0f);
                    v.setScaleY(1.0f);

                    // 如果滑动距离超过门槛值，则不响应点击
                    if (Math.sqrt(Math.pow(event.getX() - touchDownX, 2) + Math.pow(event.getY() - touchDownY, 2)) >= ViewConfiguration.get(context).getScaledTouchSlop()) {
                        return true;
                    }

                    // 防重复判断
                    if (Once.beenDone(500L, repetitionCheckKey)) {
                        return true;
                    }
                    // Only accepted clicks are marked, so an ignored tap inside the window does
                    // not restart it.
                    Once.markDone(repetitionCheckKey);

                    onEntranceClicked();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setScaleX(1.0f);
                    v.setScaleY(1.0f);
                }
                // Returning true consumes every event, moves included, so the view keeps getting
                // the rest of the gesture.
                return true;
            }
        });
    }

    private void onEntranceClicked() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "do()", new Class[]{}, void.class).isSupported) {
            return;
        }
        if (!NetUtil.isNetActive()) {
            try {
                ToastUtil.showToastShort(UIUtil.getString(R.string.setting_net));
                // Stops all playing sounds before starting the one-shot offline prompt, so the
                // sounds don't overlap.
                MediaPlayerUtil.getInstance().stopAllSound();
                soundId = MediaPlayerUtil.getInstance().playSound("sound/nowifi_we_re.mp3", false);
            } catch (Exception e) {
                // A failure in the toast or the player is only printed, and the click is dropped.
                e.printStackTrace();
            }
            // This return also skips the event recorded at the end, so that event is logged only
            // for clicks that reach the member center.
            return;
        } else {
            logLocalDefault();
            // Opens the member center from the activity the App reports as current, not from the
            // stored context.
            MemberCenterPao.toMemberCenter(App.get().getCurAct(), traceData);
        }

        AnalysisManager.recordEvent("DD92EF3D4422775377D3341F7D1593B3", "\u9ed8\u8ba4\u5165\u53e3");
    }


    public View getView() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "if()", new Class[]{}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Built once; later calls return the same view with its listener already attached.
        if (gifView == null) {
            gifView = new GifView(context);
            // 通过LayoutParams来设置它的属性
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            gifView.setLayoutParams(lp);
            // setMovieResource decodes the animation and requests layout, so the view's measured
            // size comes from the animation.
            gifView.setMovieResource(R.drawable.magicview_icon_gif_card);
            setupTouchListener();
        }

        // These exposure records run on every call, including calls that return the cached view,
        // so each call counts as one display.
        AnalysisManager.recordEvent("0E8F4731A91A94C9DE8590E18BCB30B3", "\u9ed8\u8ba4\u5165\u53e3");
        traceData.sendExploreEvent();
        return gifView;
    }

    // ---------------------------------
    // 以下为动画
    // ---------------------------------
    @SuppressWarnings("UnusedDeclaration")
    private List<Animation> createAnimations(int duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, "do(int)", new Class[]{int.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<Animation> animations = new ArrayList<>();
        // 当前累计的开始偏移，每步动画依次接在上一步之后
        int totalMs = duration;
        // 每步都从原始大小开始缩放
        float scaleFrom = 1.0F;
        float scaleTo = 0.7F;
        // 步骤1动画并添加
        ScaleAnimation step1Animation = new ScaleAnimation(scaleFrom, scaleTo, scaleFrom, scaleTo,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        step1Animation.setDuration(150L);
        step1Animation.setFillAfter(true);
        step1Animation.setStartOffset(totalMs);
        totalMs += step1Animation.getDuration();
        animations.add(step1Animation);
        // 步骤2动画并添加
        scaleTo = 1.69F;
        ScaleAnimation step2Animation = new ScaleAnimation(scaleFrom, scaleTo, scaleFrom, scaleTo,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        step2Animation.setDuration(242L);
        step2Animation.setFillAfter(true);
        step2Animation.setStartOffset(totalMs);
        totalMs += step2Animation.getDuration();
        animations.add(step2Animation);
        // 步骤3动画并添加
        scaleTo = 0.75F;
        ScaleAnimation step3Animation = new ScaleAnimation(scaleFrom, scaleTo, scaleFrom, scaleTo,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        step3Animation.setDuration(150L);
        step3Animation.setFillAfter(true);
        step3Animation.setStartOffset(totalMs);
        totalMs += step3Animation.getDuration();
        animations.add(step3Animation);
        // 步骤4动画并添加
        scaleTo = 1.13F;
        ScaleAnimation step4Animation = new ScaleAnimation(scaleFrom, scaleTo, scaleFrom, scaleTo,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        step4Animation.setDuration(58L);
        step4Animation.setFillAfter(true);
        step4Animation.setStartOffset(totalMs);
        animations.add(step4Animation);
        return animations;
    }
}
