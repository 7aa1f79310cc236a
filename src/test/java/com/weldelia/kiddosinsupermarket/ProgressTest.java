package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The progress rules: done sections are kept on the disk, ticked, and not finished a second time. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    @Test
    public void doneSectionsSurviveANewProcessAndEndWithoutTheChecklist() throws Exception {
        Host host = new Host();
        playDrinks(host, host.launch(4000));
        host.run(4500);
        assertTrue(host.current() instanceof main);
        assertEquals(Collections.singletonList("6=true"), progress());

        // A new process: main's checklist ticks the drinks, and only them.
        host = new Host();
        main m = host.launch(4000);
        host.tapAt(37, 48);
        host.run(500);
        for (int i = 0; i < 8; i++)
            assertEquals("tick " + i, i == 6, m._imgtick[i].getObject().isShown());
        host.back();

        // Played again, the drinks end at once, with no checklist and nothing new on the disk.
        drinksection d = playDrinks(host, m);
        host.run(600);
        assertTrue(host.current() instanceof main);
        assertFalse(d._imgtick_6.IsInitialized());
        assertEquals(Collections.singletonList("6=true"), progress());

        // The next section's checklist shows the drinks ticked already; its own tick fades in, and both are kept.
        cleaningproductsection c = playCleaning(host, m);
        host.run(2100);
        assertTrue(c._imgtick_6.getObject().isShown());
        assertEquals(1f, c._imgtick_6.getObject().getAlpha(), 0f);
        assertTrue(c._imgtick_4.getObject().isShown());
        assertTrue(c._imgtick_4.getObject().getAlpha() < 1f);
        assertFalse(c._imgtick_0.getObject().isShown());
        assertEquals(Arrays.asList("6=true", "4=true"), progress());
    }

    /** Taps the section's counter on the supermarket, scrolled to it as a child would. */
    private static void open(Host host, main m, int button) {
        host.tap(host.counter(m, button));
        host.run(1500);
    }

    /** Drops each of the sixteen drinks into its box as the machine gives them. */
    private static drinksection playDrinks(Host host, main m) throws Exception {
        open(host, m, 6);
        drinksection d = drinksection.mostCurrent;
        for (int n = 0; n < 16; n++) {
            View drink = d._clsitem._aspanel().getObject();
            for (int wait = 0; wait < 30 && !(drink.isShown() && drink.getWidth() > 0); wait++) {
                host.run(100);
                drink = d._clsitem._aspanel().getObject();
            }
            host.dragOnto(drink, d._pnlbox[d._clsitem._getdocknum()].getObject());
        }
        return d;
    }

    /** Drops each of the twelve products into its box as the conveyor brings them onto the screen. */
    private static cleaningproductsection playCleaning(Host host, main m) throws Exception {
        open(host, m, 4);
        cleaningproductsection c = cleaningproductsection.mostCurrent;
        int width = c._pnlfront.getObject().getWidth();
        for (int docked = 0, wait = 0; docked < 12 && wait < 300; wait++) {
            for (int i = 0; i < 12; i++) {
                View item = c._clsfruit[i]._aspanel().getObject();
                if (item.isShown() && item.getLeft() >= 0 && item.getRight() <= width) {
                    host.dragOnto(item, c._pnlbox[c._clsfruit[i]._getdocknum()].getObject());
                    docked++;
                }
            }
            host.run(300);
        }
        return c;
    }

    /** The sections marked done on the disk. */
    private static List<String> progress() throws Exception {
        return Files.readAllLines(new java.io.File(BA.applicationContext.getFilesDir(), cpublic._badgesfile).toPath());
    }
}
