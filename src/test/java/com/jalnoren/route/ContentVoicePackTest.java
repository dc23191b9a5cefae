package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.startToMain;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnoren.app.App;
import com.ralbetec.android.base.util.LanguageUtil;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Part P19 content plugins (voice pack), from the game's routes after the start. */
@RunWith(RobolectricTestRunner.class)
public class ContentVoicePackTest {

    @Before
    public void start() throws Exception {
        startToMain();
    }

    /** Job 7: the game's sound path is the unpacked voice pack of the app language, none until it is there. */
    @Test
    public void soundPathOfTheUnpackedVoicePack() throws Exception {
        File pack = new File(App.get().getFilesDir(), "googlesound/1000/zh");
        LanguageUtil.setDefaultLanguage("zh");
        assertEquals("", text("business/getSoundPath"));
        assertTrue((pack.isDirectory() || pack.mkdirs()) && new File(pack, "effect.mp3").createNewFile());
        assertEquals(pack.getPath(), text("business/getSoundPath"));
    }
}
