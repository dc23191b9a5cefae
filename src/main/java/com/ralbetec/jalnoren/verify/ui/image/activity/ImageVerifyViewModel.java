/*
 * Drives one image verification screen. It pulls a question from the data source, publishes the
 * question's answers and coloured prompt through LiveData, and turns each tapped image into a
 * right or wrong outcome. start() loads the title, plays the prompt sound and loads the first
 * question. The setters must run before start(), because those three steps read verifyType,
 * sceneId, levelId and customSoundRes. Wrong taps count toward a lock limit from VerifyConfig,
 * right taps count toward the question's right number, and each action method first offers the
 * call to PatchProxy.
 */
package com.ralbetec.jalnoren.verify.ui.image.activity;

import android.app.Application;
import android.text.SpannableString;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.verify.base.analytics.Analytics;
import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;
import com.ralbetec.jalnoren.verify.base.data.bean.Answer;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyDataBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifySoundConfigBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyTitleBean;
import com.ralbetec.jalnoren.verify.base.data.repository.VerifyDataSource;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;
import com.ralbetec.jalnoren.verify.base.util.SoundUtil;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;
import com.ralbetec.jalnoren.verify.ui.image.repository.ImageVerifyDataSource;

import java.util.List;

public class ImageVerifyViewModel extends AndroidViewModel {
    /**
     * PatchProxy checks this at the top of each action method; when the proxy reports the call as
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ImageVerifyViewModel";
    /**
     * 正确次数
     */
    public int correctCount = 0;
    /**
     * 错误次数
     */
    public int errorCount = 0;
    /**
     * Chooses the prompt sound in playQuestionSound and the title in loadTitle, and is sent to
     * every Analytics event together with sceneId and levelId.
     */
    public int verifyType;
    public int sceneId;
    public int levelId;
    /**
     * When positive, this replaces the type-based prompt sound; zero or less leaves the choice by
     * type in place.
     */
    public int customSoundRes;

    public final MutableLiveData<SpannableString> text = new MutableLiveData<>();
    public final MutableLiveData<List<Answer>> answers = new MutableLiveData<>();
    /**
     * Posts true once every right image of a question has been found, and false once the error
     * limit is reached; observers tell success from lock by this value.
     */
    public final MutableLiveData<Boolean> locked = new MutableLiveData<>();
    /**
     * Carries the answer-list position of a right image that was tapped while more right images
     * remain.
     */
    public final MutableLiveData<Integer> rightAnswerIndex = new MutableLiveData<>();
    /**
     * Posts true whenever refresh or a wrong tap replaces the question; start() does not post it.
     */
    public final MutableLiveData<Boolean> newQuestion = new MutableLiveData<>();
    public final MutableLiveData<VerifyTitleBean> title = new MutableLiveData<>();

    /**
     * Holds the bean from the last getData call, whose answer list and right number the tap
     * handlers read, so a question must be loaded before any tap is handled; ImageVerifyDataSource
     * hands back the same bean each time, refilled in place.
     */
    public VerifyDataBean currentData;
    public VerifyDataSource dataSource;
    public final IVerifyResConfig resConfig;
    public final VerifySoundConfigBean soundConfig;

    /**
     * The resource config and its sound config are fetched once here and kept for the ViewModel's
     * whole life.
     */
    public ImageVerifyViewModel(Application application) {
        super(application);
        dataSource = new ImageVerifyDataSource();
        resConfig = VerifyResourceManager.getConfig();
        soundConfig = resConfig.getSoundConfig();
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setCustomSoundRes(int soundResId) {
        this.customSoundRes = soundResId;
    }

    public MutableLiveData<SpannableString> getText() {
        return text;
    }

    public MutableLiveData<List<Answer>> getAnswers() {
        return answers;
    }

    public MutableLiveData<VerifyTitleBean> getTitle() {
        return title;
    }

    public MutableLiveData<Boolean> getNewQuestion() {
        return newQuestion;
    }

    public MutableLiveData<Integer> getRightAnswerIndex() {
        return rightAnswerIndex;
    }

    public MutableLiveData<Boolean> getLocked() {
        return locked;
    }

    public final void loadTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The title depends on verifyType, so setVerifyType must run before this.
        title.setValue(dataSource.getTitleBean(verifyType, resConfig.getTitleStringConfig()));
    }

