package com.jalnoren.plugins.interfaces;

import java.util.List;

/**
 * Describe：网页插件
 */
public interface IWebView {

    void openWebNavigator(int from);

    void isAppInstalledForMassData(List<String> appKeys);
}
