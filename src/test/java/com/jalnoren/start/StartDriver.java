package com.jalnoren.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;

import localserver.StandInServer;

import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Drives the app under Robolectric from a tap on the launcher icon: the activity answering the
 * manifest's launcher intent, then every activity the app opens itself, until the game activity
 * shows its engine view or the app closes. Pages that ask the user are answered as a new user
 * would: the first-run privacy page (request 10010) agreeing, or refusing when asked to; the
 * permission page (request 10013) and the system permission dialog allowing.
 */
class StartDriver {
    static final String GAME_ACTIVITY = "com.ralbetec.jalnoren.Main";
    private static final int REQUEST_PRIVACY = 10010;
    private static final int REQUEST_PERMISSION_PAGE = 10013;
    private static final long TIMEOUT_MS = 60000;

    /**
     * Told of each screen reached and of the steps taken.
     */
    interface Listener {
        void screen(String kind, String name, View view);

        void note(String line);
    }

    enum Outcome {
        LAUNCHER_NOT_IN_BUILD, GAME_SHOWN, APP_CLOSED, TIMED_OUT
    }

    /**
     * System.exit called by the app, turned into an exception by {@link #trapExit}.
     */
    static final class AppExit extends SecurityException {
        AppExit(int status) {
            super("System.exit(" + status + ")");
        }
    }

    private final Listener listener;
    private final Map<Dialog, Boolean> seenDialogs = new IdentityHashMap<>();
    private final Map<Object, Boolean> answeredPermissionRequests = new IdentityHashMap<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();
    private boolean agree;
    private boolean appExited;

    StartDriver(Listener listener) {
        this.listener = listener;
    }

