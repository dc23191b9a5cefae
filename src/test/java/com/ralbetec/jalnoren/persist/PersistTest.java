package com.ralbetec.jalnoren.persist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;
import com.ralbetec.jalnoren.persist.core.PersistConfig;
import com.ralbetec.jalnoren.persist.core.sp.MmkvSharePreference;
import com.ralbetec.jalnoren.persist.core.sp.SharePreferenceFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Key-value persistence: a BaseSpUtil store on the persist module (system SharedPreferences
 * backend) keeps an encrypted string out of plain text, and an MMKV store reads back a Parcelable.
 * The MMKV routes are in RouteTablesTest.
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

    @Test
    public void mmkvStoreReadsBackAParcelable() {
        MmkvSharePreference store = (MmkvSharePreference) SharePreferenceFactory.getPreference("parcel_store", false, 1, null);
        Bundle value = new Bundle();
        value.putString("name", "kept");
        assertTrue(store.set("bundle", value));
        assertEquals("kept", ((Bundle) store.get("bundle", new Bundle())).getString("name"));
    }
}
