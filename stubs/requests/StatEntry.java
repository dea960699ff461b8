// Stand-in for the SDK's stat entry message: one stat event inside a request.
package requests;

public final class StatEntry {
    private StatEntry() {
    }

    public static StatEntryBuilder newBuilder() {
        return new StatEntryBuilder();
    }
}