    static String launcherClassName() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return launch == null ? null : launch.getComponent().getClassName();
    }

    /**
     * The local stand-in server the run's requests go to.
     */
    StandInServer server;

    /**
     * Runs the app against the local stand-in server, with System.exit turned into
     * {@link AppExit}; the server's calls of the run are told to the listener. The caller starts
     * the server (and so its domain setting) before Robolectric creates the Application
     * (StandInServer.start() in @BeforeClass), as a device has its settings before the app
     * starts: the app's default network takes its address once, in App.onCreate.
     */
    Outcome runTrappingExit(StandInServer server, boolean agree) throws Exception {
        this.server = server;
        int first = server.calls.size();
        int events = server.calls("/event").size();
        listener.note("stand-in server: " + server.url());
        // The app's signature module (keys, AES) is native; its JVM stand-in signs the requests.
        P03TestSignature.register();
        try {
            Outcome outcome = runTrappingExitOnly(agree);
            // After the game, the session's analytics upload is on its way.
            long end = System.currentTimeMillis() + 5000;
            while (outcome == Outcome.GAME_SHOWN && server.calls("/event").size() == events && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            return outcome;
        } finally {
            // Other requests the start sent off the main thread may still be on their way.
            Thread.sleep(500);
            for (int i = first; i < server.calls.size(); i++) {
                listener.note("server took: " + server.calls.get(i));
            }
        }
    }

    private Outcome runTrappingExitOnly(boolean agree) throws InterruptedException {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new AppExit(status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            return run(agree);
        } finally {
            System.setSecurityManager(previous);
        }
    }

    Outcome run(boolean agree) throws InterruptedException {
        this.agree = agree;
        // A device process never has pid 0; the app keeps the launcher's pid to tell a started
        // process from one the system restored (App.processId).
        ShadowProcess.setPid(4242);
        Application app = ApplicationProvider.getApplicationContext();
        listener.note("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            listener.note("the manifest declares no launcher activity");
            return Outcome.LAUNCHER_NOT_IN_BUILD;
        }
        String launcherName = launch.getComponent().getClassName();
        listener.note("launcher tap: " + launcherName);
        Class<? extends Activity> launcher = activityClass(launcherName);
        if (launcher == null) {
            listener.note(launcherName + " is not in the build");
            return Outcome.LAUNCHER_NOT_IN_BUILD;
        }
        // The device has free storage (Robolectric's file system reports none), and 4 GB of
        // memory (Robolectric's reports none: a low-memory device, on which the app leaves out the
        // home page's companion mascot).
        ShadowStatFs.registerStats("/", 1_000_000, 500_000, 500_000);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The device's media player reads the sounds it is given (Robolectric's answers
        // MediaPlayer.create with null unless it knows the media), as the tests set it up.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // It has AVC (H.264) video codecs up to 1080p, as Android devices have (Robolectric's has
        // none); the start-up material is chosen by what they take.
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel51;
        for (boolean encoder : new boolean[]{false, true}) {
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(encoder ? "avc.encoder" : "avc.decoder")
                    .setIsEncoder(encoder).setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                            .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                            .setIsEncoder(encoder).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level})
                            .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                    .build());
        }
        java.util.ArrayDeque<Activity> below = new java.util.ArrayDeque<>();
        Activity current = start(launcher, launch);
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            idle();
            if (appExited || ShadowProcess.wasKilled(android.os.Process.myPid())) {
                listener.note("the app closed");
                // Its pages go with its process (the launcher page was never covered or closed).
                for (Map.Entry<Activity, ActivityController<? extends Activity>> page : controllers.entrySet()) {
                    if (!page.getKey().isDestroyed()) {
                        page.getValue().pause().stop().destroy();
                    }
                }
                return Outcome.APP_CLOSED;
            }
            recordDialogs();
            if (current.isFinishing() && !below.isEmpty()) {
                // As on a device, a page that closed itself goes away and the one below comes back.
                controllers.get(current).pause().stop().destroy();
                current = below.pop();
                listener.note("back to " + current.getClass().getSimpleName());
                continue;
            }
            Activity next = startNext(current);
            if (next != null) {
                if (next != current && !below.contains(next)) {
                    below.push(current);
                }
                current = next;
                continue;
            }
            if (GAME_ACTIVITY.equals(current.getClass().getName()) && hasSurface(current.getWindow().getDecorView())) {
                listener.screen("engine view", GAME_ACTIVITY, current.getWindow().getDecorView());
                // The user leaves the game (home): the session ends and its analytics go up. As
                // on a device, every page of the app goes to the background, the ones under the
                // game too (the launcher page stays below it), and a closed one goes away.
                listener.note("leave the app (home)");
                for (Activity page : below) {
                    if (!page.isDestroyed()) {
                        controllers.get(page).pause().stop();
                        if (page.isFinishing()) {
                            controllers.get(page).destroy();
                        }
                    }
                }
                controllers.get(current).pause().stop();
                idle();
                return Outcome.GAME_SHOWN;
            }
            Thread.sleep(20);
        }
        return Outcome.TIMED_OUT;
    }

    /**
     * The user comes back to the game page after leaving the app.
     */
    void backToGame() {
        for (Map.Entry<Activity, ActivityController<? extends Activity>> page : controllers.entrySet()) {
            if (GAME_ACTIVITY.equals(page.getKey().getClass().getName()) && !page.getKey().isDestroyed()) {
                page.getValue().restart().resume();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private Activity start(Class<? extends Activity> cls, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        controllers.put(activity, controller);
        listener.screen("activity", cls.getName(), activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * The next activity the app asked for, started. A page started for a result answers the
     * activity that was in front when it was asked for.
     */
    private Activity startNext(Activity current) {
        Application app = (Application) current.getApplicationContext();
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            answerPermissionRequest(current);
            return null;
        }
        int requestCode = -1;
        ShadowActivity.IntentForResult forResult = shadowOf(current).peekNextStartedActivityForResult();
        if (forResult != null && forResult.intent.filterEquals(intent)) {
            shadowOf(current).getNextStartedActivityForResult();
            requestCode = forResult.requestCode;
        }
        Activity requester = App.get() == null || App.get().getCurAct() == null ? current : App.get().getCurAct();
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(app.getPackageManager());
        }
        Class<? extends Activity> cls = component == null ? null : activityClass(component.getClassName());
        if (cls == null) {
            listener.note(current.getClass().getSimpleName() + " asked for " + (component == null ? intent : component.getClassName()) + ", which is not in the build");
            return null;
        }
        Activity started = start(cls, intent);
        if (requestCode == REQUEST_PRIVACY || requestCode == REQUEST_PERMISSION_PAGE) {
            boolean agreeHere = agree || requestCode != REQUEST_PRIVACY;
            listener.note("answer " + cls.getSimpleName() + ": " + (agreeHere ? "agree" : "refuse"));
            idle();
            recordDialogs();
            if (agreeHere) {
                tap(started, com.jalnoren.R.id.tv_have_read);
            } else {
                // The privacy page asks once more before it lets the user leave.
                tap(started, com.jalnoren.R.id.tv_have_un_read);
                recordDialogs();
                tap(started, com.jalnoren.R.id.tv_check_exit);
            }
            int result = shadowOf(started).getResultCode();
            // As on a device, the finished page goes away and the page below comes back.
            controllers.get(started).pause().stop().destroy();
            idle();
            try {
                shadowOf(requester).receiveResult(intent, result, null);
            } catch (AppExit exit) {
                listener.note("the app called " + exit.getMessage());
                appExited = true;
            }
            return requester;
        }
        return started;
    }

    /**
     * Taps the page's button with this id (in its latest dialog, else in the page), and lets its
     * press animation run to the end, as drawing frames would.
     */
    private static void tap(Activity page, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (button == null) {
            button = page.findViewById(id);
        }
        button.performClick();
        idle();
        Animation animation = button.getAnimation();
        Transformation transformation = new Transformation();
        for (long time = 0; animation != null && !animation.hasEnded() && time < 5000; time += 20) {
            animation.getTransformation(time, transformation);
        }
        idle();
    }

    private void answerPermissionRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request.requestedPermissions == null || answeredPermissionRequests.containsKey(request)) {
            return;
        }
        answeredPermissionRequests.put(request, Boolean.TRUE);
        listener.note("system permission dialog: " + String.join(", ", request.requestedPermissions) + " -> allow");
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void recordDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (seenDialogs.containsKey(dialog) || !dialog.isShowing()) {
                continue;
            }
            seenDialogs.put(dialog, Boolean.TRUE);
            listener.screen("dialog", dialog.getClass().getName(),
                    dialog.getWindow() == null ? null : dialog.getWindow().getDecorView());
        }
    }

    private static boolean hasSurface(View view) {
        if (view instanceof SurfaceView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasSurface(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs what the main thread has due and lets 50 ms of the app's clock pass, so delayed posts
     * run too.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
