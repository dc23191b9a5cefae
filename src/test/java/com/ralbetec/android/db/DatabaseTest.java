package com.ralbetec.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;

import com.ralbetec.android.base.BBModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The class-per-table database behind the config data process: save, find, update in place, delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {

    public static class Row {
        int configID;
        int isShow;
        String name;
        transient String skipped;
    }

    /** A bean compared by its values, as beans may be. */
    public static class ValueRow {
        int configID;
        int isShow;

        @Override
        public boolean equals(Object o) {
            return o instanceof ValueRow && ((ValueRow) o).configID == configID && ((ValueRow) o).isShow == isShow;
        }

        @Override
        public int hashCode() {
            return configID * 31 + isShow;
        }
    }

    @Test
    public void saveFindUpdateDelete() {
        BBModuleManager.init(ApplicationProvider.getApplicationContext(), false);
        DatabaseManager.getInstance().initModule("test_db", null);
        IDatabase db = DatabaseManager.getInstance().getIDatabaseForClass(Row.class);

        Row one = new Row();
        one.configID = 1;
        one.name = "a";
        one.skipped = "x";
        Row two = new Row();
        two.configID = 2;
        assertTrue(db.save(one));
        assertTrue(db.save(two));

        List<Row> rows = DatabaseManager.where("").find(Row.class);
        assertEquals(2, rows.size());

        // A loaded row saved again is updated, not added.
        Row loaded = DatabaseManager.where("configid = ?", "1").find(Row.class).get(0);
        assertEquals("a", loaded.name);
        assertEquals(null, loaded.skipped);
        loaded.isShow = 1;
        db.save(loaded);
        rows = DatabaseManager.where("").find(Row.class);
        assertEquals(2, rows.size());
        assertEquals(1, DatabaseManager.where("configid = ?", "1").find(Row.class).get(0).isShow);

        assertEquals(1, db.deleteAll(Row.class, "configid = ?", "2"));
        assertEquals(1, DatabaseManager.where("").find(Row.class).size());
    }

    @Test
    public void loadedBeanComparedByValueIsUpdatedAfterAChange() {
        BBModuleManager.init(ApplicationProvider.getApplicationContext(), false);
        DatabaseManager.getInstance().initModule("test_db", null);
        IDatabase db = DatabaseManager.getInstance().getIDatabaseForClass(ValueRow.class);
        ValueRow row = new ValueRow();
        row.configID = 1;
        assertTrue(db.save(row));

        ValueRow loaded = DatabaseManager.where("").find(ValueRow.class).get(0);
        loaded.isShow = 1;
        assertTrue(db.save(loaded));
        List<ValueRow> rows = DatabaseManager.where("").find(ValueRow.class);
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).isShow);
    }
}
