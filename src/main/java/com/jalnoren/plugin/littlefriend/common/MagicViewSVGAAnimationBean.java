/*
 * Mutable description of one SVGA animation segment: its name, frame range, looping, duration,
 * description, an optional sound name and an optional end callback. Callers attach a Stoppable
 * with setAnimationEndCallback and fire it with executeAnimationEndCallback. deepCopyObject yields
 * a separate bean with the same data but no callback.
 */
package com.jalnoren.plugin.littlefriend.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * SVGA动画信息
 */
public class MagicViewSVGAAnimationBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 动画名称 */
    public String animationName;
    /** 动画起始帧 */
    public int startFrame;

    /** 动画结束帧 */
    public int endFrame;

    /** 是否循环播放 */
    public boolean isLoop;
    /** 播放时长 */
    public int durationTime;

    /** 动画描述 */
    public String animationDesc;

    //关联的音频名称
    public String soundName;

    //动画结束回调
    private Stoppable endCallback;

    /**
     * Leaves every field at its default; deepCopyObject fills it in afterwards.
     */
    public MagicViewSVGAAnimationBean(){}

    /**
     * soundName and the end callback stay null and must be set through their setters.
     */
    public MagicViewSVGAAnimationBean(String animationName, int startFrame, int endFrame, boolean isLoop, int durationTime, String animationDesc){
        this.animationName = animationName;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.isLoop = isLoop;
        this.durationTime = durationTime;
        this.animationDesc = animationDesc;
    }

    /**
     * Does nothing when no callback has been set.
     */
    public void executeAnimationEndCallback(){
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,false, "executeAnimationEndCallback()", new Class[]{},Void.TYPE).isSupported){
            return;
        }
        if(endCallback != null){
            endCallback.stop();
        }
    }

    public String getSoundName() {
        return soundName;
    }

    /**
     * Replaces any earlier callback; passing null disables the end callback.
     */
    public void setAnimationEndCallback(Stoppable stoppable){
        this.endCallback = stoppable;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    /**
     * The argument must be non-null, otherwise reading its fields throws NullPointerException.
     * endCallback is not copied, so the copy has no end callback until one is set. The String
     * fields refer to the same immutable strings as the source.
     */
    public static MagicViewSVGAAnimationBean deepCopyObject(MagicViewSVGAAnimationBean svgaAnimationBean){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{svgaAnimationBean}, null, changeQuickRedirect,true, "deepCopyObject(MagicViewSVGAAnimationBean)", new Class[]{MagicViewSVGAAnimationBean.class},MagicViewSVGAAnimationBean.class);
        if(result.isSupported){
            return (MagicViewSVGAAnimationBean) result.result;
        }
        //此处是实现深copy
        MagicViewSVGAAnimationBean copyObj = new MagicViewSVGAAnimationBean();
        copyObj.animationName = svgaAnimationBean.animationName;
        copyObj.startFrame = svgaAnimationBean.startFrame;
        copyObj.endFrame = svgaAnimationBean.endFrame;
        copyObj.isLoop = svgaAnimationBean.isLoop;
        copyObj.durationTime = svgaAnimationBean.durationTime;
        copyObj.animationDesc = svgaAnimationBean.animationDesc;
        copyObj.soundName = svgaAnimationBean.soundName;
        return copyObj;
    }
}
