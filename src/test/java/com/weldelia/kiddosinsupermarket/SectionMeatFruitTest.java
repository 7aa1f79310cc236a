package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Meat and fruit sections: fill the order of each segment into the trolley, the level end, the shared section rules. */
@RunWith(RobolectricTestRunner.class)
public class SectionMeatFruitTest {
    private Host host;

    /**
     * Meat: three segments; a wrong item and one too many go back to the shelf; the last segment ends the level with
     * the checklist; played again once done, it ends without the checklist.
     */
    @Test
    public void meatFillsEachSegmentsOrderAndEndsTheLevel() throws Exception {
        host = new Host();
        main m = host.launch(4000);
        for (int visit = 0; visit < 2; visit++) {
            host.tap(m._btmain[0].getObject());
            host.run(3000);
            meatsection s = meatsection.mostCurrent;
            for (int seg = 0; seg < 3; seg++) {
                assertEquals(seg, meatsection._intcurrentsegment);
                // The scrollable panel moves 640 px left per segment: segment 2 sits at -1280.
                assertEquals(-seg * 640, s._pnlscrollable.getLeft());
                assertTrue(s._pnlorder.getVisible());
                // Rejections are tried only once, on the first segment of the first visit, while
                // the shelf is untouched.
                if (seg == 0 && visit == 0)
                    rejects(s._mporder, s._mpcurrent, s._clsitem, s._rect, s._pnltrollyinside.getObject(),
                            s._lstitemstodisplayindex);
                fill(s._mporder, s._mpcurrent, s._clsitem, s._pnltrollyinside.getObject(), s._imgordertick);
                // Between segments, the scroll to the next one must finish before the next drags.
                if (seg < 2)
                    host.run(4500);
            }
            // On the second visit the section is already done, so no checklist comes up.
            if (visit == 0)
                checklist(ticks(s._imgtick_0, s._imgtick_1, s._imgtick_2, s._imgtick_3, s._imgtick_4, s._imgtick_5,
                        s._imgtick_6, s._imgtick_7), 0);
            assertSame(s, host.current());
            // The first visit has already waited for the checklist; the second counts from the
            // last fill, so it gets the longer limit.
            until(() -> host.current() instanceof main, visit == 0 ? 3100 : 5100);
            // The tick views are inflated only with the checklist layout, so they exist only on
            // the visit that showed it.
            assertEquals(visit == 0, s._imgtick_0.getObjectOrNull() != null);
            // Playing the section again adds no second record.
            assertEquals("0=true\n", badges());
        }
    }

    /** Fruit: two segments of six shown items; the checklist shows the ticks of the sections already done. */
    @Test
    public void fruitFillsBothOrdersAndShowsTheDoneSectionsTicks() throws Exception {
        host = new Host();
        main m = host.launch(4000);
        // Sections 0 and 5 are marked done beforehand, so their ticks must show before fruit's own
        // tick.
        starter._addsection(0);
        starter._addsection(5);
        host.tap(m._btmain[1].getObject());
        host.run(3000);
        fruitsection s = fruitsection.mostCurrent;
        for (int seg = 0; seg < 2; seg++) {
            assertEquals(seg, fruitsection._intcurrentsegment);
            assertEquals(-seg * 640, s._pnlscrollable.getLeft());
            assertEquals(6, s._lstitemstodisplayindex.getSize());
            if (seg == 0)
                rejects(s._mporder, s._mpcurrent, s._clsitem, s._rect, s._pnltrollyinside.getObject(),
                        s._lstitemstodisplayindex);
            fill(s._mporder, s._mpcurrent, s._clsitem, s._pnltrollyinside.getObject(), s._imgordertick);
            if (seg == 0)
                host.run(4500);
        }
        ImageViewWrapper[] ticks = ticks(s._imgtick_0, s._imgtick_1, s._imgtick_2, s._imgtick_3, s._imgtick_4,
                s._imgtick_5, s._imgtick_6, s._imgtick_7);
        checklist(ticks, 1, 0, 5);
        // Records are appended in the order the sections were done, fruit (1) last.
        assertEquals("0=true\n5=true\n1=true\n", badges());
        // The close image (the layout's second view; fruit keeps no field for it) ends it at once.
        host.tap(((ViewGroup) ticks[0].getObject().getParent().getParent()).getChildAt(1));
        assertTrue(host.current() instanceof main);
    }

