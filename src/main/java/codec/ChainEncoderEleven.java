/*
 * Provides one shared ObjectEncoder for ChainPayloadEleven values, building the deepest property
 * chain in this package once at class load and passing it to a_2.b.
 */
package codec;

import java.io.IOException;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.PropertyChain;

public final class ChainEncoderEleven implements ObjectEncoder {
    /**
     * Created before the static block runs, because static initialisers execute in textual order.
     * If that block throws, the class fails to initialise.
     */
    public static final ChainEncoderEleven INSTANCE = new ChainEncoderEleven();

    // Builds the tagged property chain once, when the class loads.
    static {
        // The innermost item is ScreenContentKt(1), and links 2 through 11 wrap it in ascending
        // order. Each level sits inside HomeNavigationAction.of with DropLocationScreen.class, so
        // link 11 ends up outermost.
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(11, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(10, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(9, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(8, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(7, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(6, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(5, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(4, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(3, HomeNavigationAction.of(DropLocationScreen.class,
                PropertyChain.link(2, HomeNavigationAction.of(DropLocationScreen.class, new ScreenContentKt(1)))))))))))))))))))))));
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // The value must be a ChainPayloadEleven and the target an ObjectEncoderContext, or the
        // cast throws ClassCastException.
        ChainPayloadEleven payload = (ChainPayloadEleven) value;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        throw null;
    }
}
