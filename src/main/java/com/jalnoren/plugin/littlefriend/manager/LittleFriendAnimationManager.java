/*
 * Builds the ordered lists of animation segments that the little-friend character plays, each
 * segment being a copy of a template stored in a name-keyed map. Each public getter puts together
 * a sequence for one situation: opening the app, greeting, guides, gifts, festivals, idle and
 * standby. Branches depend on the screen orientation, logo presence, audio readiness and some
 * static flags read from other classes. Long stretches are built by buildRepeatedAnimations, which
 * turns seconds into a frame count at FRAMES_PER_SECOND and tiles copies of a loop segment to fill
 * it. Some segments get end callbacks that post a numbered MagicViewMessageBean to the
 * "MAGIC_VIEW" RxBus topic, or ask WelcomeWeMediaPao to move to the next media item.
 */
package com.jalnoren.plugin.littlefriend.manager;

import android.text.TextUtils;

import com.jalnoren.bean.MagicViewMessageBean;
import com.jalnoren.plugin.littlefriend.PluginLittleFriend;
import com.jalnoren.plugin.littlefriend.appinfo.AppInfoAudio;
import com.jalnoren.plugin.littlefriend.common.AccompanyChecker;
import com.jalnoren.plugin.littlefriend.common.LittleFriendUtil;
import com.jalnoren.plugin.littlefriend.common.MagicViewSVGAAnimationBean;
import com.jalnoren.plugin.littlefriend.common.RecommendAppGiftAnimator;
import com.jalnoren.plugin.littlefriend.common.Stoppable;
import com.jalnoren.plugins.pao.WelcomeWeMediaPao;
import com.ralbetec.jalnoren.utils.RxBus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Eagerly created singleton. Every getter returns a new LinkedList of new bean copies, so callers
 * may reorder or change the list and its beans without touching the stored templates or lists
 * returned earlier.
 */
public class LittleFriendAnimationManager {

    //动画名称
    public static final String DROP_DOWN = "qiqi_luoxialai";
    public static final String BREATHE = "qiqi_huxi";
    public static final String BREATHE_BLINK = "qiqi_huxi_zhayan";
    public static final String GREET_START = "qiqi_dazhaohu_1";
    public static final String GREET_LOOP = "qiqi_dazhaohu_2";
    public static final String GREET_END = "qiqi_dazhaohu_3";
    public static final String PLAIN_TALK_START = "qiqi_pt_shuohua_1";
    public static final String PLAIN_TALK_LOOP = "qiqi_pt_shuohua_2";
    public static final String PLAIN_TALK_END = "qiqi_pt_shuohua_3";
    public static final String PROUD_START = "qiqi_gx_shuohua_1";
    public static final String PROUD_LOOP = "qiqi_gx_shuohua_2";
    public static final String PROUD_END = "qiqi_gx_shuohua_3";
    public static final String WRONGED_START = "qiqi_wq_shuohua_1";
    public static final String WRONGED_LOOP = "qiqi_wq_shuohua_2";
    public static final String WRONGED_END = "qiqi_wq_shuohua_3";
    public static final String DOUBT_START = "qiqi_yh_shuohua_1";
    public static final String DOUBT_LOOP = "qiqi_yh_shuohua_2";
    public static final String DOUBT_TALK_END = "qiqi_yh_shuohua_3";
    public static final String DODGE_IN = "qiqi_duomaomao";
    public static final String PEEK_OUT = "qiqi_duomaomao_shentou";
    public static final String PEEK_TALK = "qiqi_duomaomao_shuohua";
    public static final String PEEK_GREET = "qiqi_duomaomao_dazhaohu";
    public static final String PEEK_RETRACT = "qiqi_duomaomao_shuotou";
    public static final String TOP_START = "qiqi_zhitubiaoshuohuas_1";
    public static final String TOP_LOOP = "qiqi_zhitubiaoshuohuas_2";
    public static final String TOP_END = "qiqi_zhitubiaoshuohuas_3";
    public static final String SIDE_MIDDLE_START = "qiqi_zhitubiaoshuohuaz_1";
    public static final String SIDE_MIDDLE_LOOP = "qiqi_zhitubiaoshuohuaz_2";
    public static final String SIDE_MIDDLE_END = "qiqi_zhitubiaoshuohuaz_3";
    public static final String SIDE_LOWER_START = "qiqi_zhitubiaoshuohuax_1";
    public static final String SIDE_LOWER_LOOP = "qiqi_zhitubiaoshuohuax_2";
    public static final String SIDE_LOWER_END = "qiqi_zhitubiaoshuohuax_3";
    public static final String WALK_TALK_SIDE = "qiqi_zoulushuohua_1";
    public static final String WALK_TALK = "qiqi_zoulushuohua";
    public static final String WALK = "qiqi_zoulu";
    public static final String WALK_EDGE = "qiqi_zoulu_1";
    public static final String BLANK = "qiqi_blank";
    public static final String PORTRAIT_BOTTOM_START = "qiqi_zhitubiaoshuohuaxiamian_1";
    public static final String PORTRAIT_BOTTOM_LOOP = "qiqi_zhitubiaoshuohuaxiamian_2";
    public static final String PORTRAIT_BOTTOM_END = "qiqi_zhitubiaoshuohuaxiamian_3";
    public static final String ROLL_START = "qiqi_moduzi1";
    public static final String ROLL_LOOP = "qiqi_moduzi2";
    public static final String ROLL_END = "qiqi_moduzi3";
    public static final String LAUGH_START = "qiqi_pfdaxiao1";
    public static final String LAUGH_LOOP = "qiqi_pfdaxiao2";
    public static final String LAUGH_END = "qiqi_pfdaxiao3";
    public static final String REFUSE_START = "qiqi_jujue1";
    public static final String REFUSE_LOOP = "qiqi_jujue2";
    public static final String REFUSE_END = "qiqi_jujue3";
    public static final String GHOST_FACE_START = "qiqi_guilian1";
    public static final String GHOST_FACE_LOOP = "qiqi_guilian2";
    public static final String GHOST_FACE_END = "qiqi_guilian3";
    public static final String EXERCISE_START = "qiqi_ticao1";
    public static final String EXERCISE_LOOP = "qiqi_ticao2";
    public static final String EXERCISE_END = "qiqi_ticao3";
    public static final String CAKE_TALK_START = "qiqi_kxshuohua1";
    public static final String CAKE_TALK_LOOP = "qiqi_kxshuohua2";
    public static final String CAKE_TALK_END = "qiqi_kxshuohua3";
    public static final String BIRTHDAY_CAKE_START = "qiqi_dangao1";
    public static final String BIRTHDAY_CAKE_BREATHE = "qiqi_dangao2";
    public static final String BIRTHDAY_CAKE_TALK = "qiqi_dangao3";
    public static final String BIRTHDAY_CAKE_RECYCLE = "qiqi_dangao4";
    public static final String GIFT_OUT_START = "qiqi_liwu1";
    public static final String GIFT_TAKE_BREATHE = "qiqi_liwu2";
    public static final String GIFT_TALK = "qiqi_liwu3";
    public static final String GIFT_RECYCLE = "qiqi_liwu4";
    public static final String GIFT_ENCOURAGE = "qiqi_liwu5";
    public static final String GIFT_POINT = "qiqi_liwu6";

    /**
     * Public integer codes. Of these, SLOT_1 is the one this class uses: getGuide1Animations posts
     * it as the MagicViewMessageBean code when a pointing segment finishes.
     */
    public static final int SLOT_12 = 12;
    public static final int SLOT_13 = 13;
    public static final int SLOT_14 = 14;
    public static final int SLOT_15 = 15;

    public static final int SLOT_1 = 1;

    public static final int SLOT_8 = 8;
    public static final int SLOT_9 = 9;
    public static final int SLOT_10 = 10;
    public static final int SLOT_11 = 11;
    public static final int SLOT_21 = 21;
    public static final int SLOT_25 = 25;
    public static final int SLOT_26 = 26;

