/*
 * Generates pairs of factors, logged as a*b, and publishes them through questionLiveData.
 * selectNumber publishes a title from the data source, plays a prompt sound and moves on to the
 * next pair. Pairs come from a pool of indices into a triangular layout. generateQuestion draws
 * one index at random and removes it, and nextQuestion refills the pool only once it is empty, so
 * no pair repeats until all 18 have been used. The config and the number array are loaded once, in
 * the constructor.
 */
package com.ralbetec.jalnoren.verify.ui.multiplespe.activity;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifySoundConfigBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyTitleBean;
import com.ralbetec.jalnoren.verify.base.data.repository.VerifyDataSource;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;
import com.ralbetec.jalnoren.verify.base.util.SoundUtil;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;
import com.ralbetec.jalnoren.verify.ui.multiplespe.repository.MultipleSpeDataSource;

import java.util.ArrayList;

public class MultipleSpeViewModel extends AndroidViewModel {

    private static final String TAG = "MultipleSpeViewModel";

    /**
     * Holds the current pair as two ints, the row value and its position, in either order. It is
     * written with setValue, so writers must be on the main thread.
     */
    private final MutableLiveData<int[]> questionLiveData = new MutableLiveData<>();
    private final MutableLiveData<VerifyTitleBean> titleLiveData = new MutableLiveData<>();
    private final VerifyDataSource dataSource;

    private IVerifyResConfig config;
    private int[] numberArray;
    private boolean speShow;
    /**
     * A positive value replaces every other prompt sound in playSound; 0 leaves the normal choice
     * in effect.
     */
    private int overrideSoundRes;
    /**
     * Indices not yet asked. Each generateQuestion call removes one, and fillQuestionPool refills
     * the list only when it is empty.
     */
    private ArrayList<Integer> questionIndexes;

    public MultipleSpeViewModel(Application application) {
        super(application);
        dataSource = new MultipleSpeDataSource();
        loadConfig();
    }

    public void setSpeShow(boolean speShow) {
        this.speShow = speShow;
    }

    public int[] getNumberArray() {
        return numberArray;
    }

    public MutableLiveData<int[]> getQuestionLiveData() {
        return questionLiveData;
    }

    public MutableLiveData<VerifyTitleBean> getTitleLiveData() {
        return titleLiveData;
    }

    public void selectNumber(int index) {
        // config is set in the constructor through loadConfig, so it is available here. The title
        // is published before the sound plays and the next pair is drawn.
        VerifyTitleBean titleBean = dataSource.getTitleBean(index, config.getTitleStringConfig());

        titleLiveData.setValue(titleBean);

        playSound(index);
        nextQuestion();
    }

    /**
     *
     * @Desc: 播放声音
     * @Params: [index]
     * @Return: void
     */
    private void playSound(int index) {
        // Sound choice is layered. Index 3, 4 or 5 picks a base sound, speShow with a positive
        // speShowVoice overrides it, and a positive overrideSoundRes overrides both. Other indices
        // start at 0, so they play something only through one of the two overrides.
        VerifySoundConfigBean soundConfig = config.getSoundConfig();

        int tipSound = 0;

        if (index == 3) {
            tipSound = soundConfig.rawNoWifi;
        } else if (index == 4) {
            tipSound = soundConfig.rawNoWifiMv;
        } else if (index == 5) {
            tipSound = soundConfig.rawNoWeRe;
        }

        if (speShow && soundConfig.speShowVoice > 0) {
            tipSound = soundConfig.speShowVoice;
        }

        if (overrideSoundRes > 0) {
            tipSound = overrideSoundRes;
        }

        final int finalTipSound = tipSound;
        // A result of 0 or less means no sound applies, so nothing is scheduled.
        if (finalTipSound <= 0) {
            return;
        }
        try {
            // Playback is handed to ThreadManager.run. Any exception that call throws is logged
            // instead of reaching selectNumber, so the title and the next pair still update.
            ThreadManager.run(() -> {
                SoundUtil.get().playEffect(finalTipSound, getApplication().getApplicationContext());
            });
        } catch (Exception e) {
            VerifyLogUtils.logException(e);
        }
    }