    public final void playQuestionSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int soundId = 0;

        // Type 3 maps to rawNoWifi, 4 to rawNoWifiMv and 5 to rawNoWeRe; any other type stays at 0
        // and plays nothing unless a custom sound is set.
        if (verifyType == 3) {
            soundId = soundConfig.rawNoWifi;
        } else if (verifyType == 4) {
            soundId = soundConfig.rawNoWifiMv;
        } else if (verifyType == 5) {
            soundId = soundConfig.rawNoWeRe;
        }
        if (customSoundRes > 0) {
            soundId = customSoundRes;
        }
        // A non-positive id means no sound is configured, so the call to SoundUtil is skipped.
        if (soundId <= 0) {
            return;
        }
        // Playback errors are only printed, so a failing sound does not stop start() from going on
        // to load the question.
        try {
            SoundUtil.get().playEffect(soundId, getApplication().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadQuestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        //重置正确了几个元素
        correctCount = 0;
        // Each call makes the data source build a new question; its answers and text then go to
        // observers, and the show is reported to Analytics.
        currentData = dataSource.getData();
        answers.setValue(currentData.getAnswerList());
        text.setValue(currentData.getText());
        Analytics.get().onVerifyShow(sceneId, levelId, verifyType);
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The title and sound come first and the question last, so onVerifyShow is logged after
        // the prompt has started.
        loadTitle();
        playQuestionSound();
        loadQuestion();
    }

    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refreshing leaves errorCount alone, so swapping questions does not move the player
        // toward the lock.
        SoundUtil.get().playSound(getApplication(), soundConfig.rawRefresh);
        loadQuestion();
        newQuestion.setValue(true);
    }

    public final void selectWrongAnswer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SoundUtil.get().playSound(getApplication(), soundConfig.rawWrong);
        Analytics.get().onClickError(sceneId, levelId, verifyType);
        // Nothing in this class resets errorCount, so wrong taps add up across questions; with a
        // limit of 3, the third wrong tap overall locks the page.
        errorCount++;
        // A wrong tap cancels any right images already found on this question.
        correctCount = 0;

        if (errorCount >= VerifyConfig.get().getMaxErrorTime()) {
            //错误次数已经超过限度 锁住页面
            Analytics.get().onLock(sceneId, levelId, verifyType);
            locked.setValue(false);
        } else {
            //错误次数还没超过，重新出一个题
            loadQuestion();
            newQuestion.setValue(true);
        }
    }

    /**
     * id is the position in the current answer list, not the image id.
     */
    public final void selectRightAnswer(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "b(int)", new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        correctCount++;
        // For example, when getRightNumber() is 3, the first two right taps play the right sound
        // and post their positions, and the third posts locked true.
        if (correctCount == currentData.getRightNumber()) {
            //选对了
            Log.e(TAG, "selectRightAnswer: 全答对了");
            Analytics.get().onVerifySuccess(sceneId, levelId, verifyType);
            locked.setValue(true);
        } else {
            //选择了其中的一个对的元素
            SoundUtil.get().playSound(getApplication(), soundConfig.rawRight);
            rightAnswerIndex.setValue(id);
        }
    }

    /**
     * imageId is looked up in the image config's answer array, and its position there is used as
     * the position in the answer list, so the two must be in the same order.
     */
    public void selectAnswer(int imageId) {
        if (PatchProxy.proxy(new Object[]{new Integer(imageId)}, this, changeQuickRedirect, false, "a(int)", new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This stays 0 when imageId is not in the array, so an unknown id is judged as the first
        // answer; if an id appears twice, the later position wins.
        int index = 0;
        for (int i = 0; i < VerifyResourceManager.getImageVerifyConfig().getAnswerArray().length; i++) {
            if (imageId == VerifyResourceManager.getImageVerifyConfig().getAnswerArray()[i]) {
                index = i;
            }
        }

        if (currentData.getAnswerList().get(index).isRight()) {
            //选对了
            selectRightAnswer(index);
        } else {
            //选错了
            selectWrongAnswer();
            Log.e(TAG, "");

        }

    }
}
