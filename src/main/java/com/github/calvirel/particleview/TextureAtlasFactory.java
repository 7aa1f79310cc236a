/*
 * Single-method factory that produces a TextureAtlas on demand.
 */
package com.github.calvirel.particleview;

public interface TextureAtlasFactory {
    TextureAtlas createTextureAtlas();
}
