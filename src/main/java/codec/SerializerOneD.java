/*
 * Holds one shared ObjectEncoder, INSTANCE, for RecordOneD values. Its static block nests three
 * links, numbered 1 to 3 from the inside out, and passes the chain to a_2.b.
 */
package codec;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class SerializerOneD implements ObjectEncoder {

    public static final SerializerOneD INSTANCE = new SerializerOneD();

    static {
        com.fasterxml.jackson.databind.a_2.b(HomeNavigationAction.of(DropLocationScreen.class, fields.FieldWrapper.wrap(3, HomeNavigationAction.of(DropLocationScreen.class, fields.FieldWrapper.wrap(2, HomeNavigationAction.of(DropLocationScreen.class, new ScreenContentKt(1)))))));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Callers must pass a RecordOneD and an ObjectEncoderContext; any other type fails the
        // cast.
        RecordOneD recordOneD = (RecordOneD) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