    /**
     * Static fields are set up in source order, so this constructor runs while FRAMES_PER_SECOND
     * is still 0. The constructor only fills the map and never reads that field. Any new code in
     * it that turns seconds into frames would get 0 frames.
     */
    private static LittleFriendAnimationManager INSTANCE = new LittleFriendAnimationManager();
    /**
     * Template store, keyed by the same name constant that is passed as each bean's first
     * argument. It is filled once in the constructor and afterwards only read through
     * getAnimationBean, which hands out deep copies, so the templates are never changed by the
     * list builders.
     */
    private Map<String, MagicViewSVGAAnimationBean> animationMap = new HashMap<>();

    public static LittleFriendAnimationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Private so that getInstance is the only way in. The map is fully built before INSTANCE is
     * published to other classes.
     */
    private LittleFriendAnimationManager() {
        initAnimationMap();
    }

    /**
     * Registers one template per name constant. buildRepeatedAnimations later reads each
     * template's startFrame and endFrame as an inclusive range, so a range such as 138 to 162
     * counts as 25 frames. A name added as a constant but never put here makes getAnimationBean
     * look up a missing key.
     */
    private void initAnimationMap() {

        //基本 起始  1-32
        animationMap.put(DROP_DOWN, new MagicViewSVGAAnimationBean(DROP_DOWN, 1, 32, false, 1290, "从屏幕旁边掉出来"));

        //正面呼吸
        animationMap.put(BREATHE, new MagicViewSVGAAnimationBean(BREATHE, 33, 64, true, 1290, "正面呼吸动画"));
        // Each talking and gesture group is registered as a start, loop and end triple. The
        // builders play the start once, tile the loop to a duration, then play the end once.
        animationMap.put(BREATHE_BLINK, new MagicViewSVGAAnimationBean(BREATHE_BLINK, 65, 96, false, 1290, "正面呼吸眨眼动画（呼吸播放三次 这个播放一次）"));
        animationMap.put(GREET_START, new MagicViewSVGAAnimationBean(GREET_START, 97, 104, false, 330, "正面打招呼抬手"));
        animationMap.put(GREET_LOOP, new MagicViewSVGAAnimationBean(GREET_LOOP, 105, 116, true, 420, "正面打招呼循环"));
        animationMap.put(GREET_END, new MagicViewSVGAAnimationBean(GREET_END, 117, 125, false, 330, "正面打招呼结束"));

        animationMap.put(PLAIN_TALK_START, new MagicViewSVGAAnimationBean(PLAIN_TALK_START, 126, 137, false, 500, "正面普通说话开始"));
        animationMap.put(PLAIN_TALK_LOOP, new MagicViewSVGAAnimationBean(PLAIN_TALK_LOOP, 138, 162, true, 1040, "正面普通说话循环"));
        animationMap.put(PLAIN_TALK_END, new MagicViewSVGAAnimationBean(PLAIN_TALK_END, 163, 173, false, 500, "正面普通说话结束"));

        animationMap.put(PROUD_START, new MagicViewSVGAAnimationBean(PROUD_START, 174, 182, false, 380, "正面开心说话开始"));
        animationMap.put(PROUD_LOOP, new MagicViewSVGAAnimationBean(PROUD_LOOP, 183, 207, true, 380, "正面开心说话循环"));
        animationMap.put(PROUD_END, new MagicViewSVGAAnimationBean(PROUD_END, 208, 216, false, 1040, "正面开心说话结束"));

        animationMap.put(WRONGED_START, new MagicViewSVGAAnimationBean(WRONGED_START, 217, 225, false, 380, "正面委屈说话开始"));
        animationMap.put(WRONGED_LOOP, new MagicViewSVGAAnimationBean(WRONGED_LOOP, 226, 250, true, 380, "正面委屈说话循环"));
        animationMap.put(WRONGED_END, new MagicViewSVGAAnimationBean(WRONGED_END, 251, 259, false, 1040, "正面委屈说话结束"));

        animationMap.put(DOUBT_START, new MagicViewSVGAAnimationBean(DOUBT_START, 260, 268, false, 380, "正面疑惑说话开始"));
        animationMap.put(DOUBT_LOOP, new MagicViewSVGAAnimationBean(DOUBT_LOOP, 269, 293, true, 1040, "正面疑惑说话循环"));
        animationMap.put(DOUBT_TALK_END, new MagicViewSVGAAnimationBean(DOUBT_TALK_END, 294, 302, false, 380, "正面疑惑说话结束"));

        //躲猫猫
        animationMap.put(DODGE_IN, new MagicViewSVGAAnimationBean(DODGE_IN, 303, 313, false, 460, "躲猫猫 躲进出屏幕"));
        animationMap.put(PEEK_OUT, new MagicViewSVGAAnimationBean(PEEK_OUT, 314, 322, false, 380, "从屏幕旁边伸出脑袋"));
        animationMap.put(PEEK_TALK, new MagicViewSVGAAnimationBean(PEEK_TALK, 323, 346, true, 1040, "从屏幕旁边伸出脑袋说话"));
        animationMap.put(PEEK_GREET, new MagicViewSVGAAnimationBean(PEEK_GREET, 348, 372, true, 1000, "从屏幕旁边伸出脑袋打招呼"));
        animationMap.put(PEEK_RETRACT, new MagicViewSVGAAnimationBean(PEEK_RETRACT, 373, 381, false, 380, "从屏幕旁边把脑袋缩回去"));

        //上面指着说话部分 383 - 423
        animationMap.put(TOP_START, new MagicViewSVGAAnimationBean(TOP_START, 383, 389, false, 290, "半侧面指着图标说话开始（上面）"));
        animationMap.put(TOP_LOOP, new MagicViewSVGAAnimationBean(TOP_LOOP, 390, 414, true, 1040, "半侧面指着图标说话循环（上面）"));
        animationMap.put(TOP_END, new MagicViewSVGAAnimationBean(TOP_END, 415, 423, false, 290, "半侧面指着图标说话结束（上面）"));
        //中间指着说话部分  424 - 466
        animationMap.put(SIDE_MIDDLE_START, new MagicViewSVGAAnimationBean(SIDE_MIDDLE_START, 424, 432, false, 290, "半侧面指着图标说话开始（中间）"));
        animationMap.put(SIDE_MIDDLE_LOOP, new MagicViewSVGAAnimationBean(SIDE_MIDDLE_LOOP, 433, 457, true, 1040, "半侧面指着图标说话循环（中间）"));
        animationMap.put(SIDE_MIDDLE_END, new MagicViewSVGAAnimationBean(SIDE_MIDDLE_END, 458, 466, false, 290, "半侧面指着图标说话结束（中间）"));
        //下面指着说话部分  467 - 509
        animationMap.put(SIDE_LOWER_START, new MagicViewSVGAAnimationBean(SIDE_LOWER_START, 467, 475, false, 290, "半侧面指着图标说话开始（下面）"));
        animationMap.put(SIDE_LOWER_LOOP, new MagicViewSVGAAnimationBean(SIDE_LOWER_LOOP, 476, 500, true, 1040, "半侧面指着图标说话循环（下面）"));
        animationMap.put(SIDE_LOWER_END, new MagicViewSVGAAnimationBean(SIDE_LOWER_END, 502, 509, false, 290, "半侧面指着图标说话结束（下面）"));


        //走路说话部分 510 - 609
        animationMap.put(WALK_TALK_SIDE, new MagicViewSVGAAnimationBean(WALK_TALK_SIDE, 510, 535, true, 1000, "指着边上边走边说话"));

        animationMap.put(WALK_TALK, new MagicViewSVGAAnimationBean(WALK_TALK, 536, 559, true, 1000, "边走边说话"));
        animationMap.put(WALK, new MagicViewSVGAAnimationBean(WALK, 560, 584, true, 1000, "看着屏幕中间走路"));
        animationMap.put(WALK_EDGE, new MagicViewSVGAAnimationBean(WALK_EDGE, 585, 609, true, 1000, "看着屏幕边缘走路"));

        //空白补间帧
        animationMap.put(BLANK, new MagicViewSVGAAnimationBean(BLANK, 611, 612, true, 5, "空白补间帧"));

        //竖屏下面指着说话部分 616 - 654
        animationMap.put(PORTRAIT_BOTTOM_START, new MagicViewSVGAAnimationBean(PORTRAIT_BOTTOM_START, 616, 622, false, 5, "半侧面指着图标说话开始（竖屏下面）"));
        animationMap.put(PORTRAIT_BOTTOM_LOOP, new MagicViewSVGAAnimationBean(PORTRAIT_BOTTOM_LOOP, 623, 647, true, 5, "半侧面指着图标说话循环（竖屏下面）"));
        animationMap.put(PORTRAIT_BOTTOM_END, new MagicViewSVGAAnimationBean(PORTRAIT_BOTTOM_END, 648, 654, true, 5, "半侧面指着图标说话结束（竖屏下面）"));

        //摸肚子
        animationMap.put(ROLL_START, new MagicViewSVGAAnimationBean(ROLL_START, 657, 667, false, 5, "摸肚子开始"));
        animationMap.put(ROLL_LOOP, new MagicViewSVGAAnimationBean(ROLL_LOOP, 668, 692, true, 5, "模肚子循环"));
        animationMap.put(ROLL_END, new MagicViewSVGAAnimationBean(ROLL_END, 693, 704, false, 5, "模肚子结束"));

        //大笑
        animationMap.put(LAUGH_START, new MagicViewSVGAAnimationBean(LAUGH_START, 705, 715, false, 5, "大笑开始"));
        animationMap.put(LAUGH_LOOP, new MagicViewSVGAAnimationBean(LAUGH_LOOP, 716, 771, true, 5, "大笑循环"));
        animationMap.put(LAUGH_END, new MagicViewSVGAAnimationBean(LAUGH_END, 772, 782, false, 5, "大笑结束"));

        //拒绝不要开始
        animationMap.put(REFUSE_START, new MagicViewSVGAAnimationBean(REFUSE_START, 783, 789, false, 5, "拒绝不要开始"));
        animationMap.put(REFUSE_LOOP, new MagicViewSVGAAnimationBean(REFUSE_LOOP, 790, 806, true, 5, "拒绝不要循环"));
        animationMap.put(REFUSE_END, new MagicViewSVGAAnimationBean(REFUSE_END, 807, 813, false, 5, "拒绝不要结束"));

        //鬼脸
        animationMap.put(GHOST_FACE_START, new MagicViewSVGAAnimationBean(GHOST_FACE_START, 814, 822, false, 5, "鬼脸开始"));
        animationMap.put(GHOST_FACE_LOOP, new MagicViewSVGAAnimationBean(GHOST_FACE_LOOP, 823, 835, true, 5, "鬼脸循环"));
        animationMap.put(GHOST_FACE_END, new MagicViewSVGAAnimationBean(GHOST_FACE_END, 836, 843, false, 5, "鬼脸结束"));

        //体操
        animationMap.put(EXERCISE_START, new MagicViewSVGAAnimationBean(EXERCISE_START, 845, 861, false, 5, "体操开始"));
        animationMap.put(EXERCISE_LOOP, new MagicViewSVGAAnimationBean(EXERCISE_LOOP, 862, 921, true, 5, "体操循环"));
        animationMap.put(EXERCISE_END, new MagicViewSVGAAnimationBean(EXERCISE_END, 922, 935, false, 5, "体操结束"));

        //礼物 936-1078
        animationMap.put(GIFT_OUT_START, new MagicViewSVGAAnimationBean(GIFT_OUT_START, 936, 955, false, 5, "掏出礼物"));
        animationMap.put(GIFT_TAKE_BREATHE, new MagicViewSVGAAnimationBean(GIFT_TAKE_BREATHE, 956, 986, false, 5, "拿礼物呼吸"));
        animationMap.put(GIFT_POINT, new MagicViewSVGAAnimationBean(GIFT_POINT, 987, 1016, false, 5, "指礼物"));
        animationMap.put(GIFT_RECYCLE, new MagicViewSVGAAnimationBean(GIFT_RECYCLE, 1017, 1033, false, 5, "收回礼物"));

        animationMap.put(GIFT_ENCOURAGE, new MagicViewSVGAAnimationBean(GIFT_ENCOURAGE, 1034, 1078, false, 5, "激励"));

        //开心说话 1081-1127
        animationMap.put(CAKE_TALK_START, new MagicViewSVGAAnimationBean(CAKE_TALK_START, 1081, 1091, false, 5, "掏出蛋糕"));
        animationMap.put(CAKE_TALK_LOOP, new MagicViewSVGAAnimationBean(CAKE_TALK_LOOP, 1092, 1116, false, 5, "拿蛋糕呼吸"));
        animationMap.put(CAKE_TALK_END, new MagicViewSVGAAnimationBean(CAKE_TALK_END, 1117, 1127, false, 5, "那蛋糕说话"));

        //生日蛋糕 1128 - 1222
        animationMap.put(BIRTHDAY_CAKE_START, new MagicViewSVGAAnimationBean(BIRTHDAY_CAKE_START, 1128, 1145, false, 5, "掏出蛋糕"));
        animationMap.put(BIRTHDAY_CAKE_BREATHE, new MagicViewSVGAAnimationBean(BIRTHDAY_CAKE_BREATHE, 1146, 1178, false, 5, "拿蛋糕呼吸"));
        animationMap.put(BIRTHDAY_CAKE_TALK, new MagicViewSVGAAnimationBean(BIRTHDAY_CAKE_TALK, 1179, 1205, false, 5, "那蛋糕说话"));
        animationMap.put(BIRTHDAY_CAKE_RECYCLE, new MagicViewSVGAAnimationBean(BIRTHDAY_CAKE_RECYCLE, 1206, 1222, false, 5, "收回蛋糕"));


        //指向礼物  1225-1256
        animationMap.put(GIFT_TALK, new MagicViewSVGAAnimationBean(GIFT_TALK, 1225, 1256, false, 5, "指礼物说话"));
    }

