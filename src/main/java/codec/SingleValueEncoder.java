package codec;

import java.io.IOException;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

/**
 * Stateless encoder for SingleValuePayload, shared through INSTANCE.
 */
public final class SingleValueEncoder implements ObjectEncoder {
    public static final SingleValueEncoder INSTANCE = new SingleValueEncoder();

    // Builds the tagged property once, when the class loads.
    static {
        // No PropertyChain links here: the property wraps ScreenContentKt(1) directly.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, new ScreenContentKt(1)));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Either cast throws ClassCastException on a wrong type.
        SingleValuePayload payload = (SingleValuePayload) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
