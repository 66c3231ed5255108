/*
 * Ticks two channels on the main screen, opens the saved-channels screen with the intent that the
 * Saved button fired, and checks its rows and its total. It then deletes one saved row straight
 * through DatabaseAccess and checks that resetText recomputes the total from the rows left.
 * AppTest's fresh database copy means the saved set starts empty.
 */
package com.ixdetro.dthchannelprice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixdetro.dthchannelprice.databases.DatabaseAccess;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BookmarkTest extends AppTest {

    @Test
    public void listsTheTickedChannelsWithTheirTotal() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView channels = main.findViewById(R.id.list_Channel);
        // Row 0 is Star Gold at 19 (22.42 with tax); row 2 is the channel that shows up as Movies
        // Star in the saved list.
        channels.getAdapter().getView(0, null, channels).findViewById(R.id.Checkbox).performClick();
        channels.getAdapter().getView(2, null, channels).findViewById(R.id.Checkbox).performClick();
        main.findViewById(R.id.saved).performClick();
        // Reusing this intent starts Bookmark exactly as the main screen asked for it.
        Intent opened = shadowOf(main).getNextStartedActivity();

        Bookmark bookmark = Robolectric.buildActivity(Bookmark.class, opened).setup().get();
        ListView saved = bookmark.findViewById(R.id.list_Channel);
        assertEquals(2, saved.getAdapter().getCount());
        View row = saved.getAdapter().getView(1, null, saved);
        assertEquals("Movies Star", text(row, R.id.channelname));
        assertEquals("10", text(row, R.id.MRP));
        assertEquals("11.80", text(row, R.id.MRPwithGSt));
        assertEquals("English", text(row, R.id.lang));
        // The total is the sum of the taxed prices: 22.42 + 11.80 = 34.22.
        assertEquals("Total = 34.22 Rs.", text(bookmark.findViewById(android.R.id.content), R.id.tot));

        DatabaseAccess db = openDatabase();
        // All three values must match the saved Star Gold row for it to be removed.
        db.remove_data("Star Gold", "19", "22.42");
        // Deleting through the database does not refresh the screen, so the total is recomputed by
        // hand; only 11.80 is left, shown as 11.8.
        bookmark.resetText(bookmark);
        assertEquals("Total = 11.8 Rs.", text(bookmark.findViewById(android.R.id.content), R.id.tot));
    }
}
