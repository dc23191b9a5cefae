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
 * The app language: the "default" resource value defers to the configured default, which only
 * en/zh/zht may be; refreshLanguage publishes it for the request headers.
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
    public void configuredDefaultDrivesLanguageAndHeaders() {
        BBModuleManager.init(ApplicationProvider.getApplicationContext(), false);
        Locale.setDefault(Locale.TAIWAN);
        LanguageUtil.setDefaultLanguage("zht");
        assertEquals("", LanguageUtil.getAcceptAppLanguage());

        LanguageUtil.refreshLanguage();
        assertEquals("zht", LanguageUtil.getLanguage());
        assertEquals(2, LanguageUtil.getLanguageInt());
        assertEquals("zh-Hant-TW", LanguageUtil.getAppLanguage());
        assertEquals("zh-Hant-TW;q=1", LanguageUtil.getAcceptAppLanguage());
    }

    @Test
    public void unsupportedDefaultFallsBackToEnglish() {
        BBModuleManager.init(ApplicationProvider.getApplicationContext(), false);
        Locale.setDefault(Locale.FRANCE);
        LanguageUtil.setDefaultLanguage("fr");
        LanguageUtil.refreshLanguage();
        assertEquals("en", LanguageUtil.getLanguage());
        assertEquals(3, LanguageUtil.getLanguageInt());
        assertEquals("en-FR", LanguageUtil.getAppLanguage());
    }
}
