/*
 * Adds an attestation challenge to a keystore KeyGenParameterSpec builder after a check on public
 * static counters that can reset them.
 */
package com.dalsalio.TrustDefender.codec;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

@TargetApi(Build.VERSION_CODES.N)
public class AttestationHelper {
    public static int stateA = 1;
    public static int stateC;
    public static int modulus = 2;
    public static int stateB = 76;

    private AttestationHelper() {
    }

    public static KeyGenParameterSpec.Builder withAttestationChallenge(final KeyGenParameterSpec.Builder builder, final byte[] challenge) {

        // The starting values give (76 + 1) * 76 % 2 = 0, which matches stateC's default of 0, so
        // the fields stay as they are. n * (n + 1) is always even, so while stateA is 1 and
        // modulus is 2 the test fails only if stateC is nonzero.
        if ((stateB + stateA) * stateB % modulus != stateC) {
            stateB = 80;
            stateC = challengeSeed();
        }

        // setAttestationChallenge exists from API 24, the level named in TargetApi. The same
        // builder is returned so calls can chain.
        return builder.setAttestationChallenge(challenge);
    }

    public static int challengeSeed() {
        return 18;
    }
}
