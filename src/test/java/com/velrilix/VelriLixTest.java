/*
 * Robolectric tests for the VelriLix loader (Into and Into2) and for Hitex_ImageView. setUp builds
 * a process-level BA with Module's subs loaded and an activity BA tied to it, so events raised by
 * the library reach Module's static subs. Those subs log each event into a shared list. Image
 * loads finish asynchronously, so the tests poll with waitUntil, which also drains the main
 * looper. Each expected image comes from decoding the same asset directly and comparing pixels or
 * sizes.
 */
package com.velrilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VelriLixTest {
    /** The caller module: its subs receive the library's events. */
    public static class Module {
        /**
         * Each entry is either {kind, tag, drawable} or {"click", sender}. setUp clears it because
         * it is static and shared across tests.
         */
        static final ArrayList<Object[]> events = new ArrayList<>();

        public static void _img_onresourceready(Object tag, Drawable d) {
            events.add(new Object[]{"ready", tag, d});
        }

        public static void _img_onloadfailed(Object tag, Drawable d) {
            events.add(new Object[]{"failed", tag, d});
        }

        public static void _pic_click() {
            // BA.getSender gives the view that raised the click, which lets the test check that it
            // is pic's own view.
            events.add(new Object[]{"click", BA.getSender()});
        }
    }

    private Activity activity;
    private BA ba;
    private FrameLayout root;

    @Before
    public void setUp() {
        Module.events.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Subs are loaded on the process BA. The activity BA at the next step is built with this
        // BA as its process BA, so events raised through it resolve to Module's subs.
        BA processBA = new BA(activity.getApplicationContext(), null, null, "com.velrilix", Module.class.getName());
        processBA.loadHtSubs(Module.class);
        ba = new BA(activity, null, processBA, "com.velrilix", Module.class.getName());
        root = new FrameLayout(activity);
        // Views added to root get a real layout, which the draw helper and the sized ImageView
        // rely on.
        activity.setContentView(root);
    }

    /** The awards shop's path: an asset name written with '\' is unpacked and its image shown in the ImageView. */
    @Test
    public void loadIntoShowsTheAssetImage() throws Exception {
        ImageViewWrapper iv = new ImageViewWrapper();
        iv.Initialize(ba, "");
        root.addView(iv.getObject(), new FrameLayout.LayoutParams(100, 100));
        new VelriLix().Load(ba, File.getDirAssets(), "awards\\toys\\0.webp").Into(iv);
        // The drawable is set asynchronously, so the test polls until it appears.
        waitUntil(() -> iv.getObject().getDrawable() != null);

        Bitmap shown = ((BitmapDrawable) iv.getObject().getDrawable()).getBitmap();
        Bitmap asset;
        try (InputStream in = activity.getAssets().open("awards/toys/0.webp")) {
            asset = BitmapFactory.decodeStream(in);
        }
        // Only the centre pixel is compared, since the shown bitmap need not have the asset's
        // dimensions.
        int want = center(asset), got = center(shown);
        assertEquals(255, Color.alpha(got));
        // Shifts 0, 8 and 16 pick the blue, green and red bytes, each allowed a difference of 4.
        // For example, a wanted red of 200 passes with 203 and fails with 205. Alpha was checked
        // separately above.
        for (int shift = 0; shift <= 16; shift += 8)
            assertEquals(want >> shift & 0xff, got >> shift & 0xff, 4);
    }

    /** Into2 hands the image over by event, with the caller's tag; a file that is not there ends in _onloadfailed. */
    @Test
    public void into2RaisesReadyOrFailed() throws Exception {
        VelriLix glide = new VelriLix();
        // The event prefix "Img" leads to _img_onresourceready, which receives the tag "toy1" as
        // its first argument.
        glide.Load(ba, File.getDirAssets(), "awards\\toys\\1.webp").Into2(ba, "Img", "toy1");
        waitUntil(() -> !Module.events.isEmpty());
        // The event is removed so the next waitUntil waits for a new one instead of seeing this
        // one.
        Object[] ready = Module.events.remove(0);
        assertEquals("ready", ready[0]);
        assertEquals("toy1", ready[1]);
        Bitmap asset;
        try (InputStream in = activity.getAssets().open("awards/toys/1.webp")) {
            asset = BitmapFactory.decodeStream(in);
        }
        Drawable d = (Drawable) ready[2];
        // The drawable's intrinsic size equals the asset's size, so Into2 delivers a full-size
        // decode.
        assertEquals(asset.getWidth(), d.getIntrinsicWidth());
        assertEquals(asset.getHeight(), d.getIntrinsicHeight());

        // The name is looked up in the internal directory, where it is absent, so the load fails
        // and raises the failed event with the same "Img" prefix.
        glide.Load(ba, File.getDirInternal(), "nosuch.png").Into2(ba, "Img", "missing");
        waitUntil(() -> !Module.events.isEmpty());
        Object[] failed = Module.events.remove(0);
        assertEquals("failed", failed[0]);
        assertEquals("missing", failed[1]);
        // A final idle shows that the failure raised exactly one event and nothing arrives later.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Module.events.isEmpty());
    }

    /** _click is wired only when the module has the sub; setBitmap keeps the gravity set before it. */
    @Test
    public void hitexImageView() {
        Hitex_ImageView pic = new Hitex_ImageView();
        // "Pic" matches Module's _pic_click, while "Other" has no matching sub.
        pic.Initialize(ba, "Pic");
        Hitex_ImageView other = new Hitex_ImageView();
        other.Initialize(ba, "Other");
        // performClick returns true only when a listener is attached, so this also proves that a
        // listener was wired.
        assertTrue(pic.getObject().performClick());
        assertEquals(1, Module.events.size());
        assertEquals("click", Module.events.get(0)[0]);
        assertSame(pic.getObject(), Module.events.get(0)[1]);
        assertFalse(other.getObject().hasOnClickListeners());

        pic.setGravity(Gravity.CENTER);
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        pic.setBitmap(red);
        // The gravity set before setBitmap survives it, and the bitmap getter returns the same
        // instance that was set.
        assertEquals(Gravity.CENTER, pic.getGravity());
        assertSame(red, pic.getBitmap());
        root.addView(pic.getObject(), new FrameLayout.LayoutParams(100, 100));
        // Idling lets the 100 by 100 layout pass run, so the view has a size before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap seen = draw(pic.getObject());
        assertEquals(Color.RED, seen.getPixel(50, 50));
        // (10,10) lies outside the centred 20-pixel bitmap, so it reads 0, which is fully
        // transparent.
        assertEquals(0, seen.getPixel(10, 10));
    }

    private static int center(Bitmap b) {
        // Integer division picks the middle pixel. For example, width 101 gives column 50.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static Bitmap draw(View v) {
        // Uses the view's laid-out size. An unlaid view has width 0, and createBitmap rejects a
        // zero size.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** Glide decodes on its own executors and posts the result to the main thread. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 polls of 10 ms give about 10 s. Each poll idles the main looper so that
        // posted results get delivered.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails with "timed out" rather than
        // passing silently.
        assertTrue("timed out", done.getAsBoolean());
    }
}
