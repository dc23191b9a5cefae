package com.ralbetec.jalnoren.persist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.sp.BaseSpUtil;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;
import com.ralbetec.jalnoren.persist.core.PersistConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Key-value persistence: the old SpUtil and the BaseSpUtil stores on the persist module (system
 * SharedPreferences backend; MMKV's native library cannot load here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersistTest {

    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        BBHelper.init((Application) context);
        BBModuleManager.init(context, false);
        PersistConfig.init();
    }

    @Test
    public void spUtilKeepsTypedValuesPerFileAndClears() {
        SpUtil config = SpUtil.getInstance("p01_config");
        config.set("s", "text");
        config.set("n", 42);
        config.set("t", 15000L);
        config.set("b", true);

        assertEquals("text", SpUtil.getInstance("p01_config").get("s", ""));
        assertEquals(42, config.get("n", 0));
        assertEquals(15000L, config.get("t", -1L));
        assertTrue(config.get("b", false));
        // Another file does not see the values.
        assertEquals("", SpUtil.getInstance("p01_other").get("s", ""));

        config.clear();
        assertEquals(-1L, config.get("t", -1L));
    }

    @Test
    public void baseSpUtilEncryptedStringIsNotStoredInPlainText() {
        CommonSpUtil.get().putString("secret", "password1", true);
        assertEquals("password1", CommonSpUtil.get().getString("secret", "", true));

        SharedPreferences raw = context.getSharedPreferences("common_sp", Context.MODE_PRIVATE);
        String stored = raw.getString("secret", null);
        assertTrue(stored.startsWith("::::"));
        assertFalse(stored.contains("password1"));
    }

    @Test
    public void baseSpUtilRemoveAndKeys() {
        BaseSpUtil store = new BaseSpUtil() {
            @Override
            public String getSpName() {
                return "p01_store";
            }
        };
        store.putInt("count", 3);
        store.putBoolean("flag", true);
        assertEquals(3, store.getInt("count", 0));
        assertTrue(store.allKeys().contains("flag"));

        assertTrue(store.remove("count"));
        assertEquals(0, store.getInt("count", 0));
    }
}
