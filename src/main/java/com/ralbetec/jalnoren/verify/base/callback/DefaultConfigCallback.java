/*
 * Supplies a VerifyConfigCallback whose limitTraffic always returns false; VerifyFormHelper.init
 * installs it as the default.
 */
package com.ralbetec.jalnoren.verify.base.callback;

import com.meituan.robust.ChangeQuickRedirect;

public class DefaultConfigCallback implements VerifyConfigCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean limitTraffic() {
        return false;
    }
}
