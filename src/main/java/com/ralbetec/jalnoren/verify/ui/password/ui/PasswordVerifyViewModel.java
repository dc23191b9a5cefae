/*
 * Holds the title and the prompt sound for the password screen. The constructor takes the resource
 * config from VerifyResourceManager. loadTitle publishes the title bean for the given kind through
 * LiveData and then picks and plays a sound, so setRequestVoice and setVoiceId must be called
 * before it.
 */
package com.ralbetec.jalnoren.verify.ui.password.ui;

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

public class PasswordVerifyViewModel extends AndroidViewModel {

    private static final String TAG = "PasswordVerifyViewModel";

    private final MutableLiveData<VerifyTitleBean> titleLiveData = new MutableLiveData<>();

    private VerifyDataSource dataSource;

    private IVerifyResConfig resConfig;

    private boolean requestVoice;

    private int voiceId;

    public PasswordVerifyViewModel(Application application) {
        super(application);
        dataSource = new DefaultVerifyDataSource();
        initConfig();
    }

    private void initConfig() {
        resConfig = VerifyResourceManager.getConfig();
    }

    public MutableLiveData<VerifyTitleBean> getTitleLiveData() {
        return titleLiveData;
    }

    /**
     * 加载标题
     */
    public void loadTitle(int titleKind) {
        // setValue must run on the main thread, so loadTitle has to be called from there.
        titleLiveData.setValue(dataSource.getTitleBean(titleKind, resConfig.getTitleStringConfig()));
        playVerifySound(titleKind);
    }

    /**
     * Later rules override earlier ones: the title kind picks a base sound (3, 4 or 5); then
     * speShowVoice if voice is requested and it is positive; then voiceId if positive. Example:
     * kind 3, requestVoice true, speShowVoice 0, voiceId -1 gives rawNoWifi. A final value of 0 or
     * less plays nothing.
     */
    private void playVerifySound(int titleKind) {
        int soundId = 0;
        VerifySoundConfigBean soundConfig = resConfig.getSoundConfig();
        if (titleKind == 3) {
            soundId = soundConfig.rawNoWifi;
        } else if (titleKind == 4) {
            soundId = soundConfig.rawNoWifiMv;
        } else if (titleKind == 5) {
            soundId = soundConfig.rawNoWeRe;
        }
        if (requestVoice) {
            if (soundConfig.speShowVoice > 0) {
                soundId = soundConfig.speShowVoice;
            }
        }
        if (voiceId > 0) {
            soundId = voiceId;
        }
        if (soundId <= 0) return;
        try {
            // Copied into a local so the lambda captures an effectively final value.
            int mSoundId = soundId;
            ThreadManager.run(() -> SoundUtil.get().playEffect(mSoundId, getApplication().getApplicationContext()));
        } catch (Exception e) {
            VerifyLogUtils.logException(e);
        }
    }

    public void setRequestVoice(boolean requestVoice) {
        this.requestVoice = requestVoice;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }
}
