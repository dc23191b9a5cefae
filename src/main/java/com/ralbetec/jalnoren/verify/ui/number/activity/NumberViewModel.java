/*
 * Has no fields or methods beyond the constructor and serves as the ViewModel type for
 * NumberVerifyActivity.
 */
package com.ralbetec.jalnoren.verify.ui.number.activity;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class NumberViewModel extends AndroidViewModel {

    public NumberViewModel(Application application) {
        super(application);
    }
}
