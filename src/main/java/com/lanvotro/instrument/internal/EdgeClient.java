/*
 * Contract for sending XDM events and fetching an ECID, with EcidCallback reporting the ECID
 * lookup as success or failure.
 */
package com.lanvotro.instrument.internal;

import java.util.Map;

public interface EdgeClient {
    void requestEcid(EcidRetryCallback callback);

    void sendEvent(Map<String, Object> xdmData, String datastreamId);

    boolean isEnabled();

    public interface EcidCallback {
        void onSuccess(String ecid);

        void onFailure();
    }
}
