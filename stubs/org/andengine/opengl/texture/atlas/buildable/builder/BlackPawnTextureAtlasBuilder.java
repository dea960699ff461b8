// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: packs sources into an atlas by splitting its free space in two.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture>
        implements ITextureAtlasBuilder<S, T> {
    private final int atlasBorderSpacing;
    private final int sourcePadding;
    private final int sourceSpacing;

    /** Spacing at the atlas border, padding around each source, spacing between sources. */
    public BlackPawnTextureAtlasBuilder(int atlasBorderSpacing, int sourcePadding, int sourceSpacing) {
        this.atlasBorderSpacing = atlasBorderSpacing;
        this.sourcePadding = sourcePadding;
        this.sourceSpacing = sourceSpacing;
    }

    /** Places the largest sources first; each takes a free rectangle and splits off the rest. */
    @Override
    public void build(T textureAtlas, List<S> sources) throws TextureAtlasBuilderException {
        List<S> sorted = new ArrayList<>(sources);
        sorted.sort((a, b) -> Integer.compare(b.getTextureWidth() * b.getTextureHeight(),
                a.getTextureWidth() * a.getTextureHeight()));
        Node root = new Node(atlasBorderSpacing, atlasBorderSpacing,
                textureAtlas.getWidth() - 2 * atlasBorderSpacing + sourceSpacing,
                textureAtlas.getHeight() - 2 * atlasBorderSpacing + sourceSpacing);
        for (S source : sorted) {
            Node node = root.insert(source.getTextureWidth() + 2 * sourcePadding + sourceSpacing,
                    source.getTextureHeight() + 2 * sourcePadding + sourceSpacing);
            if (node == null) {
                throw new TextureAtlasBuilderException("Could not build: a " + source.getTextureWidth() + "x"
                        + source.getTextureHeight() + " source does not fit into the "
                        + textureAtlas.getWidth() + "x" + textureAtlas.getHeight() + " atlas.");
            }
            source.setTexturePosition(node.x + sourcePadding, node.y + sourcePadding);
        }
    }

    private static final class Node {
        final int x;
        final int y;
        final int width;
        final int height;
        Node first;
        Node second;
        boolean used;

        Node(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        Node insert(int w, int h) {
            if (first != null) {
                Node node = first.insert(w, h);
                return node != null ? node : second.insert(w, h);
            }
            if (used || w > width || h > height) {
                return null;
            }
            if (w == width && h == height) {
                used = true;
                return this;
            }
            if (width - w > height - h) {
                first = new Node(x, y, w, height);
                second = new Node(x + w, y, width - w, height);
            } else {
                first = new Node(x, y, width, h);
                second = new Node(x, y + h, width, height - h);
            }
            return first.insert(w, h);
        }
    }
}
