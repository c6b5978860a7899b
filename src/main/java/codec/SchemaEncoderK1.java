/*
 * Singleton ObjectEncoder for PayloadK1. Its static block, run once on class initialization,
 * passes a_2.b nested DropLocationScreen bindings, tagged by FieldTag.wrap with 5 down to 2 from
 * the outside in, around a ScreenContentKt built with 1.
 */
package codec;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import tags.FieldTag;

public final class SchemaEncoderK1 implements ObjectEncoder {
    public static final SchemaEncoderK1 INSTANCE = new SchemaEncoderK1();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(5, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(4, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(3, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(2, HomeNavigationAction.bind(DropLocationScreen.class, new ScreenContentKt(1)))))))))));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Other argument types fail these casts with ClassCastException.
        PayloadK1 payload = (PayloadK1) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
        throw null;
    }
}
