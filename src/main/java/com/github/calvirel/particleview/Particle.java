package com.github.calvirel.particleview;

/**
 * One particle as ParticleView draws it: a width x height quad centred on (x, y) in view pixels,
 * turned by rotation degrees (clockwise), with alpha 0..1 (1 at first), showing the atlas texture
 * textureIndex.
 */
public class Particle {
    /** Free for the caller's own use. */
    public Object TAG;

    private int width;
    private int height;
    private float x;
    private float y;
    private float rotation;
    /**
     * Kept as given; ParticleView passes it straight into the vertices, so values outside 0..1 are
     * not clamped.
     */
    private float alpha = 1;
    private int textureIndex;

    /**
     * Rotation starts at 0, so a new particle is drawn upright.
     */
    public Particle(int targetWidth, int targetHeight, float x, float y, int textureIndex) {
        this.width = targetWidth;
        this.height = targetHeight;
        this.x = x;
        this.y = y;
        this.textureIndex = textureIndex;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public int getTextureIndex() {
        return textureIndex;
    }

    /**
     * An index outside 0..textureCount-1 is not an error: ParticleView skips such a particle when
     * it draws.
     */
    public void setTextureIndex(int textureIndex) {
        this.textureIndex = textureIndex;
    }
}
