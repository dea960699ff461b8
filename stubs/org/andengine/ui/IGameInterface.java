// Stand-in for AndEngine's IGameInterface: the create callbacks a game activity implements.
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Only the create callbacks here; AndEngine's also declares onResumeGame, onPauseGame and more.
 */
public interface IGameInterface {
    EngineOptions onCreateEngineOptions();

    void onCreateResources(OnCreateResourcesCallback onCreateResourcesCallback);

    void onCreateScene(OnCreateSceneCallback onCreateSceneCallback);

    void onPopulateScene(Scene scene, OnPopulateSceneCallback onPopulateSceneCallback);

    interface OnCreateResourcesCallback {
        void onCreateResourcesFinished();
    }

    interface OnCreateSceneCallback {
        void onCreateSceneFinished(Scene scene);
    }

    interface OnPopulateSceneCallback {
        void onPopulateSceneFinished();
    }
}
