/*
 * Builds a one-event batch for a page name and type, stores it as the reporter's pending batch and
 * schedules a send.
 */
package com.appbrain.internal;

final class PostRequestTask implements Runnable {

    final EventReporter owner;
    final String pageName;
    final int type;

    PostRequestTask(EventReporter owner, String pageName, int type) {
        this.owner = owner;
        this.pageName = pageName;
        this.type = type;
    }

    @Override
    public final void run() {
        proto.PageEventBuilder builder = proto.PageEvent.newBuilder();
        builder.setPageName(this.pageName);
        builder.setType(this.type);
        proto.PageEventBatchBuilder batch = EventReporter.newBatchBuilder();
        batch.addEvent(builder);
        // The batch is stored before the send is scheduled, so it is already pending when the
        // delayed send is queued.
        EventReporter.setPendingBatch(batch.build());
        EventReporter.scheduleSend(this.owner, 10000);
    }
}
