/*
 * Builds six fixed server endpoint settings once at class load, each from one or more base URLs, a
 * server key, an optional path and path key, and a port.
 */
package com.appbrain.internal;

public final class ServerConfigs {
    static final util.ServerEndpoint promoConfig;
    static final util.ServerEndpoint adConfig;
    static final util.ServerEndpoint adApiConfig;
    public static final util.ServerEndpoint offerwallConfig;
    static final util.ServerEndpoint noPlayConfig;
    static final util.ServerEndpoint mediationConfig;

    static {
        util.ServerEndpointBuilder b = util.ServerEndpoint.builder("https://sdk.vendor.example,https://sdk-b.vendor.example");
        b.setServerKey("pserver");
        b.setPath("/api/pb?action=");
        b.setPathKey("ppath");
        b.setPort(8086);
        b.allowOverride();
        promoConfig = b.build();
        util.ServerEndpointBuilder b2 = util.ServerEndpoint.builder("https://ads-a.vendor.example,https://ads-b.vendor.example");
        b2.setServerKey("adserver");
        b2.allowOverride();
        b2.setPort(8092);
        adConfig = b2.build();
        // The API endpoint starts from the finished ad endpoint and adds only a path, so it keeps
        // that endpoint's hosts, key and port.
        b2 = adConfig.toBuilder();
        b2.setPath("/api/pb?action=");
        b2.setPathKey("ppath");
        adApiConfig = b2.build();
        b2 = util.ServerEndpoint.builder("https://ads-a.vendor.example");
        b2.setServerKey("owserver");
        b2.allowOverride();
        b2.setPort(8092);
        // Shared base for the offerwall and no-Play endpoints
        util.ServerEndpoint offerwallServer = b2.build();
        b2 = offerwallServer.toBuilder();
        b2.setPath("/offerwall/");
        b2.setPathKey("offer_url");
        offerwallConfig = b2.build();
        // Each derived endpoint starts a fresh builder from the base, so the offerwall path does
        // not carry into the no-Play one.
        b2 = offerwallServer.toBuilder();
        b2.setPath("/no-google-play");
        b2.setPathKey("noplaypath");
        noPlayConfig = b2.build();
        // Mediation has a path but no path key, unlike the other endpoints that set a path.
        b2 = util.ServerEndpoint.builder("https://mediation1.vendor.example");
        b2.setServerKey("medserver");
        b2.setPath("/api/mediation?action=");
        b2.allowOverride();
        b2.setPort(8113);
        mediationConfig = b2.build();
    }
}
