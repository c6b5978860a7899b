/*
 * Holds one shared ObjectEncoder, INSTANCE, for RecordTwo values. Its static block wraps
 * ScreenContentKt(1) once, with 2, and passes the chain to a_2.b.
 */
package codec;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class SerializerTwo implements ObjectEncoder {

    public static final SerializerTwo INSTANCE = new SerializerTwo();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, fields.FieldWrapper.wrap(2, HomeNavigationAction.of(DropLocationScreen.class, new ScreenContentKt(1)))));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Callers must pass a RecordTwo and an ObjectEncoderContext, or the cast fails.
        RecordTwo recordTwo = (RecordTwo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
