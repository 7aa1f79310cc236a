package com.github.calvirel.particleview;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One bitmap holding every particle texture, and for each texture index its region in texture
 * coordinates (0..1, top-left origin as in the bitmap).
 */
public class TextureAtlas {
    private final Bitmap bitmap;
    private final RectF[] regions;

    public TextureAtlas(Bitmap bitmap, RectF[] regions) {
        this.bitmap = bitmap;
        // The array is kept, not copied, so later changes to it show through.
        this.regions = regions;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getTextureCount() {
        return regions.length;
    }

    public RectF getRegion(int textureIndex) {
        // No range check here; ParticleView checks the index against getTextureCount first.
        return regions[textureIndex];
    }
}
