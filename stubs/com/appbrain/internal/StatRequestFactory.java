// Stand-in for the SDK's request factory: a message becomes the request for an action, with the stat events queued since.
package com.appbrain.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

import protobase.Message;
import protobase.MessageBuilder;
import protos.StatEvent;
import rpc.Request;

abstract class StatRequestFactory {
    private static final ConcurrentLinkedQueue<StatEvent> queued = new ConcurrentLinkedQueue<StatEvent>();

    StatRequestFactory(int unused) {
    }

    public abstract void writeStat(MessageBuilder src, StatEvent message);

    static void queue(StatEvent event) {
        queued.add(event);
    }

    // writeStat decides which requests carry the events; the others drop them.
    Request createRequest(Message msg, String action) {
        MessageBuilder builder = msg.toBuilder();
        for (StatEvent event = queued.poll(); event != null; event = queued.poll()) {
            writeStat(builder, event);
        }
        return new Request(action, builder.toByteArray());
    }
}
