// Stand-in for AndEngine's TimerHandler: calls its callback once, when its delay has passed on the engine's clock.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float timerSeconds;
    private final ITimerCallback timerCallback;
    private float secondsElapsed;
    private boolean timerCallbackTriggered;

    public TimerHandler(float timerSeconds, ITimerCallback timerCallback) {
        this.timerSeconds = timerSeconds;
        this.timerCallback = timerCallback;
    }

    @Override
    public void onUpdate(float seconds) {
        if (timerCallbackTriggered) {
            return;
        }
        secondsElapsed += seconds;
        if (secondsElapsed >= timerSeconds) {
            timerCallbackTriggered = true;
            timerCallback.onTimePassed(this);
        }
    }

    /** Re-arms the timer for another full delay. */
    @Override
    public void reset() {
        secondsElapsed = 0f;
        timerCallbackTriggered = false;
    }
}
