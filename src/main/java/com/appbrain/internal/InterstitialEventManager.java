/*
 * Decides whether a configured interstitial is shown for a given event type. tryShow rebuilds the
 * event list on each call from remote config and a stored mode. It skips events of other types or
 * ones the caller's filter rejects, and asks an InterstitialRequest to show each remaining event
 * until one succeeds. InterstitialManagerHolder shares the instance, and the synchronized tryShow
 * keeps the last-shown time consistent between callers.
 */
package com.appbrain.internal;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;

import adapi.ConfigNames;
import adapi.InterstitialBuilder;
import adapi.ScreenType;
import protobase.InvalidMessageException;
import protos.AdSelector;
import protos.EventTrigger;
import protos.EventTriggerBuilder;
import protos.InterstitialEvent;
import protos.InterstitialEventBuilder;
import protos.InterstitialEventList;
import protos.InterstitialEventTypes;
import protos.OfferWallSource;
import app.storage.Logger;
import app.storage.TaskRunner;
import util.Preferences;

public final class InterstitialEventManager {
    // The time when the last ad was displayed.
    private long lastShownTime = Long.MIN_VALUE;

    // If not enabled, no interstitials will be shown.
    private boolean enabled = true;

    private InterstitialEventManager() {
    }

    /**
     * Builds the list fresh on each call: it decodes the URL-safe Base64 remote value "actintevts"
     * as an event list, then adjusts the list according to the stored mode.
     */
    private static ArrayList<InterstitialEvent> loadConfigEvents() {
        ArrayList<InterstitialEvent> events =
                new ArrayList<InterstitialEvent>();
        // A missing remote value leaves the list empty before the mode step.
        String config = RemoteConfig.getString("actintevts", null);
        if (config != null) {
            try {
                byte[] decoded =
                        Base64.decode(config, Base64.URL_SAFE);
                events.addAll(InterstitialEventList.parseFrom(decoded).getEventsList());
            } catch (InvalidMessageException e) {
                // not important
            } catch (IllegalArgumentException e) {
                // thrown by Base64.decode, not important
            }
        }
        Preferences prefs =
                TaskRunner.getInstance().getStore();
        // The int stored under "usrcmbtr_conf" defaults to 0 and must be a valid index into the
        // helper's array, which yields the mode.
        int configType = androidx.fragment.app.n0_2.c(3)[prefs.getInt(0, "usrcmbtr_conf")];
        switch (configType) {
            // Mode 1 keeps the remote list as it is.
            case 1:
                // do nothing
                break;
            // Mode 2 removes every type-1 event, which is the type ActivityLifecycleTracker offers
            // on resume.
            case 2:
                for (Iterator<InterstitialEvent> iterator = events.iterator();
                        iterator.hasNext();) {
                    InterstitialEvent event = iterator.next();
                    if (event.getType() == 1) {
                        iterator.remove();
                    }
                }
                break;
            // Mode 3 guarantees at least one type-1 event, adding one built from defaults when
            // none came from remote config.
            case 3:
                boolean found = false;
                for (InterstitialEvent event : events) {
                    if (event.getType() == 1) {
                        found = true;
                        break;
                    }
                }
                if (!found) { // add a default event of this type
                    InterstitialEventBuilder eventBuilder = InterstitialEvent.newBuilder();
                    EventTriggerBuilder trigger =
                            EventTrigger.newBuilder();
                    trigger.setDefault();
                    eventBuilder.setTrigger(trigger);
                    eventBuilder.setDefaultType();
                    eventBuilder.setDefaultScreen();
                    eventBuilder.setDefaultRate();
                    events.add(eventBuilder.build());
                }
                break;
            // Any other mode leaves the decoded list unchanged and logs a warning.
            default:
                String msg = "Unhandled config: "
                        + ConfigNames.name(configType);
                Logger.warningMessage(msg);
        }
        return events;
    }

    final synchronized void tryShow(Context context, int eventType,
            EventFilter filter) {
        // Returns early when disabled, or within 2000 ms of the last shown ad. Example: with the
        // last ad at 10,000 ms, a call at 11,500 ms sees 10,000 > 9,500 and returns, while a call
        // at 12,000 ms proceeds; the initial Long.MIN_VALUE always passes.
        if (!enabled) {
            return;
        }
        // Make sure there are at least two seconds between the last shown
        // ad and the next one.
        if (lastShownTime > SystemClock.elapsedRealtime() - 2000) {
            return;
        }
        ArrayList<InterstitialEvent> events = loadConfigEvents();
        for (InterstitialEvent event : events) {
            if (event.getType() != eventType) {
                continue;
            }
            if (!filter.accepts(event)) {
                continue;
            }

            InterstitialBuilder adRequest = new InterstitialBuilder();
            adRequest.setAdId(event.getAdId());

            // Screen type 1 means fullscreen and 2 means dialog; any other or absent value leaves
            // the builder's default.
            if (event.hasScreenType()) {
                if (event.getScreenType() == 1) {
                    adRequest.setScreenType(ScreenType.FULLSCREEN);
                } else if (event.getScreenType() == 2) {
                    adRequest.setScreenType(ScreenType.DIALOG);
                }
            }

            // Missing selectors or a missing show rate fall back to the SDK defaults.
            AdSelector includes = event.hasIncludes() ? event.getIncludes()
                    : SelectorDefaults.include();
            AdSelector excludes = event.hasExcludes() ? event.getExcludes() :
                    SelectorDefaults.exclude();
            double showRate =
                    event.hasShowRate() ? event.getShowRate() : SdkUtil.getDefaultShowRate();
            OfferWallSource source;

            // Picks the source from the event type through the EventTypeSwitch mapping; unmapped
            // types log an error and continue with a null source.
            switch (EventTypeSwitch.map[androidx.fragment.app.n0_2.b(event.getType())]) {
                case 1:
                    source = OfferWallSource.USER_COMEBACK_INTERSTITIAL_EVENT;
                    break;
                case 2:
                    source = OfferWallSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT;
                    break;
                default:
                    String msg = "Missing OfferWallSource for InterstitialEventType "
                            + InterstitialEventTypes.name(event
                            .getType());
                    Logger.errorMessage(msg);
                    source = null;
                    break;
            }

            InterstitialOptions options = new InterstitialOptions(adRequest);
            // prepare runs before show, on the same context.
            InterstitialRequest request = new InterstitialRequest(options, includes, null, false);
            request.prepare(context);
            boolean shown = request.show(context, excludes, showRate, source);
            if (shown) {
                // The time is recorded only on success, so a failed attempt does not start the
                // two-second gap.
                lastShownTime = SystemClock.elapsedRealtime();
                // Stop after the first event that showed an ad.
                break;
            }
        }
    }

    /**
     * Lets InterstitialManagerHolder create the instance while the no-argument constructor stays
     * private.
     */
    InterstitialEventManager(int unused) {
        this();
    }
}
