// Stand-in for AndEngine's BitmapTexture: a texture sized by the image its opener returns (no GL upload).
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture implements ITexture {
    private final int width;
    private final int height;

    /** Reads the image's bounds from the opener's stream; a stream that fails to open throws. */
    public BitmapTexture(TextureManager textureManager, IInputStreamOpener inputStreamOpener) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = inputStreamOpener.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        this.width = options.outWidth;
        this.height = options.outHeight;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /** There is no GL to upload to: the size is all a texture keeps. */
    @Override
    public void load() {
    }
}
