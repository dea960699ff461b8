// Stand-in for AndEngine's TiledTextureRegion: a texture rectangle split into a grid of equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Tiles are numbered row by row from the top left; as a region it stands for its first tile. */
public class TiledTextureRegion extends TextureRegion {
    private final TextureRegion[] tiles;

    public TiledTextureRegion(ITexture texture, float textureX, float textureY, float width, float height,
            int columns, int rows) {
        super(texture, textureX, textureY, width / columns, height / rows);
        tiles = new TextureRegion[columns * rows];
        for (int i = 0; i < tiles.length; i++) {
            tiles[i] = new TextureRegion(texture, textureX + (i % columns) * getWidth(),
                    textureY + (i / columns) * getHeight(), getWidth(), getHeight());
        }
    }

    public ITextureRegion getTextureRegion(int tileIndex) {
        return tiles[tileIndex];
    }
}
