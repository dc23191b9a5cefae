/*
 * Builds one image question per getData call on a grid of image indexes 0 to 48, in which each run
 * of seven consecutive indexes forms a group. It picks two different groups and takes one or two
 * right images from each, three right images at most. Wrong images from the other groups then
 * bring the total to six, and the coloured prompt comes from the two groups' labels. One
 * VerifyDataBean and one answer list are kept and refilled on every call. The steps run in a fixed
 * order because the text needs the spans and groups, and the answers need the groups.
 */
package com.ralbetec.jalnoren.verify.ui.image.repository;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;
import com.ralbetec.jalnoren.verify.base.data.bean.Answer;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyColorBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyDataBean;
import com.ralbetec.jalnoren.verify.base.data.repository.VerifyDataSource;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片验证的数据源
 * 每次getData后都会刷新数据。
 */
public class ImageVerifyDataSource implements VerifyDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds one label per group; its seven entries limit which groups pickQuestionIndexes can
     * choose, the same count as COLUMN_COUNT.
     */
    public final String[] digitLabels;

    public final String blankText1, blankText2, blankText3, blankText4;
    /**
     * Gives the total of right images when the clock value is odd; an even clock value gives two.
     */
    public final static int MAX_RIGHT_COUNT = 3;
    public List<Answer> answers = new ArrayList<>();
    /**
     * loadColors creates these spans once and reuses them; the primary and secondary pairs are
     * built from the same two color strings.
     */
    public ForegroundColorSpan primaryColorSpan, primaryLightSpan, secondaryColorSpan, secondaryLightSpan;
    public VerifyDataBean data;
    /**
     * GRID_SIZE is COLUMN_COUNT squared, seven groups of seven images; TOTAL_ANSWERS is how many
     * images one question shows, right and wrong together.
     */
    public static final int COLUMN_COUNT = 7;
    public static final int GRID_SIZE = 49;
    public static final int TOTAL_ANSWERS = 6;

    public ImageVerifyDataSource() {
        blankText1 = "";
        blankText2 = "";
        blankText3 = "";
        blankText4 = "";
        digitLabels = new String[]{"", "", "", "", "", "", ""};
    }

    @Override
    public int[] getNumberArray() {
        return new int[0];
    }

    @Override
    public VerifyDataBean getData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getData()", new Class[0], VerifyDataBean.class);
        if (proxyResult.isSupported) {
            return (VerifyDataBean) proxyResult.result;
        }
        // The bean is created on first use and reused on every later call.
        if (data == null) {
            data = new VerifyDataBean();
        }

        //先清除上一次的数据
        answers.clear();

        // data.clear() runs before pickQuestionIndexes, which skips whatever group indexes data
        // still holds at that point.
        data.clear();
        //加载题目颜色
        loadColors();
        //确定题目索引
        pickQuestionIndexes();
        //设置题目文字
        applyQuestionText();
        buildAnswers();

        data.setAnswerList(answers);
        return data;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read; loadColors
     * catches it.
     */
    public final ForegroundColorSpan parseColorSpan(String colorFormat) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{colorFormat}, this, changeQuickRedirect, false, "a(String)", new Class[]{String.class}, ForegroundColorSpan.class);
        return proxyResult.isSupported ? (ForegroundColorSpan) proxyResult.result : new ForegroundColorSpan(Color.parseColor(colorFormat));
    }

    public final void pickQuestionIndexes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Groups already held in data are left out, so at least five of the seven remain, and the
        // first two entries after shuffling are always different.
        List<Integer> shuffledIndices = new ArrayList<>();
        for (int i = 0; i < digitLabels.length; i++) {
            if (i != data.getQuestionIndex1() && i != data.getQuestionIndex2()) {
                shuffledIndices.add(i);
            }
        }
        Collections.shuffle(shuffledIndices);
        data.setQuestionIndex1(shuffledIndices.get(0));
        data.setQuestionIndex2(shuffledIndices.get(1));
    }

    public final void buildAnswers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        answers.clear();
        addRightAnswers();
        addWrongAnswers();
    }

    public final void addRightAnswers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // rightCount images come from the first chosen group and leftCount images from the second.
        int rightCount;
        int leftCount;
        long time = System.currentTimeMillis();
        // For example, a time of 1001 ms is odd: 1001 / 1000 = 1 and 1 % 2 = 1, so rightCount = 2
        // and leftCount = 1, three in all. Any even time gives one image from each group, two in
        // all.
        if (time % 2 == 0) {
            rightCount = 1;
            leftCount = 1;
        } else {
            rightCount = (int) (time / 1000 % 2 + 1);
            leftCount = MAX_RIGHT_COUNT - rightCount;
        }

        // The ViewModel ends the question once it has counted this many right taps.
        data.setRightNumber(rightCount + leftCount);
        answers.addAll(createAnswers(rightCount, data.getQuestionIndex1()));
        answers.addAll(createAnswers(leftCount, data.getQuestionIndex2()));
    }

    public final void addWrongAnswers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Six minus two or three right answers leaves four or three wrong images to add.
        int wrongCount = TOTAL_ANSWERS - answers.size();
        List<Integer> wrongCandidates = new ArrayList<>();
        // Leaving out the two chosen groups keeps 35 of the 49 indexes, more than any wrong count
        // needs.
        for (int i = 0; i < GRID_SIZE; i++) {
            if (isOutsideGroups(i, data.getQuestionIndex1(), data.getQuestionIndex2())) {
                wrongCandidates.add(i);
            }
        }
        answers.addAll(createWrongAnswers(wrongCandidates, wrongCount));
        // Shuffling mixes right and wrong images so that list position shows nothing; the
        // ViewModel uses these positions as answer slots.
        Collections.shuffle(answers);
    }

    /**
     * For example, groupID1 = 2 covers indexes 14 to 20, so index 20 is inside and 21 is outside
     * unless groupID2 is 3.
     */
    public static boolean isOutsideGroups(int index, int groupID1, int groupID2) {
        int start1 = groupID1 * COLUMN_COUNT;
        int start2 = groupID2 * COLUMN_COUNT;
        boolean inGroup1 = index >= start1 && index < start1 + COLUMN_COUNT;
        boolean inGroup2 = index >= start2 && index < start2 + COLUMN_COUNT;
        return !inGroup1 && !inGroup2;
    }

    /**
     * count must not exceed COLUMN_COUNT, since positions holds only seven entries; because the
     * shuffled positions are distinct, no image repeats within a group.
     */
    public static List<Answer> createAnswers(int count, int groupID) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(count), new Integer(groupID)}, null, changeQuickRedirect, true, "a(int,int)", new Class[]{Integer.TYPE, Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<Answer> result = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < COLUMN_COUNT; i++) {
            positions.add(i);
        }
        Collections.shuffle(positions);
        for (int i = 0; i < count; i++) {
            // Takes group groupID and position positions.get(i) within it; group 2, position 5
            // gives index 19.
            int index = groupID * COLUMN_COUNT + positions.get(i);
            Answer answer = new Answer(true);
            answer.setIndex(index);
            answer.setDrawableId(getDrawableName(index));
            result.add(answer);
        }
        return result;
    }

    /**
     * Builds a drawable resource name, not an id; index 19 gives the config prefix followed by
     * _ic_verify_19.
     */
    public static String getDrawableName(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, null, changeQuickRedirect, true, "a(int)", new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return VerifyResourceManager.getConfig().getResPrefix() + "_ic_verify_" + index;
    }

    /**
     * Shuffles the caller's list in place and takes its first count entries, so count must not
     * exceed the list's size.
     */
    public static List<Answer> createWrongAnswers(List<Integer> candidates, int count) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{candidates, new Integer(count)}, null, changeQuickRedirect, true, "a(List,int)", new Class[]{List.class, Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<Answer> result = new ArrayList<>();
        Collections.shuffle(candidates);
        for (int i = 0; i < count; i++) {
            int index = candidates.get(i);
            Answer answer = new Answer(false);
            answer.setIndex(index);
            answer.setDrawableId(getDrawableName(index));
            result.add(answer);
        }
        return result;
    }

    public final void applyQuestionText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Relies on pickQuestionIndexes and loadColors having run, because it reads the chosen
        // groups and the spans.
        int q1 = data.getQuestionIndex1();
        int q2 = data.getQuestionIndex2();
        String line1 = digitLabels[q1];
        String line2 = digitLabels[q2];
        String question = "" + line1 + "" + line2;
        int length = line1.length();
        SpannableString text = new SpannableString(question);
        // Four spans sit back to back: primary over characters 0 to 10, primaryLight over the next
        // line1.length() characters, secondary over three more, and secondaryLight up to the end.
        // With a line1 of length 4, the breaks fall at 10, 14 and 17. Flag 17 is
        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        text.setSpan(this.primaryColorSpan, 0, 10, 17);
        text.setSpan(this.primaryLightSpan, 10, length + 10, 17);
        text.setSpan(this.secondaryColorSpan, length + 10, length + 13, 17);
        text.setSpan(this.secondaryLightSpan, length + 13, question.length(), 17);
        this.data.setText(text);
    }

    public final void loadColors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These defaults stay in use when the config, its color bean or a color field is missing
        // or empty.
        String pc = "";
        String pl = "";
        try {
            IVerifyResConfig config = VerifyResourceManager.getConfig();
            VerifyColorBean color = config != null ? config.getColorConfig() : null;
            if (color != null) {
                try {
                    if (!TextUtils.isEmpty(color.imageQuestionColor)) {
                        pc = color.imageQuestionColor;
                    }

                    if (!TextUtils.isEmpty(color.imageQuestionColoLight)) {
                        pl = color.imageQuestionColoLight;
                    }
                } catch (Exception ignored) {
                }
            }

            // Each span is built only while it is still null, so config colors are read once per
            // data source, and a later change of color is not picked up.
            if (primaryColorSpan == null) {
                primaryColorSpan = parseColorSpan(pc);
            }

            if (primaryLightSpan == null) {
                primaryLightSpan = parseColorSpan(pl);
            }

            if (secondaryColorSpan == null) {
                secondaryColorSpan = parseColorSpan(pc);
            }

            if (secondaryLightSpan == null) {
                secondaryLightSpan = parseColorSpan(pl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
