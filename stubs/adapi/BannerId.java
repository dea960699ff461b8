// Stand-in for the SDK's ad id: its text and whether it names a banner placement.
package adapi;

public final class BannerId {
    private final String id;
    private final boolean banner;

    public BannerId(String id, boolean banner) {
        this.id = id;
        this.banner = banner;
    }

    public boolean isBanner() {
        return banner;
    }

    @Override
    public String toString() {
        return id;
    }
}
