package ir.torrovik.pathfinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ARPathViewTest {
    /** The caller module: its sub receives the matches. */
    public static class Module {
        /**
         * Static and shared across tests; show clears it for each new module.
         */
        static final ArrayList<HashSet<Integer>> matches = new ArrayList<>();

        /**
         * Found by name through the BA that show builds for this class and registers with
         * loadHtSubs.
         */
        public static void _pathview_onmatch(int color1, int color2) {
            // A set, so the pair matches whichever colour the stroke began on.
            matches.add(new HashSet<>(Arrays.asList(color1, color2)));
        }
    }

    private static final int RED = Color.rgb(255, 0, 0), WHITE = Color.WHITE, GREEN = Color.rgb(0, 200, 0),
            BLUE = Color.rgb(0, 0, 255), YELLOW = Color.rgb(255, 255, 0), CYAN = Color.rgb(0, 255, 255);
    private static final int[] PENS = {0xff00deff, 0xffffe401, 0xff1ca851};
    /** One row of six 100 px cells: white is the background; red pairs with green, yellow with cyan. */
    private static final int[] ROW = {RED, WHITE, GREEN, BLUE, YELLOW, CYAN};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Activity activity;
    private PathView view;

    /** Strokes along the middle of ROW. */
    @Test
    public void strokesAcrossPairedColoursMatchOnce() throws Exception {
        ARDataReader reader = new ARDataReader();
        DataReader.PatternData pattern = reader.readFile(writePattern(ROW));
        // One cell per colour in ROW, so the width is 6.
        assertEquals(6, pattern.w);
        // A missing file reads as null.
        assertNull(reader.readFile(new File(tmp.getRoot(), "none.bin").getPath()));
        show(pattern).setPenColors(PENS);

        // red, across the background, to green: a pair, reported; the stroke stays in the first pen colour
        stroke(30, 270);
        waitUntil(() -> Module.matches.size() == 1);
        assertEquals(new HashSet<>(Arrays.asList(RED, GREEN)), Module.matches.get(0));
        // x 150 is in the white cell, so this pixel is the stroke itself.
        assertEquals(PENS[0], drawn(150));

        // blue to yellow: not a pair, the stroke is dropped
        stroke(330, 470);
        // The dropped stroke gives its colour back, so the counter stays at 1.
        waitUntil(() -> view.colorCounter == 1);
        // x 400 is the blue-yellow boundary the dropped stroke crossed.
        assertNotEquals(PENS[1], drawn(400));

        // red to green again: already reported, dropped
        stroke(30, 270);
        waitUntil(() -> view.colorCounter == 1);
        // The earlier red-green stroke is still there in the first pen.
        assertEquals(PENS[0], drawn(150));

        // yellow to cyan: reported, drawn in the colour the dropped strokes gave back
        stroke(430, 570);
        waitUntil(() -> Module.matches.size() == 2);
        assertEquals(new HashSet<>(Arrays.asList(YELLOW, CYAN)), Module.matches.get(1));
        assertEquals(PENS[1], drawn(500));
        assertEquals(2, Module.matches.size());
    }

    /**
     * A stroke ended while the one before is still being checked: the rejected first stroke goes, and only it,
     * and the next is judged on its own pixels. Rejected random-colour strokes leave the pen colours set later
     * starting at the first.
     */
    @Test
    public void rejectedStrokeGoesAloneAndPenColoursSetLaterStartAtTheFirst() throws Exception {
        DataReader.PatternData pattern = new ARDataReader().readFile(writePattern(ROW));
        // A check that crossed two colours looks them up here: held until both strokes are drawn, as on a slow device.
        CountDownLatch checking = new CountDownLatch(1);
        // get blocks until the latch opens, so the first stroke's check is still running when the
        // second stroke ends.
        pattern.colors = new ArrayList<Integer>(pattern.colors) {
            @Override
            public Integer get(int i) {
                try {
                    checking.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return super.get(i);
            }
        };
        // With no setPenColors, each stroke gets a random colour.
        ARPathView pv = show(pattern); // random colours

        stroke(330, 470); // blue to yellow: not a pair
        stroke(30, 270); // red to green, begun before the first is judged
        checking.countDown();
        // A pixel of 0 means the rejected stroke was removed and nothing shows behind it.
        waitUntil(() -> Module.matches.size() == 1 && drawn(400) == 0);
        assertEquals(new HashSet<>(Arrays.asList(RED, GREEN)), Module.matches.get(0));
        // The second stroke, judged on its own pixels, stays drawn.
        assertNotEquals(0, drawn(150));

        pv.setPenColors(PENS);
        stroke(430, 570); // yellow to cyan
        waitUntil(() -> Module.matches.size() == 2);
        // The rejected random-colour strokes leave the pen index at the start, so the first pen is
        // used.
        assertEquals(PENS[0], drawn(500));
    }

    /** A new caller module's path view on the pattern, matching red with green and yellow with cyan, 600 x 100 on the screen. */
    private ARPathView show(DataReader.PatternData pattern) {
        Module.matches.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BA ba = new BA(activity.getApplicationContext(), null, null, "ir.torrovik.pathfinding", Module.class.getName());
        ba.loadHtSubs(Module.class);
        ARPathView pv = new ARPathView();
        pv.Initialize(ba, "pathView");
        pv.setTarget(pattern);
        pv.setBackgroundMask(WHITE);
        pv.setPenSize(20);
        pv.addMatch(RED, GREEN);
        pv.addMatch(YELLOW, CYAN);
        view = pv.getObject();
        FrameLayout root = new FrameLayout(activity);
        // 600x100 gives 100 px per cell; every stroke runs along y = 50.
        root.addView(view, new FrameLayout.LayoutParams(600, 100));
        activity.setContentView(root);
        // Lays the view out before any touch, so getLocationInWindow and the cell positions hold.
        shadowOf(Looper.getMainLooper()).idle();
        return pv;
    }

    /** The gzip pattern file: colour count, RGB per colour, width, height, one 1-based colour index per cell. */
    private String writePattern(int[] cells) throws Exception {
        // Count, RGB per colour, width and height, one index per cell: for 6 cells, 4 + 18 + 8 + 6
        // = 36 bytes.
        ByteBuffer b = ByteBuffer.allocate(4 + 3 * cells.length + 8 + cells.length);
        b.putInt(cells.length);
        for (int c : cells)
            b.put((byte) Color.red(c)).put((byte) Color.green(c)).put((byte) Color.blue(c));
        b.putInt(cells.length).putInt(1);
        for (int i = 0; i < cells.length; i++)
            b.put((byte) (i + 1));
        File f = tmp.newFile("pattern.bin");
        try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(f))) {
            out.write(b.array());
        }
        return f.getPath();
    }

    /** A finger stroke along the middle of the row, from x1 to x2 (view coordinates), through the window. */
    private void stroke(int x1, int x2) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(MotionEvent.ACTION_DOWN, at[0] + x1, at[1] + 50);
        for (int i = 1; i <= 4; i++)
            touch(MotionEvent.ACTION_MOVE, at[0] + x1 + (x2 - x1) * i / 4f, at[1] + 50);
        touch(MotionEvent.ACTION_UP, at[0] + x2, at[1] + 50);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(e);
        e.recycle();
    }

    /** The colour the player sees at x on the row's middle. */
    private int drawn(int x) {
        // Runs posted main-thread work so the picture includes the latest outcome.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b.getPixel(x, 50);
    }

    /** The stroke is checked on a background thread that posts its outcome to the main thread. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Real sleeps, since the check runs on a real background thread; idling the looper
        // delivers its posted result. The limit is 500 x 10 ms = 5 s.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
