// Stand-in for the ad event an AdLoadListener may receive (type only).
package http;

public class AdEvent {
}
