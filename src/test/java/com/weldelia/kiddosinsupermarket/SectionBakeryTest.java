package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Bakery: lines drawn with real MotionEvents on the ARPathView, from a left half to a right half. NATIVE graphics:
 * the path view validates a stroke by its rendered pixels against bakery_section/pattern.bin.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SectionBakeryTest {

    @Test
    public void threeRoundsOfThreePairsEndLevel() throws Exception {
        Host host = new Host();
        bakerysection s = open(host);
        for (int round = 1; round <= 3; round++) {
            for (int left = 0; left < 3; left++) {
                // The pairs change each round, so they are read from the section rather than
                // assumed.
                int right = partner(s, left);
                float[] line = join(host, s, left, right);
                // pathView_onMatch: both halves give way to the whole product, and the line stays drawn.
                assertFalse(s._pnlgroup[0][left].getObject().isShown());
                assertFalse(s._pnlgroup[1][right].getObject().isShown());
                assertTrue(s._imgfinal.getObject().isShown());
                assertEquals(centre(asset("bakery_section/" + s._pnlgroup[0][left].getTag() + ".webp")),
                        centre(((BitmapDrawable) s._imgfinal.getObject().getDrawable()).getBitmap()));
                assertNotEquals(0, Color.alpha(inkAt(s, line)));
                if (round < 3 || left < 2) // touches open again (the last match of all ends the level instead)
                    waitFor(host, 3000, () -> !s._pnlblocktouch.getObject().isShown());
            }
            if (round < 3) {
                // _intwincounter counts the rounds finished so far.
                assertEquals(round, bakerysection._intwincounter);
                for (int slot = 0; slot < 3; slot++) // a new round: every half shown again
                    assertTrue(s._pnlgroup[0][slot].getObject().isShown() && s._pnlgroup[1][slot].getObject().isShown());
            }
        }
        // The tick view may not exist yet, so getObjectOrNull is checked before getObject.
        waitFor(host, 5000, () -> s._imgtick_5.getObjectOrNull() != null && s._imgtick_5.getObject().isShown());
        assertFalse(s._imgtick_0.getObject().isShown());
        assertEquals(Collections.singletonList("5=true"),
                Files.readAllLines(new java.io.File(BA.applicationContext.getFilesDir(), "badges.dat").toPath()));
        waitFor(host, 5000, () -> host.current() instanceof main);
    }

    @Test
    public void strokeToWrongHalfOrAgainIsErasedAndCountsNothing() throws Exception {
        Host host = new Host();
        bakerysection s = open(host);
        int right = partner(s, 0);
        // (right + 1) % 3 is always another slot in 0..2, e.g. right 2 gives 0.
        int wrong = (right + 1) % 3;

        float[] line = join(host, s, 0, wrong);
        // Alpha 0 at the line's middle means the stroke was erased.
        assertEquals(0, Color.alpha(inkAt(s, line)));
        assertTrue(s._pnlgroup[0][0].getObject().isShown());
        assertTrue(s._pnlgroup[1][wrong].getObject().isShown());
        assertFalse(s._pnlblocktouch.getObject().isShown());
        host.run(2000);
        // Even after 2 s the wrong stroke has counted nothing.
        assertEquals(0, bakerysection._intcorrectanswercount);

        // The right half then matches; the same pair drawn again (over the product's place) counts once only.
        join(host, s, 0, right);
        waitFor(host, 3000, () -> !s._pnlblocktouch.getObject().isShown() && !s._imgfinal.getObject().isShown());
        assertEquals(1, bakerysection._intcorrectanswercount);
        // The same pair drawn again must not show the product or count a second time.
        join(host, s, 0, right);
        assertFalse(s._imgfinal.getObject().isShown());
        host.run(2000);
        assertEquals(1, bakerysection._intcorrectanswercount);
    }

    private static void waitFor(Host host, long ms, BooleanSupplier condition) {
        // t counts simulated ms in steps of 10; the assert fails once ms of them pass without the
        // condition.
        for (long t = 0; !condition.getAsBoolean(); t += 10) {
            assertTrue("not within " + ms + " ms", t < ms);
            host.run(10);
        }
    }

    private static bakerysection open(Host host) {
        main m = host.launch(4000);
        host.tap(host.counter(m, 5));
        host.run(1000);
        return (bakerysection) host.current();
    }

    /** The right-column slot the section paired with left-column slot left. */
    private static int partner(bakerysection s, int left) {
        return (int) BA.ObjectToNumber(s._mpselectedpairs.Get(left));
    }

    /**
     * Draws a straight line from the inner side of left half `left` to the inner side of right half `right`, as a
     * finger would, waits for the path view's validation thread and runs what it posted. Returns the line's middle.
     */
    private static float[] join(Host host, bakerysection s, int left, int right) throws InterruptedException {
        // 0.9 and 0.1 of the widths put both ends on the sides of the halves that face each other.
        float[] a = point(s._pnlgroup[0][left].getObject(), 0.9f);
        float[] b = point(s._pnlgroup[1][right].getObject(), 0.1f);
        // Threads that exist before the drag; any new one is the path view's validation, joined
        // below.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        host.drag(a[0], a[1], b[0], b[1]);
        long deadline = System.currentTimeMillis() + 5000;
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (!before.contains(t))
                t.join(Math.max(1, deadline - System.currentTimeMillis()));
        // Runs what the validation posted to the main thread.
        host.run(0);
        return new float[] {(a[0] + b[0]) / 2, (a[1] + b[1]) / 2};
    }

    /** A point at fraction fx of the panel's width, at half its height, in window coordinates. */
    private static float[] point(View panel, float fx) {
        int[] xy = new int[2];
        panel.getLocationInWindow(xy);
        return new float[] {xy[0] + panel.getWidth() * fx, xy[1] + panel.getHeight() / 2f};
    }

    private static Bitmap asset(String name) throws java.io.IOException {
        try (java.io.InputStream in = BA.applicationContext.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static int centre(Bitmap b) {
        // A single pixel at (w/2, h/2), e.g. (50, 40) for a 100×80 bitmap.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The colour the path view draws at a window point. */
    private static int inkAt(bakerysection s, float[] p) {
        View pv = s._pathview.getObject();
        int[] xy = new int[2];
        pv.getLocationInWindow(xy);
        // Draws the path view off screen to read its ink; this needs NATIVE graphics.
        Bitmap bm = Bitmap.createBitmap(pv.getWidth(), pv.getHeight(), Bitmap.Config.ARGB_8888);
        pv.draw(new Canvas(bm));
        // Turns the window point into the path view's own coordinates.
        return bm.getPixel((int) p[0] - xy[0], (int) p[1] - xy[1]);
    }
}
