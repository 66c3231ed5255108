/*
 * Launches MainActivity as the launcher would before each test, then drives its list, search box,
 * tick boxes, share button, Saved button and back-press prompt. Row views are built by calling the
 * adapter directly, so they reflect its current state. Searches are polled until the filter
 * publishes a new list. The full-screen ad finishes loading and closing only when the main looper
 * is idled, so where idle() is called decides whether an ad is ready.
 */
package com.ixdetro.dthchannelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdetro.dthchannelprice.Adapter.ChannelListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainActivityTest extends AppTest {
    /**
     * Both fields are set again by launch() before each test.
     */
    private MainActivity activity;
    private ListView list;

    /**
     * Fails early if the package's launch intent stops pointing at MainActivity.
     */
    private static ActivityController<MainActivity> launcher() {
        // Started the way the launcher starts the app.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixdetro.dthchannelprice");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch);
    }

    @Before
    public void launch() {
        activity = launcher().setup().get();
        list = activity.findViewById(R.id.list_Channel);
    }

    /**
     * Passing no convertView builds a new view each time, so it shows the state at the moment of
     * the call.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private ListAdapter search(String query) throws InterruptedException {
        ChannelListAdapter adapter = (ChannelListAdapter) list.getAdapter();
        // The filter swaps in a new list object, so a change of reference means results were
        // published.
        List<Model> before = adapter.list;
        ((EditText) activity.findViewById(R.id.inputSearch)).setText(query);
        // The filter works on its own thread, then publishes on the main looper.
        for (int i = 0; i < 200 && adapter.list == before; i++) {
            // The loop gives up after 200 rounds of 10 ms (about 2 s) and returns the adapter
            // anyway, so a count assertion reports a timeout.
            Thread.sleep(10);
            idle();
        }
        return adapter;
    }

    @Test
    public void startListsEveryChannelOfTheDatabase() {
        // The bundled database holds 13 channels, at positions 0 to 12.
        assertEquals(13, list.getAdapter().getCount());
        View first = row(0);
        assertEquals("Star Gold", text(first, R.id.channelname));
        assertEquals("19", text(first, R.id.MRP));
        assertEquals("22.42", text(first, R.id.MRPwithGSt));
        assertEquals("Hindi", text(first, R.id.lang));
        assertEquals("Cartoon Network", text(row(12), R.id.channelname));
    }

    @Test
    public void searchKeepsNamesStartingWithTheText() throws Exception {
        // Lowercase "st" matches the three names starting with "Star", so the match ignores case.
        assertEquals(3, search("st").getCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(text(row(i), R.id.channelname).startsWith("Star"));
        }
        assertEquals(0, search("zzz").getCount());
        // An empty query restores all 13 rows.
        assertEquals(13, search("").getCount());
    }

    @Test
    public void tickSavesTheChannelAndStaysTicked() throws Exception {
        View row = row(0);
        CheckBox box = row.findViewById(R.id.Checkbox);
        box.performClick();
        assertEquals("Star Gold Selected!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, openDatabase().getcheck("Star Gold"));
        assertEquals("Star Gold", openDatabase().getSelectedChannelTitle().get(0).getName());

        // Rebinding the same view as convertView must keep the tick, which is read back from saved
        // state.
        list.getAdapter().getView(0, row, list);
        assertTrue(box.isChecked());
        // Row 0 of the "st" results is Star Gold, and it shows as ticked there too.
        CheckBox filtered = search("st").getView(0, null, list).findViewById(R.id.Checkbox);
        assertTrue(filtered.isChecked());
        // Unticked while filtered, it stays unticked once the search is cleared.
        filtered.performClick();
        assertEquals(0, openDatabase().getcheck("Star Gold"));
        search("");
        assertFalse(((CheckBox) row(0).findViewById(R.id.Checkbox)).isChecked());
    }

    @Test
    public void tapOnTickedBoxRemovesTheChannel() {
        CheckBox box = row(1).findViewById(R.id.Checkbox);
        box.performClick();
        // The second click on a ticked box deletes the saved row rather than saving it twice.
        box.performClick();
        assertFalse(box.isChecked());
        assertEquals(0, openDatabase().getcheck("Star Plus"));
        assertTrue(openDatabase().getSelectedChannelTitle().isEmpty());
        assertFalse(((CheckBox) row(1).findViewById(R.id.Checkbox)).isChecked());
    }

    @Test
    public void shareOffersTheStoreLink() {
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("DTH Channel List", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is checked, the part that names the app's package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.ixdetro.dthchannelprice"));
    }

    @Test
    public void savedOpensBookmarkAndEveryThirdTapShowsTheReadyAd() {
        // Lets the ad load posted during setup finish, so an ad is ready.
        idle();
        View saved = activity.findViewById(R.id.saved);
        for (int tap = 1; tap <= 2; tap++) {
            saved.performClick();
            assertEquals(Bookmark.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The third tap shows the ready ad instead of opening Bookmark straight away.
        saved.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Closing the ad runs on the looper, and its listener then opens Bookmark.
        idle();
        assertEquals(Bookmark.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static AlertDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to Exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return (AlertDialog) dialog;
    }

    @Test
    public void backAsksBeforeExitingAndWaitsForTheReadyAd() {
        // Back comes before the interstitial has loaded.
        activity = launcher().create().start().resume().get();
        activity.onBackPressed();
        AlertDialog atOnce = shownDialog();
        atOnce.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // This also runs the pending ad load, so the next Back finds an ad ready.
        idle();
        assertFalse(atOnce.isShowing());
        assertFalse(activity.isFinishing());

        // The ad has loaded now: the prompt waits until it closes.
        activity.onBackPressed();
        // The latest dialog is still the dismissed one; the ad is showing instead of a new prompt.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The ad closes here, and its listener shows the exit prompt.
        idle();
        AlertDialog afterAd = shownDialog();
        afterAd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
