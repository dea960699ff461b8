// Stand-in for the SDK's registry of web dialogs whose page is still loading.
package com.appbrain.internal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class DialogRegistry {
    static final Set<AdWebDialog> pending = Collections.synchronizedSet(new HashSet<AdWebDialog>());
}
