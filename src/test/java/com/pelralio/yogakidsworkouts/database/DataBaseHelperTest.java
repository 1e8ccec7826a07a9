/*
 * Checks DataBaseHelper rows stored as (number, name, list) and read back through cursors. Rows in
 * the list "Favourite" are kept out of the user-list query, and each delete removes only the rows
 * it matches.
 */
package com.pelralio.yogakidsworkouts.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    /**
     * Drains every remaining row's given column and closes the cursor, so each query result can be
     * read only once.
     */
    private static List<String> column(Cursor c, int col) {
        List<String> out = new ArrayList<>();
        while (c.moveToNext()) out.add(c.getString(col));
        c.close();
        return out;
    }

    @Test
    public void favouritesStayOutOfUserListsAndDeletesHitOnlyTheirRows() {
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        db.insertData(5, "Tree", "Favourite");
        db.insertData(5, "Tree", "Calm");
        db.insertData(6, "Cat", "Calm");
        db.insertData(7, "Dog", "Fun");
        // getList is expected to give each list name once, in insertion order and without
        // "Favourite": "Calm" has two rows but appears once.
        assertEquals(Arrays.asList("Calm", "Fun"), column(db.getList(), 0));
        assertEquals(Arrays.asList("5"), column(db.getAllFavouriteData(), 0));

        // Only the row matching both list "Calm" and number "5" goes, so the count is 1 and the
        // Favourite row for 5 stays.
        assertEquals(1, db.delete_item2("Calm", "5"));
        assertEquals(Arrays.asList("5"), column(db.getAllFavouriteData(), 0));
        assertEquals(1, db.delete_item("Calm"));
        assertEquals(Arrays.asList("Favourite", "Fun"), column(db.getAllData(), 2));
        // Nothing matches any more, so the count is 0.
        assertEquals(0, db.delete_item2("Calm", "6"));
    }
}
