// Stand-in for the SDK's page event message: a page name and an event type.
package proto;

public final class PageEvent {
    private PageEvent() {
    }

    public static PageEventBuilder newBuilder() {
        return new PageEventBuilder();
    }
}
