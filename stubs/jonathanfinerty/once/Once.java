// Stand-in for the Once library (jonathanfinerty.once 1.3.0 call shapes plus ensureInitialise,
// todayBeenDone and clearAndMarkDone), written from this app's calls. Marks are times in
// milliseconds, kept per tag in SharedPreferences.
package jonathanfinerty.once;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records when a tag was marked done and answers questions about those marks.
 *
 * <p>The {@code (int, String)} overloads take a scope: 0 this install, 1 this app version, 2 this
 * app session. The app also calls them with int literals such as {@code beenDone(500, TAG)}, which
 * bind to this overload in Java and Kotlin alike; its comments read them as "marked within the
 * last 500 ms". So an int that names no scope is taken as a time span in milliseconds, the same as
 * {@link #beenDone(long, String)}.
 */
public final class Once {

    private static final int THIS_APP_INSTALL = 0;
    private static final int THIS_APP_VERSION = 1;
    private static final int THIS_APP_SESSION = 2;

    private static final String PREFS_NAME = "jonathanfinerty.once.marks";

    private static SharedPreferences prefs;
    private static long lastAppUpdatedTime;
    // Marks of each tag, oldest first. Loaded from prefs on initialise; before that only in memory.
    private static final Map<String, List<Long>> marks = new HashMap<>();
    // Tags marked since this process started.
    private static final Map<String, Integer> sessionCounts = new HashMap<>();

    private Once() {
    }

    /**
     * Loads the stored marks the first time; later calls do nothing.
     */
    public static synchronized void ensureInitialise(Context context) {
        if (prefs != null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            lastAppUpdatedTime = info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            lastAppUpdatedTime = 0;
        }
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (!(entry.getValue() instanceof String)) {
                continue;
            }
            List<Long> stored = parse((String) entry.getValue());
            List<Long> inMemory = marks.get(entry.getKey());
            if (inMemory != null) {
                stored.addAll(inMemory);
            }
            marks.put(entry.getKey(), stored);
        }
        for (String tag : marks.keySet()) {
            save(tag);
        }
    }

    public static synchronized void markDone(String tag) {
        List<Long> list = marks.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            marks.put(tag, list);
        }
        list.add(System.currentTimeMillis());
        Integer count = sessionCounts.get(tag);
        sessionCounts.put(tag, count == null ? 1 : count + 1);
        save(tag);
    }

    public static synchronized void clearDone(String tag) {
        marks.remove(tag);
        sessionCounts.remove(tag);
        if (prefs != null) {
            prefs.edit().remove(tag).apply();
        }
    }

    public static synchronized void clearAndMarkDone(String tag) {
        clearDone(tag);
        markDone(tag);
    }

    /**
     * The time of the latest mark, or null if the tag has none.
     */
    public static synchronized Date lastDone(String tag) {
        List<Long> list = marks.get(tag);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return new Date(list.get(list.size() - 1));
    }

    /**
     * Whether the tag was ever marked since install.
     */
    public static boolean beenDone(String tag) {
        return beenDone(THIS_APP_INSTALL, tag, Amount.moreThan(0));
    }

    public static boolean beenDone(int scope, String tag) {
        return beenDone(scope, tag, Amount.moreThan(0));
    }

    public static synchronized boolean beenDone(int scope, String tag, CountChecker numberOfTimes) {
        switch (scope) {
            case THIS_APP_INSTALL:
                return numberOfTimes.check(sizeOf(tag));
            case THIS_APP_VERSION:
                return numberOfTimes.check(countSince(tag, lastAppUpdatedTime));
            case THIS_APP_SESSION:
                Integer count = sessionCounts.get(tag);
                return numberOfTimes.check(count == null ? 0 : count);
            default:
                // Not a scope: the callers mean a time span in milliseconds.
                return beenDone((long) scope, tag);
        }
    }

    /**
     * Whether the tag was marked within the last {@code timeSpanInMillis} milliseconds.
     */
    public static synchronized boolean beenDone(long timeSpanInMillis, String tag) {
        return countSince(tag, System.currentTimeMillis() - timeSpanInMillis) > 0;
    }

    /**
     * Tests the number of marks made since the start of today (local time).
     */
    public static synchronized boolean todayBeenDone(String tag, CountChecker numberOfTimes) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return numberOfTimes.check(countSince(tag, today.getTimeInMillis()));
    }

    private static int sizeOf(String tag) {
        List<Long> list = marks.get(tag);
        return list == null ? 0 : list.size();
    }

    private static int countSince(String tag, long since) {
        List<Long> list = marks.get(tag);
        if (list == null) {
            return 0;
        }
        int count = 0;
        for (Long time : list) {
            if (time >= since) {
                count++;
            }
        }
        return count;
    }

    private static void save(String tag) {
        if (prefs == null) {
            return;
        }
        List<Long> list = marks.get(tag);
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Long time : list) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(time);
            }
        }
        prefs.edit().putString(tag, sb.toString()).apply();
    }

    private static List<Long> parse(String value) {
        List<Long> list = new ArrayList<>();
        for (String part : value.split(",")) {
            if (part.isEmpty()) {
                continue;
            }
            try {
                list.add(Long.parseLong(part));
            } catch (NumberFormatException ignored) {
                // a damaged entry is skipped
            }
        }
        return list;
    }
}
