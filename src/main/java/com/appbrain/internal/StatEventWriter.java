/*
 * Adds a stat event to an outgoing request builder by wrapping it in a StatEntry. Session and
 * action request builders are handled the same way. For any other builder type nothing is added,
 * so the event is dropped.
 */
package com.appbrain.internal;

import protobase.MessageBuilder;
import protos.StatEvent;
import requests.ActionRequestBuilder;
import requests.SessionRequestBuilder;
import requests.StatEntry;
import requests.StatEntryBuilder;

final class StatEventWriter extends StatRequestFactory {
    StatEventWriter() {
        super(0);
    }

    @Override
    public final void writeStat(MessageBuilder src, StatEvent message) {
        if (src instanceof SessionRequestBuilder) {
            SessionRequestBuilder session = (SessionRequestBuilder) src;
            StatEntryBuilder builder = StatEntry.newBuilder();
            builder.setEvent(message);
            session.addStat(builder);
        } else if (src instanceof ActionRequestBuilder) {
            ActionRequestBuilder action = (ActionRequestBuilder) src;
            StatEntryBuilder builder = StatEntry.newBuilder();
            builder.setEvent(message);
            action.addStat(builder);
        }
    }
}
