/*
 * Builds a hardware-key record for the profile and then adds its map entries to the collected
 * data. collect joins the push token and the strong-auth status into one token string. It takes
 * the key from a valid token session, or else from KeyPairManager when that is available for the
 * config. addCollectedData then copies whatever key the last successful collect stored.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

public class StrongIdCollector extends ProfileCollector {

    private static final String TAG = Logger.tagOf(StrongIdCollector.class);
    private HardwareKey hardwareKey = null;

    public StrongIdCollector(long timeout, boolean enabled) {
        super(timeout, enabled);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_STRONG_ID;
    }

    @Override
    public void addCollectedData(Map<String, String> collectedData) {
        if (collectedData == null) {
            return;
        }
        if (this.hardwareKey != null) {
            collectedData.putAll(this.hardwareKey.toMap());
        }
    }

    @Override
    public void collect(ProfileData profileData, Map<String, String> params) throws InterruptedException {
        // Returns without touching hardwareKey if any input is missing, so a key from an earlier
        // run remains and is still emitted.
        if (params == null || profileData.getTiming() == null || profileData.getConfig() == null || profileData.getNetworkInfo() == null) {
            return;
        }
        // The push token comes first and the auth status is appended directly after it with no
        // separator, e.g. "abc" and "OK" give "abcOK". Either part, or both, may be absent, which
        // leaves "".
        String tokenData = "";
        String pushToken = params.get(FirebaseKeys.FIREBASE_PUSH_TOKEN.getKey());
        if (pushToken != null) {
            tokenData = tokenData.concat(pushToken);
        }
        if (profileData.getParameters() != null) {
            String strongAuthStatus = (String) profileData.getParameters().get(FirebaseKeys.STRONG_AUTH_STATUS.getKey());
            if (strongAuthStatus != null) {
                tokenData = tokenData.concat(strongAuthStatus);
            }
        }
        // Prefer the session's key; otherwise fall back to the device's hardware key if one exists.
        TokenSession session = profileData.getTiming().getTokenSession();
        if (session != null && session.isValid()) {
            this.hardwareKey = session.createHardwareKey(profileData.getNetworkInfo().networkField, tokenData, profileData.getConfig().configField);
        } else if (KeyPairManager.isAvailable(profileData.getConfig().configField)) {
            this.hardwareKey = KeyPairManager.buildSignedRecord(profileData.getNetworkInfo().networkField, profileData.getConfig(), tokenData);
            Logger.Printer.info(TAG, "Hardware key is available");
        }
    }
}
