// Stand-in for the SDK's ad source names that a shown ad is counted under.
package protos;

public enum OfferWallSource {
    USER_COMEBACK_INTERSTITIAL_EVENT,
    ACTIVITY_STARTED_INTERSTITIAL_EVENT
}
