/*
 * Enum verifier that accepts exactly the numbers 0 through 4 and rejects every other value.
 */
package app.proto;

import com.google.protobuf.Internal;

public final class HighLevelFilter implements Internal.EnumVerifier {
    public static final HighLevelFilter INSTANCE = new HighLevelFilter();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
