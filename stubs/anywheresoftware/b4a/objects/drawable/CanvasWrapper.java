// Stand-in for the B4A runtime's CanvasWrapper: only its nested BitmapWrapper (decoded bitmaps) and RectWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws IOException {
            setObject(decode(dir, fileName, new BitmapFactory.Options()));
        }

        /** Decodes with the largest power-of-two subsampling that keeps the bitmap at least width x height. */
        public void InitializeSample(String dir, String fileName, int width, int height) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(dir, fileName, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= Math.max(1, width)
                    && options.outHeight / (sample * 2) >= Math.max(1, height))
                sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            setObject(decode(dir, fileName, options));
        }

        private static Bitmap decode(String dir, String fileName, BitmapFactory.Options options) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                if (bitmap == null && !options.inJustDecodeBounds)
                    throw new IOException("Error loading bitmap: " + fileName);
                return bitmap;
            }
        }

        /** A new bitmap of width x height; with keepAspectRatio the largest that fits in it. */
        public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
            Bitmap bitmap = getObject();
            if (keepAspectRatio) {
                float scale = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
                width = bitmap.getWidth() * scale;
                height = bitmap.getHeight() * scale;
            }
            BitmapWrapper resized = new BitmapWrapper();
            resized.setObject(Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width)),
                    Math.max(1, Math.round(height)), true));
            return resized;
        }
    }

    /**
     * Plain int fields with no Width, Height, CenterX or CenterY, unlike the B4A Rect, which wraps
     * an android.graphics.Rect and offers those.
     */
    public static class RectWrapper {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public void Initialize(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
