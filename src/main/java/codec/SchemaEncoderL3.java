/*
 * Singleton ObjectEncoder for PayloadL3. Its static block, run once on class initialization,
 * passes a_2.b a single DropLocationScreen binding around a ScreenContentKt built with 1, with no
 * FieldTag wrapping.
 */
package codec;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.io.IOException;

public final class SchemaEncoderL3 implements ObjectEncoder {
    public static final SchemaEncoderL3 INSTANCE = new SchemaEncoderL3();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.bind(DropLocationScreen.class, new ScreenContentKt(1)));
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        PayloadL3 payload = (PayloadL3) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
        throw null;
    }
}
