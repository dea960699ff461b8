// Stand-in for the SDK's log sink type that Logger holds; com.appbrain.internal.u3 is the sink.
package app.storage;

public interface LogSink {
}
