package com.jalnoren.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import localserver.StandInServer;

/**
 * Starts the app under Robolectric as a tap on the launcher icon does (see {@link StartDriver}):
 * App, the launcher activity, the first-run privacy and permission steps answered as a new user
 * agreeing, SDK init and the start steps, then the game activity with its engine view. Each screen
 * reached (activity or dialog) is printed and saved as a PNG under target/start/. {@link #refuse()}
 * refuses the privacy page instead: the app closes.
 * <p>
 * Not part of the default test run (its name matches no surefire pattern; StartTest takes the
 * same path). The PNGs need Robolectric's native graphics (Linux x86_64 or aarch64). Run from the
 * repository root:
 * {@code mvn -q -B verify -Dtest='StartApp#agree' -Dsurefire.failIfNoSpecifiedTests=false}
 * ({@code StartApp#refuse} for the refusal).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartApp {
    private static StandInServer server;

    /**
     * The stand-in server and its domain setting are in place before the app's process (the
     * Application) is created, as a device has its settings before the app starts.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private final File outDir = new File("target/start");
    private int screenNumber = 0;

    private final StartDriver.Listener printer = new StartDriver.Listener() {
        @Override
        public void screen(String kind, String name, View view) {
            screenNumber++;
            String file = String.format("%02d-%s.png", screenNumber, name.substring(name.lastIndexOf('.') + 1));
            print(String.format("screen %d: %s %s -> target/start/%s", screenNumber, kind, name, file));
            save(view, new File(outDir, file));
        }

        @Override
        public void note(String line) {
            print("  " + line);
        }
    };

    @Test
    public void agree() throws Exception {
        outDir.mkdirs();
        StartDriver.Outcome outcome = new StartDriver(printer).runTrappingExit(server, true);
        print("outcome: " + outcome);
        Assert.assertEquals(StartDriver.Outcome.GAME_SHOWN, outcome);
    }

    @Test
    public void refuse() throws Exception {
        outDir.mkdirs();
        StartDriver.Outcome outcome = new StartDriver(printer).runTrappingExit(server, false);
        print("outcome: " + outcome);
        Assert.assertEquals(StartDriver.Outcome.APP_CLOSED, outcome);
    }

    private static void save(View view, File file) {
        if (view == null) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            print("  could not save " + file + ": " + e.getMessage());
        }
    }

    private static void print(String line) {
        System.out.println("[start] " + line);
    }
}
