/*
 * Singleton ObjectEncoder for PayloadL1. Its static block, run once on class initialization,
 * passes a_2.b nested DropLocationScreen bindings, tagged by FieldTag.wrap with 3 outside 2,
 * around a ScreenContentKt built with 1.
 */
package codec;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import tags.FieldTag;

public final class SchemaEncoderL1 implements ObjectEncoder {
    public static final SchemaEncoderL1 INSTANCE = new SchemaEncoderL1();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(3, HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(2, HomeNavigationAction.bind(DropLocationScreen.class, new ScreenContentKt(1)))))));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Other argument types fail these casts with ClassCastException.
        PayloadL1 payload = (PayloadL1) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
        throw null;
    }
}
