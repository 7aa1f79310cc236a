package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The checkout: its lock on main, scanning the trolley, paying the exact price. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private final File star = new File(RuntimeEnvironment.getApplication().getFilesDir(), "star.sc");

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkoutOpensAfterTheSectionsAndPaysOnlyTheExactPrice() throws Exception {
        Host host = new Host();
        main m = host.launch(4000);
        View checkout = host.counter(m, 7);
        assertLocked(host, m, checkout);

        for (int i = 0; i <= 6; i++)
            starter._addsection(i);
        resumeMain(host);
        assertFalse(main.mostCurrent._imgblocked.getVisible());
        host.tapAt(37, 47); // the checklist shows the unlocked pay image
        MainTest.assertShows(m._imgchecklistpay.getObject(), "checklist/pay_1.webp");
        host.back();
        host.tap(checkout);
        host.run(3000);
        assertTrue(host.current() instanceof cashiersection);
        Files.write(star.toPath(), "35".getBytes());

        // Scan the seven products: drag each onto the scanner (topmost first, as they are stacked).
        cashiersection c = cashiersection.mostCurrent;
        ViewGroup trolley = c._pnltrollyinside.getObject();
        int[] r = windowRect(trolley, c._rect);
        for (int i = trolley.getChildCount() - 1; i >= 0; i--) {
            host.drag(trolley.getChildAt(i), (r[0] + r[2]) / 2f, (r[1] + r[3]) / 2f);
            host.run(2000);
        }
        host.run(2000);
        int price = cashiersection._intprice;
        assertTrue("price " + price, price >= 14 && price <= 42);
        assertEquals(String.valueOf(price), c._lblprice.getText());

        // The tray: after the tray image come 5 copies each of 1, 2, 5 and 10, the last copy of a stack on top.
        ViewGroup tray = (ViewGroup) c._pnlbubble.getObject().getParent();
        List<View> cash = new ArrayList<>();
        for (int i = 1; i <= 20; i++)
            cash.add(tray.getChildAt(i));
        r = windowRect(tray, c._rect);
        int y = (r[1] + r[3]) / 2, extraX = r[2] - 10;
        // One coin too much: an extra 1 first (at the right of the scanner, where it can be taken back), then
        // the price in notes and coins, smallest first, so the sum never meets the price on the way.
        host.drag(cash.get(4), extraX, y);
        int[] values = {1, 2, 5, 10}, used = {1, 0, 0, 0};
        List<Integer> pay = new ArrayList<>();
        int rest = price;
        for (int d = 3; d >= 0; d--)
            for (int n = 0; n < 4 && rest >= values[d]; n++, rest -= values[d])
                pay.add(0, d);
        assertEquals(0, rest);
        for (int d : pay)
            host.drag(cash.get(d * 5 + 4 - used[d]++), r[0] + 12, y);
        host.run(5000);
        assertEquals(String.valueOf(price + 1), c._lblamountpayed.getText());
        assertEquals("35", read(star));
        assertTrue(starter._issectiondone(0));

        View extra = null;
        for (View v : cash)
            if (Math.abs(host.center(v)[0] - extraX) < 3)
                extra = v;
        assertNotNull(extra);
        host.drag(extra, extraX, y - 80);
        host.run(6000);
        assertEquals(String.valueOf(price), c._lblamountpayed.getText());
        assertEquals("135", read(star));
        for (int i = 0; i <= 7; i++)
            assertFalse(starter._issectiondone(i));

        // Tapping the win banner goes back to main, where the checkout is locked again.
        host.tapAt(320, 180);
        host.run(1000);
        assertSame(m, host.current());
        host.tapAt(37, 47); // no ticks, and the pay image is locked again
        for (int i = 0; i < 8; i++)
            assertFalse(m._imgtick[i].getVisible());
        MainTest.assertShows(m._imgchecklistpay.getObject(), "checklist/pay_0.webp");
        host.back();
        assertLocked(host, m, checkout);
    }

    @Test
    public void onlyTheSevenShoppingSectionsOpenTheLockAndLeavingTheCheckoutKeepsThem() throws Exception {
        Host host = new Host();
        host.launch(4000);
        for (int i = 0; i <= 5; i++)
            starter._addsection(i);
        starter._addsection((int) Double.parseDouble(starter._pay_section));
        // A new start reads the progress back, and the pay section does not stand in for the drinks.
        host = new Host();
        main m = host.launch(4000);
        View checkout = host.counter(m, 7);
        assertLocked(host, m, checkout);

        starter._addsection(Integer.parseInt(starter._drink_section));
        host = new Host();
        m = host.launch(4000);
        checkout = host.counter(m, 7);
        assertFalse(m._imgblocked.getVisible());
        host.tap(checkout);
        host.run(3000);
        assertTrue(host.current() instanceof cashiersection);
        // Back before paying: nothing is won and the sections stay done.
        host.back();
        host.run(1000);
        assertTrue(host.current() instanceof main);
        assertFalse(star.exists());
        assertFalse(main.mostCurrent._imgblocked.getVisible());
    }

    /** The checkout shows its lock, and tapping it leaves main in front. */
    private static void assertLocked(Host host, main m, View checkout) {
        assertTrue(m._imgblocked.getVisible());
        host.tap(checkout);
        host.run(2000);
        assertSame(m, host.current());
    }

    private static void resumeMain(Host host) {
        // The screen goes off and on: main pauses and resumes.
        host.controller().pause().resume();
        host.run(0);
    }

    /** The window coordinates of a rect given in parent's coordinates. */
    private static int[] windowRect(View parent, CanvasWrapper.RectWrapper r) {
        int[] xy = new int[2];
        parent.getLocationInWindow(xy);
        return new int[]{xy[0] + r.left, xy[1] + r.top, xy[0] + r.right, xy[1] + r.bottom};
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath())).trim();
    }
}
