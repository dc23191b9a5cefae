package com.ralbetec.jalnoren.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.download.core.DownloadConfig;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.data.DownloadInfoManager;
import com.ralbetec.jalnoren.download.helper.BaseFileTypeHelper;
import com.ralbetec.jalnoren.download.helper.DefaultDownloadHelper;
import com.ralbetec.jalnoren.download.helper.FileTypeHelper;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.DownloadListener;
import com.ralbetec.jalnoren.download.template.IDownloadListener;
import com.ralbetec.jalnoren.network.TestHttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Downloads through DownloadManager against a local server, and the per-type queue order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerTest {
    private static final String CONTENT = "downloaded file content 0123456789";

    private TestHttpServer server;
    private File dir;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app);
        BBHelper.init(app);
        server = new TestHttpServer(request -> request.path.endsWith("missing.bin")
                ? TestHttpServer.Reply.text(404, "no")
                : TestHttpServer.Reply.text(200, CONTENT));
        dir = new File(app.getFilesDir(), "test-download");
        new PlainHttpType();
        // The engine checks free space first; Robolectric reports none unless told.
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A file type as plugins register them; it keeps http, since the local server has no TLS
     * (the default type moves http to https on newer systems).
     */
    public static class PlainHttpType extends BaseFileTypeHelper<Object> {
        static final String TYPE = "TEST_PLAIN_HTTP";

        @Override public boolean autoRegister() { return true; }
        @Override public String getFileType() { return TYPE; }
        @Override public int getPriority() { return 0; }
        @Override public String getTitle() { return "plain http"; }
        @Override public boolean supportHttps() { return false; }
    }

    private static void download(String url, File target, IDownloadListener listener) {
        DownloadConfig<Object> config = DownloadConfig.create(url, target.getPath());
        config.setType(PlainHttpType.TYPE);
        DownloadManager.download(config, listener);
    }

    private static class Result extends DownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<DownloadInfo> info = new AtomicReference<>();
        final AtomicInteger failedCode = new AtomicInteger(Integer.MIN_VALUE);

        @Override
        public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
            info.set(downloadInfo);
            done.countDown();
        }

        @Override
        public void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int code, String errorMsg) {
            info.set(downloadInfo);
            failedCode.set(code);
            done.countDown();
        }
    }

    @Test
    public void downloadCompletesIntoTheTargetFile() throws Exception {
        String url = server.url("/files/a.txt");
        File target = new File(dir, "a.txt");
        Result result = new Result();

        download(url, target, result);

        assertTrue(result.done.await(20, TimeUnit.SECONDS));
        assertEquals(Integer.MIN_VALUE, result.failedCode.get());
        assertEquals(CONTENT, new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertEquals(100, result.info.get().getProgress());
        assertTrue(DownloadManager.isDownloaded(url));
        assertEquals(target.getPath(), DownloadManager.getDownloadFilePath(url));
        assertFalse(DownloadManager.isDownloading(url));
    }

    @Test
    public void missingFileFailsAndFreesItsSlot() throws Exception {
        String url = server.url("/files/missing.bin");
        Result result = new Result();

        download(url, new File(dir, "missing.bin"), result);

        assertTrue(result.done.await(20, TimeUnit.SECONDS));
        assertTrue(result.failedCode.get() != Integer.MIN_VALUE);
        assertEquals(DownloadInfo.STATE_FAILED, result.info.get().getState());
        assertFalse(DownloadManager.isDownloading(url));
        assertFalse(DownloadManager.isDownloaded(url));
    }

    private static DownloadInfo saved(String key, int priority) {
        DownloadInfo info = new DownloadInfo();
        info.setKey(key);
        info.setUrl("http://127.0.0.1/" + key);
        info.setFilePath("/tmp/" + key);
        info.setPriority(priority);
        DownloadInfoManager.getInstance().saveDownloadInfo(info);
        return info;
    }

    @Test
    public void removedInfoIsNoLongerFound() {
        DownloadInfo info = saved("gone", 1);
        DownloadInfoManager.getInstance().removeDownloadInfo(info);
        assertNull(DownloadInfoManager.getInstance().getDownloadInfo("gone"));
    }

    @Test
    public void queueStartsHighestPriorityFirstWithinTheParallelLimit() {
        FileTypeHelper queue = new FileTypeHelper(DefaultDownloadHelper.getInstance());
        queue.addPending(saved("low", 1));
        queue.addPending(saved("high", 9));
        queue.addPending(saved("mid", 5));
        queue.addPending(saved("mid2", 4));

        assertEquals("high", queue.popNext());
        queue.addDownloading("high");
        assertEquals("mid", queue.popNext());
        queue.addDownloading("mid");
        assertEquals("mid2", queue.popNext());
        queue.addDownloading("mid2");
        // Three running is the default limit: the last one waits until a slot is freed.
        assertFalse(queue.hasNext());
        queue.remove("mid");
        assertTrue(queue.hasNext());
        assertEquals("low", queue.popNext());
        assertNull(queue.popNext());
    }
}
