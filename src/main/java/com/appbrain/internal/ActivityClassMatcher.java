package com.appbrain.internal;

import android.app.Activity;

/**
 * Accepts an interstitial rule only when its trigger flag equals ours and the activity class name
 * fully matches its regex.
 */
final class ActivityClassMatcher implements EventFilter {

    private final String activityClassName;
    private final boolean matchFlag;

    ActivityClassMatcher(Activity activity, boolean matchFlag) {
        activityClassName = activity.getClass().getName();
        this.matchFlag = matchFlag;
    }

    @Override
    public final boolean accepts(protos.InterstitialEvent event) {
        if (matchFlag != event.getTrigger().getMatchFlag()) {
            return false;
        }
        // The rule's activity pattern is a regular expression
        // String.matches needs the whole class name to match, and an invalid pattern throws
        // PatternSyntaxException.
        return activityClassName.matches(event.getTrigger().getActivityRegex());
    }
}
