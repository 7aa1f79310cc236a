/*
 * Robolectric tests for Amir_ParticleView. One test builds the view's particle system from a
 * caller module's subs, and the other builds its texture atlas factory from a list of bitmaps.
 * Module records each sub call and its arguments in a static list, so the tests can check which
 * subs ran, in what order, and with which tag. The private helpers read the view's particleSystem
 * field by reflection and make solid square bitmaps. Module's state is static and shared, so the
 * first test clears it before it makes any assertion.
 */
package com.sylavio.particleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.github.calvirel.particleview.ParticleSystem;
import com.github.calvirel.particleview.TextureAtlas;
import com.github.calvirel.particleview.TextureAtlasFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AmirParticleViewTest {
    /** The caller module: its subs give the particle system's count and particles. */
    public static class Module {
        /**
         * Each entry holds the sub's short name and the tag, and onupdate entries also hold the
         * delta. The list is static, so it outlives a single view.
         */
        static final ArrayList<Object[]> calls = new ArrayList<>();
        static List particles;

        /**
         * Returns 2 for any tag. The test does not assert this count.
         */
        public static int _spin_getmaxcount(Object tag) {
            calls.add(new Object[]{"getmaxcount", tag});
            return 2;
        }

        /**
         * Hands back whatever list the test stored, so the update result can be compared with the
         * exact particle objects the test added.
         */
        public static List _spin_onupdate(double delta, Object tag) {
            calls.add(new Object[]{"onupdate", tag, delta});
            return particles;
        }
    }

    /**
     * The system's count and particles come from the module's subs, a runtime List handed back unwrapped; with no
     * subs the view gets nothing to draw.
     */
    @Test
    public void particleSystemAsksTheModuleSubs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Loading Module's subs lets the view find the lowercase _spin_ subs from the prefix
        // "Spin" that is passed to SetParticleSystem2 below.
        BA ba = new BA(activity.getApplicationContext(), null, null, "com.sylavio.particleview", Module.class.getName());
        ba.loadHtSubs(Module.class);
        Amir_ParticleView pv = new Amir_ParticleView();
        pv.Initialize(ba, "pv");
        activity.setContentView(pv.getObject());
        // Cleared after Initialize and setContentView, so only calls made from here on are
        // counted.
        Module.calls.clear();
        Module.particles = new List();
        Module.particles.Initialize();
        Amir_Particle p1 = new Amir_Particle(), p2 = new Amir_Particle();
        p1.Initialize(10, 10, 5, 5, 0);
        p2.Initialize(10, 10, 20, 20, 1);
        // The list holds the particles' underlying objects, and update must return these same
        // objects, not wrappers.
        Module.particles.Add(p1.getObject());
        Module.particles.Add(p2.getObject());

        pv.SetParticleSystem2(ba, "Spin", "ring");
        pv.StartRendering();
        // StartRendering asks for the count exactly once. No onupdate call happens until update is
        // invoked directly below.
        assertEquals(1, Module.calls.size());
        assertEquals(Arrays.asList("getmaxcount", "ring"), Arrays.asList(Module.calls.get(0)));
        // The int 16 reaches the sub as the double 16.0, as the next assertion shows.
        java.util.List<?> update = system(pv).update(16);
        assertEquals(Arrays.asList(p1.getObject(), p2.getObject()), update);
        assertEquals(Arrays.asList("onupdate", "ring", 16.0), Arrays.asList(Module.calls.get(1)));
        pv.StopRendering();

        // Module has no _nosubs_ subs, so the system falls back to a count of 0 and an empty
        // update. The call count stays at 2 because no sub ran.
        pv.SetParticleSystem2(ba, "NoSubs", null);
        assertEquals(0, system(pv).getMaxCount());
        assertTrue(system(pv).update(16).isEmpty());
        assertEquals(2, Module.calls.size());
    }

    /** The bitmaps (plain or wrapped) are packed once; every request for the atlas gets that same atlas. */
    @Test
    public void textureAtlasIsPackedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BA ba = new BA(activity.getApplicationContext(), null, null, "com.sylavio.particleview", Module.class.getName());
        Amir_ParticleView pv = new Amir_ParticleView();
        pv.Initialize(ba, "");
        // The three sizes differ (8, 16 and 4 pixels), so each region being 32 pixels wide shows
        // that every bitmap was scaled to the requested 32 by 32.
        Bitmap red = solid(Color.RED, 8), blue = solid(Color.BLUE, 16);
        CanvasWrapper.BitmapWrapper green = new CanvasWrapper.BitmapWrapper();
        green.setObject(solid(Color.GREEN, 4));

        // Raw Bitmaps and a BitmapWrapper are mixed in one list, so both kinds must be unwrapped.
        pv.SetTextureAtlasFactory2(Arrays.asList(red, green, blue), 32, 32);
        TextureAtlasFactory factory = ReflectionHelpers.getField(pv.getObject(), "textureAtlasFactory");
        TextureAtlas atlas = factory.createTextureAtlas();
        // A second request returns the identical instance, so the packing is cached rather than
        // redone.
        assertSame(atlas, factory.createTextureAtlas());
        assertEquals(3, atlas.getTextureCount());
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            RectF r = atlas.getRegion(i);
            Bitmap b = atlas.getBitmap();
            // Regions are fractions of the atlas size, so width times atlas width gives pixels.
            // For example, 0.25 of a 128-pixel atlas is 32.
            assertEquals(32f, (r.right - r.left) * b.getWidth(), 0.01f);
            // The region's normalised centre is converted to pixels and sampled, so region i must
            // hold the i-th input colour in list order.
            assertEquals(colours[i], b.getPixel((int) (r.centerX() * b.getWidth()), (int) (r.centerY() * b.getHeight())));
        }
    }

    /**
     * particleSystem is not exposed by the view, so it is read reflectively from the wrapped
     * object.
     */
    private static ParticleSystem system(Amir_ParticleView pv) {
        return ReflectionHelpers.getField(pv.getObject(), "particleSystem");
    }

    /**
     * ARGB_8888 with eraseColor fills every pixel with the colour at full precision, so exact
     * getPixel comparisons hold.
     */
    private static Bitmap solid(int colour, int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }
}
