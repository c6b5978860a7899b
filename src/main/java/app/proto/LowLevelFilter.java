/*
 * Enum verifier accepting only 0, 1 and 2; for example 3 or -1 is out of range.
 */
package app.proto;

import com.google.protobuf.Internal;

public final class LowLevelFilter implements Internal.EnumVerifier {
    public static final LowLevelFilter INSTANCE = new LowLevelFilter();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
