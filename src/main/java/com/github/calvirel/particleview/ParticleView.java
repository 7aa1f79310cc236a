/*
 * Draws the particles of a ParticleSystem over other content using an OpenGL ES 2 surface. Data
 * crosses two threads. On the GL thread, onDrawFrame posts the update runnable to the main thread,
 * and a flag keeps at most one post in flight. On the main thread, takeSnapshot packs seven floats
 * per particle into frame. The GL thread then copies frame into a private array and builds six
 * vertices per particle. The frame and frameCount fields are shared and guarded by frameLock. Set
 * the atlas factory before the surface is created, set the particle system, then call
 * startRendering.
 */
package com.github.calvirel.particleview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * A transparent overlay that draws the particles of a ParticleSystem with OpenGL ES 2.
 *
 * The particle system is only called on the main thread: on each frame the GL thread asks the main
 * thread (without waiting) for the next update(deltaMillis), which copies the particles' looks into
 * a snapshot, and draws the latest snapshot. So nothing is updated while no frame is drawn. The
 * view lets every touch through to the views below it. When the view is detached, the GLSurfaceView
 * child ends its GL thread itself (and starts a new one if it is attached again).
 */
public class ParticleView extends FrameLayout {
    /** Snapshot per particle: x, y, width, height, rotation, alpha, texture index. */
    private static final int PARTICLE_FLOATS = 7;
    /** Vertex: x, y, alpha, u, v. */
    private static final int VERTEX_FLOATS = 5;
    /**
     * Two triangles drawn without an index buffer take six vertices per quad.
     */
    private static final int PARTICLE_VERTICES = 6;
    /** The quad's corners as two triangles: top-left, top-right, bottom-right; top-left, bottom-right, bottom-left. */
    private static final float[] QUAD_X = {-1, 1, 1, -1, 1, -1};
    private static final float[] QUAD_Y = {-1, -1, 1, -1, 1, 1};

    private final GLSurfaceView glView;
    /**
     * Volatile because the GL thread reads it in onSurfaceCreated.
     */
    private volatile TextureAtlasFactory textureAtlasFactory;
    private ParticleSystem particleSystem;
    /**
     * Volatile because both the main thread and the GL thread read it.
     */
    private volatile boolean rendering;
    /**
     * Zero means no update has run since startRendering, so the next delta is 0.
     */
    private long lastUpdateMillis;

