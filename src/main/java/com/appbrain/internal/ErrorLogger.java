/*
 * Error handler that turns a throwable into an event of type 4 carrying the throwable's message,
 * and reports it through the shared EventReporter.
 */
package com.appbrain.internal;

import protos.ErrorEventBuilder;
import util.ErrorHandler;

final class ErrorLogger implements ErrorHandler {
    @Override
    public final void onError(Throwable t) {
        EventReporter logger = EventReporter.getInstance();
        ErrorEventBuilder error = EventReporter.newEvent(4);
        error.setMessage(t.getMessage());
        logger.report(error);
    }
}
