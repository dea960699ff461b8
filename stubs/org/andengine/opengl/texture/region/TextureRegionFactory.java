// Stand-in for AndEngine's TextureRegionFactory: makes the region that covers a whole texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public final class TextureRegionFactory {
    private TextureRegionFactory() {
    }

    public static TextureRegion extractFromTexture(ITexture texture) {
        return new TextureRegion(texture, 0f, 0f, texture.getWidth(), texture.getHeight());
    }
}