    /** The snapshot handed from the main thread to the GL thread. */
    private final Object frameLock = new Object();
    /**
     * Grows only, through ensureCapacity, and holds frameCount * PARTICLE_FLOATS valid floats.
     */
    private float[] frame = new float[0];
    private int frameCount;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** True from the GL thread's request until the main thread has taken the snapshot. */
    private final AtomicBoolean updatePending = new AtomicBoolean();
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            // Cleared before the rendering check, so a later frame can post again even when this
            // run returns early.
            updatePending.set(false);
            if (!rendering)
                return;
            long now = SystemClock.uptimeMillis();
            // If updates arrive at 1000 ms and 1016 ms after a start, the deltas passed are 0 and
            // then 16.
            takeSnapshot(lastUpdateMillis == 0 ? 0 : now - lastUpdateMillis);
            lastUpdateMillis = now;
        }
    };

    public ParticleView(Context context) {
        super(context);
        glView = new GLSurfaceView(context);
        // The client version and config chooser must be set before setRenderer, which
        // GLSurfaceView enforces.
        glView.setEGLContextClientVersion(2);
        // Uses RGBA 8888 with no depth or stencil buffer. The alpha channel lets the translucent
        // surface show what lies beneath it.
        glView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Places the surface above the window, so particles cover sibling views.
        glView.setZOrderOnTop(true);
        glView.setRenderer(new Renderer());
        // setRenderMode needs the renderer that was just set. Starting in WHEN_DIRTY mode means
        // nothing draws until startRendering.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        addView(glView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Asked for the atlas each time the GL surface is created. */
    public void setTextureAtlasFactory(TextureAtlasFactory textureAtlasFactory) {
        this.textureAtlasFactory = textureAtlasFactory;
    }

    public void setParticleSystem(ParticleSystem particleSystem) {
        this.particleSystem = particleSystem;
    }

    public void startRendering() {
        // Sizes the snapshot for the system's maximum ahead of time, so takeSnapshot usually does
        // not need to grow it.
        if (particleSystem != null)
            ensureCapacity(particleSystem.getMaxCount());
        // Resets the clock only on a real start, so a second call while already rendering does not
        // produce a zero delta.
        if (!rendering) {
            lastUpdateMillis = 0;
            rendering = true;
        }
        glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        glView.onResume();
    }

    public void stopRendering() {
        // With rendering false, the update runnable returns without a snapshot. The count stays
        // zero, so a resumed surface clears to transparent instead of showing stale particles.
        rendering = false;
        synchronized (frameLock) {
            frameCount = 0;
        }
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Pausing the GL thread can drop the EGL context. If it does, onSurfaceCreated runs again
        // on resume and reloads the program and atlas.
        glView.onPause();
    }

    /** Touches are never consumed: they reach the views below. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    private void ensureCapacity(int particles) {
        synchronized (frameLock) {
            // Arrays.copyOf keeps the existing contents and pads the array, so the buffer never
            // shrinks.
            if (frame.length < particles * PARTICLE_FLOATS)
                frame = Arrays.copyOf(frame, particles * PARTICLE_FLOATS);
        }
    }

    private void takeSnapshot(double deltaMillis) {
        // A missing system or a null list both yield an empty snapshot.
        List<? extends Particle> particles = particleSystem == null ? null : particleSystem.update(deltaMillis);
        int count = particles == null ? 0 : particles.size();
        ensureCapacity(count);
        synchronized (frameLock) {
            int i = 0;
            for (int n = 0; n < count; n++) {
                Particle p = particles.get(n);
                frame[i++] = p.getX();
                frame[i++] = p.getY();
                frame[i++] = p.getWidth();
                frame[i++] = p.getHeight();
                frame[i++] = p.getRotation();
                frame[i++] = p.getAlpha();
                // The index is stored as a float, which is exact for integers up to 2^24, and the
                // renderer casts it back.
                frame[i++] = p.getTextureIndex();
            }
            // Set last inside the lock, so the GL thread always sees a count that matches the
            // floats written.
            frameCount = count;
        }
    }

    /** Runs on the GL thread. */
    private class Renderer implements GLSurfaceView.Renderer {
        private final float[] mvpMatrix = new float[16];
        private int positionLocation;
        private int alphaLocation;
        private int textureCoordsLocation;
        private int mvpMatrixLocation;
        private int textureLocation;
        private int program;
        private int textureId;
        private TextureAtlas atlas;
        /**
         * This private copy lets the vertex building run without holding frameLock.
         */
        private float[] particles = new float[0];
        /**
         * Starts empty and is replaced by a direct buffer the first time there is something to
         * draw.
         */
        private FloatBuffer vertices = FloatBuffer.allocate(0);

        @Override
        public void onSurfaceCreated(GL10 unused, EGLConfig config) {
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, Shaders.V_SHADER));
            GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, Shaders.F_SHADER));
            GLES20.glLinkProgram(program);
            positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
            alphaLocation = GLES20.glGetAttribLocation(program, "aAlpha");
            textureCoordsLocation = GLES20.glGetAttribLocation(program, "aTextureCoords");
            mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMvpMatrix");
            textureLocation = GLES20.glGetUniformLocation(program, "uTexture");

            GLES20.glClearColor(0, 0, 0, 0);
            GLES20.glEnable(GLES20.GL_BLEND);
            // The source colour is added unscaled and the destination is scaled by one minus the
            // source alpha, which is the premultiplied-alpha blend.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

            // The volatile field is read once, so the null check and the call use the same
            // factory.
            TextureAtlasFactory factory = textureAtlasFactory;
            // Each new surface builds its own texture. With no atlas, onDrawFrame only clears the
            // screen.
            atlas = factory == null ? null : factory.createTextureAtlas();
            if (atlas != null) {
                int[] ids = new int[1];
                GLES20.glGenTextures(1, ids, 0);
                textureId = ids[0];
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, atlas.getBitmap(), 0);
            }
        }

        @Override
        public void onSurfaceChanged(GL10 unused, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
            // View pixels: (0, 0) top-left, y growing downwards.
            Matrix.orthoM(mvpMatrix, 0, 0, width, height, 0, -1, 1);
        }

        @Override
        public void onDrawFrame(GL10 unused) {
            // The request is asynchronous, so this frame draws the snapshot from an earlier
            // update, and the new one appears on a later frame.
            if (rendering && updatePending.compareAndSet(false, true))
                mainHandler.post(update);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            int count;
            synchronized (frameLock) {
                count = frameCount;
                // Sized to frame.length rather than to count, so the copy can hold any count the
                // snapshot can.
                if (particles.length < frame.length)
                    particles = new float[frame.length];
                System.arraycopy(frame, 0, particles, 0, count * PARTICLE_FLOATS);
            }
            // When there is nothing to draw, the cleared transparent surface is what shows.
            if (count == 0 || atlas == null)
                return;

            // For example, 100 particles need 100 * 6 * 5 = 3000 floats, which is 12000 bytes.
            int needed = count * PARTICLE_VERTICES * VERTEX_FLOATS;
            if (vertices.capacity() < needed)
                vertices = ByteBuffer.allocateDirect(needed * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            vertices.clear();
            int drawn = 0;
            for (int n = 0; n < count; n++) {
                int i = n * PARTICLE_FLOATS;
                int texture = (int) particles[i + 6];
                // Particles with an index outside the atlas are skipped. Because drawn counts only
                // the quads actually written, the buffer stays contiguous.
                if (texture < 0 || texture >= atlas.getTextureCount())
                    continue;
                // Width and height are halved for putQuad. A width of 40 puts the quad's corners
                // 20 pixels on either side of x before rotation.
                putQuad(particles[i], particles[i + 1], particles[i + 2] / 2, particles[i + 3] / 2,
                        particles[i + 4], particles[i + 5], atlas.getRegion(texture));
                drawn++;
            }
            if (drawn == 0)
                return;

            GLES20.glUseProgram(program);
            GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(textureLocation, 0);
            // Each vertex takes 20 bytes. Position starts at float 0, alpha at float 2 and texture
            // coordinates at float 3.
            int stride = VERTEX_FLOATS * 4;
            vertices.position(0);
            GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, stride, vertices);
            vertices.position(2);
            GLES20.glVertexAttribPointer(alphaLocation, 1, GLES20.GL_FLOAT, false, stride, vertices);
            vertices.position(3);
            GLES20.glVertexAttribPointer(textureCoordsLocation, 2, GLES20.GL_FLOAT, false, stride, vertices);
            GLES20.glEnableVertexAttribArray(positionLocation);
            GLES20.glEnableVertexAttribArray(alphaLocation);
            GLES20.glEnableVertexAttribArray(textureCoordsLocation);
            // Draws drawn * 6 vertices in one call.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, drawn * PARTICLE_VERTICES);
        }

        /** Two triangles for a quad of half size (hw, hh) centred on (x, y), turned by degrees. */
        private void putQuad(float x, float y, float hw, float hh, float degrees, float alpha, RectF region) {
            double radians = Math.toRadians(degrees);
            float cos = (float) Math.cos(radians);
            float sin = (float) Math.sin(radians);
            for (int c = 0; c < PARTICLE_VERTICES; c++) {
                // Scales the unit corner to half size and then rotates it. At 90 degrees (cos 0,
                // sin 1), the corner (-hw, -hh) maps to (x + hh, y - hw). On a y-down screen, that
                // is a clockwise turn.
                float dx = QUAD_X[c] * hw;
                float dy = QUAD_Y[c] * hh;
                vertices.put(x + dx * cos - dy * sin);
                vertices.put(y + dx * sin + dy * cos);
                vertices.put(alpha);
                // The corner's sign picks the region edge. Both the quad and the atlas use a
                // top-left origin, so region.top lands on the quad's top edge.
                vertices.put(QUAD_X[c] < 0 ? region.left : region.right);
                vertices.put(QUAD_Y[c] < 0 ? region.top : region.bottom);
            }
        }

        private int compile(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] status = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
            // A compile failure throws with the driver's info log, which ends onSurfaceCreated on
            // the GL thread.
            if (status[0] == 0)
                throw new RuntimeException("Shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
            return shader;
        }
    }
}