    /**
     * 首次到游戏返回介绍动画
     */
    public List<MagicViewSVGAAnimationBean> getFirstGameBackIntroduceAnimations() {
        // The list begins with a BLANK segment whose end callback posts code 5. The closing
        // segment of whichever branch runs posts code 6, so listeners get both codes in that order
        // during one playback.
        LittleFriendUtil.logDebug("getFirstGameBackIntroduceAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // This copy carries the code-5 callback. The landscape branch reuses this same object as
        // the source for another repeated block further down the list.
        MagicViewSVGAAnimationBean firstSvgaAnimationBean = getAnimationBean(BLANK);
        firstSvgaAnimationBean.setAnimationEndCallback(new Stoppable() {
            @Override
            public void stop() {
                LittleFriendUtil.logDebug("getFirstGameBackIntroduceAnimationSet blank.end");
                RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(5, ""));
            }
        });
        animationList.add(firstSvgaAnimationBean);
        // Portrait plays a plain-talk run and then points at a logo. The pointing group is the
        // side-lower set when WelcomeWeMediaPao reports a single logo and the portrait-bottom set
        // otherwise. In both cases the end segment posts code 6.
        if (LittleFriendUtil.isPortraitMode()) {
            animationList.add(getAnimationBean(PLAIN_TALK_START));
            // 4 seconds at 15 frames per second is 60 frames. With the 25-frame PLAIN_TALK_LOOP
            // this gives two full copies and a third cut to end at frame 148. Only the first copy
            // gets the sound name.
            animationList.addAll(buildRepeatedAnimations(4.0f, getAnimationBean(PLAIN_TALK_LOOP), "cwpy019"));
            animationList.add(getAnimationBean(PLAIN_TALK_END));
            if (WelcomeWeMediaPao.isExistSingleLogo()) {
                animationList.add(getAnimationBean(SIDE_LOWER_START));
                animationList.addAll(buildRepeatedAnimations(4.0f, getAnimationBean(SIDE_LOWER_LOOP), ""));
                MagicViewSVGAAnimationBean magicViewSVGAAnimationBeanEnd = getAnimationBean(SIDE_LOWER_END);
                magicViewSVGAAnimationBeanEnd.setAnimationEndCallback(new Stoppable() {
                    @Override
                    public void stop() {
                        RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(6, ""));
                    }
                });
                animationList.add(magicViewSVGAAnimationBeanEnd);
            } else {
                animationList.add(getAnimationBean(PORTRAIT_BOTTOM_START));
                animationList.addAll(buildRepeatedAnimations(4.0f, getAnimationBean(PORTRAIT_BOTTOM_LOOP), ""));
                MagicViewSVGAAnimationBean magicViewSVGAAnimationBeanEnd = getAnimationBean(PORTRAIT_BOTTOM_END);
                magicViewSVGAAnimationBeanEnd.setAnimationEndCallback(new Stoppable() {
                    @Override
                    public void stop() {
                        RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(6, ""));
                    }
                });
                animationList.add(magicViewSVGAAnimationBeanEnd);
            }
        } else {
            // Landscape plays a walking-and-talking sequence. Its sound is set on this single
            // segment, and the repeated blocks that follow get an empty audio name.
            MagicViewSVGAAnimationBean magicViewSVGAAnimationBeanLoop = getAnimationBean(WALK_TALK);
            magicViewSVGAAnimationBeanLoop.setSoundName("cwpy019");
            animationList.add(magicViewSVGAAnimationBeanLoop);
            // 8 seconds is 120 frames. WALK_TALK_SIDE spans 510 to 535, which is 26 frames, so
            // this gives four full copies (104 frames) and a fifth that ends at frame 526.
            animationList.addAll(buildRepeatedAnimations(8.0f, getAnimationBean(WALK_TALK_SIDE), ""));
            animationList.addAll(buildRepeatedAnimations(2.0f, getAnimationBean(WALK), ""));
            // This BLANK copy posts code 6 at its end. It sits after the walk and before the peek
            // greeting, so the code is sent partway through the landscape sequence rather than at
            // its very end.
            MagicViewSVGAAnimationBean magicViewSVGAAnimationBeanEnd2 = getAnimationBean(BLANK);
            magicViewSVGAAnimationBeanEnd2.setAnimationEndCallback(new Stoppable() {
                @Override
                public void stop() {
                    RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(6, ""));
                }
            });
            animationList.add(magicViewSVGAAnimationBeanEnd2);
            // One second of the code-5 BLANK is 15 frames, which gives seven full 2-frame copies
            // and an eighth that again ends at 612. Each copy is deep-copied from the bean
            // carrying the callback, so whether that callback repeats depends on what
            // deepCopyObject copies.
            animationList.addAll(buildRepeatedAnimations(1.0f, firstSvgaAnimationBean, ""));
            MagicViewSVGAAnimationBean animationBean = getAnimationBean(PEEK_GREET);
            animationBean.setSoundName("cwpy001");
            animationList.add(animationBean);
            animationList.add(getAnimationBean(PEEK_RETRACT));
            animationList.add(getAnimationBean(DROP_DOWN));
        }
        return animationList;
    }

    /**
     * 领取礼物--开口动画
     */
    public List<MagicViewSVGAAnimationBean> getLittleFriendsAwardOpenAnimations() {
        LittleFriendUtil.logDebug("getLittleFriendsAwardOpenAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // The encourage segment plays twice, and only the first copy gets the sound. It is
        // followed by three breathe/blink pairs.
        MagicViewSVGAAnimationBean animationBean = getAnimationBean(GIFT_ENCOURAGE);
        animationBean.setSoundName("pbs007");
        animationList.add(animationBean);
        animationList.add(getAnimationBean(GIFT_ENCOURAGE));
        animationList.addAll(getCalmnessAnimations(3));
        return animationList;
    }


    /**
     * 领取礼物动画
     */
    public List<MagicViewSVGAAnimationBean> getLittleFriendsRecommendAppAnimations() {
        LittleFriendUtil.logDebug("getLittleFriendsRecommendAppAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // Only the first GIFT_TALK copy gets the sound. The other gift segments alternate between
        // holding the gift and pointing at it, and the sequence ends with the gift being put away.
        MagicViewSVGAAnimationBean animationBean = getAnimationBean(GIFT_OUT_START);
        animationBean.animationDesc = "13gift";
        animationList.add(animationBean);
        // GIFT_TALK spans 1225 to 1256, which is 32 frames. 60 frames gives one full copy and a
        // second that ends at frame 1253.
        animationList.addAll(buildRepeatedAnimations(4.0f, getAnimationBean(GIFT_TALK), "pbs006"));
        animationList.add(getAnimationBean(GIFT_TAKE_BREATHE));
        animationList.add(getAnimationBean(GIFT_POINT));
        animationList.add(getAnimationBean(GIFT_TAKE_BREATHE));
        animationList.add(getAnimationBean(GIFT_POINT));
        animationList.add(getAnimationBean(GIFT_TAKE_BREATHE));
        animationList.add(getAnimationBean(GIFT_RECYCLE));
        // Tags every segment in the list, including the repeated GIFT_TALK copies, with the same
        // description. This also covers the first bean, which was already tagged.
        for (MagicViewSVGAAnimationBean animation : animationList) {
            animation.animationDesc = "13gift";
        }
        return animationList;
    }

    /**
     * 领取礼物--开口动画
     */
    public List<MagicViewSVGAAnimationBean> getLittleFriendsRecommendAppOpenAnimations() {
        LittleFriendUtil.logDebug("getLittleFriendsRecommendAppOpenAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // Opens like getLittleFriendsAwardOpenAnimations, then adds one breathe/blink pair and a
        // pointing-and-talking group before the final calm pairs.
        MagicViewSVGAAnimationBean animationBean = getAnimationBean(GIFT_ENCOURAGE);
        animationBean.setSoundName("pbs007");
        animationList.add(animationBean);
        animationList.add(getAnimationBean(GIFT_ENCOURAGE));
        animationList.add(getAnimationBean(BREATHE));
        animationList.add(getAnimationBean(BREATHE_BLINK));
        // The orientation is read once here. Portrait uses the TOP pointing set and landscape the
        // SIDE_MIDDLE set, each looped for 5 seconds with the same sound.
        if (LittleFriendUtil.isPortraitMode()) {
            //竖屏
            animationList.add(getAnimationBean(TOP_START));
            animationList.addAll(buildRepeatedAnimations(5f, getAnimationBean(TOP_LOOP), "cwpy018"));
            animationList.add(getAnimationBean(TOP_END));
        } else {
            //横屏
            animationList.add(getAnimationBean(SIDE_MIDDLE_START));
            // 5 seconds is 75 frames, exactly three 25-frame SIDE_MIDDLE_LOOP copies. The
            // remainder is zero, so no cut copy is added.
            animationList.addAll(buildRepeatedAnimations(5f, getAnimationBean(SIDE_MIDDLE_LOOP), "cwpy018"));
            animationList.add(getAnimationBean(SIDE_MIDDLE_END));
        }
        animationList.addAll(getCalmnessAnimations(3));
        return animationList;
    }


    /**
     * 未下载状态
     */
    public List<MagicViewSVGAAnimationBean> getUnDownloadAnimations() {
        LittleFriendUtil.logDebug("getUnDownloadAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(PROUD_START));
        // PROUD_LOOP spans 183 to 207, which is 25 frames. 60 frames gives two full copies and a
        // third that ends at frame 193.
        animationList.addAll(buildRepeatedAnimations(4.0f, getAnimationBean(PROUD_LOOP), "cwpy020"));
        animationList.add(getAnimationBean(PROUD_END));
        return animationList;
    }

    /**
     * 播放app信息
     * app_info_audio
     */
    public List<MagicViewSVGAAnimationBean> getPlayAppInfoAudioAnimations() {
        LittleFriendUtil.logDebug("播放app信息的音频动画");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // The audio is attached to the start segment. The loop below gets an empty audio name, so
        // it only fills time for that audio.
        MagicViewSVGAAnimationBean animationBean = getAnimationBean(PLAIN_TALK_START);
        animationBean.setSoundName("app_info_audio");
        animationList.add(animationBean);
        // The loop length comes from AppInfoAudio's duration, taken as seconds. A duration that is
        // zero, or under one frame after multiplying by 15, gives no loop copies at all, and the
        // start segment is followed directly by the end segment.
        animationList.addAll(buildRepeatedAnimations(AppInfoAudio.getInstance().getDuration(), getAnimationBean(PLAIN_TALK_LOOP), ""));
        animationList.add(getAnimationBean(PLAIN_TALK_END));
        return animationList;
    }

    /**
     * 第一次打开应用会播放的动画
     */
    public List<MagicViewSVGAAnimationBean> getFirstOpenAppToPlayAudioAnimations() {
        LittleFriendUtil.logDebug("getFirstOpenAppToPlayAudioAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // Peeks in with a greeting, hides, drops in, then talks for 7 seconds (105 frames: four
        // full 25-frame copies and a fifth ending at frame 142).
        MagicViewSVGAAnimationBean magicViewSVGAAnimationBeanGreet = getAnimationBean(PEEK_GREET);
        magicViewSVGAAnimationBeanGreet.setSoundName("cwpy001");
        animationList.add(magicViewSVGAAnimationBeanGreet);
        animationList.add(getAnimationBean(PEEK_RETRACT));
        animationList.add(getAnimationBean(DROP_DOWN));
        animationList.add(getAnimationBean(PLAIN_TALK_START));
        animationList.addAll(buildRepeatedAnimations(7f, getAnimationBean(PLAIN_TALK_LOOP), "cwpy003"));
        animationList.add(getAnimationBean(PLAIN_TALK_END));

        // The app-info part is added only when AppInfoAudio reports the audio as ready. Two calm
        // pairs separate it from the greeting. Otherwise the list ends after PLAIN_TALK_END.
        if (AppInfoAudio.getInstance().isAudioReady()) {
            animationList.addAll(getCalmnessAnimations(2));
            animationList.addAll(getPlayAppInfoAudioAnimations());
        }

        return animationList;
    }

    /**
     * 无网络状态
     */
    public List<MagicViewSVGAAnimationBean> getUnNetworkAnimations() {
        LittleFriendUtil.logDebug("getUnNetworkAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(WRONGED_START));
        // 60 frames of the 25-frame WRONGED_LOOP gives two full copies and a third that ends at
        // frame 236.
        animationList.addAll(buildRepeatedAnimations(4.0f, getAnimationBean(WRONGED_LOOP), "nowifi_we_re"));
        animationList.add(getAnimationBean(WRONGED_END));
        return animationList;
    }

    /**
     * 鬼脸
     */
    public List<MagicViewSVGAAnimationBean> getMakeAMouthAnimations() {
        LittleFriendUtil.logDebug("getMakeAMouthAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(GHOST_FACE_START));
        // GHOST_FACE_LOOP spans 823 to 835, which is 13 frames. One second (15 frames) gives one
        // full copy and a second that ends at frame 825.
        animationList.addAll(buildRepeatedAnimations(1.0f, getAnimationBean(GHOST_FACE_LOOP), "pbs003"));
        animationList.add(getAnimationBean(GHOST_FACE_END));
        return animationList;
    }

    /**
     * 三天以内app
     */
    public List<MagicViewSVGAAnimationBean> getWithinThreeDayAppAnimations() {
        LittleFriendUtil.logDebug("getWithinThreeDayAppAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(PROUD_START));
        // 3 seconds is 45 frames: one full 25-frame PROUD_LOOP copy and a second that ends at
        // frame 203.
        animationList.addAll(buildRepeatedAnimations(3.0f, getAnimationBean(PROUD_LOOP), "cwpy013"));
        animationList.add(getAnimationBean(PROUD_END));
        animationList.add(getAnimationBean(BREATHE));
        animationList.add(getAnimationBean(BREATHE_BLINK));
        return animationList;
    }

    /**
     * @param mediaId 自媒体id
     */
    public List<MagicViewSVGAAnimationBean> getUnInstallAnimations(String mediaId) {
        LittleFriendUtil.logDebug("getUnInstallAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(PROUD_START));
        animationList.addAll(buildRepeatedAnimations(3.0f, getAnimationBean(PROUD_LOOP), "cwpy021"));
        MagicViewSVGAAnimationBean magicViewSVGAAnimationBeanEnd = getAnimationBean(PROUD_END);
        // The callback runs after the last segment and moves WelcomeWeMediaPao to the next media
        // item for mediaId. TextUtils.isEmpty is true for both null and "", so such an id skips
        // the call.
        magicViewSVGAAnimationBeanEnd.setAnimationEndCallback(new Stoppable() {
            @Override
            public void stop() {
                if (TextUtils.isEmpty(mediaId)) {
                    return;
                }
                WelcomeWeMediaPao.weMediaNext(mediaId);
            }
        });
        animationList.add(magicViewSVGAAnimationBeanEnd);
        return animationList;
    }

    /**
     * 引导返回1
     */
    public List<MagicViewSVGAAnimationBean> getGuide1Animations() {
        LittleFriendUtil.logDebug("getGuide1AnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(DOUBT_START));
        animationList.addAll(buildRepeatedAnimations(3.0f, getAnimationBean(DOUBT_LOOP), "cwpy016"));
        animationList.add(getAnimationBean(DOUBT_TALK_END));
        // After the doubt-talk run, the pointing group depends on orientation. In both branches
        // the start segment's end callback posts SLOT_1, so the code is sent before the 5-second
        // loop starts rather than at the end of the list.
        if (LittleFriendUtil.isPortraitMode()) {
            //竖屏
            MagicViewSVGAAnimationBean animationBean = getAnimationBean(TOP_START);
            animationBean.setAnimationEndCallback(new Stoppable() {
                @Override
                public void stop() {
                    RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(SLOT_1, ""));
                }
            });
            animationList.add(animationBean);
            animationList.addAll(buildRepeatedAnimations(5f, getAnimationBean(TOP_LOOP), "cwpy017"));
            animationList.add(getAnimationBean(TOP_END));
        } else {
            //横屏
            MagicViewSVGAAnimationBean animationBean = getAnimationBean(SIDE_LOWER_START);
            animationBean.setAnimationEndCallback(new Stoppable() {
                @Override
                public void stop() {
                    RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(SLOT_1, ""));
                }
            });
            animationList.add(animationBean);
            animationList.addAll(buildRepeatedAnimations(5f, getAnimationBean(SIDE_LOWER_LOOP), "cwpy017"));
            animationList.add(getAnimationBean(SIDE_LOWER_END));
        }
        return animationList;
    }

    /**
     * 随机抽取一个待机动画：体操、拒绝、鬼脸、大笑
     */
    public List<MagicViewSVGAAnimationBean> getRandomIdleAnimations() {
        // A new Random is seeded from the clock on each call. nextInt(4) returns 0 to 3, and the
        // default branch covers 3, so each of the four idle sequences can be picked.
        int index = new Random(System.currentTimeMillis()).nextInt(4);
        switch (index) {
            case 0:
                return getTakeExerciseAnimations();
            case 1:
                return getRefuseClickAnimations();
            case 2:
                return getMakeAMouthAnimations();
            default:
                return getBellyLaughAnimations();
        }
    }

    /**
     * 拒绝点击动画
     */
    public List<MagicViewSVGAAnimationBean> getRefuseClickAnimations() {
        LittleFriendUtil.logDebug("getRefuseClickAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(REFUSE_START));
        // One second of the 17-frame REFUSE_LOOP (790 to 806) gives 15 frames, which is less than
        // one copy, so a single copy cut to end at frame 805 is returned.
        animationList.addAll(buildRepeatedAnimations(1.0f, getAnimationBean(REFUSE_LOOP), "pbs004"));
        animationList.add(getAnimationBean(REFUSE_END));
        return animationList;
    }

    /**
     * 三天以上app
     */
    public List<MagicViewSVGAAnimationBean> getExceedThreeDayAppAnimations() {
        LittleFriendUtil.logDebug("getExceedThreeDayAppAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(WRONGED_START));
        // 75 frames is exactly three 25-frame WRONGED_LOOP copies, with no remainder.
        animationList.addAll(buildRepeatedAnimations(5.0f, getAnimationBean(WRONGED_LOOP), "cwpy012"));
        animationList.add(getAnimationBean(WRONGED_END));
        animationList.add(getAnimationBean(BREATHE));
        animationList.add(getAnimationBean(BREATHE_BLINK));
        return animationList;
    }

    /**
     * 静默下载中
     */
    public List<MagicViewSVGAAnimationBean> getSilentDownloadingAnimations() {
        LittleFriendUtil.logDebug("getSilendDownloadingAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(PROUD_START));
        // Same shape as getUnDownloadAnimations, with a different sound name.
        animationList.addAll(buildRepeatedAnimations(4.0f, getAnimationBean(PROUD_LOOP), "cwpy023"));
        animationList.add(getAnimationBean(PROUD_END));
        return animationList;
    }

    /**
     * 挂机动画
     */
    public List<MagicViewSVGAAnimationBean> getStandbyAnimations() {
        LittleFriendUtil.logDebug("QiQiAnimationResourceManger " + "getStandbyAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();

        // The checks run in priority order and the first two return early. While
        // RecommendAppGiftAnimator.isActive is set, only five calm pairs are returned, so the gift
        // animation is not interrupted by guides or peeks.
        if (RecommendAppGiftAnimator.isActive) {
            animationList.addAll(getCalmnessAnimations(5));
            return animationList;
        }

        // When the recommend-app check passes, this call sets
        // AccompanyChecker.hasShownThisSession. That static flag is shared with AccompanyChecker,
        // and later calls of shouldShowRecommendApp may read it.
        if (AccompanyChecker.shouldShowRecommendApp()) {
            animationList.addAll(getCalmnessAnimations(1));
            animationList.addAll(getLittleFriendsRecommendAppAnimations());
            LittleFriendUtil.logDebug("当前判定显示自媒体动画");
            LittleFriendUtil.logDebug("=====陪伴式=====" + "QiQiAnimationResourceManger " + "当前判定显示自媒体动画");
            AccompanyChecker.hasShownThisSession = true;
            return animationList;
        } else {
            LittleFriendUtil.logDebug("当前判定不显示自媒体动画");
            LittleFriendUtil.logDebug("=====陪伴式=====" + "QiQiAnimationResourceManger " + "当前判定不显示自媒体动画");
        }

        // When returning to the home page the guide comes first. Otherwise five calm pairs come
        // before it. In both cases three calm pairs follow the guide.
        if (PluginLittleFriend.isGoBackToHomePage) {
            // The guide is picked by the parity of the current millisecond clock, which gives a
            // rough 50/50 choice.
            if (System.currentTimeMillis() % 2 == 0) {
                animationList.addAll(getGuide1Animations());
                LittleFriendUtil.logDebug("QiQiAnimationResourceManger " + "引导1");
            } else {
                animationList.addAll(getGuide2Animations());
                LittleFriendUtil.logDebug("QiQiAnimationResourceManger " + "引导2");
            }
            animationList.addAll(getCalmnessAnimations(3));
        } else {
            //默认放5组呼吸眨眼动画
            animationList.addAll(getCalmnessAnimations(5));
            LittleFriendUtil.logDebug("QiQiAnimationResourceManger " + "5组呼吸眨眼动画");
            if (System.currentTimeMillis() % 2 == 0) {
                animationList.addAll(getGuide1Animations());
                LittleFriendUtil.logDebug("QiQiAnimationResourceManger " + "引导1");
            } else {
                animationList.addAll(getGuide2Animations());
                LittleFriendUtil.logDebug("QiQiAnimationResourceManger " + "引导2");
            }
            animationList.addAll(getCalmnessAnimations(3));
            LittleFriendUtil.logDebug("QiQiAnimationResourceManger " + "3组呼吸眨眼动画");
        }

        // The clock is read again here, so this choice does not depend on the guide choice above.
        // Even gives the hide-and-peek sequence and odd gives the belly-rub sequence.
        if (System.currentTimeMillis() % 2 == 0) {
            animationList.add(getAnimationBean(DODGE_IN));
            animationList.add(getAnimationBean(PEEK_OUT));
            // PEEK_TALK spans 323 to 346, which is 24 frames. 30 frames gives one full copy and a
            // second that ends at frame 329. The second peek-talk block below has the same shape
            // with a different sound.
            animationList.addAll(buildRepeatedAnimations(2.0f, getAnimationBean(PEEK_TALK), "cwpy014"));
            animationList.add(getAnimationBean(PEEK_RETRACT));
            // 2 seconds of the 2-frame BLANK is 30 frames, exactly 15 full copies. This holds the
            // character off-screen between the two peeks.
            animationList.addAll(buildRepeatedAnimations(2.0f, getAnimationBean(BLANK), ""));
            animationList.addAll(buildRepeatedAnimations(2.0f, getAnimationBean(PEEK_TALK), "cwpy015"));
            animationList.add(getAnimationBean(DROP_DOWN));
        } else {
            // The belly-rub sequence is appended to the list as built so far. The calm pairs and
            // the guide above stay in front of it.
            animationList.addAll(getFeelTripeAnimations());
        }
        return animationList;
    }

    /**
     * 体操
     */
    public List<MagicViewSVGAAnimationBean> getTakeExerciseAnimations() {
        LittleFriendUtil.logDebug("getTakeExerciseAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // The sound is set on the start segment, not on the loop. The loop gets an empty audio
        // name, so none of its copies carries a sound.
        MagicViewSVGAAnimationBean animationBean = getAnimationBean(EXERCISE_START);
        animationBean.setSoundName("pbs005");
        animationList.add(animationBean);
        // 9 seconds is 135 frames. EXERCISE_LOOP spans 862 to 921, which is 60 frames, so this
        // gives two full copies and a third that ends at frame 877.
        animationList.addAll(buildRepeatedAnimations(9.0f, getAnimationBean(EXERCISE_LOOP), ""));
        animationList.add(getAnimationBean(EXERCISE_END));
        return animationList;
    }

    /**
     * 早上打开app
     */
    public List<MagicViewSVGAAnimationBean> getMorningOpenAppAnimations() {
        LittleFriendUtil.logDebug("getMorningOpenAppAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        MagicViewSVGAAnimationBean animationBean = getAnimationBean(GREET_START);
        animationBean.setSoundName("cwpy001");
        animationList.add(animationBean);
        // GREET_LOOP plays once whole, then a 1-second block adds one more full 12-frame copy with
        // the talk sound and a copy cut to end at frame 108.
        animationList.add(getAnimationBean(GREET_LOOP));
        animationList.addAll(buildRepeatedAnimations(1.0f, getAnimationBean(GREET_LOOP), "cwpy004"));
        animationList.add(getAnimationBean(GREET_END));
        animationList.add(getAnimationBean(PLAIN_TALK_START));
        animationList.addAll(buildRepeatedAnimations(3f, getAnimationBean(PLAIN_TALK_LOOP), "cwpy007"));
        animationList.add(getAnimationBean(PLAIN_TALK_END));
        animationList.add(getAnimationBean(BREATHE));
        animationList.add(getAnimationBean(BREATHE_BLINK));
        return animationList;
    }

    /**
     * 百宝箱返回
     */
    public List<MagicViewSVGAAnimationBean> getTreasureBoxBackAnimations() {
        LittleFriendUtil.logDebug("getTreasureBoxBackAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // Same peek-greet, retract and drop-down opening as used in
        // getFirstOpenAppToPlayAudioAnimations, without the talking that follows there.
        MagicViewSVGAAnimationBean animationBean =getAnimationBean(PEEK_GREET);
        animationBean.setSoundName("cwpy001");
        animationList.add(animationBean);
        animationList.add(getAnimationBean(PEEK_RETRACT));
        animationList.add(getAnimationBean(DROP_DOWN));
        return animationList;
    }

    /**
     * 引导返回2
     */
    public List<MagicViewSVGAAnimationBean> getGuide2Animations() {
        LittleFriendUtil.logDebug("getGuide2AnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();

        // Without a welcome logo the method returns just one breathe/blink pair. The doubt talk
        // and pointing groups are only added when a logo exists.
        if (!LittleFriendUtil.hasWelcomeLogo()) {
            animationList.add(getAnimationBean(BREATHE));
            animationList.add(getAnimationBean(BREATHE_BLINK));
            return animationList;
        } else {
            animationList.add(getAnimationBean(DOUBT_START));
            animationList.addAll(buildRepeatedAnimations(3.0f, getAnimationBean(DOUBT_LOOP), "cwpy016"));
            animationList.add(getAnimationBean(DOUBT_TALK_END));
        }

        // Chooses a pointing group by orientation and logo count. A code-4 message is posted at
        // the end of the start segment in every branch except portrait with a single logo, where
        // no callback is attached.
        if (LittleFriendUtil.isPortraitMode()) {
            //竖屏
            if (WelcomeWeMediaPao.isExistSingleLogo()) {
                // Portrait with a single logo reuses the side-lower pointing set, and no message
                // is posted.
                animationList.add(getAnimationBean(SIDE_LOWER_START));
                animationList.addAll(buildRepeatedAnimations(5f, getAnimationBean(SIDE_LOWER_LOOP), "cwpy018"));
                animationList.add(getAnimationBean(SIDE_LOWER_END));
            } else {//使用下面动画
                // Posts code 4 once the pointing start finishes, just before the 5-second
                // portrait-bottom loop.
                MagicViewSVGAAnimationBean animationBean = getAnimationBean(PORTRAIT_BOTTOM_START);
                animationBean.setAnimationEndCallback(new Stoppable() {
                    @Override
                    public void stop() {
                        RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(4, ""));
                    }
                });
                animationList.add(animationBean);
                animationList.addAll(buildRepeatedAnimations(5f, getAnimationBean(PORTRAIT_BOTTOM_LOOP), "cwpy018"));
                animationList.add(getAnimationBean(PORTRAIT_BOTTOM_END));
            }

        } else {
            // Landscape points lower when a single logo exists and at the middle otherwise. In
            // both cases the start segment posts code 4.
            if (WelcomeWeMediaPao.isExistSingleLogo()) {
                MagicViewSVGAAnimationBean animationBean = getAnimationBean(SIDE_LOWER_START);
                animationBean.setAnimationEndCallback(new Stoppable() {
                    @Override
                    public void stop() {
                        RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(4, ""));
                    }
                });
                animationList.add(animationBean);
                animationList.addAll(buildRepeatedAnimations(5f, getAnimationBean(SIDE_LOWER_LOOP), "cwpy018"));
                animationList.add(getAnimationBean(SIDE_LOWER_END));
            } else { //使用中间动画
                //横屏
                MagicViewSVGAAnimationBean animationBean = getAnimationBean(SIDE_MIDDLE_START);
                animationBean.setAnimationEndCallback(new Stoppable() {
                    @Override
                    public void stop() {
                        RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(4, ""));
                    }
                });
                animationList.add(animationBean);
                animationList.addAll(buildRepeatedAnimations(5f, getAnimationBean(SIDE_MIDDLE_LOOP), "cwpy018"));
                animationList.add(getAnimationBean(SIDE_MIDDLE_END));
            }
        }
        return animationList;
    }


    /**
     * 中午打开app
     */
    public List<MagicViewSVGAAnimationBean> getNoonOpenAppAnimations() {
        LittleFriendUtil.logDebug("getNoonOpenAppAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        MagicViewSVGAAnimationBean animationBean = getAnimationBean(GREET_START);
        animationBean.setSoundName("cwpy001");
        animationList.add(animationBean);
        animationList.add(getAnimationBean(GREET_LOOP));
        animationList.add(getAnimationBean(GREET_END));
        animationList.add(getAnimationBean(PLAIN_TALK_START));
        // 5 seconds is 75 frames, exactly three 25-frame PLAIN_TALK_LOOP copies.
        animationList.addAll(buildRepeatedAnimations(5.0f, getAnimationBean(PLAIN_TALK_LOOP), "cwpy008"));
        animationList.add(getAnimationBean(PLAIN_TALK_END));
        animationList.add(getAnimationBean(BREATHE));
        animationList.add(getAnimationBean(BREATHE_BLINK));
        return animationList;
    }


    /**
     * 进入百宝箱
     */
    public List<MagicViewSVGAAnimationBean> getTreasureBoxIntoAnimations() {
        LittleFriendUtil.logDebug("getTreasureBoxIntoAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // The dodge segment is followed by 3 seconds of BLANK: 45 frames, which is 22 full 2-frame
        // copies and one more that ends at frame 612, so 23 filler copies.
        animationList.add(getAnimationBean(DODGE_IN));
        animationList.addAll(buildRepeatedAnimations(3f, getAnimationBean(BLANK), ""));
        return animationList;
    }


    /**
     * 摸肚子
     */
    public List<MagicViewSVGAAnimationBean> getFeelTripeAnimations() {
        LittleFriendUtil.logDebug("getFeelTripeAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(ROLL_START));
        // 3.5 seconds times 15 is 52.5, which the int cast cuts to 52. With the 25-frame ROLL_LOOP
        // that gives two full copies and a third that ends at frame 670.
        animationList.addAll(buildRepeatedAnimations(3.5f, getAnimationBean(ROLL_LOOP), "pbs001"));
        animationList.add(getAnimationBean(ROLL_END));
        return animationList;
    }

    /**
     * 其他时间打开app
     */
    public List<MagicViewSVGAAnimationBean> getOtherTimeOpenAppAnimations() {
        LittleFriendUtil.logDebug("getOtherTimeOpenAppAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(PROUD_START));
        animationList.addAll(buildRepeatedAnimations(4.0f, getAnimationBean(PROUD_LOOP), "cwpy010"));
        animationList.add(getAnimationBean(PROUD_END));
        animationList.add(getAnimationBean(BREATHE));
        animationList.add(getAnimationBean(BREATHE_BLINK));
        return animationList;
    }

    /**
     * 大笑
     */
    public List<MagicViewSVGAAnimationBean> getBellyLaughAnimations() {
        LittleFriendUtil.logDebug("getBellyLaughAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(LAUGH_START));
        // LAUGH_LOOP spans 716 to 771, which is 56 frames. 75 frames gives one full copy and a
        // second that ends at frame 735.
        animationList.addAll(buildRepeatedAnimations(5f, getAnimationBean(LAUGH_LOOP), "pbs002"));
        animationList.add(getAnimationBean(LAUGH_END));
        return animationList;
    }

    /**
     * 节日动画，未知序号时返回挂机动画
     *
     * @param thSlot int 节日序号 1-7
     */
    public List<MagicViewSVGAAnimationBean> getFestivalAnimations(int thSlot) {
        LittleFriendUtil.logDebug("getFestivalAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // Slots 1 to 3 use the cake-talk set and all other values use the plain-talk set. Each
        // slot has its own loop length and sound.
        if (1 == thSlot || 2 == thSlot || 3 == thSlot) {
            animationList.add(getAnimationBean(CAKE_TALK_START));
            float time;
            String sound;
            // A slot can only reach this switch as 1, 2 or 3, so one of the three cases always
            // sets time and sound. Slot 1, for example, gives 10 seconds (150 frames), exactly six
            // 25-frame CAKE_TALK_LOOP copies.
            switch (thSlot) {
                case 1:
                    time = 10;
                    sound = "pbs011";
                    break;
                case 2:
                    time = 4;
                    sound = "pbs012";
                    break;
                case 3:
                    time = 4;
                    sound = "pbs013";
                    break;
                default:
                    return getStandbyAnimations();
            }
            animationList.addAll(buildRepeatedAnimations(time, getAnimationBean(CAKE_TALK_LOOP), sound));
            animationList.add(getAnimationBean(CAKE_TALK_END));
        } else {
            // Any slot outside 1 to 3 reaches this branch, including 0, negatives and values above
            // 7. Those fall to the default below.
            animationList.add(getAnimationBean(PLAIN_TALK_START));
            float time;
            String sound;
            switch (thSlot) {
                case 4:
                    time = 5;
                    sound = "pbs014";
                    break;
                case 5:
                    time = 5;
                    sound = "pbs015";
                    break;
                case 6:
                    time = 6;
                    sound = "pbs016";
                    break;
                case 7:
                    time = 6;
                    sound = "pbs017";
                    break;
                // For unknown slots the partly built list, already holding PLAIN_TALK_START, is
                // dropped and a fresh standby sequence is returned. That sequence includes its
                // random choices and may set AccompanyChecker.hasShownThisSession.
                default:
                    return getStandbyAnimations();
            }
            animationList.addAll(buildRepeatedAnimations(time, getAnimationBean(PLAIN_TALK_LOOP), sound));
            animationList.add(getAnimationBean(PLAIN_TALK_END));
        }
        // Only the slots 1 to 7 paths reach this point, and each ends with one breathe/blink pair.
        animationList.add(getAnimationBean(BREATHE));
        animationList.add(getAnimationBean(BREATHE_BLINK));
        return animationList;
    }


    /**
     * 呼吸动画
     *
     * @param count int 数量
     */
    private List<MagicViewSVGAAnimationBean> getCalmnessAnimations(int count) {
        LittleFriendUtil.logDebug("getCalmnessAnimationSet");
        //数量保护
        if (count < 1) count = 1;
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // The count has already been raised to at least 1, so zero or negative input still gives
        // one pair. The result always holds 2 × count beans, alternating BREATHE and
        // BREATHE_BLINK.
        for (int i = 0; i < count; i++) {
            LittleFriendUtil.logDebug("getCalmnessAnimationSet i = " + i);
            animationList.add(getAnimationBean(BREATHE));
            animationList.add(getAnimationBean(BREATHE_BLINK));
        }
        return animationList;
    }

    /**
     * 生日
     */
    public List<MagicViewSVGAAnimationBean> getBirthdayAnimations() {
        LittleFriendUtil.logDebug("getBirthdayAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        // The cake is shown, then two talking runs with different sounds, then the cake is held
        // and put away. There is no separate start or end segment around the talk runs.
        animationList.add(getAnimationBean(BIRTHDAY_CAKE_START));
        // BIRTHDAY_CAKE_TALK spans 1179 to 1205, which is 27 frames. 30 frames gives one full copy
        // and a second that ends at frame 1182. Each run's sound goes on its own first copy.
        animationList.addAll(buildRepeatedAnimations(2f, getAnimationBean(BIRTHDAY_CAKE_TALK), "pbs008"));
        // 45 frames gives one full copy and a second that ends at frame 1197, with the second
        // sound on the first copy of this run.
        animationList.addAll(buildRepeatedAnimations(3f, getAnimationBean(BIRTHDAY_CAKE_TALK), "pbs009"));
        animationList.add(getAnimationBean(BIRTHDAY_CAKE_BREATHE));
        animationList.add(getAnimationBean(BIRTHDAY_CAKE_RECYCLE));
        return animationList;
    }

    /**
     * @param mediaId 自媒体id
     */
    public List<MagicViewSVGAAnimationBean> getOpenAppAnimations(String mediaId) {
        LittleFriendUtil.logDebug("getOpenAppAnimationSet");
        List<MagicViewSVGAAnimationBean> animationList = new LinkedList<>();
        animationList.add(getAnimationBean(PROUD_START));
        animationList.addAll(buildRepeatedAnimations(3.0f, getAnimationBean(PROUD_LOOP), "cwpy022"));
        // Same media-advance callback as getUnInstallAnimations, with a different sound. A null or
        // empty mediaId skips the call.
        MagicViewSVGAAnimationBean magicViewSVGAAnimationBeanEnd = getAnimationBean(PROUD_END);
        magicViewSVGAAnimationBeanEnd.setAnimationEndCallback(new Stoppable() {
            @Override
            public void stop() {
                if (TextUtils.isEmpty(mediaId)) {
                    return;
                }
                WelcomeWeMediaPao.weMediaNext(mediaId);
            }
        });
        animationList.add(magicViewSVGAAnimationBeanEnd);
        // One breathe segment follows the callback segment, so the media advance fires before the
        // final breathe plays.
        animationList.add(getAnimationBean(BREATHE));
        return animationList;
    }

    /**
     * 按时长(秒)重复动画，音频只设置在第一段上，最后一段截短到剩余帧数
     */
    private List<MagicViewSVGAAnimationBean> buildRepeatedAnimations(float duration, MagicViewSVGAAnimationBean animationBean, String audioName) {
        List<MagicViewSVGAAnimationBean> animationBeanList = new LinkedList<>();
        // The target length in frames is the seconds times FRAMES_PER_SECOND, cut toward zero by
        // the int cast. A result of 0 or less skips the loop and returns an empty list.
        int restDuration = (int) (duration * FRAMES_PER_SECOND);
        boolean setAudio = true;
        // The inclusive frame count of one copy of the source segment. For PLAIN_TALK_LOOP (138 to
        // 162) this is 25.
        int baseCount = animationBean.endFrame - animationBean.startFrame + 1;

        // Each pass adds one deep copy, so pieces in the list never share state with each other or
        // with the source bean. The count goes down on every pass, which ends the loop.
        while (restDuration > 0) {
            MagicViewSVGAAnimationBean repeatedAnimationBean = MagicViewSVGAAnimationBean.deepCopyObject(animationBean);
            // Frames left after fitting one more whole copy. A negative value means only part of a
            // copy still fits.
            int tempDuration = restDuration - baseCount;

            // An exact fit, where tempDuration is 0, adds a full copy and ends the loop with no
            // cut copy. For example, 75 frames of a 25-frame loop gives three copies.
            if (tempDuration >= 0) {
                restDuration = tempDuration;
                // The flag makes sure that only the first piece gets the sound name, whichever
                // branch adds it. An empty or null audioName leaves every piece without a sound.
                if (setAudio) {
                    if (!TextUtils.isEmpty(audioName)) {
                        repeatedAnimationBean.setSoundName(audioName);
                    }
                    setAudio = false;
                }
                animationBeanList.add(repeatedAnimationBean);
            } else {
                // Ends the last copy early by moving its endFrame to startFrame plus the frames
                // left. With 10 frames left on a loop starting at 138, the copy ends at 148.
                repeatedAnimationBean.endFrame = repeatedAnimationBean.startFrame + restDuration;
                if (setAudio) {
                    if (!TextUtils.isEmpty(audioName)) {
                        repeatedAnimationBean.setSoundName(audioName);
                    }
                    setAudio = false;
                }
                animationBeanList.add(repeatedAnimationBean);
                // A cut copy always ends the run, so the list holds at most one cut copy and it is
                // always the last one.
                restDuration = 0; // 结束循环
            }
        }

        return animationBeanList;
    }


    /**
     * Public, static and not final, so other code can change it. Every duration built afterwards
     * is converted with the new rate, while lists built earlier keep their frame counts.
     */
    public static int FRAMES_PER_SECOND = 15;

    /**
     * Returns a deep copy so callers can set sounds, callbacks, descriptions and endFrame on their
     * own bean without changing the stored template that later lists are built from.
     */
    private MagicViewSVGAAnimationBean getAnimationBean(String name) {
        return MagicViewSVGAAnimationBean.deepCopyObject(animationMap.get(name));
    }

}
