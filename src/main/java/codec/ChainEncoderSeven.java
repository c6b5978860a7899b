/*
 * Shares one ObjectEncoder for ChainPayloadSeven values and, at class load, builds a four-level
 * property chain passed to a_2.b.
 */
package codec;

import java.io.IOException;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.PropertyChain;

public final class ChainEncoderSeven implements ObjectEncoder {
    public static final ChainEncoderSeven INSTANCE = new ChainEncoderSeven();

    // Builds the tagged property chain once, when the class loads.
    static {
        // Links 2, 3 and 4 wrap ScreenContentKt(1) in ascending order. Every level goes through
        // HomeNavigationAction.of with DropLocationScreen.class, so link 4 ends up outermost.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(4, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(3, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(2, HomeNavigationAction.of(DropLocationScreen.class, new ScreenContentKt(1)))))))));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value that is not a ChainPayloadSeven throws ClassCastException here.
        ChainPayloadSeven payload = (ChainPayloadSeven) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
