/*
 * Mutable holder of pending and active id lists plus an optional network. Both lists start as
 * immutable empty lists, so callers must assign new lists rather than add to them.
 */
package work.core;

import android.net.Network;

import java.util.Collections;
import java.util.List;

/**
 * Container for constraints state.
 */
public final class ConstraintsState {
    public List pendingIds = Collections.emptyList();

    public List activeIds = Collections.emptyList();

    public Network network;
}
