/*
 * Supplies a request body as bytes plus an endpoint string. BeaconSender.sendRequest posts the
 * bytes and queues the endpoint.
 */
package com.lanvotro.instrument.internal;

public interface Payload {
    byte[] getBytes();
    String getEndpoint();
}
