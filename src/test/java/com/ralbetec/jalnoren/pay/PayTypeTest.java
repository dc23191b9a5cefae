package com.ralbetec.jalnoren.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayTypeTest {

    private Context withMetaData(String key) {
        Context context = ApplicationProvider.getApplicationContext();
        Bundle metaData = new Bundle();
        if (key != null) {
            metaData.putString(key, "1");
        }
        shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        return context;
    }

    @Test
    public void huaweiPayTypeFollowsTheManifestMetaData() {
        assertEquals(PayType.HUAWEI, PayType.getHuaweiPayType(withMetaData("BBS_SPECIAL_PAY_HUAWEI")));
        assertEquals(PayType.HUAWEI2, PayType.getHuaweiPayType(withMetaData("BBS_PAY_HUAWEI2")));
        assertEquals(PayType.HUAWEI3, PayType.getHuaweiPayType(withMetaData(null)));
    }

    @Test
    public void noChannelIsSupportedWithoutManifestMetaData() {
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = null;
        assertFalse(PayType.isSupportPayType(context, PayType.VIVO));
    }
}
