// Stand-in for AndEngine's TextureManager: keeps the textures that were loaded.
package org.andengine.opengl.texture;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TextureManager {
    private final Set<ITexture> loadedTextures = new CopyOnWriteArraySet<>();

    public void loadTexture(ITexture texture) {
        loadedTextures.add(texture);
    }

    public boolean isTextureLoaded(ITexture texture) {
        return loadedTextures.contains(texture);
    }
}
