package com.github.calvirel.particleview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.List;

/**
 * Packs bitmaps into one power-of-two atlas: each is scaled to targetWidth x targetHeight and put in
 * a near-square grid, in list order, so texture index i is the i-th bitmap.
 */
public class SimpleTextureAtlasPacker {
    /** Transparent pixels around each cell, so filtering never picks up a neighbour. */
    private static final int PADDING = 1;

    public SimpleTextureAtlasPacker() {
    }

    /** The list holds android.graphics.Bitmap objects or B4A wrappers of them. */
    public TextureAtlas pack(List<?> bitmaps, int targetWidth, int targetHeight) {
        int count = bitmaps.size();
        // Near-square grid: 5 bitmaps give 3 columns and 2 rows, and an empty list still gives a 1
        // x 1 grid with no regions.
        int columns = Math.max(1, (int) Math.ceil(Math.sqrt(count)));
        int rows = Math.max(1, (count + columns - 1) / columns);
        int cellWidth = targetWidth + 2 * PADDING;
        int cellHeight = targetHeight + 2 * PADDING;
        // For 30 x 30 targets in 3 columns, cells are 32 wide, 96 in all, rounded up to 128.
        int width = powerOfTwo(columns * cellWidth);
        int height = powerOfTwo(rows * cellHeight);

        Bitmap atlas = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(atlas);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        RectF[] regions = new RectF[count];
        for (int i = 0; i < count; i++) {
            Object o = bitmaps.get(i);
            // B4A wrappers are unwrapped; anything that is not then a Bitmap fails the cast.
            if (o instanceof AbsObjectWrapper)
                o = ((AbsObjectWrapper<?>) o).getObject();
            int left = (i % columns) * cellWidth + PADDING;
            int top = (i / columns) * cellHeight + PADDING;
            Rect cell = new Rect(left, top, left + targetWidth, top + targetHeight);
            canvas.drawBitmap((Bitmap) o, null, cell, paint);
            // The region covers the cell without its padding, divided by the whole atlas size
            // rather than the used part.
            regions[i] = new RectF((float) cell.left / width, (float) cell.top / height,
                    (float) cell.right / width, (float) cell.bottom / height);
        }
        return new TextureAtlas(atlas, regions);
    }

    /**
     * Smallest power of two that is at least n; 1 for any n up to 1.
     */
    private static int powerOfTwo(int n) {
        int p = 1;
        while (p < n)
            p <<= 1;
        return p;
    }
}
