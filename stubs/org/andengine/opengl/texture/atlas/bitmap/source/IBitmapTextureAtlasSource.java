// Stand-in for AndEngine's IBitmapTextureAtlasSource: an image to be packed into an atlas, with its place there.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
    int getTextureWidth();

    int getTextureHeight();

    void setTexturePosition(int textureX, int textureY);
}
