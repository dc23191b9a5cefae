package com.ralbetec.jalnoren.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.bbnetwork.NetworkManager;
import com.ralbetec.jalnoren.bbnetwork.logging.ILoggingListener;
import com.ralbetec.jalnoren.bbnetwork.logging.NetLogging;
import com.ralbetec.jalnoren.ds.database.DsDatabaseManager;
import com.ralbetec.jalnoren.ds.database.data.LogData;
import com.ralbetec.jalnoren.ds.manager.DebugLogManager;
import com.ralbetec.jalnoren.ds.manager.NetLogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The debug system's log store (table log in debugSystem.db): app logs come in through the log
 * interceptor, network logs are saved when a request starts and get their data when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class DsLogTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Test
    public void appAndNetworkLogsAreKept() throws Exception {
        // Logs are printed, and so offered to the interceptors, in a debuggable build only.
        BBHelper.setDebug(true);
        DebugLogManager.INSTANCE.init();
        LogUtil.e("ds-log-test message");
        List<LogData> app = await("SELECT * FROM log WHERE msgs like ?", "%ds-log-test message%");
        assertEquals("应用日志", app.get(0).getType());

        NetLogManager.INSTANCE.init();
        ILoggingListener network = (ILoggingListener) NetworkManager.getInstance().getLoggingController();
        NetLogging request = new NetLogging();
        request.setUrl("https://ds.test/path?x=1");
        request.setStartTime(1234L);
        network.onStart(request);
        request.setState(1);
        network.onEnd(request);
        List<LogData> net = await("SELECT * FROM log WHERE type = ? AND netData like ?", "网络日志", "%\"state\":1%");
        assertEquals(1, net.size());
        assertEquals(1234L, net.get(0).getTime());
        assertEquals("https://ds.test/path?x=1", net.get(0).getNetLogging().getUrl());
        assertEquals("https://ds.test/path", NetLogManager.INSTANCE.filterUrl(net.get(0).getNetLogging().getUrl()));
    }

    /** Rows of the query, once there are any (Room answers off the main thread only). */
    private List<LogData> await(String sql, Object... args) throws Exception {
        Callable<List<LogData>> query = () -> DsDatabaseManager.INSTANCE.getDb().getLogDao().find(new SimpleSQLiteQuery(sql, args));
        long end = System.currentTimeMillis() + 10000;
        List<LogData> rows = worker.submit(query).get();
        while (rows.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            rows = worker.submit(query).get();
        }
        assertTrue(sql, !rows.isEmpty());
        return rows;
    }
}
