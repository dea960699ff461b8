// Stand-in for AndEngine's TextureRegion: a rectangle of a texture, of which only the size is kept.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    private final float width;
    private final float height;

    public TextureRegion(ITexture texture, float textureX, float textureY, float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
