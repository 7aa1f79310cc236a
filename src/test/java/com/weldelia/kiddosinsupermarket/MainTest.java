/*
 * Drives main under Robolectric through Host. Each test builds a new Host, which clears the
 * previous simulated process, then launches main and acts as a finger would, by window taps,
 * scrolls to counters and Back presses, and reads main's fields to check what shows. Progress is
 * seeded before launch by writing badges.dat, so main finds it at start. assertShows loads the
 * expected asset at main's sample size, so it needs main.mostCurrent to be set.
 */
package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** main: the start, its buttons, the kids, the checklist, the checkout lock and Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
    /**
     * Ordered as main's buttons 0 to 6: the first test opens button i and expects SECTIONS[i].
     * Button 7 is the checkout, which is not here.
     */
    private static final Class<?>[] SECTIONS = {meatsection.class, fruitsection.class, icecreamsection.class,
            cupcakesection.class, cleaningproductsection.class, bakerysection.class, drinksection.class};

    @Test
    public void startShowsTheSupermarketAndEachButtonOpensItsScreen() throws Exception {
        Host host = new Host();
        main m = host.launch(4000);
        // Launching main also brings up the starter service, which Host creates from the
        // started-service intent it dispatches.
        assertNotNull(host.service(starter.class));
        assertSame(m, host.current());
        assertFalse(m._pnlsplash.getVisible());
        for (int i = 0; i < 7; i++) {
            View button = host.counter(m, i);
            // The counter must sit in the scroll view's panel, so counter's scrollTo brings it
            // into the window before the tap at its centre.
            assertSame(m._hsvmain.getPanel().getObject(), button.getParent());
            host.tap(button);
            host.run(1000);
            assertEquals(SECTIONS[i], host.current().getClass());
            // Back finishes the section; the run lets Host resume main below it before main is
            // checked as current.
            host.back();
            host.run(500);
            assertSame(m, host.current());
        }
        // Window points, not views: the tap goes through the decor view, as a real finger would.
        host.tapAt(558, 34); // the gift button, top right
        host.run(1000);
        assertTrue(host.current() instanceof awards);
        host.back();
        host.run(500);
        host.tapAt(611, 34); // the settings button beside it
        host.run(1000);
        assertTrue(host.current() instanceof setting);
        host.back();
        host.run(500);
        assertSame(m, host.current());

        // The checkout stays locked: the lock shows, a tap only plays the "blocked" voice.
        View checkout = host.counter(m, 7);
        assertTrue(m._imgblocked.getVisible());
        host.tap(checkout);
        host.run(500);
        assertSame(m, host.current());
        // A locked tap opens nothing; the guide voice playing is the only sign it was heard.
        assertTrue(m._mpguidevoice.IsPlaying());
    }

    @Test
    public void checklistShowsDoneSectionsAndClosesOnItsImageAndOnBack() throws Exception {
        Host host = new Host();
        // One "index=true" line per done section: here only sections 1 and 4 should be ticked.
        progress(host, "1=true\n4=true\n");
        main m = host.launch(4000);
        host.tapAt(37, 47); // the checklist button, top left
        assertTrue(m._pnlchecklist.getVisible());
        // Eight ticks, the eighth for the checkout; with 1 and 4 done, all others stay hidden.
        for (int i = 0; i < 8; i++)
            assertEquals("tick " + i, i == 1 || i == 4, m._imgtick[i].getVisible());
        assertShows(m._imgchecklistpay.getObject(), "checklist/pay_0.webp");
        host.tapAt(19, 24); // the checklist's close image, over the checklist button
        assertFalse(m._pnlchecklist.getVisible());
        host.tapAt(37, 47);
        assertTrue(m._pnlchecklist.getVisible());
        // Back is taken by the open checklist, so main stays in front and does not finish.
        host.back();
        assertFalse(m._pnlchecklist.getVisible());
        assertSame(m, host.current());
        assertFalse(m.isFinishing());
    }

    @Test
    public void everyShoppingSectionDoneUnlocksTheCheckout() throws Exception {
        Host host = new Host();
        // All seven shopping sections 0 to 6 done; tick 7 stays hidden (i < 7) while the pay image
        // switches to its unlocked asset.
        progress(host, "0=true\n1=true\n2=true\n3=true\n4=true\n5=true\n6=true\n");
        main m = host.launch(4000);
        host.tapAt(37, 47);
        for (int i = 0; i < 8; i++)
            assertEquals("tick " + i, i < 7, m._imgtick[i].getVisible());
        assertShows(m._imgchecklistpay.getObject(), "checklist/pay_1.webp");
        host.back();
        View checkout = host.counter(m, 7);
        assertFalse(m._imgblocked.getVisible());
        host.tap(checkout);
        host.run(1000);
        assertTrue(host.current() instanceof cashiersection);
    }

    @Test
    public void kidTapPlaysItsAnimationAndIsEnabledAgainAfterASecond() {
        Host host = new Host();
        main m = host.launch(4000);
        View kid = m._imgkid[0].getObject();
        // The tap swaps the blink for a one-shot six-frame animation and disables the kid at once.
        host.tap(kid);
        assertFalse(kid.isEnabled());
        AnimationDrawable move = (AnimationDrawable) kid.getBackground();
        assertNotSame(m._animkidblink[0].getObject(), move);
        assertTrue(move.isOneShot());
        assertEquals(6, move.getNumberOfFrames());
        assertTrue(move.isRunning());
        host.run(150);
        assertNotSame(move.getFrame(0), move.getCurrent());
        // Timing: 150 + 750 = 900 ms after the tap the kid is still disabled; after 200 more (1100
        // ms) it is enabled and the blink runs again.
        host.run(750);
        assertFalse(kid.isEnabled());
        host.run(200);
        assertTrue(kid.isEnabled());
        assertSame(m._animkidblink[0].getObject(), kid.getBackground());
        assertTrue(m._animkidblink[0].getObject().isRunning());
    }

    /** Back with nothing open: exit or the rating dialog, never both (Rnd decides; each outcome is read). */
    @Test
    public void backWithNothingOpenExitsOrAsksForARatingNeverBoth() throws Exception {
        Host host = new Host();
        boolean exited = false, confirmed = false, cancelled = false;
        // The outcome is random, so launches repeat, up to 60, until exit, confirmed rating and
        // cancelled rating have each been seen.
        for (int launch = 0; launch < 60 && !(exited && confirmed && cancelled); launch++) {
            main m = host.launch(4000);
            while (true) {
                // Kept so a cancelled dialog can be checked to start no outside intent.
                int opened = host.external.size();
                host.back();
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                boolean rating = dialog != null && dialog.isShowing();
                // Exactly one of the two: a showing rating dialog and a finishing main never come
                // together.
                assertTrue("exit or rating, not both", rating != m.isFinishing());
                if (!rating) {
                    exited = true;
                    break;
                }
                // The first rating dialog is confirmed: main stays and the store intent is only
                // recorded in external. Later ones are cancelled, which finishes main.
                if (!confirmed) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                    host.run(100);
                    confirmed = true;
                    assertFalse(m.isFinishing());
                    Intent store = host.external.get(host.external.size() - 1);
                    assertEquals(Intent.ACTION_EDIT, store.getAction());
                    assertEquals("bazaar://details?id=com.weldelia.kiddosinsupermarket", store.getDataString());
                } else {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                    host.run(100);
                    cancelled = true;
                    assertTrue(m.isFinishing());
                    assertEquals(opened, host.external.size());
                    break;
                }
            }
        }
        assertTrue(exited && confirmed && cancelled);

        // A player who removed the ads is never asked.
        Files.writeString(new File(host.app.getFilesDir(), "reg.dat").toPath(), starter._skeyremoveads + "\n");
        // Six launches: each Back must finish main with no dialog, whatever Rnd gives.
        for (int launch = 0; launch < 6; launch++) {
            main m = host.launch(4000);
            host.back();
            assertTrue(m.isFinishing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertFalse(dialog != null && dialog.isShowing());
        }
    }

    /** The sections done, as starter keeps them in badges.dat. */
    private static void progress(Host host, String map) throws Exception {
        Files.writeString(new File(host.app.getFilesDir(), "badges.dat").toPath(), map);
    }

    /** The image view shows the asset, loaded as main loads the checklist images. */
    static void assertShows(ImageView view, String asset) throws Exception {
        main m = main.mostCurrent;
        // Same sample size as main: a fifth of _lv's width and a quarter of its height, e.g. 640
        // by 360 gives 128 by 90, so sameAs compares like bitmaps.
        Bitmap expected = Common.LoadBitmapSample(Common.File.getDirAssets(), asset, (int) (m._lv.Width / 5d),
                (int) (m._lv.Height / 4d)).getObject();
        assertTrue(asset, expected.sameAs(((BitmapDrawable) view.getDrawable()).getBitmap()));
    }
}
