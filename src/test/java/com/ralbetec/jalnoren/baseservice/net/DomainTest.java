package com.ralbetec.jalnoren.baseservice.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.persist.core.PersistConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Domain environments: the unified state picks each domain's URL, a missing URL falls back to
 * the nearest configured one, a domain's own state overrides the unified one, and a locked domain
 * keeps its URLs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DomainTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app, false);
        BBHelper.init(app);
        PersistConfig.init();
        BBNetWorkHelper.resetDomainState();
    }

    @After
    public void tearDown() {
        BBNetWorkHelper.resetDomainState();
    }

    private static BBDomain domain(String tag) {
        return new BBDomain.Builder()
                .setTitle(tag + " title")
                .setTag(tag)
                .setDevDomain("https://dev." + tag + "/")
                .setDebugDomain("https://debug." + tag + "/")
                .setReleaseDomain("https://release." + tag + "/")
                .build();
    }

    @Test
    public void unifiedStateSelectsUrlWithFallbacks() {
        BBDomain full = domain("full");
        BBDomain releaseOnly = new BBDomain.Builder().setTag("releaseOnly").setReleaseDomain("https://r/").build();

        assertEquals("RELEASE", BBNetWorkHelper.getDomainState());
        assertEquals("https://release.full/", full.getUrl());

        BBNetWorkHelper.setDomainState("DEBUG");
        assertEquals("https://debug.full/", full.getUrl());
        assertEquals("https://r/", releaseOnly.getUrl());

        // No pre-release URL: pre-release goes to the release URL.
        BBNetWorkHelper.setDomainState("PRE");
        assertEquals("https://release.full/", full.getUrl());

        BBNetWorkHelper.setDomainState("DEV");
        assertEquals("https://dev.full/", full.getUrl());

        // "UNDEFINED", set by the debug menu, reads as release.
        BBNetWorkHelper.setDomainState("UNDEFINED");
        assertEquals("https://release.full/", full.getUrl());

        BBNetWorkHelper.resetDomainState();
        assertEquals("RELEASE", BBNetWorkHelper.getDomainState());
    }

    @Test
    public void domainStateOverridesUnifiedStateAndLockKeepsUrls() {
        BBDomain own = domain("own");
        BBDomain other = domain("other");
        own.setDomainState("DEBUG");
        try {
            assertEquals("https://debug.own/", own.getUrl());
            assertEquals("https://release.other/", other.getUrl());
            // The state is kept under the domain's tag, so a domain built again gets it back.
            assertEquals("DEBUG", domain("own").getDomainState());

            own.setDomainState("UNDEFINED");
            BBNetWorkHelper.setDomainState("DEV");
            assertEquals("https://dev.own/", own.getUrl());
        } finally {
            own.setDomainState("UNDEFINED");
        }

        other.lock();
        other.setReleaseDomain("https://changed/");
        BBNetWorkHelper.resetDomainState();
        assertEquals("https://release.other/", other.getUrl());

        // The debug menu lists each domain once, the latest build of a tag.
        int count = 0;
        for (BBDomain d : BBNetWorkHelper.getDomainList()) {
            if ("own".equals(d.getTag())) {
                count++;
            }
        }
        assertEquals(1, count);
    }

    @Test
    public void concatJoinsWithSingleSlashes() {
        assertEquals("https://a/b/c", BBNetWorkHelper.concat("https://a/", "/b", "c"));
        assertEquals("https://a/b", BBNetWorkHelper.concat("https://a", "b", null, ""));
    }
}
