/*
 * Robolectric tests for the awards shop (awards) and the award machine (awardmachine), both
 * reached from main's gift button. State lives in two text files in the files directory. star.sc
 * holds the ticket count, and awards.dat holds one toy id per line in the order won. Each test
 * writes these files, launches through a Host, taps views or screen percentages, and runs time
 * forward. It then checks the files, panel visibility and shown images. An image counts as correct
 * when its centre pixel matches that of assets/awards/toys/<id>.webp. Images load asynchronously,
 * so the shelf and image helpers poll until a drawable appears.
 */
package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The awards shop and the award machine, from main's gift button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AwardsTest {
    /**
     * The app's files directory, where the game reads star.sc and awards.dat.
     */
    private final File dir = RuntimeEnvironment.getApplication().getFilesDir();
    private Host host;

    @Test
    public void awardMachineTurns100TicketsIntoAToyOnTheShelf() throws Exception {
        // 150 tickets and no awards.dat, so the shelves start empty.
        openShop("150", null);
        assertEquals("150", text(awards.mostCurrent._lblmyticket.getObject()));
        // The button has an animation at 150 tickets, and none at 50 (checked later), so the pulse
        // tracks having at least 100 tickets.
        assertNotNull("the machine button pulses", awards.mostCurrent._btawardmachine.getObject().getAnimation());
        toMachine();
        host.tap(awardmachine.mostCurrent._btstart.getObject());
        host.run(3500);
        // One start costs 100 tickets: 150 - 100 = 50.
        assertEquals("50", read("star.sc"));
        List<Integer> ids = awardIds();
        assertEquals(1, ids.size());
        int id = ids.get(0);
        // Valid toy ids run from 0 to 20, which makes 21 toys, the same count the all-collected
        // case writes.
        assertTrue(id >= 0 && id <= 20);
        assertTrue(visible(awardmachine.mostCurrent._pnlaward.getObject()));
        assertShows(awardmachine.mostCurrent._imgawardbig.getObject(), id);

        // Tapping the shown award returns to the shop, where the ticket label and the shelves are
        // refreshed.
        host.tap(awardmachine.mostCurrent._imgawardbig.getObject());
        host.run(500);
        assertTrue(host.current() instanceof awards);
        assertEquals("50", text(awards.mostCurrent._lblmyticket.getObject()));
        assertNull("no pulse below 100", awards.mostCurrent._btawardmachine.getObject().getAnimation());
        List<pack.ImageView2> toys = shelvedToys();
        assertEquals(1, toys.size());
        // getTag2 carries the toy id that the shelf image was built from.
        assertEquals(id, toys.get(0).getTag2());
        assertShows(toys.get(0), id);
    }

    @Test
    public void startWorksOncePerVisitAndNeedsTheTicketsAtThePress() throws Exception {
        openShop("200", null);
        toMachine();
        View start = awardmachine.mostCurrent._btstart.getObject();
        host.tap(start);
        host.run(2000); // the machine's timer has ticked; a second start now would run it again
        host.tap(start);
        host.run(4000);
        // 200 - 100 = 100, so the second press during the same visit charged nothing and won
        // nothing.
        assertEquals("100", read("star.sc"));
        assertEquals(1, awardIds().size());
        host.back(); // Back on the shown award leaves the machine and refreshes the shelves, as the tap does
        assertTrue(host.current() instanceof awards);
        assertEquals(1, shelvedToys().size());

        toMachine(); // exactly 100: the next visit's start works again and leaves 0
        host.tap(awardmachine.mostCurrent._btstart.getObject());
        host.run(3500);
        assertEquals("0", read("star.sc"));
        List<Integer> ids = awardIds();
        assertEquals(2, ids.size());
        // The second toy differs from the first, so the draw does not repeat a toy already owned.
        assertNotEquals(ids.get(0), ids.get(1));
        host.tap(awardmachine.mostCurrent._imgawardbig.getObject());
        host.run(500);
        // awards.dat appends each win, yet the shelf puts the last id first.
        assertEquals("newest first", ids.get(1), shelvedToys().get(0).getTag2());

        // 100 tickets let the unlock panel lead into the machine. The count is then lowered before
        // Start is pressed.
        Files.writeString(new File(dir, "star.sc").toPath(), "100");
        toMachine();
        Files.writeString(new File(dir, "star.sc").toPath(), "99"); // the count drops below 100 before the press
        host.tap(awardmachine.mostCurrent._btstart.getObject());
        host.run(4000);
        // Start rereads the count at the press: with 99 it takes nothing, adds no id and shows no
        // award.
        assertEquals("99", read("star.sc"));
        assertEquals(2, awardIds().size());
        assertFalse(visible(awardmachine.mostCurrent._pnlaward.getObject()));
        host.back(); // no award shown: the machine just closes
        assertTrue(host.current() instanceof awards);
    }

    @Test
    public void shopButtonShowsNoTicketPanelBelow100AndADialogWhenAllToysAreCollected() throws Exception {
        // 99 tickets: the machine button shows the message panel instead of opening the machine.
        openShop("99", null);
        assertFalse(new File(dir, "awards.dat").exists());
        assertEquals("two empty shelves", 0, shelvedToys().size());
        host.tap(awards.mostCurrent._btawardmachine.getObject());
        ViewGroup panel = awards.mostCurrent._pnlshowmsg.getObject();
        assertTrue(visible(panel));
        // The buttons sit inside the panel's first child, so they are counted there.
        assertEquals("OK and close, no unlock button", 2, ((ViewGroup) panel.getChildAt(0)).getChildCount());
        host.tap(((ViewGroup) panel.getChildAt(0)).getChildAt(0)); // OK
        host.run(300);
        assertFalse(visible(panel));
        assertTrue(host.current() instanceof awards);
        assertEquals("99", read("star.sc"));

        // Ids 0 to 20 mark every toy as owned. With 150 tickets, the machine button then shows a
        // dialog instead of the panel.
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < 21; i++)
            all.append(i).append('\n');
        Files.writeString(new File(dir, "awards.dat").toPath(), all);
        Files.writeString(new File(dir, "star.sc").toPath(), "150");
        host.tap(awards.mostCurrent._btawardmachine.getObject());
        assertFalse(visible(panel));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("collected all the toys", dialog != null && dialog.isShowing());
        // The positive button dismisses the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.run(500);
        assertFalse(dialog.isShowing());
        host.back(); // leaves the shop
        assertTrue(host.current() instanceof main);
    }

    @Test
    public void shelvedToyShowsEnlargedInAParticleBurstUntilClosed() throws Exception {
        // 20 tickets and two won toys, 3 then 7, which the shelf shows as 7 then 3.
        openShop("20", "3\n7\n");
        List<pack.ImageView2> toys = shelvedToys();
        assertEquals(7, toys.get(0).getTag2());
        assertEquals(3, toys.get(1).getTag2());
        assertShows(toys.get(1), 3);

        host.tap(toys.get(0));
        assertTrue(visible(awards.mostCurrent._pnlawardbig.getObject()));
        assertShows(awards.mostCurrent._imgawardbig.getObject(), 7);
        ViewGroup particles = awards.mostCurrent._particleview.getObject();
        // The burst is attached under the window's decor view, above the activity layout.
        assertSame(awards.mostCurrent.getWindow().getDecorView(), particles.getRootView());
        // The tag is true while the burst plays, and its GL surface renders continuously.
        assertEquals(true, awards.mostCurrent._particleview.getTag());
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, ((GLSurfaceView) particles.getChildAt(0)).getRenderMode());

        host.tap(awards.mostCurrent._imgawardbig.getObject()); // a tap on the enlarged toy closes it
        host.run(300);
        assertFalse(visible(awards.mostCurrent._pnlawardbig.getObject()));
        // 300 ms after the tap, the panel is hidden and the burst is detached. The tag and render
        // mode change only after a further 500 ms.
        assertNull("the burst is removed", particles.getParent());
        host.run(500);
        assertEquals("Amir_OnDismissEnd raised", false, awards.mostCurrent._particleview.getTag());
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, ((GLSurfaceView) particles.getChildAt(0)).getRenderMode());

        // Index 1 is toy 3.
        host.tap(shelvedToys().get(1));
        assertShows(awards.mostCurrent._imgawardbig.getObject(), 3);
        host.back(); // Back closes the enlarged toy first
        host.run(600);
        assertTrue(host.current() instanceof awards);
        assertFalse(visible(awards.mostCurrent._pnlawardbig.getObject()));
        assertEquals(false, awards.mostCurrent._particleview.getTag());
    }

    @Test
    public void rewardedVideoIsAskedForAndNeverFills() throws Exception {
        host = new Host();
        host.launch(4000);
        main._intadtype = 4; // as checkavailableadtype sets it from the server's answer "4": AdMob
        main._bllshowvideo = true; // as the checkout leaves it: main shows a video on its next resume
        host.online();
        final List<Object[]> failed = new ArrayList<>();
        // Registers a resumable sub for the failed-ad event, so its arguments are collected in
        // failed.
        main.processBA.waitFor("rewardad_failedtoreceivead", new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
                failed.add(result);
            }
        }, null);
        tapGift();
        tapAt(6.25f, 90.8f); // the video button
        // While online, the video button shows the non-empty no-ad message as a toast.
        assertFalse(awards._snoad.isEmpty());
        assertEquals(awards._snoad, ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Swaps the active network for a disconnected Wi-Fi one, so the next tap sees no
        // connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        tapAt(6.25f, 90.8f);
        assertEquals(awards._snointernet, ShadowToast.getTextOfLatestToast());
        // The ticket file still reads 20 after the tap made offline.
        assertEquals("20", read("star.sc"));

        // The saved network info is restored before the test leaves the shop.
        shadowOf(cm).setActiveNetworkInfo(online);
        host.back();
        host.run(500);
        assertTrue(host.current() instanceof main);
        // Exactly one failed-ad event arrived, with "No fill" as its first argument.
        assertEquals(1, failed.size());
        assertEquals("No fill", failed.get(0)[0]);
        assertFalse("the request ends with the ask", main._bllshowvideo);
    }

    /** Writes the tickets (and awards.dat when given), starts the game and opens the shop from main's gift button. */
    private void openShop(String tickets, String awardsFile) throws Exception {
        // The files are written before launch, so the game starts with these counts.
        Files.writeString(new File(dir, "star.sc").toPath(), tickets);
        if (awardsFile != null)
            Files.writeString(new File(dir, "awards.dat").toPath(), awardsFile);
        host = new Host();
        host.launch(4000);
        tapGift();
        assertTrue(host.current() instanceof awards);
    }

    private void tapGift() {
        // The gift button sits at 87.2% of the screen width and 9.65% of its height.
        tapAt(87.2f, 9.65f);
        host.run(500);
    }

    /** Taps the screen at percentages of its width and height. */
    private void tapAt(float px, float py) {
        View root = host.current().getWindow().getDecorView();
        // Percentages become pixels of the decor view. For example, 87.2% of 1080 is 941.76.
        host.tapAt(root.getWidth() * px / 100, root.getHeight() * py / 100);
    }

    /** From the shop: the machine button, then the unlock panel's button. */
    private void toMachine() {
        host.tap(awards.mostCurrent._btawardmachine.getObject());
        // The first button in the panel's first child is the one tapped to reach the machine.
        ViewGroup unlock = (ViewGroup) awards.mostCurrent._pnlshowmsg.getObject().getChildAt(0);
        host.tap(unlock.getChildAt(0));
        host.run(500);
        assertTrue(host.current() instanceof awardmachine);
    }

    /** The toys on the shelves, in shelf order, once Glide has loaded each one. */
    private List<pack.ImageView2> shelvedToys() throws InterruptedException {
        List<pack.ImageView2> toys = new ArrayList<>();
        // Only pack.ImageView2 views count as toys. Other views from the scroll view are skipped.
        for (View v : Host.views(awards.mostCurrent._sv.getObject()))
            if (v instanceof pack.ImageView2) {
                toys.add((pack.ImageView2) v);
                // Each toy waits for its image, so callers can assert drawables straight away.
                awaitImage((ImageView) v);
            }
        return toys;
    }

    /** Glide decodes on its own executor threads and delivers on the main looper. */
    private void awaitImage(ImageView v) throws InterruptedException {
        // Up to 500 polls of 10 ms, about 5 s. It does not fail on timeout. assertShows then fails
        // on its drawable check instead.
        for (int i = 0; i < 500 && v.getDrawable() == null; i++) {
            Thread.sleep(10);
            host.run(0);
        }
    }

    private void assertShows(ImageView v, int toy) throws Exception {
        awaitImage(v);
        assertTrue(v.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) v.getDrawable()).getBitmap();
        Bitmap asset;
        try (InputStream in = host.app.getAssets().open("awards/toys/" + toy + ".webp")) {
            asset = BitmapFactory.decodeStream(in);
        }
        // The centre pixels must match exactly, with no tolerance.
        assertEquals("toy " + toy, asset.getPixel(asset.getWidth() / 2, asset.getHeight() / 2),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    private List<Integer> awardIds() throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Blank lines, such as one after a trailing newline, are skipped before parsing.
        for (String line : Files.readAllLines(new File(dir, "awards.dat").toPath()))
            if (!line.isEmpty())
                ids.add(Integer.parseInt(line));
        return ids;
    }

    private String read(String name) throws Exception {
        return Files.readString(new File(dir, name).toPath());
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both return false.
     */
    private static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}
