package com.ixdetro.dthchannelprice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixdetro.dthchannelprice.databases.DatabaseAccess;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Runs each test on a fresh copy of price_list.db, as a newly installed app would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void forgetDatabaseAccess() throws Exception {
        // The shared instance keeps the context of the test that made it.
        Field instance = DatabaseAccess.class.getDeclaredField("databaseAccess");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static DatabaseAccess openDatabase() {
        DatabaseAccess db = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        db.Open();
        return db;
    }
}
