// Stand-in for AndEngine's modifier base: the shared, non-generic timing and start/finish hooks of the entity modifiers.
package org.andengine.util.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Runs a span of duration seconds, easing one or two values from their start to their end. The
 * start hook fires on the first update of a run and the finish hook once the span is over;
 * reset re-arms the modifier so that the same instance can run again.
 */
public abstract class BaseModifier implements IEntityModifier {
    private final IEaseFunction easeFunction;
    private float duration;
    private float fromA;
    private float toA;
    private float fromB;
    private float toB;
    private float elapsed;
    private boolean started;
    private boolean finished;

    protected BaseModifier(float duration, float fromA, float toA, float fromB, float toB, IEaseFunction easeFunction) {
        this.easeFunction = easeFunction;
        resetValues(duration, fromA, toA, fromB, toB);
    }

    /** Sets a new span and re-arms the modifier. */
    protected final void resetValues(float duration, float fromA, float toA, float fromB, float toB) {
        this.duration = duration;
        this.fromA = fromA;
        this.toA = toA;
        this.fromB = fromB;
        this.toB = toB;
        reset();
    }

    /** Applies the eased values to the entity. */
    protected abstract void onSetValues(IEntity item, float valueA, float valueB);

    @Override
    public void reset() {
        elapsed = 0f;
        started = false;
        finished = false;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public float onUpdate(float secondsElapsed, IEntity item) {
        if (finished) {
            return 0f;
        }
        if (!started) {
            started = true;
            onModifierStarted(item);
        }
        float used = Math.max(0f, Math.min(secondsElapsed, duration - elapsed));
        elapsed += used;
        boolean done = elapsed >= duration;
        float percent;
        if (done) {
            percent = 1f;
        } else if (easeFunction == null) {
            percent = elapsed / duration;
        } else {
            percent = easeFunction.getPercentage(elapsed, duration);
        }
        onSetValues(item, fromA + (toA - fromA) * percent, fromB + (toB - fromB) * percent);
        if (done) {
            finished = true;
            onModifierFinished(item);
        }
        return used;
    }

    /**
     * These hooks are the only notice in this stub. AndEngine's modifiers also tell their
     * registered modifier listeners on start and finish.
     */
    protected void onModifierStarted(IEntity item) {
    }

    protected void onModifierFinished(IEntity item) {
    }
}
