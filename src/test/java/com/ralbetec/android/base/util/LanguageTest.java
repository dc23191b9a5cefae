package com.ralbetec.android.base.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;

import com.ralbetec.android.base.BBModuleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * The app language follows the device (the bb_app_language resource is empty): Chinese by its
 * region (zh, zht), other languages as they are; refreshLanguage publishes it for the request
 * headers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanguageTest {

    private final Locale saved = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(saved);
        LanguageUtil.setAppLanguage(null);
    }

    @Test
    public void deviceLanguageDrivesLanguageAndHeaders() {
        BBModuleManager.init(ApplicationProvider.getApplicationContext(), false);
        Locale.setDefault(Locale.TAIWAN);
        assertEquals("", LanguageUtil.getAcceptAppLanguage());

        LanguageUtil.refreshLanguage();
        assertEquals("zht", LanguageUtil.getLanguage());
        assertEquals(2, LanguageUtil.getLanguageInt());
        assertEquals("zh-Hant-TW", LanguageUtil.getAppLanguage());
        assertEquals("zh-Hant-TW;q=1", LanguageUtil.getAcceptAppLanguage());
    }

    @Test
    public void chineseAndOtherDevicesKeepTheirLanguage() {
        BBModuleManager.init(ApplicationProvider.getApplicationContext(), false);
        Locale.setDefault(Locale.CHINA);
        assertEquals("zh", LanguageUtil.getLanguage());
        assertEquals(1, LanguageUtil.getLanguageInt());
        Locale.setDefault(Locale.FRANCE);
        LanguageUtil.refreshLanguage();
        assertEquals("fr", LanguageUtil.getLanguage());
        assertEquals("fr-FR", LanguageUtil.getAppLanguage());
    }
}
