/*
 * Holds one shared ObjectEncoder, INSTANCE, for RecordThreeD values. Its static block passes a
 * single link, built from ScreenContentKt(1) with no FieldWrapper.wrap around it, to a_2.b.
 */
package codec;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class SerializerThreeD implements ObjectEncoder {

    public static final SerializerThreeD INSTANCE = new SerializerThreeD();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, new ScreenContentKt(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Callers must pass a RecordThreeD and an ObjectEncoderContext, or the cast fails.
        RecordThreeD recordThreeD = (RecordThreeD) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