    /**
     * After the last segment the checklist comes up with the ticks of the sections done before, then the section is
     * marked done and its own tick appears.
     */
    private void checklist(ImageViewWrapper[] ticks, int id, int... before) throws Exception {
        // The section counts as done only once the checklist is up, not when the last order is
        // filled.
        assertFalse(starter._issectiondone(id));
        // The tick's parent panel being shown means the checklist is on screen.
        until(() -> ticks[0].getObjectOrNull() != null && ((View) ticks[0].getObject().getParent()).isShown(), 8000);
        assertTicks(ticks, before);
        assertTrue(starter._issectiondone(id));
        // The done list plus this section, e.g. before {0, 5} and id 1 give {0, 5, 1}.
        int[] after = java.util.Arrays.copyOf(before, before.length + 1);
        after[before.length] = id;
        until(() -> ticks[id].getObject().isShown(), 2000);
        assertTicks(ticks, after);
    }

    /** Lets time pass in small steps until the condition holds. */
    private void until(java.util.function.BooleanSupplier condition, long ms) {
        for (long t = 0; !condition.getAsBoolean(); t += 10) {
            assertTrue("not within " + ms + " ms", t < ms);
            host.run(10);
        }
    }

    /**
     * What every section screen does: the hint voice on its first visit in the process only, Back ends the section
     * with nothing kept, a banner at the bottom only when the device is online.
     */
    @Test
    public void sectionsPlayTheirHintOnceShowBannersOnlineAndBackLeaves() throws Exception {
        host = new Host();
        main m = host.launch(4000);
        host.online();
        host.tap(m._btmain[0].getObject());
        host.run(3000);
        meatsection s = meatsection.mostCurrent;
        MediaPlayerWrapper hint = s._mpguidevoice;
        // The hint voice plays here because this is the first section visit of the process.
        assertTrue(hint.IsPlaying());
        assertNotNull(banner(s._activity.getObject()));
        host.back();
        assertTrue(host.current() instanceof main);
        assertFalse(hint.IsPlaying());
        assertFalse(starter._issectiondone(0));
        // Leaving with Back writes no progress file at all.
        assertFalse(new File(BA.applicationContext.getFilesDir(), "badges.dat").exists());

        ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the section must show no banner.
        shadowOf(cm).setActiveNetworkInfo(null);
        host.tap(m._btmain[1].getObject());
        host.run(3000);
        assertTrue(fruitsection.mostCurrent._mpguidevoice.IsPlaying());
        assertEquals(null, banner(fruitsection.mostCurrent._activity.getObject()));
        host.back();
        host.tap(m._btmain[0].getObject());
        host.run(3000);
        // On the second visit to meat in this process, the hint player is never even set up.
        assertFalse(meatsection.mostCurrent._mpguidevoice.IsInitialized());
    }

