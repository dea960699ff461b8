// Stand-in for AndEngine's BuildableBitmapTextureAtlas: an atlas whose added images get their places when it is built.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    private final List<IBitmapTextureAtlasSource> sources = new CopyOnWriteArrayList<>();

    public BuildableBitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
        super(textureManager, width, height, textureOptions);
    }

    void addSource(IBitmapTextureAtlasSource source) {
        sources.add(source);
    }

    List<IBitmapTextureAtlasSource> getSources() {
        return sources;
    }

    /** Lets the builder place every source added so far; throws when they do not fit. */
    public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> builder)
            throws TextureAtlasBuilderException {
        // Sources stay listed after a build, unlike AndEngine, which clears them.
        builder.build(this, sources);
        return this;
    }
}
