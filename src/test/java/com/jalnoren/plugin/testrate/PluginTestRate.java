package com.jalnoren.plugin.testrate;

import android.content.Context;

import com.jalnoren.plugins.interfaces.IRate;
import com.ralbetec.jalnoren.baseservice.module.BBAppModule;

/**
 * A plugin registered under the module name "Rate", for the loader test: the manifest short name
 * "TestRate" expands to this class. It answers showRate with whether a url was given and keeps the
 * last arguments.
 */
public class PluginTestRate extends BBAppModule<IRate> implements IRate {

    public static String lastUrl;
    public static String lastEventId;

    public PluginTestRate(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "Rate";
    }

    @Override
    public IRate getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "test rate plugin";
    }

    @Override
    public boolean showRate(String url, String eventId) {
        lastUrl = url;
        lastEventId = eventId;
        return url != null && !url.isEmpty();
    }
}
