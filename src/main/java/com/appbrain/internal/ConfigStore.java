/*
 * Lazily created singleton client. It sends config requests under action "conf" and stat requests
 * under "stat" through ProtoClient.send, and a StatEventWriter creates each outgoing request.
 */
package com.appbrain.internal;

import client.ProtoClient;
import protobase.Message;
import requests.ConfigRequest;
import requests.ConfigResponse;
import requests.StatRequest;
import rpc.Request;
import transport.RequestException;

/**
 * Sends config and stat requests.
 */
public final class ConfigStore extends ProtoClient {

    private static ConfigStore instance;

    private final StatRequestFactory requestFactory = new StatEventWriter();

    private ConfigStore() {
        super(ServerConfigs.promoConfig);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    @Override
    protected final Request createRequest(Message msg, String action) {
        return requestFactory.createRequest(msg, action);
    }

    public final ConfigResponse readConfig(ConfigRequest req) throws RequestException {
        byte[] data = send(req, "conf");
        // A null reply yields null; failures from send reach the caller as RequestException.
        return data == null ? null : ConfigResponse.parseFrom(data);
    }

    public final void writeStat(StatRequest msg) throws RequestException {
        byte[] data = send(msg, "stat");
        if (data == null) {
            return;
        }
        // The reply is parsed as a ConfigResponse and the value is discarded; only a null reply
        // skips parsing.
        ConfigResponse.parseFrom(data);
    }
}
