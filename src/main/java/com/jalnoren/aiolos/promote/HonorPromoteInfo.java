/*
 * Supplies the HONOR tag and display name that BasePromoteInfo uses for its storage keys.
 */
package com.jalnoren.aiolos.promote;

public class HonorPromoteInfo extends BasePromoteInfo {
    @Override
    public String getChannelTag() {
        return "HONOR";
    }

    @Override
    public String getChannelName() {
        return "荣耀";
    }
}