    /**
     * An ordered item dropped beside the trolley stays where it was let go, not counted. An item that is not on the
     * order, and one more of a full line, land in the trolley and go back to the shelf, not counted.
     */
    private void rejects(Map order, Map current, clsfloatingwindow[] items, RectWrapper rect, ViewGroup trolley,
            List shown) throws Exception {
        // A snapshot of the counts, compared as text after each drop.
        String counts = current.toString();
        // Where each copy sits on the shelf, before any is moved: the copy left beside the trolley may be the only
        // one of its item still reachable for the second rejection.
        java.util.Map<clsfloatingwindow, Point> shelf = new java.util.HashMap<>();
        for (clsfloatingwindow w : items)
            shelf.put(w, new Point(w._aspanel().getObject().getLeft(), w._aspanel().getObject().getTop()));
        clsfloatingwindow beside = reachable(items, order.GetKeyAt(0));
        // Dropped beside the trolley, away from its rectangle.
        dropAt(beside, 320, 300);
        host.run(1200);
        assertFalse(beside._closed);
        assertEquals(320, host.center(beside._aspanel().getObject())[0]);
        assertEquals(counts, current.toString());
        Object wrong = shown.Get(0);
        // Take the first shown item the order does not ask for; this assumes one exists among the
        // shown items.
        for (int i = 1; order.ContainsKey(wrong); i++)
            wrong = shown.Get(i);
        rejected(reachable(items, wrong), shelf, rect, current, trolley);
        // With no ticks, fill tops up only the first order line, so the next copy of that item is
        // one too many.
        fill(order, current, items, trolley, null);
        rejected(reachable(items, order.GetKeyAt(0)), shelf, rect, current, trolley);
    }

    /** The item lands in the trolley, then goes back near its shelf place, and nothing is counted. */
    private void rejected(clsfloatingwindow w, java.util.Map<clsfloatingwindow, Point> shelf, RectWrapper rect,
            Map current, ViewGroup trolley) throws Exception {
        String counts = current.toString();
        int inTrolley = trolley.getChildCount();
        View v = w._aspanel().getObject();
        int left = shelf.get(w).x, top = shelf.get(w).y;
        dropIn(w, trolley);
        // Right after the drop the item's centre is inside the trolley rectangle; only later does
        // it go back.
        assertTrue(inside(v, rect));
        host.run(1200);
        assertFalse(w._closed);
        assertTrue(v.isShown());
        assertFalse(inside(v, rect));
        // Fruit puts it back in its slot with the first item's offsets: near, not exactly where it was.
        assertTrue("back on the shelf", Math.abs(v.getLeft() - left) < 80 && Math.abs(v.getTop() - top) < 50);
        assertEquals(counts, current.toString());
        // A rejected item adds no child to the trolley.
        assertEquals(inTrolley, trolley.getChildCount());
    }

    private static boolean inside(View v, RectWrapper r) {
        // Checks the centre of the view against a half-open rectangle: left and top edges count,
        // right and bottom do not.
        int x = (v.getLeft() + v.getRight()) / 2, y = (v.getTop() + v.getBottom()) / 2;
        return x >= r.left && x < r.right && y >= r.top && y < r.bottom;
    }

    /** Drags the items the order still asks for into the trolley, line by line; each full line gets its tick. */
    private void fill(Map order, Map current, clsfloatingwindow[] items, ViewGroup trolley, ImageViewWrapper[] ticks)
            throws Exception {
        // With ticks null only the first order line is filled, as rejects needs.
        for (int i = 0; i < (ticks == null ? 1 : order.getSize()); i++) {
            Object key = order.GetKeyAt(i);
            int want = (int) BA.ObjectToNumber(order.GetValueAt(i));
            // Counting starts from what the trolley already holds, so a partly filled line is only
            // topped up.
            for (int n = (int) BA.ObjectToNumber(current.Get(key)); n < want; n++) {
                int inTrolley = trolley.getChildCount();
                clsfloatingwindow w = reachable(items, key);
                dropIn(w, trolley);
                // An accepted item closes on the shelf and appears once more inside the trolley.
                assertTrue(w._closed);
                assertEquals(inTrolley + 1, trolley.getChildCount());
                assertEquals(n + 1, (int) BA.ObjectToNumber(current.Get(key)));
            }
            if (ticks != null)
                assertTrue(ticks[i].getVisible());
        }
    }

