// Stand-in for AndEngine's LoopEntityModifier: repeats the wrapped modifier forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier modifier;

    public LoopEntityModifier(IEntityModifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public float onUpdate(float secondsElapsed, IEntity item) {
        float left = secondsElapsed;
        while (left > 0f) {
            float used = modifier.onUpdate(left, item);
            left -= used;
            if (modifier.isFinished()) {
                // The time left over after a run carries into the next run.
                modifier.reset();
            }
            if (used <= 0f) {
                break;
            }
        }
        return secondsElapsed;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        modifier.reset();
    }
}
