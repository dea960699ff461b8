/*
 * Sprite placed at the origin with an explicit width and height instead of the texture's own size,
 * keeping a reference to its MenuScene; it adds no behavior of its own.
 */
package com.privanex.magicwand;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SizedPanelSprite extends Sprite {
    final MenuScene panel;

    SizedPanelSprite(final MenuScene panel, final float width, final float height,
                     final TextureRegion txr, final VertexBufferObjectManager vbo) {
        super(0f, 0f, width, height, txr, vbo);
        this.panel = panel;
    }
}