    /** A copy of the item on the shelf that a child can grab: a part of it that no other item covers. */
    private static clsfloatingwindow reachable(clsfloatingwindow[] items, Object tag) throws Exception {
        for (clsfloatingwindow w : items)
            if (!w._closed && w._gettag().equals(tag) && grip(w._aspanel().getObject()) != null)
                return w;
        throw new AssertionError("no copy of item " + tag + " on the shelf");
    }

    private void dropIn(clsfloatingwindow w, View trolley) throws Exception {
        int[] to = host.center(trolley);
        dropAt(w, to[0], to[1]);
    }

    /** Takes the item where a finger can reach it and drags it so that its centre lands on (toX, toY) in the window. */
    private void dropAt(clsfloatingwindow w, int toX, int toY) throws Exception {
        View v = w._aspanel().getObject();
        float[] g = grip(v);
        // grip is in parent coordinates; adding the parent's place in the window gives the touch
        // point.
        int[] parent = new int[2], c = host.center(v);
        ((View) v.getParent()).getLocationInWindow(parent);
        // The drag moves by the offset from the item's centre to the target, so the centre lands
        // on (toX, toY) wherever it was grabbed.
        float x = parent[0] + g[0], y = parent[1] + g[1], dx = toX - c[0], dy = toY - c[1];
        host.drag(x, y, x + dx, y + dy);
    }

    /** A point of v (parent coordinates) where v is the topmost view, its centre first; null if it is all covered. */
    private static float[] grip(View v) {
        ViewGroup parent = (ViewGroup) v.getParent();
        // k = -1 is the centre; k = 0..48 walks a 7x7 grid at eighths. For example k = 10 gives
        // 4/8 of the width and 2/8 of the height.
        for (int k = -1; k < 49; k++) {
            float[] p = {v.getWidth() * (k < 0 ? 4 : 1 + k % 7) / 8f, v.getHeight() * (k < 0 ? 4 : 1 + k / 7) / 8f};
            // Apply v's own transform, then shift by its left and top to get parent coordinates.
            v.getMatrix().mapPoints(p);
            p[0] += v.getLeft();
            p[1] += v.getTop();
            // The last child is drawn on top, so the first child found under the point, going
            // backwards, is the one touched.
            for (int j = parent.getChildCount() - 1; j >= 0; j--) {
                View c = parent.getChildAt(j);
                float[] q = {p[0] - c.getLeft(), p[1] - c.getTop()};
                Matrix inverse = new Matrix();
                // The inverse maps the parent point into the child's untransformed box.
                c.getMatrix().invert(inverse);
                inverse.mapPoints(q);
                if (c.getVisibility() == View.VISIBLE && q[0] >= 0 && q[0] < c.getWidth() && q[1] >= 0
                        && q[1] < c.getHeight()) {
                    if (c == v)
                        return p;
                    // Another view covers this point; try the next grid point.
                    break;
                }
            }
        }
        return null;
    }

    private static ImageViewWrapper[] ticks(ImageViewWrapper... ticks) {
        return ticks;
    }

    private static void assertTicks(ImageViewWrapper[] ticks, int... shown) {
        // Rows like "v----v--" compare the whole checklist at once and show every tick in a
        // failure.
        StringBuilder want = new StringBuilder(), got = new StringBuilder();
        for (int i = 0; i < ticks.length; i++) {
            boolean on = false;
            for (int k : shown)
                on |= k == i;
            want.append(on ? 'v' : '-');
            got.append(ticks[i].getObject().isShown() ? 'v' : '-');
        }
        assertEquals(want.toString(), got.toString());
    }

    /** The banner slot: a 320x50 dip view on the bottom edge of the screen, or null. */
    private static View banner(ViewGroup activity) {
        for (View v : Host.views(activity))
            if (v.getWidth() == 320 && v.getHeight() == 50 && v.getBottom() == 360 && v.isShown())
                return v;
        return null;
    }

    private static String badges() throws Exception {
        // Throws if the file was never written.
        return new String(Files.readAllBytes(new File(BA.applicationContext.getFilesDir(), "badges.dat").toPath()));
    }
}
