/*
 * Push-token profile collector: collection calls TokenProvider.awaitPushToken, and addPushToken
 * writes the provider's token into a caller's map under the Firebase push-token key.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

public class PushTokenCollector extends ProfileCollector {

    public PushTokenCollector(long timeout) {
        super(timeout);
    }

    @Override
    public CollectorType getType() {
        return CollectorType.COLLECTOR_TYPE_PUSH_TOKEN;
    }

    @Override
    public void addPushToken(Map<String, String> pData) {
        // A null map is ignored, so nothing is written.
        if (pData == null)
            return;
        pData.put(FirebaseKeys.FIREBASE_PUSH_TOKEN.key(), TokenProvider.getPushToken());
    }

    @Override
    public void collect(ProfileData profileData, Map<String, String> data) throws InterruptedException {
        // Writes nothing to profileData or data; its only step is the provider call, which may
        // throw InterruptedException.
        TokenProvider.awaitPushToken();
    }
}
