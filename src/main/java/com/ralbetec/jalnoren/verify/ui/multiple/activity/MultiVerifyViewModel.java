/*
 * Supplies the multiplication questions. It builds a pool of indices that decode, through rows of
 * triangular numbers, into factor pairs. It draws one index at random without replacement,
 * publishes the two factors and asks the data source for the answer choices. The pool is refilled
 * only when empty, so every pair in it is asked once before any repeats. The digit images and
 * sound config come from the resource config loaded in the constructor. Level must be set before
 * the first refreshQuestion.
 */
package com.ralbetec.jalnoren.verify.ui.multiple.activity;

import android.app.Application;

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
import com.ralbetec.jalnoren.verify.ui.multiple.repository.MultipleVerifyDataSource;

import java.util.ArrayList;

public class MultiVerifyViewModel extends AndroidViewModel {
    public static final String TAG = "MultiVerifyViewModel";
    public MutableLiveData<int[]> questionLiveData = new MutableLiveData<>();
    public MutableLiveData<int[]> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<VerifyTitleBean> titleLiveData = new MutableLiveData<>();
    public VerifySoundConfigBean soundConfig;
    public VerifyDataSource dataSource;
    public int[] numberArray;
    /**
     * Holds the remaining encoded indices; pickQuestion removes each one it draws.
     */
    public ArrayList<Integer> candidateNumbers;
    public int level;
    public IVerifyResConfig resConfig;
    public int soundOverride;

    /**
     * Types 3, 4 and 5 pick sounds from the config, and a positive override replaces any of them.
     * Nothing plays when the result is not positive. Playback runs through ThreadManager.
     */
    public final void playSound(int type){
        int soundId =0;
        if(type == 3)
            soundId = soundConfig.rawNoWifi;
        else if(type == 4)
            soundId = soundConfig.rawNoWifiMv;
        else if(type == 5)
            soundId = soundConfig.rawNoWeRe;
        if(soundOverride>0)
            soundId = soundOverride;
        if(soundId<=0) return;
        try {
            final int finalSoundId = soundId;
            ThreadManager.run(()->{
                SoundUtil.get().playEffect(finalSoundId, getApplication().getApplicationContext());
            });
        }catch (Exception ne){
            ne.printStackTrace();
        }
    }

    public MultiVerifyViewModel(Application application) {
        super(application);
        resConfig = VerifyResourceManager.getConfig();
        soundConfig = resConfig.getSoundConfig();
        dataSource = new MultipleVerifyDataSource(resConfig);
        initNumbers();
    }

    public int[] getNumberArray(){
        return numberArray;
    }

    public MutableLiveData<int[]> getQuestionLiveData() {
        return questionLiveData;
    }

    public MutableLiveData<int[]> getResultLiveData(){
        return resultLiveData;
    }

    /**
     * Publishes the title bean for the type, plays that type's sound and shows a new question.
     */
    public void setupVerify(int type){
        titleLiveData.setValue(dataSource.getTitleBean(type, resConfig.getTitleStringConfig()));
        playSound(type);
        refreshQuestion();
    }

    public MutableLiveData<VerifyTitleBean> getTitleLiveData(){
        return titleLiveData;
    }

    public void setLevel(int value){
        level = value;
    }

    public final void initNumbers(){
        numberArray = dataSource.getNumberArray();
        candidateNumbers = new ArrayList<>();
    }

    public void setSoundOverride(int soundResId) {
        soundOverride = soundResId;
    }

    // Each index maps to a factor pair through triangular numbers; the first two positions of each row are skipped.
    public final void fillCandidates() {
        // Level 2 starts at 16, which rules out rows 5 and below. Index i lies in row sqrt, which
        // covers T(sqrt-1)+1..T(sqrt), where T(n)=n(n+1)/2. For example, i=31 gives round(√62)=8,
        // and row 8 covers 29..36.
        int start=level==2?16:4;
        for(int i=start;i<=45;i++){
            int sqrt=(int)(Math.sqrt(i*2)+0.5);
            int bigTriangular=(sqrt-1)*sqrt/2;
            // Skips smaller factors 1 and 2, such as 29 and 30 in row 8 (8×1 and 8×2).
            if(i==bigTriangular+1||i==bigTriangular+2)
                continue;
            // Level 2 also drops smaller factors up to 3. That leaves pairs from 6×4 to 9×9 (18
            // entries), against 3×3 to 9×9 (28 entries) at other levels.
            if(level==2&&sqrt-((sqrt+1)*sqrt/2-i)<=3)
                continue;
            candidateNumbers.add(i);
        }
    }

    /**
     * Refills lazily, so level is read on first use and not at construction.
     */
    public void refreshQuestion() {
        if(candidateNumbers.isEmpty())
            fillCandidates();
        pickQuestion();
        computeResult();
    }

    public final void computeResult() {
        // Returns when there is no two-factor question. Otherwise the data source builds the
        // choice array, which the activity reads as six two-digit numbers.
        if(questionLiveData.getValue() == null||questionLiveData.getValue().length!=2){
            return;
        }
        resultLiveData.setValue(dataSource.getResultArray(questionLiveData.getValue()));
    }

    public final void pickQuestion(){
        // An empty pool leaves the previous question published.
        if(candidateNumbers.size()==0)return;
        int newIndex=(int)(Math.random()*candidateNumbers.size());
        int newQ=candidateNumbers.get(newIndex);
        candidateNumbers.remove(newIndex);
        int bigger=(int)(Math.sqrt(newQ*2)+0.5);
        // The row number is the larger factor, and the distance back from the row's last entry is
        // subtracted from it. For example, 31 lies in row 8, which ends at 36, so 8-(36-31)=3
        // gives 8×3.
        int smaller=bigger-((bigger+1)*bigger/2-newQ);
        // Half the time the factors are swapped, so the larger one may be shown either first or
        // second.
        if((int)(Math.random()*2)==0){
            int temp=smaller;
            smaller=bigger;
            bigger=temp;
        }
        questionLiveData.setValue(new int[]{bigger, smaller});
        VerifyLogUtils.logDebug("questionIndex = "+newQ+";"+bigger+"*"+smaller);
    }

}
