package com.jalnoren.start;

import java.util.TimeZone;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The tests' clock: each test runs in a time zone where it is now early afternoon. The app's night
 * rest (on by default, 22:00 to 08:00 local time) opens the rest page over every page at night, so
 * without this the tests' outcome would hang on the hour they run at. Registered in surefire's
 * configuration (maven/app/pom.xml).
 */
public class DaytimeZone extends RunListener {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long AFTERNOON = 14L * 60 * 60 * 1000;

    @Override
    public void testRunStarted(Description description) {
        pin();
    }

    @Override
    public void testStarted(Description description) {
        pin();
    }

    private static void pin() {
        int minutes = (int) ((AFTERNOON - Math.floorMod(System.currentTimeMillis(), DAY)) / 60000);
        int abs = Math.abs(minutes);
        TimeZone.setDefault(TimeZone.getTimeZone(
                String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+", abs / 60, abs % 60)));
    }
}
