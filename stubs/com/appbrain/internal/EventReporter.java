// Stand-in for the SDK's event reporter: error events and page events go to the server's "stat" action through ConfigStore.
package com.appbrain.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.storage.Logger;
import app.storage.TaskRunner;
import app.storage.ThreadUtil;
import proto.PageEventBatch;
import proto.PageEventBatchBuilder;
import protos.ErrorEventBuilder;
import protos.StatEvent;
import requests.ActionRequestBuilder;
import requests.StatRequest;
import transport.RequestException;
import util.SerialExecutor;

final class EventReporter {
    private static final EventReporter instance = new EventReporter();
    private static PageEventBatch pendingBatch;

    private final SerialExecutor executor = new SerialExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RetryBackoff backoff = new RetryBackoff(0);

    static EventReporter getInstance() {
        return instance;
    }

    static ErrorEventBuilder newEvent(int type) {
        return StatEvent.newBuilder().setType(type);
    }

    // The event rides along with the next request to the server; a send is scheduled for it.
    void report(ErrorEventBuilder event) {
        StatRequestFactory.queue(event.build());
        scheduleSend(this, 10000L);
    }

    // Adds a page event to the pending batch; the serial executor keeps the batch updates in order.
    void reportPage(String pageName, int type) {
        executor.execute(new PostRequestTask(this, pageName, type));
    }

    // A builder that already holds the pending batch's events.
    static synchronized PageEventBatchBuilder newBatchBuilder() {
        return pendingBatch == null ? PageEventBatch.newBuilder() : pendingBatch.toBuilder();
    }

    static synchronized void setPendingBatch(PageEventBatch batch) {
        pendingBatch = batch;
    }

    private static synchronized PageEventBatch takePendingBatch() {
        PageEventBatch batch = pendingBatch;
        pendingBatch = null;
        return batch;
    }

    // One send at a time waits on the main thread; it takes along whatever was reported until it runs.
    static synchronized void scheduleSend(EventReporter reporter, long delayMillis) {
        if (!reporter.handler.hasMessages(0, reporter)) {
            Message send = Message.obtain(reporter.handler, new CallbackRunnable(reporter));
            send.obj = reporter;
            reporter.handler.sendMessageDelayed(send, delayMillis);
        }
    }

    // Posts the pending batch on the background pool; a failed batch is sent again after the backoff delay.
    void send() {
        final PageEventBatch batch = takePendingBatch();
        TaskRunner.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                ActionRequestBuilder request = StatRequest.newBuilder();
                if (batch != null) {
                    request.setPages(batch);
                }
                try {
                    ConfigStore.getInstance().writeStat(request.build());
                } catch (RequestException e) {
                    Logger.warning("stat", e);
                    retryLater(batch);
                }
            }
        });
    }

    private synchronized void retryLater(PageEventBatch batch) {
        synchronized (EventReporter.class) {
            if (pendingBatch == null) {
                pendingBatch = batch;
            }
        }
        // A failure long after the last one starts the backoff afresh.
        if (RetryBackoff.isExpired(backoff)) {
            backoff = new RetryBackoff(0);
        }
        RetryBackoff.recordFailure(backoff);
        ThreadUtil.postToMainDelayed(new ResumeTask(this), RetryBackoff.remainingDelay(backoff));
    }

    static void resume(EventReporter reporter) {
        reporter.send();
    }
}
