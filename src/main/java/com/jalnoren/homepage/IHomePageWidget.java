/*
 * Contract for one home-page widget: HomePageManager builds its view with getWidget, orders it by
 * getPriority and forwards screen-state changes to it.
 */
package com.jalnoren.homepage;

import android.content.Context;
import android.view.View;

public interface IHomePageWidget {
    View getWidget(Context context);
    int getPriority();
    void intoGame();
    void goBackToHomePage();

    String getTag();

    void initHomePage();

    void removeWelcomeDialog();

    void setEnableToClick(boolean enable);

    void onNotchUpdate(int notchHeight, int notchLeftMargin, int notchRightMargin, int orientation);
}
