/*
 * Shows a rating prompt through the "Rate" plugin and returns the plugin's own result, or false
 * when the plugin is absent.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IRate;

public class RatePao extends BasePao {
    public static boolean showRate(String url, String eventId) {
        IRate rate = getPlugin("Rate");
        if (rate != null) {
            return rate.showRate(url, eventId);
        }
        return false;
    }
}
