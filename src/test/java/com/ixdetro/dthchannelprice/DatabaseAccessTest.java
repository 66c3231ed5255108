/*
 * Calls DatabaseAccess directly on a fresh copy of the bundled database: a lookup filtered on
 * three values, the empty saved set, and clearing a tick by row key.
 */
package com.ixdetro.dthchannelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdetro.dthchannelprice.databases.DatabaseAccess;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccessTest extends AppTest {

    @Test
    public void channelTitle1KeepsChannelsMatchingAllThree() {
        List<String> names = new ArrayList<>();
        // The expected order is the order in which the database returns the matches.
        for (Model channel : openDatabase().getChannelTitle1("Movies", "Hindi", "Pay")) {
            names.add(channel.getName());
        }
        assertEquals(List.of("Star Gold", "Sony Max", "Zee Cinema"), names);
    }

    @Test
    public void emptySavedSetHasNoTotalAndNoTick() {
        DatabaseAccess db = openDatabase();
        // With nothing saved, the total is 0 and no channel is ticked.
        assertEquals(0f, db.getttotal(), 0f);
        assertEquals(0, db.getcheck("Star Gold"));
        assertTrue(db.getSelectedChannelTitle().isEmpty());
    }

    @Test
    public void insertZeroClearsTheTickOfThatRow() {
        DatabaseAccess db = openDatabase();
        db.insert_data("Star Gold", "19", "22.42", "Hindi");
        // "1" addresses the Star Gold row just saved, the only row in the fresh saved set.
        db.insert_Zero("1");
        assertEquals(0, db.getcheck("Star Gold"));
    }
}
