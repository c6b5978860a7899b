/*
 * Shared, stateless verifier that rejects 1 while accepting 0 and 2, so any other number, such as
 * 3, fails too.
 */
package app.proto;

import com.google.protobuf.Internal;

// Accepts enum numbers 0 and 2.
public final class ModeVerifier implements Internal.EnumVerifier {
    public static final ModeVerifier INSTANCE = new ModeVerifier();
    @Override
    public final boolean isInRange(int n) { return n == 0 || n == 2; }
}
