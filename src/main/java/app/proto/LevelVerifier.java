/*
 * Shared, stateless verifier that returns false for every other number, for example 2 or -1.
 */
package app.proto;

import com.google.protobuf.Internal;

// Accepts enum numbers 0 and 1.
public final class LevelVerifier implements Internal.EnumVerifier {
    public static final LevelVerifier INSTANCE = new LevelVerifier();
    @Override
    public final boolean isInRange(int n) { return n == 0 || n == 1; }
}
