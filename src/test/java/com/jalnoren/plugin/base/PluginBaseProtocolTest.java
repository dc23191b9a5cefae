package com.jalnoren.plugin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.engine.EngineMessageManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PluginBase.initSDK registers the route tables and hands the engine's "openProtocol" messages to
 * BBRoute, so the game reaches the routes through EngineMessageManager.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginBaseProtocolTest {

    @Test
    public void engineProtocolMessageReachesRouteTablesAfterInitSDK() throws Exception {
        App app = App.get();
        new PluginBase(app).initSDK();

        JSONObject registered = new JSONObject(EngineMessageManager.sendMessage("openProtocol", "jalnoren://base/getPackageName"));
        assertEquals(registered.toString(), 1, registered.getInt("status"));
        assertTrue(registered.toString(), registered.getString("data").contains(app.packName));
    }
}
