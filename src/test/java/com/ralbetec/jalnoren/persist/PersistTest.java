package com.ralbetec.jalnoren.persist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;
import com.ralbetec.jalnoren.persist.core.PersistConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Key-value persistence: a BaseSpUtil store on the persist module (system SharedPreferences
 * backend) keeps an encrypted string out of plain text. The MMKV path is in RouteTablesTest.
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
    public void baseSpUtilEncryptedStringIsNotStoredInPlainText() {
        CommonSpUtil.get().putString("secret", "password1", true);
        assertEquals("password1", CommonSpUtil.get().getString("secret", "", true));

        SharedPreferences raw = context.getSharedPreferences("common_sp", Context.MODE_PRIVATE);
        String stored = raw.getString("secret", null);
        assertTrue(stored.startsWith("::::"));
        assertFalse(stored.contains("password1"));
    }
}
