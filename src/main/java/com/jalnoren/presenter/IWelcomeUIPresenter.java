/*
 * Declares one method through which an implementer hands callers its root View.
 */
package com.jalnoren.presenter;

import android.view.View;

public interface IWelcomeUIPresenter {
    View getRootView();


}
