/*
 * Singleton ObjectEncoder for PayloadI4. Its static block, run once on class initialization,
 * passes a_2.b a DropLocationScreen binding whose FieldTag.wrap of 2 encloses a ScreenContentKt
 * built with 1.
 */
package codec;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;
import tags.FieldTag;

public final class SchemaEncoderI4 implements ObjectEncoder {
    public static final SchemaEncoderI4 INSTANCE = new SchemaEncoderI4();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.bind(DropLocationScreen.class,
                FieldTag.wrap(2, HomeNavigationAction.bind(DropLocationScreen.class, new ScreenContentKt(1)))));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Other argument types fail these casts with ClassCastException.
        PayloadI4 payload = (PayloadI4) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
        throw null;
    }
}
