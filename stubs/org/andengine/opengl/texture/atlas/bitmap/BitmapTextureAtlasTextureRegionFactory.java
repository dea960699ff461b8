// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: adds asset images to an atlas and makes their regions.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

public final class BitmapTextureAtlasTextureRegionFactory {
    private BitmapTextureAtlasTextureRegionFactory() {
    }

    /** Adds the asset to the atlas; its region takes its place in the atlas when build() packs it. */
    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas atlas, AssetManager assetManager, String assetPath) {
        AssetSource source = new AssetSource(assetManager, assetPath);
        atlas.addSource(source);
        return new TextureRegion(atlas, source.x, source.y, source.width, source.height);
    }

    /**
     * The asset's region split into columns by rows tiles. An asset already added to the atlas keeps
     * the place the build gave it; any other is added now.
     */
    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas atlas, AssetManager assetManager,
            String assetPath, int columns, int rows) {
        // Reusing a source already added with the same path differs from AndEngine, which adds a
        // new source on every call.
        AssetSource source = null;
        for (IBitmapTextureAtlasSource added : atlas.getSources()) {
            if (added instanceof AssetSource asset && asset.assetPath.equals(assetPath)) {
                source = asset;
            }
        }
        if (source == null) {
            source = new AssetSource(assetManager, assetPath);
            atlas.addSource(source);
        }
        return new TiledTextureRegion(atlas, source.x, source.y, source.width, source.height, columns, rows);
    }

    /** An asset image, sized by its bounds; one that cannot be read is logged and has no size. */
    private static final class AssetSource implements IBitmapTextureAtlasSource {
        final String assetPath;
        final int width;
        final int height;
        int x;
        int y;

        AssetSource(AssetManager assetManager, String assetPath) {
            this.assetPath = assetPath;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = assetManager.open(assetPath)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                Debug.e("Failed loading Bitmap in AssetSource. AssetPath: " + assetPath, e);
            }
            this.width = Math.max(options.outWidth, 0);
            this.height = Math.max(options.outHeight, 0);
        }

        @Override
        public int getTextureWidth() {
            return width;
        }

        @Override
        public int getTextureHeight() {
            return height;
        }

        @Override
        public void setTexturePosition(int textureX, int textureY) {
            x = textureX;
            y = textureY;
        }
    }
}
