package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.Collections;

/** The drinks section and the cleaning products section, played from main as a child would. */
@RunWith(RobolectricTestRunner.class)
public class SectionDrinksCleaningTest {
    @Test
    public void drinksSixteenDocksFillTheFourBoxesAndEndTheLevel() throws Exception {
        Host host = new Host();
        open(host, 6);
        drinksection d = drinksection.mostCurrent;

        // Only its own box takes a drink: dropped on another box it stays out, and no next drink comes.
        View first = nextDrink(host, d, null);
        // (box + 1) % 4 below is always one of the other three boxes.
        int box = d._clsitem._getdocknum();
        host.dragOnto(first, d._pnlbox[(box + 1) % 4].getObject());
        host.run(2000);
        assertTrue(first.isShown());
        assertSame(first, d._clsitem._aspanel().getObject());
        // No box has counted a drink.
        assertArrayEquals(new int[4], drinksection._intiteminbox);

        // 16 drinks, four for each of the four boxes.
        for (int n = 1; n <= 16; n++) {
            View drink = d._clsitem._aspanel().getObject();
            box = d._clsitem._getdocknum();
            int inBox = d._pnlboxitemholder[box].getObject().getChildCount();
            host.dragOnto(drink, d._pnlbox[box].getObject());
            assertFalse(drink.isShown());
            assertEquals(inBox + 1, d._pnlboxitemholder[box].getObject().getChildCount());
            // After the 16th drink no next one comes.
            if (n < 16)
                nextDrink(host, d, drink);
        }
        for (int b = 0; b < 4; b++)
            assertEquals(4, d._pnlboxitemholder[b].getObject().getChildCount());

        // The checklist: the drinks tick (6) fades in, no other section is done; then back to main.
        host.run(2200);
        assertTrue(d._imgtick_6.getObject().isShown());
        assertEquals(1f, d._imgtick_6.getObject().getAlpha(), 0f);
        for (View tick : new View[]{d._imgtick_0.getObject(), d._imgtick_4.getObject(), d._imgtick_7.getObject()})
            assertFalse(tick.isShown());
        assertEquals(Collections.singletonList("6=true"), progress());
        // The section stays in front for a while before returning to main.
        assertSame(d, host.current());
        host.run(2000);
        assertTrue(host.current() instanceof main);
    }

