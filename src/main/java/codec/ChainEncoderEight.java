/*
 * Provides one shared ObjectEncoder for ChainPayloadEight values and, when the class loads, builds
 * a nested property chain that is handed to a_2.b.
 */
package codec;

import java.io.IOException;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.PropertyChain;

public final class ChainEncoderEight implements ObjectEncoder {
    public static final ChainEncoderEight INSTANCE = new ChainEncoderEight();

    // Builds the tagged property chain once, when the class loads.
    static {
        // Nesting starts from ScreenContentKt(1), and each PropertyChain.link adds the next number
        // from 2 up to 6. Every level is wrapped by HomeNavigationAction.of with
        // DropLocationScreen.class.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(6, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(5, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(4, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(3, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(2, HomeNavigationAction.of(DropLocationScreen.class, new ScreenContentKt(1)))))))))))));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value of any other type fails here with ClassCastException.
        ChainPayloadEight payload = (ChainPayloadEight) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
