/*
 * Enum verifier accepting only 0 and 1; WordInfo passes its INSTANCE in its message info.
 */
package app.proto;

import com.google.protobuf.Internal;

public final class SymbolFilter implements Internal.EnumVerifier {
    public static final SymbolFilter INSTANCE = new SymbolFilter();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1;
    }
}
