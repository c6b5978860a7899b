/*
 * Shared, stateless verifier, used in OptionsMessage's message info, that rejects negative numbers
 * and anything above 4, such as 5.
 */
package app.proto;

import com.google.protobuf.Internal;

// Accepts enum numbers 0 to 4.
public final class StatusVerifier implements Internal.EnumVerifier {
    public static final StatusVerifier INSTANCE = new StatusVerifier();
    @Override
    public final boolean isInRange(int number) { return number == 0 || number == 1 || number == 2 || number == 3 || number == 4; }
}
