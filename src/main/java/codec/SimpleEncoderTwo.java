package codec;

import java.io.IOException;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.PropertyChain;

/**
 * Stateless encoder for SimplePayloadTwo; all callers share the single INSTANCE.
 */
public final class SimpleEncoderTwo implements ObjectEncoder {
    public static final SimpleEncoderTwo INSTANCE = new SimpleEncoderTwo();

    // Builds the tagged property chain once, when the class loads.
    static {
        // One link only: tag 2 wraps ScreenContentKt(1).
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(2, HomeNavigationAction.of(DropLocationScreen.class, new ScreenContentKt(1)))));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // Either cast throws ClassCastException if handed the wrong type.
        SimplePayloadTwo payload = (SimplePayloadTwo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
