/*
 * Supplies the HUAWEI tag and display name that BasePromoteInfo uses for its storage keys.
 */
package com.jalnoren.aiolos.promote;

public class HuaweiPromoteInfo extends BasePromoteInfo {
    @Override
    public String getChannelTag() {
        return "HUAWEI";
    }

    @Override
    public String getChannelName() {
        return "华为";
    }
}
