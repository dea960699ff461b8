// Stand-in for AndEngine's IEntityModifier: what an entity runs each frame until it is finished.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
    /** Advances by at most secondsElapsed and returns the seconds used. */
    float onUpdate(float secondsElapsed, IEntity item);

    boolean isFinished();

    void reset();
}