    @Test
    public void cleaningItemsDroppedOutsideTheirBoxReturnAndFourOfEachCloseTheBoxes() throws Exception {
        Host host = new Host();
        open(host, 4);
        cleaningproductsection c = cleaningproductsection.mostCurrent;
        View conveyor = c._pnlmove.getObject();

        // Held by the finger, an item no longer rides the conveyor.
        int i = onScreen(host, c);
        View item = c._clsfruit[i]._aspanel().getObject();
        int box = c._clsfruit[i]._getdocknum();
        int top = item.getTop();
        int[] from = host.center(item);
        host.touch(MotionEvent.ACTION_DOWN, from[0], from[1]);
        // A move of 20 px after the press makes the item held rather than tapped.
        host.touch(MotionEvent.ACTION_MOVE, from[0], from[1] + 20);
        int held = item.getLeft();
        int belt = conveyor.getLeft();
        host.run(1000);
        // The conveyor moved on while the held item stayed where the finger was.
        assertNotEquals(belt, conveyor.getLeft());
        assertEquals(held, item.getLeft());

        // Dropped on another box it goes back onto the conveyor, in its own place, and rides along again.
        int[] other = host.center(c._pnlbox[(box + 1) % 3].getObject());
        host.touch(MotionEvent.ACTION_MOVE, other[0], other[1]);
        host.touch(MotionEvent.ACTION_UP, other[0], other[1]);
        host.run(500);
        assertArrayEquals(new int[3], cleaningproductsection._intiteminbox);
        assertTrue(item.isShown());
        assertEquals(top, item.getTop());
        // Back in its own slot on the conveyor, measured from the conveyor's left edge.
        assertEquals(place(c, i), item.getLeft() - conveyor.getLeft());
        held = item.getLeft();
        host.run(1000);
        assertNotEquals(held, item.getLeft());
        assertEquals(place(c, i), item.getLeft() - conveyor.getLeft());

        // Four of each into their boxes: each box closes (its items cleared), and the level ends.
        for (int n = 1; n <= 12; n++) {
            i = onScreen(host, c);
            item = c._clsfruit[i]._aspanel().getObject();
            box = c._clsfruit[i]._getdocknum();
            // A copy, so the expected counts do not change with the section's own array.
            int[] counts = cleaningproductsection._intiteminbox.clone();
            counts[box]++;
            host.dragOnto(item, c._pnlbox[box].getObject());
            assertFalse(item.isShown());
            assertArrayEquals(counts, cleaningproductsection._intiteminbox);
            assertEquals(counts[box], c._pnlboxitemholder[box].getObject().getChildCount());
            // Time for a full box to close and clear its items.
            host.run(600);
            if (counts[box] == 4)
                assertEquals(0, c._pnlboxitemholder[box].getObject().getChildCount());
        }
        assertArrayEquals(new int[]{4, 4, 4}, cleaningproductsection._intiteminbox);

        // The checklist comes a second later; its close button ends the section at once.
        host.run(1500);
        assertTrue(c._imgtick_4.getObject().isShown());
        assertEquals(Collections.singletonList("4=true"), progress());
        // The checklist panel sits two levels above the tick; the last ImageView among its
        // children is taken as the close button.
        ViewGroup checklist = (ViewGroup) c._imgtick_4.getObject().getParent().getParent();
        View close = null;
        for (int v = 0; v < checklist.getChildCount(); v++)
            if (checklist.getChildAt(v) instanceof android.widget.ImageView)
                close = checklist.getChildAt(v);
        host.tap(close);
        assertTrue(host.current() instanceof main);
    }

    /** Starts the game and taps the section's counter on the supermarket, scrolled to it as a child would. */
    private static void open(Host host, int button) {
        // 4000 ms lets main start before the tap.
        host.tap(host.counter(host.launch(4000), button));
        host.run(1500);
    }

    /** Waits for the machine to drop the next drink and returns it once it is on the screen. */
    private static View nextDrink(Host host, drinksection d, View last) throws Exception {
        // Up to 30 × 100 ms = 3 s of simulated time for the machine to drop a drink.
        for (int wait = 0; wait < 30; wait++) {
            host.run(100);
            View drink = d._clsitem._aspanel().getObject();
            // != last skips the drink that was just dropped into its box.
            if (drink != last && drink.isShown() && drink.getWidth() > 0)
                return drink;
        }
        throw new AssertionError("no next drink");
    }

    /** The first item whose whole picture is on the screen, waiting for the conveyor to bring one. */
    private static int onScreen(Host host, cleaningproductsection c) throws Exception {
        int width = c._pnlfront.getObject().getWidth();
        // Up to 100 × 300 ms = 30 s of simulated time for an item to come into view.
        for (int wait = 0; wait < 100; wait++) {
            for (int i = 0; i < 12; i++) {
                View item = c._clsfruit[i]._aspanel().getObject();
                // The whole item lies within [0, width] of the front panel.
                if (item.isShown() && item.getLeft() >= 0 && item.getRight() <= width)
                    return i;
            }
            host.run(300);
        }
        throw new AssertionError("no item came onto the screen");
    }

    /** Where item i rides on the conveyor: 50%x + 15%x times its slot (cleaningproductsection animPnlMove_Update). */
    private static int place(cleaningproductsection c, int i) throws Exception {
        int width = c._pnlfront.getObject().getWidth();
        // For a width of 1000 and slot 2: 500 + 150 × 2 = 800.
        return (int) (width * 0.5 + width * 0.15 * BA.ObjectToNumber(c._mprnd.GetKeyAt(i)));
    }

    /** The sections marked done on the disk. */
    private static java.util.List<String> progress() throws Exception {
        return Files.readAllLines(new java.io.File(BA.applicationContext.getFilesDir(), cpublic._badgesfile).toPath());
    }
}
