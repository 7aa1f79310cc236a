package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Ice cream (memory pairs) and cupcake (build the ordered cake), played from main's section buttons. */
@RunWith(RobolectricTestRunner.class)
public class SectionIceCreamCupcakeTest {

    /**
     * The cover shows only after the run of 2500 ms: every card is face up for 2 s first, so taps
     * must come after that wait.
     */
    @Test
    public void iceCreamSixPairsEndLevelAndMismatchTurnsBack() throws Exception {
        Host host = new Host();
        open(host, 2);
        host.run(2500); // every card face up for 2 s, then covered
        icecreamsection s = (icecreamsection) host.current();

        // A mistake: card 0 with a card that is not its partner; a third card cannot be turned meanwhile.
        int partner = partner(s, 0);
        // This card is neither card 0 nor its partner, so the first two taps are always a
        // mismatch.
        int wrong = partner == 1 ? 2 : 1;
        // This card is never 0, never `wrong` and never card 0's partner, so it is a free card
        // tapped while two cards are open.
        int third = partner == 3 ? 4 : 3;
        host.tap(s._imgcover[0].getObject());
        host.tap(s._imgcover[wrong].getObject());
        assertFalse(s._imgcover[0].getObject().isShown());
        assertTrue(s._imgitem[wrong].getObject().isShown());
        host.tap(s._imgcover[third].getObject());
        assertTrue(s._imgcover[third].getObject().isShown());
        host.run(1000);
        for (int card : new int[] {0, wrong, third}) {
            assertTrue(s._imgcover[card].getObject().isShown());
            assertFalse(s._imgitem[card].getObject().isShown());
        }
        // A mismatch adds nothing to the pair count.
        assertEquals(0, icecreamsection._intcount);

        // The six pairs the board was dealt.
        Set<Integer> done = new HashSet<>();
        for (int card = 0; card < 12; card++) {
            // add returns false for a card already turned as an earlier card's partner, so each
            // pair is tapped only once.
            if (!done.add(card))
                continue;
            int other = partner(s, card);
            done.add(other);
            host.tap(s._imgcover[card].getObject());
            host.tap(s._imgcover[other].getObject());
            // This gives the matched pair time to leave the board before the next two taps.
            host.run(2400);
            assertFalse(s._pnlholder[card].getObject().isShown());
            assertFalse(s._pnlholder[other].getObject().isShown());
        }
        // A fresh run has no other section done, so only this section's tick may show and the
        // progress file holds one line.
        assertLevelEnd(host, () -> s._imgtick_2.getObjectOrNull(), () -> s._imgtick_0.getObject(), "2=true");
    }

    @Test
    public void cupcakeThreeOrdersEndLevelWrongLayerReplaysSameOrder() throws Exception {
        Host host = new Host();
        open(host, 3);
        host.run(2000); // the cake stand slides in; taps are ignored meanwhile
        cupcakesection s = (cupcakesection) host.current();

        // Forward with no part chosen stays on the first layer.
        host.tap(s._imgarrows[1].getObject());
        host.run(300);
        // With no part chosen, the forward arrow neither advances the phase nor brings up the back
        // arrow.
        assertEquals(0, cupcakesection._intphase);
        assertFalse(s._imgarrows[0].getObject().isShown());

        // One wrong layer: the cross shows, the win count stays and the same order comes back, choices cleared.
        int[] order = cupcakesection._intcorrecitem.clone();
        int[] picks = order.clone();
        // This picks the next part on layer 2 and wraps to 0 after the last one. With 5 parts,
        // order 4 gives pick 0. It needs at least 2 parts for the pick to differ.
        picks[2] = (order[2] + 1) % cupcakesection._intitemtotalcount[2];
        build(host, s, picks);
        waitFor(host, 1500, () -> s._imgwrong.getObject().isShown());
        waitFor(host, 5000, () -> s._pnlitems.getObject().isShown());
        host.run(1000);
        assertEquals(0, cupcakesection._intwincounter);
        assertArrayEquals(order, cupcakesection._intcorrecitem);
        assertArrayEquals(new int[] {-1, -1, -1, -1}, cupcakesection._intselecteditem);
        for (int layer = 0; layer < 4; layer++)
            assertNull(bitmap(s._imgcake[layer].getObject()));

        // Three cakes built exactly as ordered.
        for (int cake = 1; cake <= 3; cake++) {
            // A copy, so the picks stay the ones read before building even if the section writes
            // its next order into the same array.
            build(host, s, cupcakesection._intcorrecitem.clone());
            if (cake < 3) {
                final int wins = cake;
                // Build the next cake only once the win is counted and the animation is over; taps
                // made during the animation would be lost.
                waitFor(host, 8000, () -> cupcakesection._intwincounter == wins && !cupcakesection._blanimplaying);
            }
        }
        assertLevelEnd(host, () -> s._imgtick_3.getObjectOrNull(), () -> s._imgtick_2.getObject(), "3=true");
        assertEquals(3, cupcakesection._intwincounter);
    }

    /** Chooses the part picks[layer] on each layer and moves on with the forward arrow (done on the last). */
    private static void build(Host host, cupcakesection s, int[] picks) {
        for (int layer = 0; layer < 4; layer++) {
            // Each forward tap moves exactly one phase, so the phase equals the layer being
            // chosen.
            assertEquals(layer, cupcakesection._intphase);
            host.tap(s._imgitems[picks[layer]].getObject());
            host.run(200);
            assertNotNull(bitmap(s._imgcake[layer].getObject()));
            host.tap(s._imgarrows[1].getObject());
        }
        // The forward tap on the fourth layer finishes the cake and hides the parts panel.
        assertFalse(s._pnlitems.getObject().isShown());
    }

    /** The checklist shows the section's tick, the progress file records it, then the section closes. */
    private static void assertLevelEnd(Host host, Supplier<View> tick, Supplier<View> otherTick, String progress)
            throws Exception {
        waitFor(host, 9000, () -> tick.get() != null && tick.get().isShown());
        assertFalse(otherTick.get().isShown());
        assertEquals(Collections.singletonList(progress),
                Files.readAllLines(new File(BA.applicationContext.getFilesDir(), "badges.dat").toPath()));
        waitFor(host, 5000, () -> host.current() instanceof main);
    }

    private static void waitFor(Host host, long ms, BooleanSupplier condition) {
        // The condition is checked before each 10 ms step, so a condition already true costs no
        // time. The test fails once the time reaches `ms`.
        for (long t = 0; !condition.getAsBoolean(); t += 10) {
            assertTrue("not within " + ms + " ms", t < ms);
            host.run(10);
        }
    }

    private static void open(Host host, int button) {
        host.tap(host.counter(host.launch(4000), button));
    }

    private static int partner(icecreamsection s, int card) {
        // _mpmatches maps each card index to the index of its partner card.
        return (int) BA.ObjectToNumber(s._mpmatches.Get(card));
    }

    private static Bitmap bitmap(View v) {
        Drawable d = ((ImageView) v).getDrawable();
        // Null stands for an empty layer; a drawable that is not a bitmap also counts as empty.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }
}
