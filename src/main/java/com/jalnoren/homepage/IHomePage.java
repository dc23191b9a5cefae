/*
 * Registration point for home-page widget wrappers; HomePageManager implements it.
 */
package com.jalnoren.homepage;

public interface IHomePage {
    void addWidget(HomePageWidgetWrapper homePageWidgetWrapper);
}
