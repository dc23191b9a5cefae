package com.ralbetec.jalnoren.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.util.EncryptHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

/**
 * Body and header encryption as the converters call it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptHelperTest {
    private static final String KEY = "0123456789abcdef";

    @Test
    public void xxteaRoundTripsTextOfAnyLength() throws IOException {
        for (String text : new String[]{"a", "{\"resultCode\":\"0\"}", "中文内容 with more than sixteen bytes"}) {
            String encrypted = EncryptHelper.encryptWith(EncryptTypeEnum.XXTEA, KEY, text);
            assertNotEquals(text, encrypted);
            assertEquals(text, EncryptHelper.decryptWith(EncryptTypeEnum.XXTEA, KEY, encrypted));
        }
    }

    @Test
    public void xxteaWithoutKeyFails() {
        try {
            EncryptHelper.encryptWith(EncryptTypeEnum.XXTEA, "", "data");
            fail("expected IOException");
        } catch (IOException expected) {
        }
    }

    @Test
    public void undecryptableTextComesBackUnchanged() throws IOException {
        // Plain JSON is not base64, and text made with another key does not decrypt.
        assertEquals("{\"a\":1}", EncryptHelper.decryptByXXTEAWithBase64("{\"a\":1}", KEY));
        String other = EncryptHelper.encryptByXXTEAWithBase64("secret text", "another-key-0000");
        assertEquals(other, EncryptHelper.decryptByXXTEAWithBase64(other, KEY));
    }

    @Test
    public void aesTakesTheSignatureModulesKeyNotTheGivenOne() throws IOException {
        BBModuleManager.init(RuntimeEnvironment.getApplication());
        P03TestSignature.register();
        String encrypted = EncryptHelper.encryptWith(EncryptTypeEnum.AES, "key-a", "payload");
        assertNotEquals("payload", encrypted);
        assertEquals(encrypted, EncryptHelper.encryptWith(EncryptTypeEnum.AES, "key-b", "payload"));
        assertEquals("payload", EncryptHelper.decryptWith(EncryptTypeEnum.AES, "key-b", encrypted));
    }
}