    /**
     * Runs from the constructor after dataSource is assigned, which getNumberArray needs. The pool
     * starts empty, so the first pair appears only after nextQuestion.
     */
    private void loadConfig() {
        numberArray = dataSource.getNumberArray();
        questionIndexes = new ArrayList<>();

        config = VerifyResourceManager.getConfig();
    }

    public void setOverrideSoundRes(int overrideSoundRes) {
        this.overrideSoundRes = overrideSoundRes;
    }

    private void fillQuestionPool() {
        // Row n of the triangle holds indices n(n-1)/2+1 to n(n+1)/2, so 16 to 45 covers rows 6 to
        // 9. Rounding sqrt(2i) recovers n, e.g. for i=19, sqrt(38)=6.16, and adding 0.5 then
        // truncating gives 6.
        for (int questionIndex = 16; questionIndex <= 45; questionIndex++) {
            int topNumer = (int) (Math.sqrt(questionIndex * 2) + 0.5);  //边的数量

            int minQuestionIndex = ((topNumer - 1) * topNumer / 2) + 1;
            int maxQuestionIndex = (topNumer + 1) * topNumer / 2;

            // 跳过每一行的前两个下标
            if (questionIndex == minQuestionIndex || questionIndex == minQuestionIndex + 1) {
                continue;
            }

            // The position in the row is n minus the distance to the row's last index. For i=19
            // the row ends at 21, so the position is 6-2=4.
            int numberWithMaxCount = maxQuestionIndex - questionIndex;
            int numberCount = topNumer - numberWithMaxCount;

            // Position 3 is rejected here, so rows 6 to 9 contribute positions 4 to n, which gives
            // 3+4+5+6 = 18 indices. For example, 18 (position 3) is skipped and 19 is kept.
            if (numberCount > 3) {  //剩余空位数>3 的才可以
                questionIndexes.add(questionIndex);
            }

        }
    }

    public void nextQuestion() {
        // Refilling only on empty means every pool index is used once before any repeats.
        if (questionIndexes.isEmpty()) {
            fillQuestionPool();
        }

        generateQuestion();
    }

    public void generateQuestion() {
        // generateQuestion never refills on its own, so calling it on an empty pool publishes
        // nothing.
        if (questionIndexes.isEmpty()) {
            return;
        }

        // Math.random() is below 1, so the position always falls within 0 to size-1. Removing that
        // entry keeps the pair from being drawn again in this cycle.
        int randomPosition = (int) (Math.random() * questionIndexes.size());
        int questionIndex = questionIndexes.get(randomPosition);
        questionIndexes.remove(randomPosition);

        // Uses the same row and position decoding as fillQuestionPool. For example, i=26 is in row
        // 7, which ends at 28, so the pair is 7 and 7-2=5.
        int topNumer = (int) (Math.sqrt(questionIndex * 2) + 0.5);  //边
        int maxQuestionIndex = (topNumer + 1) * topNumer / 2; //最后下标

        int numberWithMaxCount = maxQuestionIndex - questionIndex;
        int numberCount = topNumer - numberWithMaxCount;

        int randomIndex = (int) (Math.random() * 2);   //随机一下上下

        int[] questionNumbers = new int[]{topNumer, numberCount};
        // Math.random()*2 truncates to 0 or 1 with equal odds. A 0 puts the position first, e.g.
        // [5, 7] instead of [7, 5].
        if (randomIndex == 0) { //反过来
            questionNumbers = new int[]{numberCount, topNumer};
        }

        questionLiveData.setValue(questionNumbers);

        Log.e(TAG, "questionIndex = " + questionIndex + ";" + questionNumbers[0] + "*" + questionNumbers[1]);
    }

}
